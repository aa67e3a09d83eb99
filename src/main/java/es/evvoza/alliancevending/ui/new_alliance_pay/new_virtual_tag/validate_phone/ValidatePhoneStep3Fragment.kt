/*
 * Runs the step of phone validation where the user types the SMS code. The typed code goes to the
 * server through the activity-scoped ValidatePhoneViewModel. When the server accepts it, the new
 * phone is saved, a fragment result is published under "phoneValidationKey" and the fragment pops
 * itself. A 60-second countdown drives the resend text; it starts on view creation, on every
 * resume and on every resend, and is cancelled on stop and destroy. Server errors are shown by
 * launching AlertDialogActivity with request code 11. Every UI helper reads the binding, so they
 * can run only after onCreateView has assigned it.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.validate_phone

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult

import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.databinding.FragmentValidatePhoneStep3Binding
import es.evvoza.alliancevending.utils.FileLog
import es.evvoza.alliancevending.viewmodels.ValidatePhoneViewModel

import retrofit2.Call
import retrofit2.Response

class ValidatePhoneStep3Fragment : Fragment() {

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException, which is why setup waits for onViewCreated.
     */
    private lateinit var _binding: FragmentValidatePhoneStep3Binding
    private val binding get() = _binding
    /**
     * Scoped to the activity, so the phone number and result code are shared with the other
     * validation steps hosted by the same activity.
     */
    private val viewModel: ValidatePhoneViewModel by activityViewModels()
    /**
     * Holds the one timer this fragment controls; initCountDown cancels the old instance before
     * replacing it, so ticks from an earlier timer stop updating the text.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidatePhoneStep3Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling in onStop and onDestroy stops ticks from writing to the view after the
        // fragment stops. onResume restarts the timer.
        countDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        // On first display onViewCreated runs before onResume, so the timer started there is
        // cancelled and replaced here, leaving one timer counting from 60.
        initCountDown()

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUI()
        setListeners()
        setClicks()
        initCountDown()
        // Starts with the resend text visible and clickable and the button showing its normal
        // label.
        hideShowResend(true)
    }

    private fun setUI(){
        binding.componentCode.tvCreateAccountPhoneCode.text= resources.getString(R.string.dialog_mobile_phone_code_description_1)
    }

    private fun setCountDownText(countDown: String){
        binding.componentCode.tvReSend.text= resources.getString(R.string.dialog_mobile_phone_code_description_2,countDown)
    }

    private fun setClicks() {
        binding.ivBackValidatePhoneStep3.setOnClickListener {
            parentFragmentManager.popBackStack()
        }
        binding.componentCode.btnCreateAccount.setOnClickListener {
            // Raw lengths up to 4 go to the server; for example 5 characters shows the
            // sign_up_code_is_short toast instead. Because the button is enabled only from 3
            // trimmed characters, clicks usually arrive with 3 or 4.
            if(binding.componentCode.etCode.length() <= 4) {
                confirmCodeWs()
            }else{
                val msgError= resources.getString(R.string.sign_up_code_is_short)
                showToast(msgError)
            }
        }
        // Each tap restarts the countdown and asks the server for a new SMS; whether the tap is
        // accepted depends on the clickability set in hideShowResend.
        binding.componentCode.tvReSend.setOnClickListener {
            resendMessage()
        }
    }

    private fun setListeners() {
        binding.componentCode.etCode.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun onTextChanged(
                charSequence: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // The button needs at least 3 non-blank-padded characters. The check icon follows
                // the raw length and is shown from 3 up to 4 characters.
                binding.componentCode.btnCreateAccount.isEnabled= binding.componentCode.etCode.text.toString().trim().length >= 3
                if(charSequence.length in 3..4){
                    binding.componentCode.ivCheckCode.visibility = View.VISIBLE
                }else{
                    binding.componentCode.ivCheckCode.visibility = View.GONE
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })
    }

    /**
     * Disabling the button while a call is in flight stops repeated taps from enqueuing more
     * confirmations. showLoading(false) re-enables it whatever the field currently holds.
     */
    private fun showLoading(isLoading: Boolean){
        binding.componentCode.pbLoadingSignUp.visibility= when(isLoading){
            true -> View.VISIBLE
            false -> View.GONE
        }
        binding.componentCode.btnCreateAccount.isEnabled= !isLoading
    }

    /**
     * INVISIBLE rather than GONE keeps the resend text's space, so the layout does not shift when
     * it is hidden; the button label switches to the verifying text at the same time.
     */
    private fun hideShowResend(isShown: Boolean){
        binding.componentCode.tvReSend.visibility= when(isShown){
            true -> View.VISIBLE
            false -> View.INVISIBLE
        }
        binding.componentCode.tvReSend.isClickable= isShown
        binding.componentCode.btnCreateAccount.text = resources.getString(when(isShown){
            true -> R.string.dialog_mobile_phone_code_btn
            false -> R.string.sign_up_code_verifying
        })
    }

    /**
     * Sends the trimmed code asynchronously; all outcomes come back through the callback, which
     * ends loading and either saves the phone and leaves or shows an error dialog.
     */
    private fun confirmCodeWs(){
        hideShowResend(true)
        showLoading(true)
        binding.componentCode.pbLoadingSignUp.visibility = View.VISIBLE
        // Trimmed, so leading or trailing spaces typed by the user are never sent.
        val code = binding.componentCode.etCode.text.toString().trim()
        val mCall: Call<WsResponseVo> = viewModel.confirmationPhoneCodeCall(code)
        mCall.enqueue(
            object : ApiAllianceCallback<WsResponseVo>(mCall.request(),
                "CONFIRMATION SMS", requireContext()) {
                override fun onSuccess(
                    call: Call<WsResponseVo>,
                    response: Response<WsResponseVo>
                ) {
                    // In this handler only a 200 with an empty body counts as acceptance; any
                    // other response is left to onResponse.
                    if (response.code() == 200) {
                        if (response.body() == null) {
                            viewModel.saveNewPhone(requireContext())
                            goToCompanyCodeScan()
                        }
                    }
                }

                override fun onError(response: String?) {
                    val msgError = resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        response
                    )
                    showResponseSendCodeError(msgError)
                }

                // A connection failure only clears the loading state here; no dialog is shown for
                // it in this handler.
                override fun onFailure(call: Call<WsResponseVo>, t: Throwable) {
                    super.onFailure(call, t)
                    showLoading(false)
                }

                override fun onResponse(
                    call: Call<WsResponseVo>,
                    response: Response<WsResponseVo>
                ) {
                    // The response can arrive after the fragment is detached, when requireContext
                    // and resources would throw; the guard sits before super, so the base handling
                    // is skipped too.
                    if (!isAdded) return
                    super.onResponse(call, response)
                    showLoading(false)


                    // Sends the status code and body text to the server-side log before any
                    // branching, so rejected codes are recorded as well.
                    FileLog.addTextServer("changePhone/updatePhone(Mandar el código del " +
                            "sms): Response " + "code: " + response.code() + " , " +
                            response.body().toString(), "validatephone 3", requireContext())

                    binding.componentCode.pbLoadingSignUp.visibility = View.INVISIBLE
                    Log.e("OkHttpClient ", "respuesta: " + response.body() + " código: " + response.code())
                    // A 200 whose body carries a non-empty msgError shows the dialog and stays on
                    // this screen. Any other 200 counts as accepted; for example a body with
                    // msgError = "" saves the phone and leaves.
                    if (response.code() == 200) {
                        if (response.body() != null && !response.body()?.msgError.isNullOrEmpty()) {
                            val msgError = resources.getString(
                                R.string.active_account_send_code_dialog_error_activated_account_message,
                                response.body()!!.msgError
                            )
                            showResponseSendCodeError(msgError)
                            return
                        }
                        Log.e("OkHttpClient ", "Entra en else de (response != null && response.code() == 200) : " + response.code())
                        viewModel.saveNewPhone(requireContext())
                        goToCompanyCodeScan()
                    }else if(response.code() == 200){
                        Log.e("OkHttpClient ", "Entra en el 200 código: " + response.code() )
                        viewModel.saveNewPhone(requireContext())
                        goToCompanyCodeScan()
                    } else if (response.body() != null) {
                        if (!response.body()?.msgError.isNullOrEmpty()) {
                            val msgError = resources.getString(
                                R.string.active_account_send_code_dialog_error_activated_account_message,
                                response.body()!!.msgError
                            )
                            showResponseSendCodeError(msgError)
                        }
                    }
                }

                // The session-expiry text is placed into the same error message format used for
                // rejected codes.
                override fun onExpiredSession(response: String) {
                    val msgError = resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        response
                    )
                    showResponseSendCodeError(msgError)
                }
            })
    }

    /**
     * The countdown is restarted before the request is built, so the text goes back to 60 seconds
     * even if the send later fails.
     */
    private fun resendMessage() {
        initCountDown()
        StateStorage.getInstance(requireContext()).clientJWT
        val mCall: Call<WsResponseVo> = viewModel.changePhoneSendSmsCall()
        mCall.enqueue(
            object : ApiAllianceCallback<WsResponseVo>(
                viewModel.changePhoneSendSmsCall().request(),
                "changePhoneSendSmsCall", requireContext()
            ) {
                override fun onSuccess(
                    call: Call<WsResponseVo>,
                    response: Response<WsResponseVo>
                ) {
                }

                override fun onError(response: String) {
                }

                // A network failure shows the dialog with the connection-error text as its
                // argument, so the user learns no SMS was sent.
                override fun onFailure(call: Call<WsResponseVo>, t: Throwable) {
                    super.onFailure(call, t)
                    showResponseSendCodeError(resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        getString(R.string.server_error_connection)
                    ))
                }

                override fun onResponse(
                    call: Call<WsResponseVo>,
                    response: Response<WsResponseVo>
                ) {

                    super.onResponse(call, response)
                    // Logging sits in a try block so a failure there, such as requireContext
                    // throwing after detach, does not stop the error handling below.
                    try {
                        FileLog.addTextServer(
                            "changePhone/sendSms: Code: " + response.code() + " , " + response.body().toString(),
                            "validatephone 3", requireContext()
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Outcomes: a 200 with a non-empty msgError shows that message; any other 200
                    // is treated as sent and shows nothing; a non-200 shows msgError when present,
                    // or otherwise the message formatted with an empty argument.
                    if (response.code() == 200 && response.body() != null && !response.body()?.msgError.isNullOrEmpty()) {
                        val msgError = resources.getString(
                            R.string.active_account_send_code_dialog_error_activated_account_message,
                            response.body()!!.msgError
                        )
                        showResponseSendCodeError(msgError)
                    }else if (response.code() != 200) {
                        if (response.body() != null && !response.body()?.msgError.isNullOrEmpty()) {
                            val msgError = resources.getString(
                                R.string.active_account_send_code_dialog_error_activated_account_message,
                                response.body()!!.msgError
                            )
                            showResponseSendCodeError(msgError)
                            return
                        }
                        val msgError = resources.getString(
                            R.string.active_account_send_code_dialog_error_activated_account_message,
                            ""
                        )
                        showResponseSendCodeError(msgError)
                        return
                    }
                }

                override fun onExpiredSession(response: String) {
                    val msgError = resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        response
                    )
                    showResponseSendCodeError(msgError)
                }
            })
    }

    /**
     * Passes title, message and positive label as extras that AlertDialogActivity reads by these
     * exact keys, so renaming a key here breaks the dialog text.
     */
    private fun showResponseSendCodeError(response: String) {
        val alertActivIntent = Intent(requireContext(), AlertDialogActivity::class.java)
        val title = getString(R.string.phone_validation_dialog_sms_title)
        val positiveButton = getString(R.string.phone_validation_dialog_sms_button_positive)
        val negativeButton = getString(R.string.phone_validation_dialog_sms_button_negative)
        alertActivIntent.putExtra("ExtraNameAlertDialogTitle", title)
        alertActivIntent.putExtra("ExtraNameAlertDialogMessage", response)
        alertActivIntent.putExtra("ExtraNameAlertDialogButtonPos", positiveButton)
        startActivityForResult(alertActivIntent, 11)
    }

    private fun showResponseError(response: String) {
        val alertActivIntent = Intent(requireContext(), AlertDialogActivity::class.java)
        alertActivIntent.putExtra(
            "ExtraNameAlertDialogTitle", getString(
                R.string.active_account_dialog_error_activated_account_title
            )
        )
        alertActivIntent.putExtra(
            "ExtraNameAlertDialogMessage", response
        )
        alertActivIntent.putExtra(
            "ExtraNameAlertDialogButtonPos",
            getString(R.string.active_account_dialog_error_activated_account_button)
        )
        alertActivIntent.putExtra("ExtraNameAlertDialogIsCancelable", false)
        startActivityForResult(alertActivIntent, 11)
    }

    private fun showToast(msg:String){
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * With a 60000 ms total and 1000 ms ticks, the text shows whole seconds left by integer
     * division: for example 45500 ms remaining becomes "45". onFinish writes "0" because the last
     * tick need not reach zero. The timer only updates text and never changes whether resend can
     * be tapped.
     */
    private fun initCountDown(){
        countDownTimer?.cancel()
        countDownTimer = object: CountDownTimer(60000, 1000){
                override fun onTick(millisUntilFinished: Long) {
                    setCountDownText("" + millisUntilFinished / 1000)
                }

                override fun onFinish() {
                    setCountDownText("0")
                }
            }.start()
    }

    private fun goToCompanyCodeScan(){
        // The result is stored on the shared ViewModel before setResult is called.
        viewModel.setResultCode("result_phone_verification")
        // Both the ViewModel and the fragment result carry the same key string, so code listening
        // on either side can read the outcome under "result_phone_verification".
        setResult("result_phone_verification")

    }

    private fun setResult(result:String){
        Log.w("Result Phone Validation", ""+result)
        val bundle = Bundle()
        // The request key is fixed as "phoneValidationKey", and the passed string becomes the
        // boolean entry inside the bundle. A listener therefore checks
        // getBoolean("result_phone_verification"), which is true here.
        bundle.putBoolean(result, true)
        setFragmentResult("phoneValidationKey", bundle)
        // This runs after setFragmentResult, so the bundle is already with the fragment manager
        // before this fragment is popped. Screens opened later do not get the result again.
        viewModel.resetResultCode()
        // Popping happens last, after the result is published and the shared code is reset, so the
        // previous screen finds the bundle when it becomes active again.
        parentFragmentManager.popBackStack()
    }

    private fun navigateResult() {

    }
}
