/*
 * Publishes VTag installation progress through a state flow. pollingVTag asks the LEGIC SDK for
 * its files every six seconds, syncing with the backend in between, until one has a non-empty file
 * id. It then activates every deployed file, and progress moves 32, 50, 63, then 100 if any
 * activation succeeds. A one-minute countdown from construction flags a timeout if the download is
 * not yet done.
 */
package es.evvoza.alliancevending.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.legic.mobile.sdk.api.LegicMobileSdkManager
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileState

import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.Utils
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo
import es.evvoza.alliancevending.comm_models.WsResponseVo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

import retrofit2.Call

class VTagInstallationViewModel : ViewModel() {
    private val tag = "VTagInstallationViewModel"
    private val _uiState = MutableStateFlow(VTagInstallationUIState())
    /**
     * Same flow object as _uiState, so collectors can also assign to it.
     */
    val uiState: MutableStateFlow<VTagInstallationUIState> = _uiState
    /**
     * Set by initStorage, which must run before getPhone, getClientJWT, setLastNavigation and
     * getPhoneRegisterCall, or they throw.
     */
    private lateinit var storage: StateStorage

    init {
        startCountDown()
    }

    fun initStorage(context: Context) {
        storage = StateStorage.getInstance(context)
    }

    /**
     * Runs from construction, not from pollingVTag, and only sets isTimeOver; polling keeps going
     * after the timeout.
     */
    private fun startCountDown() {
        viewModelScope.launch {
            delay(1000 * 60) // 1 min
            if (_uiState.value.isDownloaded != VTagInstallationUIState.StatusVTag.DONE) {
                _uiState.value = _uiState.value.copy(isTimeOver = true)
            }
        }
    }

    /**
     * Returns an unexecuted Retrofit call; the caller must enqueue or execute it.
     */
    fun getPhoneRegisterCall(): Call<WsResponseVo> {
        val model = WSRegisterVTagStatusVo(getPhone().toString())

        return ApiAllianceAdapter.getApiService().registerVTagStatus(
        "CODE100",
        getClientJWT(),
        model)
    }

    fun getPhone() = storage.getClientPhone()
    fun getClientJWT() = storage.getClientJWT()

    fun pollingVTag(mManager: LegicMobileSdkManager) {
        viewModelScope.launch {
            _uiState.value = _uiState.value.copy(isDownloaded = VTagInstallationUIState.StatusVTag.WIP, progress = 32)
            // getAllFiles also returns false after an SDK exception, so an ERROR download status
            // does not end this loop.
            while (!getAllFiles(mManager)) {
                // Ask backend to synchronize
                mManager.synchronizeWithBackend()
                delay(1000 * 6)
            }

            _uiState.value = _uiState.value.copy(isInstalled = VTagInstallationUIState.StatusVTag.WIP, progress = 63)
            activateAllFiles(mManager)
        }
    }

    /**
     * Files are activated one by one, so a failing file is skipped; if none succeed, isInstalled
     * stays WIP at progress 63. Only a failure while listing the files sets ERROR.
     */
    private fun activateAllFiles(mManager: LegicMobileSdkManager) {
        Log.i(tag, "Activate all files")
        var counterActiveFiles = 0
        try {
            val deployedFiles: List<NeonFile> = mManager.getAllNeonFilesWithState(NeonFileState.DEPLOYED)
            for (neonFile in deployedFiles) {
                try {
                    mManager.setNeonFileActive(neonFile, true)
                    counterActiveFiles++
                } catch (e: SdkException) {
                    Log.e(tag + " Exception", e.toString())
                }
            }
            if (counterActiveFiles > 0) {
                _uiState.value = _uiState.value.copy(isInstalled = VTagInstallationUIState.StatusVTag.DONE, progress = 100)
            }
            Log.i(tag, "$counterActiveFiles files activated")
        } catch (e: SdkException) {
            _uiState.value = _uiState.value.copy(isInstalled = VTagInstallationUIState.StatusVTag.ERROR)
            Log.e(tag + " Exception", e.toString())
        }
    }


    /**
     * True when any file has a non-empty fileId; two files, one with an empty id, give true and
     * one setFileDone call.
     */
    private fun getAllFiles(mManager: LegicMobileSdkManager): Boolean {
        Log.i(tag, "Get all files from SDK")
        var isVTAGPresent = false
        try {
            val neonFiles = mManager.allNeonFiles
            for (neonFile in neonFiles) {
                var log = neonFile.toString()
                if (neonFile.fileId!!.isNotEmpty()) {
                    log += " and File Id: ${Utils.dataToByteString(neonFile.fileId)}"
                    setFileDone()
                    isVTAGPresent = true
                }
                Log.i(tag, log)
            }
        } catch (e: SdkException) {
            _uiState.value = _uiState.value.copy(isDownloaded = VTagInstallationUIState.StatusVTag.ERROR)
            Log.e(tag, "Exception: $e")
        }

        return isVTAGPresent
    }

    /**
     * Records this screen as the last main-activity fragment and saves the storage with the given
     * context.
     */
    fun setLastNavigation(context: Context) {
        storage.setLastFragmentMainActivity("tag_installation_activity")
        storage.saveState(context)
    }

    /**
     * Called once per matching file; pollingVTag then raises progress from 50 to 63.
     */
    fun setFileDone() {
        _uiState.value = _uiState.value.copy(isDownloaded = VTagInstallationUIState.StatusVTag.DONE, progress = 50)
    }


}
