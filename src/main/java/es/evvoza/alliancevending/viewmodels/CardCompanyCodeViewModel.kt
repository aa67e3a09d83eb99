/*
 * Keeps the state of a company-code and tag flow as StateFlows that the screen observes, and runs
 * the calls that fill them. `register` asks Firebase Messaging for the push token and stores the
 * outcome in `registerState`. `initStorage` must run before `getPhone` or either network call,
 * because they read the phone and JWT from `storage`. `requestVTagStatusCall` and
 * `registerPhoneCall` enqueue Retrofit calls through `ApiAllianceCallback` and turn its success,
 * error and expired-session hooks into `CompanyCodeWsRequestStatus` values.
 * `resetRequestVTagStatusState` clears the tag result, and the two setters push values straight
 * into their flows.
 */
package es.evvoza.alliancevending.viewmodels

import android.content.Context
import android.util.Log

import androidx.lifecycle.ViewModel

import com.google.firebase.messaging.FirebaseMessaging

import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo
import es.evvoza.alliancevending.comm_models.WSTagStatusVo
import es.evvoza.alliancevending.comm_models.WSVTagStatusRequestVo
import es.evvoza.alliancevending.comm_models.WsResponseVo

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update

import okhttp3.Request

import retrofit2.Call
import retrofit2.Response

class CardCompanyCodeViewModel : ViewModel()  {
    private val tag:String="CardCompanyCodeViewModel"

    /**
     * Starts as an all-null RegisterState, which means no token fetch has finished yet.
     */
    private val _registerState = MutableStateFlow(value = RegisterState())
    /**
     * This is internal so other code in the module can write it directly; all-null fields mean no
     * result yet.
     */
    @Suppress("PropertyName")
    internal val _requestVTagStatusState = MutableStateFlow(value = CompanyCodeWsRequestStatus())
    private val _receivedCodeState = MutableStateFlow<String?>(value = null)
    @Suppress("PropertyName")
    internal val _scanQrCallState = MutableStateFlow(value = CompanyCodeWsRequestStatus())
    private val _companyCode = MutableStateFlow<String?>(value = null)

    val companyCode : StateFlow<String?>
        get() = _companyCode
    val registerState: StateFlow<RegisterState>
        get() = _registerState
    val requestVTagStatusState: StateFlow<CompanyCodeWsRequestStatus>
        get() = _requestVTagStatusState
    val receivedCodeState: StateFlow<String?>
        get() = _receivedCodeState
    /**
     * Unlike the other getters, this one exposes the mutable type, so callers can also write the
     * scan result.
     */
    val scanQrCallState: MutableStateFlow<CompanyCodeWsRequestStatus>
        get() = _scanQrCallState

    fun register() {
        // The listener runs once the token task finishes. The state is replaced as a whole, so a
        // failed fetch also clears any token stored earlier.
        FirebaseMessaging.getInstance().token.addOnCompleteListener { task ->
            val _isSuccessful:Boolean
            val _tokenFCM:String?
            val _exception:Exception?

            if(task.isSuccessful){
                _isSuccessful = true
                _tokenFCM = task.result
                _exception = null
            }
            else {
                _isSuccessful = false
                _tokenFCM = null
                _exception = task.exception
                Log.i(tag,"Fetching FCM registration token failed" + task.exception)
            }

            _registerState.update {
                RegisterState(
                    isSuccessful = _isSuccessful,
                    pushToken = _tokenFCM,
                    exception = _exception,
                )
            }
        }
    }

    /**
     * This is lateinit, so calling getPhone, requestVTagStatusCall or registerPhoneCall before
     * initStorage throws UninitializedPropertyAccessException.
     */
    private lateinit var storage: StateStorage

    fun initStorage(context: Context) {
        storage = StateStorage.getInstance(context)
    }

    fun getPhone(): String? {
        return storage.getClientPhone()
    }
    private fun getJWTToken(): String? {
        return storage.getClientJWT()
    }

    /**
     * The call is typed nullable, and requestVTagStatusCall only enqueues it when it is non-null.
     */
    private fun getRequestVTagStatusCall(): Call<WSTagStatusVo>? {
        val userToken = getJWTToken()
        val clientPhone = getPhone()
        // The request body is only sent when a phone number is stored
        return ApiAllianceAdapter.getApiService().getVTagStatus(
            "CODE100",
            userToken,
            clientPhone?.let { WSVTagStatusRequestVo(it) }
        )
    }
    fun requestVTagStatusCall(context: Context, logAction:(action:String) -> Unit ){
        val call = getRequestVTagStatusCall()

        call?.let {
            // The request is taken before enqueue and handed to the callback together with the
            // label and context.
            val request: Request = call.request()
            call.enqueue(object : ApiAllianceCallback<WSTagStatusVo>(request, "registerVTagStatus",context) {

                override fun onSuccess(t: Call<WSTagStatusVo>, response: Response<WSTagStatusVo>) {
                    logAction("registerVTagStatus entra en Success")
                    // The positional copy stores the response and sets isError and errorMessage to
                    // null, so an earlier error is cleared.
                    _requestVTagStatusState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = true, response = response, null, null ) }
                }

                // This is overridden only to log the status code and body. The base callback's own
                // handling then decides which hook runs.
                override fun onResponse(call: Call<WSTagStatusVo>, response: Response<WSTagStatusVo>) {
                    logAction("registerVTagStatus Código: ${response.code()}, BODY: ${response.body()}")
                    super.onResponse(call, response)
                }
                override fun onError(response: String) {
                    logAction("registerVTagStatus entra en ON ERRROR. ${response}")
                    // The response is set to null here, so observers only ever see a response
                    // together with isSuccess = true.
                    _requestVTagStatusState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = false, null, isError = true, errorMessage = response) }
                }

                override fun onExpiredSession(response: String) {
                    // The server text is replaced by "Expired Session". registerPhoneCall writes
                    // "expiredSession" instead, so code that compares errorMessage must handle
                    // both spellings.
                    _requestVTagStatusState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = false, null, isError = true, errorMessage = "Expired Session") }
                }
            })
        }
    }

    /**
     * This sets every field back to null so observers don't act again on a stale success or error,
     * for example after the screen is shown again.
     */
    fun resetRequestVTagStatusState() {
        _requestVTagStatusState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = null, null, isError = null, errorMessage = null ) }
    }

    fun setReceivedCode(receivedCode: String?) {
        _receivedCodeState.update { receivedCode }
    }

    /**
     * No phone is needed here, only the stored JWT. The outcome goes to scanQrCallState, and its
     * response field is always null.
     */
    fun registerPhoneCall(body: WSRegisterVTagStatusVo, context: Context) {
        val token = getJWTToken()
        val call = ApiAllianceAdapter.getApiService().registerVTagStatus(
            "CODE100",
            token,
            body
        )

        val request: Request = call.request()
        call.enqueue(object : ApiAllianceCallback<WsResponseVo>(request, "registerVTagStatus",context) {
            override fun onSuccess(t: Call<WsResponseVo>, response: Response<WsResponseVo>) {
                // Only the flag is kept. The WsResponseVo body is not stored, because the status
                // type holds a WSTagStatusVo response.
                _scanQrCallState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = true, null, null, null) }
            }

            override fun onError(response: String) {
                _scanQrCallState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = false, null, isError = true, response) }
            }

            override fun onExpiredSession(response: String) {
                _scanQrCallState.update { companyCodeRequestStatus -> companyCodeRequestStatus.copy(isSuccess = false, null, isError = true, "expiredSession") }
            }
        })
    }

    fun setCompanyCode(code:String?){
        _companyCode.update { code }
    }
}
