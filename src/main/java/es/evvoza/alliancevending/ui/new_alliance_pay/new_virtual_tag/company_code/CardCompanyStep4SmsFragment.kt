/*
 * Runs the screen where the user types a six-character SMS code sent to the phone number held by
 * the shared view model, with a 60-second countdown shown in the resend text. onViewCreated starts
 * the countdown, fills the description text, and wires a text watcher and the click handlers. The
 * watcher enables the confirm button only at exactly six characters. Confirming passes the trimmed
 * code to the view model and switches the button to a disabled "verifying" state with the progress
 * bar showing. Every timer start cancels the previous timer first, so at most one timer runs.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code

import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentCardCompanyStep4SmsBinding
import es.evvoza.alliancevending.viewmodels.CardCompanyCodeViewModel

class CardCompanyStep4SmsFragment: Fragment() {

    /**
     * Scoped to the hosting activity, so the phone number and the received code are shared with
     * the other fragments of that activity.
     */
    private val viewModel: CardCompanyCodeViewModel by activityViewModels()

    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCardCompanyStep4SmsBinding
    private val binding: FragmentCardCompanyStep4SmsBinding get() = _binding

    /**
     * Holds the running timer, or null before the first initCountDown call.
     */
    private var countDownTimer: CountDownTimer? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentCardCompanyStep4SmsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // On first display onResume runs after this, so the timer started here is cancelled and
        // replaced by the one onResume starts.
        initCountDown()
        setUI()
        setListeners()
        setClicks()
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onStop() {
        super.onStop()
        // The timer is cancelled here and onResume restarts it.
        countDownTimer?.cancel()
    }

    override fun onResume() {
        super.onResume()
        initCountDown()
        // Resets the button to its idle state each time the screen returns to the foreground.
        hideShowResend(true)
    }

    private fun setUI() {
        val descriptionPhoneCode = resources.getString(R.string.sms_legick_description_1, viewModel.getPhone())
        binding.tvCreateAccountPhoneCodeLegick.text = descriptionPhoneCode
    }

    private fun setCountDownText(countDown: String) {
        val descriptionPhoneCode = resources.getString(R.string.dialog_mobile_phone_code_description_2, countDown)
        binding.tvReSendLegick.text = descriptionPhoneCode
    }

    private fun setClicks() {
        binding.btnCreateAccountLegick.setOnClickListener {
            // Only a code of exactly six characters is submitted; any other length shows a toast
            // instead.
            if (binding.etCodeLegick.length() == 6) {
                completeRegister()
            } else {
                val message = resources.getString(R.string.sms_legick_code_is_short)
                showToast(message)
            }
        }

        binding.tvReSendLegick.setOnClickListener {
            resendMessage()
        }
    }

    private fun setListeners() {
        binding.etCodeLegick.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
                // For example, typing the sixth digit shows the check icon and enables the button,
                // and deleting one digit hides the icon and disables the button again.
                if (charSequence.length == 6) {
                    binding.ivCheckCode.visibility = View.VISIBLE
                    binding.btnCreateAccountLegick.isEnabled = true
                } else {
                    binding.ivCheckCode.visibility = View.GONE
                    binding.btnCreateAccountLegick.isEnabled = false
                }
            }
        })
    }

    private fun completeRegister() {
        // If the field is empty, nothing is sent and the button state is left unchanged.
        if (binding.etCodeLegick.text.isNullOrEmpty()) return
        viewModel.setReceivedCode(binding.etCodeLegick.text.toString().trim())
        hideShowResend(false)
    }

    private fun hideShowResend(isShown: Boolean) {
        // When isShown is true the screen is idle: the progress bar is hidden but keeps its space,
        // and the button has its normal label. When false, the progress bar shows and the button
        // reads as verifying and is disabled.
        binding.pbLoadingLegick.visibility = if (isShown) View.INVISIBLE else View.VISIBLE
        binding.btnCreateAccountLegick.text =
            resources.getString(if (isShown) R.string.dialog_mobile_phone_code_btn else R.string.sign_up_code_verifying)
        binding.btnCreateAccountLegick.isEnabled = isShown
        // In the idle state the final enabled state depends on whether the trimmed field is non-empty.
        binding.btnCreateAccountLegick.isEnabled = isShown && binding.etCodeLegick.text.toString().trim().isNotEmpty()
    }

    private fun resendMessage() {
        // Resending only restarts the 60-second countdown.
        initCountDown()
    }

    private fun initCountDown() {
        countDownTimer?.cancel()
        // Runs for 60000 ms with a tick every 1000 ms. Integer division floors the remaining time,
        // so 45300 ms shows "45".
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                val millisToSeconds = millisUntilFinished / 1000
                setCountDownText(millisToSeconds.toString())
            }

            override fun onFinish() {
                // Sets the text to "0" at the end, because the floored value from the last tick is
                // not zero.
                setCountDownText("0")
            }
        }.start()
    }

    private fun showResponseError(response: String) {
        // Opens the alert activity with a title, the given message and a button label. The dialog
        // cannot be cancelled, and its result comes back under request code 11.
        val intent = Intent(requireContext(), AlertDialogActivity::class.java)
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.active_account_dialog_error_activated_account_title))
        intent.putExtra("ExtraNameAlertDialogMessage", response)
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.active_account_dialog_error_activated_account_button))
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false)
        startActivityForResult(intent, 11)
    }

    private fun showToast(msg: String) {
        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
    }

    private fun navigateResult() {
    }

}
