/*
 * Drives the company-code enrollment of a virtual tag from one screen. It asks for camera access,
 * hosts the step fragments in binding.fcvScan, and moves the phone through a chain of web calls
 * and SDK registration callbacks. A successful registerState from the view model starts the
 * virtual tag status check, and an allowed status starts mManager.initiateRegistrationWithBackend.
 * A successful backendRegistrationInitializedEvent sends the company code and phone to the scan QR
 * service, and its acceptance shows the SMS fragment. The code from receivedCodeState completes
 * the SDK registration, and backendRegistrationFinishedEvent registers the phone and finishes with
 * a result code, while most failures show an AlertDialogActivity whose closing ends the activity.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.legic.mobile.sdk.api.listener.BackendEventListener
import com.legic.mobile.sdk.api.types.LcConfirmationMethod
import com.legic.mobile.sdk.api.types.PushType
import com.legic.mobile.sdk.api.types.SdkStatus
import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.BaseActivity
import es.evvoza.alliancevending.MoreInfoWebViewActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WSRegisterVTagStatusVo
import es.evvoza.alliancevending.comm_models.WSTagStatusVo
import es.evvoza.alliancevending.comm_models.WSVirtualTagScanQrVo
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.databinding.ActivityCardCompanyQrScanBinding
import es.evvoza.alliancevending.ui.common.LoadingAnimationFragment
import es.evvoza.alliancevending.viewmodels.CardCompanyCodeViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Call
import retrofit2.Response

/**
 * Implements BackendEventListener so the SDK registration results reach the backend overrides
 * below once onCreate has registered this activity as the listener.
 */
class CardCompanyQrScanActivity : BaseActivity(), BackendEventListener {

    /**
     * Assigned in onCreate; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityCardCompanyQrScanBinding
    private val binding: ActivityCardCompanyQrScanBinding get() = _binding
    private val viewModel: CardCompanyCodeViewModel by viewModels()
    /**
     * Request code passed to requestPermissions and matched again in onRequestPermissionsResult.
     */
    private val REQUEST_PERMISSION_CAMERA = 0xEF

