/*
 * Drives activation of a LEGIC mobile credential and reports progress through one LiveData of
 * VTagInstallationUIState. pollingVTag repeatedly syncs the LEGIC SDK with its backend and scans
 * its files. The first scan that finds a file with an id marks the download DONE and hands off to
 * activateAllFiles, which turns deployed files active and marks installation DONE. In parallel, a
 * one-minute countdown flags a timeout if the download is not DONE. requestVTagStatusCall asks the
 * Alliance API for the tag status and clears the persisted waiting-for-tag flag on most outcomes.
 * initStorage must run before any method that reads storage.
 */
package es.evvoza.alliancevending.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.legic.mobile.sdk.api.LegicMobileSdkManager
import com.legic.mobile.sdk.api.exception.SdkException
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileState

import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.Utils
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo
import es.evvoza.alliancevending.comm_models.WSTagStatusVo
import es.evvoza.alliancevending.comm_models.WSVTagStatusRequestVo
import es.evvoza.alliancevending.comm_models.WsCardVo
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.utils.FileLog
import es.evvoza.alliancevending.viewmodels.VTagInstallationUIState.StatusVTag.DONE
import es.evvoza.alliancevending.viewmodels.VTagInstallationUIState.StatusVTag.ERROR
import es.evvoza.alliancevending.viewmodels.VTagInstallationUIState.StatusVTag.WIP

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import retrofit2.Call
import retrofit2.Response

import java.util.Locale

class VTagHomeActivationViewModel : ViewModel() {
    private val tag: String = "VTagInstallationViewModel"

    /**
     * Set only by initStorage. Any access before that call throws
     * UninitializedPropertyAccessException; the countdown started from init does not touch it.
     */
    internal lateinit var storage: StateStorage
    /**
     * Single source of UI state. Updates copy the current value, so fields not named in a copy
     * keep their previous values.
     */
    private val _uiState = MutableLiveData(VTagInstallationUIState())
    val uiState: LiveData<VTagInstallationUIState>
        get() = _uiState

    fun initStorage(context: Context) {
        storage = StateStorage.getInstance(context)
    }

    init {
        // Runs when the ViewModel is created, so the one-minute window is measured from creation,
        // not from the start of polling.
        startCountDown()
    }

    private fun startCountDown() {
        viewModelScope.launch(Dispatchers.IO) {
            val state = VTagInstallationUIState()

            // Pasado un minuto sin descarga completada, se marca el tiempo como agotado
            delay(60000)
            // The posted state starts from defaults, not from the current value. Only isTimeOver is
            // set on it.
            if (uiState.value?.isDownloaded != DONE) {
                state.isTimeOver = true
                _uiState.postValue(state)
            }
        }
    }

    private fun getJWTToken(): String? {
        return storage.getClientJWT()
    }

    /**
     * Construye la llamada de registro del VTag con el teléfono del cliente.
     * Devuelve el objeto Call para encolarlo fuera.
     */
    fun getPhoneRegisterCall(): Call<WsResponseVo> {
        // The phone is read as nullable and turned into text with toString before it goes into the
        // request body.
        val phoneNumber = getPhone()
        val requestBody = WSRegisterVTagStatusVo(phoneNumber.toString())

        // Only builds the call. The caller enqueues or executes it, and "CODE100" is passed
        // through as the first argument.
        return ApiAllianceAdapter.getApiService().registerVTagStatus(
            "CODE100", getClientJWT(), requestBody
        )
    }

    fun getPhone(): String? = storage.getClientPhone()
    fun getClientJWT(): String? = storage.getClientJWT()

