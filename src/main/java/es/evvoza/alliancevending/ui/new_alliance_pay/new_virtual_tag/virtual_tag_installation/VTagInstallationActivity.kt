/*
 * Shows the progress of installing a virtual tag through a mobile SDK and a backend. onCreate
 * registers this activity as the SDK's backend and file listener and starts polling in the view
 * model. It then collects the view model's UI state and turns each emitted state into per-step
 * status icons, a percentage label and an animated circular indicator. A successful backend
 * registration triggers a phone-registration web call, and a file reported as deployed or
 * available is marked done in the view model. The tutorial button, once enabled, returns a result
 * code and closes the screen.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope

import com.legic.mobile.sdk.api.listener.BackendEventListener
import com.legic.mobile.sdk.api.listener.NeonFileEventListener
import com.legic.mobile.sdk.api.types.NeonFile
import com.legic.mobile.sdk.api.types.NeonFileState
import com.legic.mobile.sdk.api.types.NeonSubFile
import com.legic.mobile.sdk.api.types.RfInterface
import com.legic.mobile.sdk.api.types.SdkStatus

import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.BaseActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.databinding.ActivityVtagInstallationBinding
import es.evvoza.alliancevending.databinding.ComponentInstallationProgressBinding
import es.evvoza.alliancevending.viewmodels.VTagInstallationUIState
import es.evvoza.alliancevending.viewmodels.VTagInstallationViewModel

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import okhttp3.Request

import retrofit2.Call
import retrofit2.Response

/**
 * Implements both SDK listener interfaces so setSdk can register this one object for both; of the
 * callbacks, only the registration and file-change events act on the screen.
 */
class VTagInstallationActivity : BaseActivity(), BackendEventListener, NeonFileEventListener {
    /**
     * Assigned in onCreate; reading binding before the inflate there throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: ActivityVtagInstallationBinding
    val binding: ActivityVtagInstallationBinding get() = _binding
    /**
     * Created lazily and scoped to this activity, so the same instance survives configuration
     * changes.
     */
    private val viewModel: VTagInstallationViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityVtagInstallationBinding.inflate(layoutInflater)
        setContentView(binding.root)

        startMobileSdkManager()
        viewModel.apply {
            initStorage(this@VTagInstallationActivity)
            setLastNavigation(this@VTagInstallationActivity)
        }
        setActionBar(R.string.installation_toolbar_title)