    /**
     * Used after the SDK registration callbacks fail; the activity finishes without calling
     * setResult, so the caller gets whatever result was set before, by default RESULT_CANCELED.
     */
    private val launcherError = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        finish()
    }

    /**
     * Used by showResponseError: whatever button closes the dialog, the caller receives
     * result_code_virtual_tag_failed.
     */
    private val launcherDialog = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        setResult(resources.getInteger(R.integer.result_code_virtual_tag_failed))
        finish()
    }

    /**
     * Used for the camera permission dialog; the activity only finishes when the dialog returns
     * RESULT_OK, otherwise it stays open without a fragment.
     */
    private val launcher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result -> if (result.resultCode == Activity.RESULT_OK) finish() }

    /**
     * Inflates and attaches the binding first because collectStates, the permission check and the
     * fragment methods all read binding or the view model. Fragment commits are asynchronous, so a
     * first fragment added by checkCameraPermission still attaches after setNavigationListener
     * registers its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityCardCompanyQrScanBinding.inflate(layoutInflater)
        setContentView(binding.root)
        viewModel.initStorage(this)
        binding.appBar.toolbar.elevation = 4.0f  //Añado la sombra para diferenciarlo del fondo
        setActionBar(R.string.company_qr_code_toolbar_title)
        collectStates()
        checkCameraPermission()
        setNavigationListener()

        mSdkQuickstartApp.setActivity(this)
        mSdkQuickstartApp.setBackendEventListener(this)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_navigation_appbar_question, menu)
        return true
    }

    /**
     * The FAQ action is handled and the call still falls through to super, so the base class also
     * sees every item.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.action_notification -> {
                gotToFaqsCompanyCode()
            }
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Opens the FAQ page in MoreInfoWebViewActivity, passing the current activity title and the
     * page address as extras.
     */
    private fun gotToFaqsCompanyCode() {
        val intent = Intent(this, MoreInfoWebViewActivity::class.java)
        intent.putExtra("extra_name_title", this.title)
        intent.putExtra("extra_name_url", "https://help.vendor.example/company-code/")
        startActivity(intent)
    }

    private fun collectStates() {

        // Runs off the main thread. A successful state with a push token starts the status check
        // for the stored phone. A failed state registers with the SDK by SMS without a push token.
        // A state whose isSuccessful is null is ignored.
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.registerState.collect { registerState ->
                if (registerState.isSuccessful == true && registerState.pushToken != null) {
                    registerState.pushToken?.let {
                        requestVtagStatus(viewModel.getPhone()!!, registerState.pushToken!!)
                    }
                } else if (registerState.isSuccessful == false) {
                    log("Fetching FCM registration token failed ${registerState.exception}")
                    log("initiateRegistrationWithBackend-> phone: ${viewModel.getPhone()}, confirmationMethod: ${LcConfirmationMethod.SMS}")
                    mManager.initiateRegistrationWithBackend(viewModel.getPhone(), LcConfirmationMethod.SMS)
                }
            }
        }

        // Collection is suspended while the activity is not resumed, so a code received from the
        // SMS step is only handled when the screen is active; empty or null codes are skipped.
        lifecycleScope.launchWhenResumed {
            viewModel.receivedCodeState.collect {
                if (it.isNullOrEmpty().not()) {
                    completeRegister(it!!)
                }
            }
        }
    }

    /**
     * Maps the attached or visible fragment to a toolbar title. Both the loading and SMS fragments
     * show the checking title, and any unknown fragment falls back to the QR title.
     */
    private fun setToolbarDependingOnFragmentShown(fragment: Fragment) {
        when (fragment) {
            is CardCompanyCodeStep2Fragment -> {
                setActionBar(R.string.company_write_code_toolbar_title)
            }
            is CardCompanyCodeStep1Fragment -> {
                setActionBar(R.string.company_qr_code_toolbar_title)
            }
            is LoadingAnimationFragment -> {
                setActionBar(R.string.company_checking_code_toolbar_title)
            }
            is CardCompanyStep4SmsFragment -> {
                setActionBar(R.string.company_checking_code_toolbar_title)
            }
            else -> {
                setActionBar(R.string.company_qr_code_toolbar_title)
            }
        }
    }

    /**
     * Hands the received code to mManager.registerWithBackendRegistrationCode; its outcome arrives
     * later through backendRegistrationFinishedEvent.
     */
    internal fun completeRegister(token: String) {
        log("Received LegickToken")
        log("DATOS SDK - mManager.registerWithBackend  Token mandado")
        mManager.registerWithBackendRegistrationCode(token)
    }

    /**
     * Inicializa el Registro de la SDK
     */
    private fun initLogicRegistration(phoneNumber: String, pushToken: String) {
        log("INICIA EL registro con legick")
        mManager.initiateRegistrationWithBackend(phoneNumber, LcConfirmationMethod.SMS, pushToken, PushType.FCM)
        log("DATOS SDK - initLogicRegistration->  mManager.initiateRegistrationWithBackend->  phoneNumber: ${phoneNumber}, LcConfirmationMethod: ${LcConfirmationMethod.SMS}, PushType: ${PushType.FCM}")
    }

    /**
     * Starts a collector for the status state and then fires the web request through the view
     * model. Each success or error is handled on the main thread and then reset in the view model
     * so the same state is not handled twice. An error without a message falls back to a fixed
     * Spanish text.
     */
    internal fun requestVtagStatus(phoneNumber: String, pushToken: String) {
        lifecycleScope.launch(Dispatchers.IO) {
            viewModel.requestVTagStatusState.collect { registerVirtualTagStatusWsState ->
                if (registerVirtualTagStatusWsState == null) return@collect
                if (registerVirtualTagStatusWsState.isSuccess == true) {
                    withContext(Dispatchers.Main){
                        vTagSuccessAction(registerVirtualTagStatusWsState.response,phoneNumber, pushToken)
                    }
                    viewModel.resetRequestVTagStatusState()
                }
                if (registerVirtualTagStatusWsState.isError == true) {
                    try {
                        log(registerVirtualTagStatusWsState.errorMessage.toString())
                    } catch (ex: Exception) {
                        logException("", ex)
                    }
                    withContext(Dispatchers.Main) {
                        showResponseError(registerVirtualTagStatusWsState.errorMessage?.toString() ?: "Este teléfono no puede ser registrado.")
                    }
                    viewModel.resetRequestVTagStatusState()
                }
            }
        }
        viewModel.requestVTagStatusCall(this.applicationContext) { log(it) }
    }

    /**
     * Continues only when the status text matches, ignoring case, one of three values, for example
     * "Not Exists" or "UNDEFINED"; a status such as "registered" or a null status shows the error
     * dialog instead. A null response or a response without a body returns silently. The stored
     * card list is only logged.
     */
    internal fun vTagSuccessAction(response : Response<WSTagStatusVo>?,phoneNumber: String, pushToken: String){
        response?.let { responseNotNull ->
            // Sin body no se hace nada
            if (responseNotNull.body() == null) return
            responseNotNull.body()?.let { body ->
                var allowedToContinue : Boolean = false
                if (body.status?.equals("not exists",true) == true ||
                    body.status?.equals("undefined",true) == true ||
                    body.status?.equals("not registred",true) == true){
                    allowedToContinue = true
                }
                var storage = StateStorage.getInstance(this)
                for (clientCardVo in storage.getClientCardList()){
                    log("AlliancePay de este usuario: ${clientCardVo.alias}, tipo: ${clientCardVo.type}")
                }
                log("Código VtagStatus: ${responseNotNull.code()} , body: ${responseNotNull.body().toString()}")
                if (allowedToContinue){
                    log("Entra en llamar a la SDK")
                    initLogicRegistration(phoneNumber, pushToken)
                } else {
                    log("NO Entra en llamar a la SDK")
                    showResponseError("Este teléfono no puede ser registrado.")
                }
            } ?: run {
                log("LLEGA NULO EL BODY DE VTAG STATUS (o en otro formato)")
                showResponseError("Este teléfono no puede ser registrado.")
            }
        }
    }

    /**
     * The phone registration request starts before its result flow is collected on the main
     * thread. Success finishes with result_code_virtual_tag_start_installation. An error with a
     * null message is only logged.
     */
    private fun doRegisterPhoneCall(registerPhone: WSRegisterVTagStatusVo) {
        viewModel.registerPhoneCall(registerPhone, this)
        lifecycleScope.launch {
            viewModel.scanQrCallState.collect { registerVirtualTagStatusWsState ->
                if (registerVirtualTagStatusWsState.isSuccess == true) {
                    navigateNext(resources.getInteger(R.integer.result_code_virtual_tag_start_installation))
                    Log.d("doRegisterPhoneCall","Vtag registrada")
                }
                if (registerVirtualTagStatusWsState.isError == true) {
                    try {
                        Log.d("doRegisterPhoneCall",registerVirtualTagStatusWsState.errorMessage.toString())
                        if (registerVirtualTagStatusWsState.errorMessage != null) {
                            showResponseError(registerVirtualTagStatusWsState.errorMessage)
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                }
            }
        }
    }

    /**
     * Posts the company code and phone with the stored client JWT. Success is decided in
     * onResponse: either an empty body with HTTP 200 or a body whose msgError is exactly "200 OK".
     * Both move to the SMS fragment.
     */
    private fun doScanQrCall(body: WSVirtualTagScanQrVo) {
        val storage = StateStorage.getInstance(this.applicationContext)
        val clientJWT = storage.clientJWT
        val call = ApiAllianceAdapter.getApiService().virtualTagScanQr("CODE100", clientJWT, body)
        call.enqueue(object: ApiAllianceCallback<WsResponseVo>(
            call.request(),"SCANN_QR", applicationContext) {
            override fun onSuccess(
                call: Call<WsResponseVo>,
                response: Response<WsResponseVo>
            ) {
            }
            // Error texts are compared ignoring case: the licence shortage text finishes with
            // result_code_virtual_tag_no_available, the active request text still continues to the
            // SMS step, and any other text is shown in the error dialog.
            override fun onError(errResponse: String) {
                val tooManyVtags = errResponse.equals("No existen suficientes licencias para ese cliente",true)
                val alreadyScanned = errResponse.equals("El usuario ya tiene una petición activa",true)
                when {
                    tooManyVtags -> {
                        navigateNext(resources.getInteger(R.integer.result_code_virtual_tag_no_available))
                    }
                    alreadyScanned -> {
                        navigateToSmsCode()
                    }
                    else -> {
                        showResponseError(errResponse)
                    }
                }
            }
            // An expired session is left without any action here.
            override fun onExpiredSession(errResponse : String) {
            }
            override fun onResponse(call: Call<WsResponseVo>, response: Response<WsResponseVo>) {
                super.onResponse(call,response)
                log("ScanQrCall : ${response.code()} , body: ${response.body().toString()}")
                var ok = false
                var okMessage = false

                // The service can return HTTP 200 with no body.
                if (response.body() == null && response.code() == 200) {
                    ok = true
                }
                if (response.body() != null && response.body()!!.msgError == "200 OK") {
                    okMessage = true
                }
                when {
                    //Puede llegar todo el body vacío pq en el WS el String que devuelve lo registras en el msgError
                    ok || okMessage -> {
                        navigateToSmsCode()
                    }
                    else -> {
                        // The msgError comparisons are null-tolerant: a missing body gives false,
                        // so for example an empty body with code 500 reaches the fallback message
                        // "Fallo con código: 500".
                        val tooManyVtags = response.body()?.msgError.equals("No existen suficientes licencias para ese cliente",true)
                        val alreadyScanned = response.body()?.msgError.equals("El usuario ya tiene una petición activa",true)
                        when {
                            tooManyVtags -> {
                                navigateNext(resources.getInteger(R.integer.result_code_virtual_tag_no_available))
                            }
                            alreadyScanned -> {
                                //El usuario ya tiene una petición activa: pasamos al código SMS
                                navigateToSmsCode()
                            }
                            else -> {
                                //Cualquier otro error
                                showResponseError(response.body()?.msgError ?: "Fallo con código: ${response.code()}")
                            }
                        }
                    }
                }
            }
        })
    }

    /**
     * Shows the first fragment if CAMERA was granted, otherwise the permission dialog.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The request asks for two permissions, so the CAMERA result is looked up by its index
        // rather than by position. For example, permissions [WRITE_EXTERNAL_STORAGE, CAMERA] with
        // results [DENIED, GRANTED] shows the first fragment. getOrNull guards the empty arrays
        // Android delivers when the request is cancelled.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_PERMISSION_CAMERA -> {
                val cameraIndex = permissions.indexOf(Manifest.permission.CAMERA)
                if (cameraIndex >= 0 && grantResults.getOrNull(cameraIndex) == PackageManager.PERMISSION_GRANTED) {
                    showFirstFragment()
                } else {
                    showPermissionDialog()
                }
            }
        }
    }

    /**
     * Three outcomes: without camera access the permission request is made and its answer arrives
     * in onRequestPermissionsResult; with access and a pending rationale the permission dialog is
     * shown; otherwise the first fragment is added directly.
     */
    private fun checkCameraPermission() {
        val result: Int = ContextCompat.checkSelfPermission(applicationContext, Manifest.permission.CAMERA)
        val showRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)

        val permissionGranted = result == PackageManager.PERMISSION_GRANTED;
        when {
            !permissionGranted -> ActivityCompat.requestPermissions(this,
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA),
                REQUEST_PERMISSION_CAMERA)
            showRationale -> showPermissionDialog()
            else -> showFirstFragment()
        }
    }

    /**
     * Needs a successful status plus a company code and phone in the view model before calling the
     * scan QR service. A null status or missing data shows the wrong-code dialog, whose closing
     * finishes the activity.
     */
    override fun backendRegistrationInitializedEvent(status: SdkStatus?) {
        if (status != null && status.isSuccess && viewModel.companyCode.value != null && viewModel.getPhone() != null) {
            log("Switch to activity RegistrationStep2")
            doScanQrCall(WSVirtualTagScanQrVo(viewModel.companyCode.value!!, viewModel.getPhone()!!))
        } else {
            launcherError.launch(Intent(this, AlertDialogActivity::class.java).putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.error_wrong_code_title)).putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.error_wrong_code_message)).putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.delete_card_dialog_error_button)).putExtra("ExtraNameAlertDialogIsCancelable",
                false))
            Log.e("REGISTRATION","STATUS: ${status?.error}  reason: ${status?.reason}")
        }
    }

    /**
     * A successful status with a known phone starts the phone registration call. Otherwise it
     * shows the same wrong-code dialog as the initialization callback.
     */
    override fun backendRegistrationFinishedEvent(status: SdkStatus?) {
        val phone =  viewModel.getPhone()
        Log.e("REGISTRATION","STATUS: ${status?.error}  reason: ${status?.reason}")
        if (status != null && status.isSuccess && phone!=null) {
            doRegisterPhoneCall(WSRegisterVTagStatusVo(phone))
            log("backendRegistrationFinishedEvent - Switch to activity MainActivity")
        } else {
            launcherError.launch(Intent(this, AlertDialogActivity::class.java).putExtra("ExtraNameAlertDialogTitle",
                getString(R.string.error_wrong_code_title)).putExtra("ExtraNameAlertDialogMessage",
                getString(R.string.error_wrong_code_message)).putExtra("ExtraNameAlertDialogButtonPos",
                getString(R.string.delete_card_dialog_error_button)).putExtra("ExtraNameAlertDialogIsCancelable",
                false))
            Log.e("REGISTRATION","STATUS: ${status?.error}  reason: ${status?.reason}")
        }
    }

    /**
     * The unregister and synchronize callbacks are only logged; they do not change the enrollment
     * flow.
     */
    override fun backendUnregisteredEvent(status: SdkStatus?) {
        log("backendUnregisteredEvent status: $status")
    }

    override fun backendSynchronizeStartEvent() {
        log("backendSynchronizeStartEvent")
    }

    override fun backendSynchronizeDoneEvent(status: SdkStatus?) {
        log("backendSynchronizeDoneEvent status: $status")
    }

    /**
     * Shows a non-cancelable error dialog with the given message. Closing it sends
     * result_code_virtual_tag_failed through launcherDialog and finishes, so each call ends the
     * enrollment.
     */
    internal fun showResponseError(response: String?) {
        val title = getString(R.string.assign_card_dialog_error_title)

        val buttonPos = getString(R.string.login_dialog_error_button)
        val intent = Intent(applicationContext, AlertDialogActivity::class.java)
        intent.putExtra("ExtraNameAlertDialogTitle", title)
        intent.putExtra("ExtraNameAlertDialogMessage", response)
        intent.putExtra("ExtraNameAlertDialogButtonPos", buttonPos)
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false)

        launcherDialog.launch(intent)
    }


    /**
     * Two listeners keep the toolbar in step: the attach listener fires for each newly attached
     * fragment, and the back stack listener re-reads the visible fragments after a back press
     * removes the SMS fragment.
     */
    private fun setNavigationListener() {
        // Listener para actualizar la toolbar según el fragment mostrado
        supportFragmentManager.addFragmentOnAttachListener { _, fragment ->
            setToolbarDependingOnFragmentShown(fragment)
        }

        supportFragmentManager.addOnBackStackChangedListener {
            for (currentFragment in supportFragmentManager.fragments) {
                if (currentFragment.isVisible) {
                    setToolbarDependingOnFragmentShown(currentFragment) //actualizo la toolbar en función del fragment
                }
            }
        }
    }

    /**
     * Added without a back stack entry, so pressing back on the first step leaves the activity
     * instead of emptying the container.
     */
    private fun showFirstFragment() {
        val fragment: Fragment = CardCompanyCodeStep1Fragment()
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            add(binding.fcvScan.id, fragment)
        }.commit()
    }

    /**
     * Replaces the current step and records it on the back stack, so back returns to the previous
     * fragment and the back stack listener restores its toolbar title.
     */
    private fun navigateToSmsCode() {
        var fragment: Fragment = CardCompanyStep4SmsFragment()
        supportFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(binding.fcvScan.id, fragment)
            addToBackStack(null)
        }.commit()
    }

    /**
     * Every successful exit passes its result code through here, for example
     * result_code_virtual_tag_no_available or result_code_virtual_tag_start_installation.
     */
    internal fun navigateNext(code: Int) {
        setResult(code)
        finish()
    }

    /**
     * The outcome of this dialog is handled by launcher, which only finishes on RESULT_OK.
     */
    private fun showPermissionDialog() {
        val title = resources.getString(R.string.company_qr_camera_permission_dialog_title)
        val message = resources.getString(R.string.company_qr_camera_permission_dialog_description)
        val buttonPos = resources.getString(R.string.company_qr_camera_permission_dialog_button)
        val intent = Intent(applicationContext, AlertDialogActivity::class.java)
        intent.putExtra("ExtraNameAlertDialogTitle", title)
        intent.putExtra("ExtraNameAlertDialogMessage", message)
        intent.putExtra("ExtraNameAlertDialogButtonPos", buttonPos)
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false)

        launcher.launch(intent)
    }
}