    fun pollingVTag(mManager: LegicMobileSdkManager, isFirstTime : Boolean, context: Context) {
        viewModelScope.launch {
            // postValue is delivered later on the main thread, so uiState.value read right after
            // this may still hold the previous state.
            _uiState.postValue(
                uiState.value?.copy(
                    isDownloaded = WIP
                )
            )

            // Rama desactivada: nunca se ejecuta
            if (false) {
                _uiState.postValue(
                    uiState.value?.copy(
                        isInstalled = WIP
                    )
                )
                return@launch
            }

            var isDownloaded = false

            // No retry limit. The loop ends only when getAllFiles returns true, which needs at
            // least one SDK file with a non-empty fileId. Each pass takes about ten seconds plus
            // sync time.
            while (!isDownloaded) {
                // Sincronización con el backend
                mManager.synchronizeWithBackend()

                // Pausa antes de checkear archivos
                delay(10000)

                // Checkeo de archivos
                isDownloaded = getAllFiles(mManager,isFirstTime, context)

                Log.d("Installation", "isDownloaded: $isDownloaded")
            }

            // Descarga exitosa, seguimos con el flujo habitual
            _uiState.value = uiState.value?.copy(isInstalled = WIP)
        }

    }

    private fun getRequestVTagStatusCall(): Call<WSTagStatusVo>? {
        val jwtToken = getJWTToken()
        val phoneNumber = getPhone()

        // Null or empty token or phone gives no call; requestVTagStatusCall then reports ERROR
        // instead.
        if (jwtToken.isNullOrEmpty() || phoneNumber.isNullOrEmpty()) {
            Log.w("VTagViewModel", "JWT o phone son nulos → no se lanza Retrofit")
            return null
        }

        val requestBody = WSVTagStatusRequestVo(phoneNumber)
        return ApiAllianceAdapter.getApiService().getVTagStatus("CODE100", jwtToken, requestBody)
    }

    /**
     * Last status received, used so that only changes are sent to the server log. Starting at
     * empty text, the first status is always logged. For example, responses active, active,
     * pending log twice.
     */
    internal var prevStatus = ""

    fun requestVTagStatusCall(context: Context): MutableLiveData<VTagStatusEnum?> {
        // Starts as null and is filled asynchronously. It stays null when the response has no
        // status or the call fails.
        val vtagStatus = MutableLiveData<VTagStatusEnum?>(null)
        getRequestVTagStatusCall()?.let {
            it.enqueue(object :
                ApiAllianceCallback<WSTagStatusVo?>(it.request(), "registerVTagStatus", context) {
                override fun onSuccess(
                    t: Call<WSTagStatusVo?>,
                    response: Response<WSTagStatusVo?>
                ) {
                    Log.d("STATUS", response.body().toString())

                    response.body()?.status?.let {
                        if(prevStatus != it) {
                            logInMongo(context,it)
                        }
                        prevStatus = it

                        // Case-insensitive match. ACTIVE is compared by its toString name,
                        // NOT_EXIST by its status text. Either one means the wait for the tag is
                        // over, and the flag is persisted.
                        if (it.lowercase(Locale.getDefault()) == VTagStatusEnum.ACTIVE.toString()
                                .lowercase(Locale.getDefault())
                            ||
                            it.lowercase(Locale.getDefault()) == VTagStatusEnum.NOT_EXIST.status
                                .lowercase(Locale.getDefault())
                        ) {
                            storage.setIsWaitingForVtag(false)
                            storage.saveState(context)
                        }

                        vtagStatus.postValue(VTagStatusEnum.fromValue(it))
                    } ?: let {
                        storage.setIsWaitingForVtag(false)
                        storage.saveState(context)
                    }
                }

                override fun onError(response: String) {
                    // Only the exact text "Cuenta no verificada" keeps the waiting flag set; any
                    // other error message clears it.
                    if (response != "Cuenta no verificada") {
                        storage.setIsWaitingForVtag(false)
                        storage.saveState(context)
                    }

                }

                override fun onExpiredSession(response: String) {
                    storage.setIsWaitingForVtag(false)
                    storage.saveState(context)

                }
            })

        } ?: let {
            vtagStatus.postValue(VTagStatusEnum.ERROR)
        }

        return vtagStatus
    }

