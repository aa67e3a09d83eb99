/*
 * Keeps the state of the phone-validation and account forms and builds the related Retrofit calls.
 * Setters change the request objects inside LiveData and publish them again. The two call builders
 * read the current phone and the client JWT from storage. initStorage must run first: until then
 * storage is null, the JWT goes out as null and saveNewPhone does nothing. Result codes are sent
 * through a replaying SharedFlow, so a late collector still gets the last code until it is reset.
 */
package es.evvoza.alliancevending.viewmodels

import android.content.Context

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm_models.WsActivateAccountRequestVo
import es.evvoza.alliancevending.comm_models.WsChangePhoneRequestVo
import es.evvoza.alliancevending.comm_models.WsNewAccountRequestVo
import es.evvoza.alliancevending.comm_models.WsResponseVo

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

import retrofit2.Call

class ValidatePhoneViewModel : ViewModel() {
    private var storage: StateStorage? = null

    private var _userData = MutableLiveData(WsNewAccountRequestVo())
    private var _activateAccountData = MutableLiveData(WsActivateAccountRequestVo())
    private val _prefixData = MutableLiveData<String?>(null)
    /**
     * The step starts at 1 before any setLastStep call.
     */
    private var _lastStep = MutableLiveData<Int?>(1)

    val userData: LiveData<WsNewAccountRequestVo>
        get() = _userData

    val activateAccountData: LiveData<WsActivateAccountRequestVo>
        get() = _activateAccountData

    val prefixData: LiveData<String?>
        get() = _prefixData

    val lastStep: LiveData<Int?>
        get() = _lastStep


    /**
     * replay = 1 gives each new collector the latest code. The extra slot lets one more emission
     * be buffered before emit suspends for slow collectors.
     */
    private val _resultEvent = MutableSharedFlow<String>(replay = 1, extraBufferCapacity = 1)
    val resultEvent: SharedFlow<String> = _resultEvent


    fun changePhoneSendSmsCall(): Call<WsResponseVo> {
            val phone = userData.value?.phone

            val jwt = storage?.clientJWT

            // If no phone was set, toString() sends the text "null" instead of failing. No code
            // goes with this request.
            return ApiAllianceAdapter.getApiService().changePhoneSendSms("CODE100", jwt, WsChangePhoneRequestVo(phone.toString(), null))
    }

    fun confirmationPhoneCodeCall(code: String?): Call<WsResponseVo> {
        val phone = userData.value?.phone

        val jwt = storage?.clientJWT

        // The Call comes back unexecuted, so the caller chooses whether to run it synchronously or
        // enqueue it.
        return ApiAllianceAdapter.getApiService().changePhoneConfirmation("CODE100", jwt, WsChangePhoneRequestVo(phone.toString(), code))
    }

    /**
     * The JvmName avoids a JVM signature clash with the property getter. This gives callers a
     * writable LiveData.
     */
    @JvmName("getPrefixData_2")
    fun getPrefixData(): MutableLiveData<String?> {
        return _prefixData
    }

    fun setPrefix(dialCode: String?) {
        _prefixData.value = dialCode
    }



    @JvmName("getActivateAccountData_2")
    fun getActivateAccountData(): MutableLiveData<WsActivateAccountRequestVo> {
        return _activateAccountData
    }

    fun setPass(pass: String?) {
        // This depends on the value set at construction. The same object is changed and assigned
        // again so that observers are notified.
        val data = _activateAccountData.value!!
        data.pass = pass
        _activateAccountData.value = data
    }

    fun setCode(code: String?) {
        val data = _activateAccountData.value!!
        data.code = code
        _activateAccountData.value = data
    }



    fun setEmail(mail: String?) {
        val data = _userData.value!!
        data.email = mail
        _userData.value = data
    }

    fun setLastName(lastName: String?) {
        val data = _userData.value!!
        data.surname = lastName
        _userData.value = data
    }

    fun setFirstName(name: String?) {
        val data = _userData.value!!
        data.name = name
        _userData.value = data
    }

    fun getPhone(): String? {
        return storage?.clientPhone
    }

    fun setPhone(prefix: String, phoneParam: String) {
        val data = _userData.value!!
        data.phone = prefix + phoneParam
        // postValue delivers the update later, not at once. Because the object is changed in
        // place, a setter called right after still sees the new phone.
        _userData.postValue(data)
    }

    fun setArea(idArea: Int?) {
        val data = _userData.value!!
        data.idArea = idArea
        _userData.value = data
    }


    fun setLastStep(step: Int?) {
        _lastStep.value = step
    }

    @JvmName("getLastStep_2")
    fun getLastStep(): MutableLiveData<Int?> {
        return _lastStep
    }



    fun initStorage(context: Context) {
        storage = StateStorage.getInstance(context)
    }


    fun setResultCode(resultCode: String) {
        viewModelScope.launch {
            // The launch lets non-suspending callers emit.
            _resultEvent.emit(resultCode)
        }
    }

    /** Collectors already subscribed still get the last result code; later ones do not. */
    @OptIn(ExperimentalCoroutinesApi::class)
    fun resetResultCode() {
        viewModelScope.launch {
            _resultEvent.resetReplayCache()
        }
    }

    fun saveNewPhone(context: Context) {

        // The block runs only when storage is set. It saves the combined prefix and number from
        // setPhone.
        storage?.run {
            storage?.clientPhone = userData.value?.phone
            storage?.saveState(context)
        }

    }

}