        setClicks()
        setSdk()
        setUI()
        // Collection is set up before pollingVTag is called, so the screen is already listening
        // when polling starts.
        collectStates()
        viewModel.pollingVTag(mManager)
    }

    private fun collectStates() {
        // The block runs only while the lifecycle is at least CREATED and is cancelled when the
        // activity is destroyed.
        lifecycleScope.launchWhenCreated {
            viewModel.uiState.collect {
                // There is no guard here, so each emitted state with isTimeOver set opens a new
                // dialog, and each state with an errorMessage starts a new error screen.
                if (it.isTimeOver) showWeNeedMoreTimeDialog()
                if (it.errorMessage != null) showResponseError(it.errorMessage)

                setProgressComponent(it.isDownloaded, binding.componentStatusDownload)
                setProgressComponent(it.isInstalled, binding.componentStatusInstallation)
                setProgressComponent(it.isInstalled, binding.componentStatusInstallationCheck)

                // An UNDEFINED check status leaves the rows as painted above, while any other
                // value goes through setCheckedStatus, which can repaint all three rows.
                if (it.isChecked != VTagInstallationUIState.StatusVTag.UNDEFINED)
                    setCheckedStatus(it.isChecked)

                // The animation loop only counts up. Example: the indicator is at 40 and the state
                // carries 25, so the label shows "25%" and the indicator stays at 40.
                if (it.progress != binding.circularProgressIndicator.progress)
                    setProgressIndicator(it.progress)
            }
        }
    }

    /**
     * Routes the SDK helper's backend and file callbacks to this activity.
     */
    private fun setSdk() {
        mSdkQuickstartApp.apply {
            setActivity(this@VTagInstallationActivity)
            setBackendEventListener(this@VTagInstallationActivity)
            setNeonFileEventListener(this@VTagInstallationActivity)
        }
    }

    /**
     * Sets the starting look: the license row shows a check icon, the download row a spinner, and
     * the label 0%. backendRegistrationInitializedEvent later turns the license row back into a
     * spinner.
     */
    private fun setUI() {
        binding.componentStatusLicense.apply {
            ivStatusUndefined.visibility = View.GONE
            ivStatus.setImageDrawable(getDrawable(R.drawable.ic_check))
        }
        binding.componentStatusDownload.apply {
            ivStatus.visibility = View.GONE
            pbWiP.visibility = View.VISIBLE
        }
        binding.tvPercentageStatus.text = "0%"
    }

    private fun setClicks() {
        // Returns the installation-done result code from resources to the caller, then closes.
        binding.btnGoToInstallationTutorial.setOnClickListener { setResult(resources.getInteger(R.integer.result_code_virtual_tag_installation_done)); finish() }
    }

    /**
     * DONE paints all three rows as done and enables the button. The final call then repaints only
     * the check row, so WIP, ERROR or UNDEFINED change that row alone. For example, ERROR gives
     * just the check row a red cross.
     */
    internal fun setCheckedStatus(isChecked: VTagInstallationUIState.StatusVTag) {
        when (isChecked) {
            VTagInstallationUIState.StatusVTag.DONE -> {
                setProgressComponent(isChecked, binding.componentStatusDownload)
                setProgressComponent(isChecked, binding.componentStatusInstallation)
                setProgressComponent(isChecked, binding.componentStatusInstallationCheck)
                binding.btnGoToInstallationTutorial.isEnabled = true
            }
            else -> {}
        }
        setProgressComponent(isChecked, binding.componentStatusInstallationCheck)
    }

    /**
     * Maps each status to a look: DONE shows the check icon, WIP the spinner, UNDEFINED the
     * undefined icon, and ERROR a tinted close icon.
     */
    internal fun setProgressComponent(
        status: VTagInstallationUIState.StatusVTag,
        bindingComponent: ComponentInstallationProgressBinding
    ) {
        when (status) {
            // Only the final check component reaching DONE enables the tutorial button.
            VTagInstallationUIState.StatusVTag.DONE -> {
                showProgressComponentProgressIndicator(bindingComponent, false)
                bindingComponent.ivStatus.setImageDrawable(getDrawable(R.drawable.ic_check))
                if (bindingComponent === binding.componentStatusInstallationCheck)
                    binding.btnGoToInstallationTutorial.isEnabled = true
            }
            VTagInstallationUIState.StatusVTag.WIP -> {
                showProgressComponentProgressIndicator(bindingComponent, true)
            }
            VTagInstallationUIState.StatusVTag.UNDEFINED -> {
                bindingComponent.ivStatus.visibility = View.GONE
                bindingComponent.pbWiP.visibility = View.GONE
                bindingComponent.ivStatusUndefined.visibility = View.VISIBLE
            }
            VTagInstallationUIState.StatusVTag.ERROR -> {
                showProgressComponentProgressIndicator(bindingComponent, false)
                val drawable = getDrawable(R.drawable.ic_close_black_24dp)
                // getDrawable may return null; the ?. then skips the tint and a null drawable is
                // set.
                drawable?.setTint(getColor(R.color.biometric_error_color))
                bindingComponent.ivStatus.setImageDrawable(drawable)
            }
        }
    }

    /**
     * Makes exactly one of the status icon and the spinner visible, and always hides the undefined
     * icon.
     */
    private fun showProgressComponentProgressIndicator(
        bindingComponent: ComponentInstallationProgressBinding,
        show: Boolean
    ) {
        bindingComponent.ivStatus.visibility = if (show) View.GONE else View.VISIBLE
        bindingComponent.pbWiP.visibility = if (show) View.VISIBLE else View.GONE
        bindingComponent.ivStatusUndefined.visibility = View.GONE
    }

    /**
     * Each call launches its own coroutine. Going from 0 to 50 takes 50 steps of 20 ms, about one
     * second.
     */
    internal fun setProgressIndicator(progress: Int) {
        binding.tvPercentageStatus.setText("${progress}%")

        // Animates the circular indicator one step every 20 ms up to the target value
        lifecycleScope.launch {
            while (binding.circularProgressIndicator.progress < progress) {
                Log.d(
                    "ProgressIndicator",
                    "ProgressIndicator ${binding.circularProgressIndicator.progress}"
                )
                binding.circularProgressIndicator.apply {
                    // Inside apply, this.progress is the indicator's current value, so each pass
                    // adds one.
                    setProgress(this.progress + 1)
                }
                delay(20)
            }
        }
    }

    /**
     * Each call shows a new fragment instance with no tag.
     */
    internal fun showWeNeedMoreTimeDialog() {
        val dialog = WeNeedMoreTimeFragment()
        dialog.show(supportFragmentManager, null)
    }

    /**
     * Sends the title, message, button text and a non-cancelable flag to AlertDialogActivity as
     * extras under these key names, started with request code 11.
     */
    internal fun showResponseError(response: String) {
        val errorDialogIntent = Intent(applicationContext, AlertDialogActivity::class.java)
        errorDialogIntent.apply {
            putExtra(
                "ExtraNameAlertDialogTitle",
                getString(R.string.assign_card_dialog_error_title)
            )
            putExtra(
                "ExtraNameAlertDialogMessage",
                response
            )
            putExtra(
                "ExtraNameAlertDialogButtonPos",
                getString(R.string.login_dialog_error_button)
            )
            putExtra(
                "ExtraNameAlertDialogIsCancelable",
                false
            )
        }
        startActivityForResult(errorDialogIntent, 11)
    }

    /**
     * When registration starts, the license row switches from the check set in setUI to a spinner.
     */
    override fun backendRegistrationInitializedEvent(sdkStatus: SdkStatus?) {
        binding.componentStatusLicense.apply {
            ivStatus.visibility = View.GONE
            pbWiP.visibility = View.VISIBLE
        }
    }

    /**
     * A failed status does nothing here, so the license row keeps the spinner set by the
     * initialized event.
     */
    override fun backendRegistrationFinishedEvent(sdkStatus: SdkStatus) {
        if (sdkStatus.isSuccess) {
            doRegisterPhoneCall()
            showProgressComponentProgressIndicator(binding.componentStatusLicense, false)
        }
    }

    /**
     * enqueue runs the call asynchronously. On Android, Retrofit delivers the callbacks on the
     * main thread, which allows onError to start the dialog activity.
     */
    private fun doRegisterPhoneCall() {
        val call = viewModel.getPhoneRegisterCall()
        val request: Request = call.request()
        call.enqueue(object : ApiAllianceCallback<WsResponseVo>(
            request,
            "registerVTagStatus",
            applicationContext
        ) {
            override fun onSuccess(call: Call<WsResponseVo?>, response: Response<WsResponseVo?>) {
                log("Vtag registrada")
            }

            override fun onError(response: String) {
                // Any exception thrown while logging or opening the error screen is caught and
                // printed, so it does not propagate out of the callback.
                try {
                    log(response)
                    showResponseError(response)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onExpiredSession(response: String) {

            }
        })
    }

    /**
     * For a null file both safe-call comparisons are false and nothing happens. Only the deployed
     * and available states mark the file done.
     */
    override fun backendNeonFileChangedEvent(file: NeonFile?) {
        log("Neon File changed -> file " + file)
        if (file?.fileState == NeonFileState.DEPLOYED || file?.fileState == NeonFileState.AVAILABLE) {
            viewModel.setFileDone()
        }
    }

    override fun readerWriteNeonSubFileEvent(
        sdkNeonSubFile: NeonSubFile?,
        neonFile: NeonFile?,
        rfInterface: RfInterface?
    ) {
        TODO("Not yet implemented")
    }

    /**
     * The remaining backend and reader events are accepted and ignored.
     */
    override fun backendRequestAddNeonFileDoneEvent(sdkStatus: SdkStatus?) {}
    override fun backendRequestRemoveNeonFileDoneEvent(sdkStatus: SdkStatus?) {}
    override fun backendSynchronizeDoneEvent(sdkStatus: SdkStatus?) {}
    override fun backendSynchronizeStartEvent() {}
    override fun backendUnregisteredEvent(sdkStatus: SdkStatus?) {}
    override fun readerReadNeonFileEvent(file: NeonFile?, rfInterface: RfInterface?) {}
    override fun readerReadNeonSubFileEvent(
        sdkNeonSubFile: NeonSubFile?,
        neonFile: NeonFile?,
        rfInterface: RfInterface?
    ) {
    }

    override fun readerWriteNeonFileEvent(file: NeonFile?, rfInterface: RfInterface?) {

    }
}