    internal fun logInMongo(context : Context?, status : String) {
        context?.let{
            FileLog.addTextServer(status,"VTagHomeActViewModel", it)
        }
    }

    fun activateAllFiles(
        mManager: LegicMobileSdkManager,
        isFirstInstallation: Boolean,
        context: Context
    ) {
        Log.i(tag, "Activate all files")
        try {
            // Only files in the DEPLOYED state are considered, and they are the ones switched
            // active below.
            val allNeonFilesWithState = mManager.getAllNeonFilesWithState(NeonFileState.DEPLOYED)
            var count = 0

            allNeonFilesWithState.forEach { neonFile: NeonFile ->
                try {
                    // The display name is taken as the card number and parsed as an Int; a name
                    // that is not an integer matches no stored card.
                    val cardNumber = neonFile.displayName
                    val matchingCard: WsCardVo? =
                        cardNumber.toIntOrNull()?.let { storage.getClientCardByCardNumber(it) }

                    // Example: with deployed names "123", "abc" and "456" and only card 123
                    // stored, one file is activated unless isFirstInstallation is true, in which
                    // case all three are.
                    if (
                        matchingCard != null
                        ||
                        isFirstInstallation
                    ) {
                        storage.setIsWaitingForVtag(false)
                        storage.saveState(context)

                        mManager.setNeonFileActive(neonFile, true)
                        count++
                    } else {
                        Log.i(tag, "Hay un NeonFile pero no coincide con los del usuario ")
                    }

                } catch (e: SdkException) {
                    Log.e("$tag Exception", e.toString())
                }
            }

            // isInstalled becomes DONE only when at least one file was activated. With zero
            // activations it keeps its previous value.
            if (count > 0) {
                _uiState.postValue(
                    uiState.value?.copy(
                        isInstalled = DONE
                    )
                )
            }

            Log.i(tag, "$count files activated")
        } catch (e: SdkException) {
            // Only a failure while listing deployed files reaches here and marks installation
            // ERROR.
            _uiState.postValue(
                uiState.value?.copy(
                    isInstalled = ERROR
                )
            )
            Log.e("$tag Exception", e.toString())
        }
    }

    private fun getAllFiles(
        mManager: LegicMobileSdkManager,
        isFirstInstallation: Boolean,
        context: Context
    ): Boolean {
        Log.i(tag, "Get all files from SDK")
        var allDownloaded = false

        try {

            // Every SDK file is listed here regardless of state, unlike the DEPLOYED filter used
            // for activation.
            val allNeonFiles = mManager.allNeonFiles
            allNeonFiles.forEach { neonFile ->
                var line = neonFile.displayName

                // A non-empty fileId is the only test for a downloaded file. activateAllFiles runs
                // once for each such file, so two files with ids trigger two activation passes.
                if (neonFile.fileId.isNotEmpty()) {
                    neonFile.metaData.toList()
                        .fold(mutableListOf<Int>()) { acc, (key, metaData) ->
                            val stringValue: String? = metaData.stringValue
                            acc.apply {
                                add(Log.i("VtagViewModel", "key: $key ,value: $stringValue"))
                            }
                        }

                    line += " and File Id: " + Utils.dataToByteString(neonFile.fileId)

                    // Set directly rather than posted because this runs on the polling coroutine's
                    // main-thread context.
                    _uiState.value = uiState.value?.copy(isDownloaded = DONE)
                    allDownloaded = true
                    activateAllFiles(mManager, isFirstInstallation, context)
                    allDownloaded = true

                }

                Log.i(tag, line)
            }
        } catch (e: SdkException) {
            // On an SDK failure the result stays true if a file with an id was already handled
            // earlier in this scan, otherwise false, and polling continues.
            _uiState.postValue(uiState.value?.copy(isDownloaded = ERROR))

            Log.e(tag, "Exception: $e")
        }

        return allDownloaded
    }
}
