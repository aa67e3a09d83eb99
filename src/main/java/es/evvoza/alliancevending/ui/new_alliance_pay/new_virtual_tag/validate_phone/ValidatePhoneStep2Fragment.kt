/*
 * Collects a country prefix and a phone number and keeps the activity-scoped
 * ValidatePhoneViewModel updated as the user types or picks a prefix. Tapping send runs
 * isPhoneValid and isPrefixValid, stores the cleaned values and shows a confirmation dialog.
 * Confirming that dialog triggers sendSmsCall. A response with no error message moves on to
 * ValidatePhoneStep3Fragment. An error message, an error callback or an expired session opens
 * AlertDialogActivity instead. Because the view model is shared with the host activity, the next
 * step reads the same prefix and phone. All view access goes through the binding, which is
 * inflated in onCreateView before onViewCreated wires up the listeners.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.validate_phone

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.adapter.PhoneCodeSpinnerAdapter
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.databinding.FragmentValidatePhoneStep2Binding
import es.evvoza.alliancevending.model.PhoneCountryCode
import es.evvoza.alliancevending.utils.FileLog
import es.evvoza.alliancevending.viewmodels.ValidatePhoneViewModel
import retrofit2.Call
import retrofit2.Response

class ValidatePhoneStep2Fragment : Fragment() {

    /**
     * activityViewModels scopes this instance to the host activity, so other fragments in that
     * activity share its phone and prefix state.
     */
    private val viewModel: ValidatePhoneViewModel by activityViewModels()
    /**
     * Assigned in onCreateView; reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentValidatePhoneStep2Binding
    private val binding get() = _binding
    private lateinit var storage: StateStorage

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentValidatePhoneStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * setPrefixSelector runs before setListeners, so its initial setText("+34") fires before the
     * prefix TextWatcher is attached. That watcher therefore does not see it, and the prefix is
     * pushed to the view model explicitly instead.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        storage = StateStorage.getInstance(requireContext())
        setPrefixSelector()
        viewModel.setLastStep(4)
        setListeners()
        setClicks()

        viewModel.setArea(2)
    }

    private fun setListeners() {
        binding.componentPhoneValidation.dropdownPrefix.addTextChangedListener(getPrefixTextWatcher())

        binding.componentPhoneValidation.etPhone.addTextChangedListener(getPhoneTextWatcher())
        binding.componentPhoneValidation.tvPhoneDescription.text =  binding.componentPhoneValidation.tvPhoneDescription.text.toString().replace("5","4")
    }

    private fun setClicks() {
        // If the view model already holds a non-empty phone, this pops both the navigation back
        // stack and the parent fragment manager's back stack. Otherwise it dismisses the enclosing
        // bottom sheet; the safe cast makes this a no-op when the parent is not a
        // BottomSheetDialogFragment.
        binding.ivBack.setOnClickListener {
            if ((viewModel.getPhone() != null) && viewModel.getPhone()!!.isNotEmpty()) {
                findNavController().popBackStack()
                parentFragmentManager.popBackStack()
            } else (parentFragment as? BottomSheetDialogFragment)?.dismiss()
        }
        binding.componentPhoneValidation.btnSendCode.setOnClickListener {
            // The && short-circuits, so when the phone check fails the prefix is not checked and
            // only one toast appears.
            if ((isPhoneValid()) && (isPrefixValid())) {
                var prefix = clean(binding.componentPhoneValidation.dropdownPrefix.text.toString())
                var phone = clean(binding.componentPhoneValidation.etPhone.text.toString())
                viewModel.setPhone(prefix, phone)
                openDialogConfirmNumber()
            }
        }
    }

    /**
     * Removes surrounding whitespace and every space character, but not other whitespace inside
     * the text. For example, " +34 612 345 " becomes "+34612345".
     */
    private fun clean(text: String): String {
        return text.trim().replace(" ", "")
    }

    private fun setPrefixSelector() {
        // The dropdown offers the country codes from PhoneCountryCode.getList, shown through
        // PhoneCodeSpinnerAdapter.
        var list = PhoneCountryCode.getList(requireContext())
        var adapter = PhoneCodeSpinnerAdapter(list, requireContext())
        binding.componentPhoneValidation.dropdownPrefix.setAdapter(adapter)
        binding.componentPhoneValidation.dropdownPrefix.setText("+34")
        viewModel.setPrefix(binding.componentPhoneValidation.dropdownPrefix.text.toString())
        binding.componentPhoneValidation.dropdownPrefix.setOnItemSelectedListener(object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                parent: AdapterView<*>?,
                view: View,
                position: Int,
                id: Long
            ) {
                // On selection the stored prefix is the cleaned dropdown text, whereas the prefix
                // TextWatcher stores the raw text.
                var prefix = clean(binding.componentPhoneValidation.dropdownPrefix.text.toString())
                viewModel.setPrefix(prefix)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {

            }

        })
    }

    private fun sendSmsCall() {
        // The progress bar shows and the send button is disabled until onResponse or onFailure
        // hides them again, which blocks repeat taps while the request is in flight.
        showLoading(true)
        viewModel.changePhoneSendSmsCall().enqueue(object : ApiAllianceCallback<WsResponseVo?>(
            viewModel.changePhoneSendSmsCall().request(),
            "changePhoneSendSmsCall", requireContext()
        ) {
            // The response is logged first. A non-empty msgError is formatted into the error
            // string and shown. A null body or empty msgError falls through to navigateNext.
            override fun onSuccess(t: Call<WsResponseVo?>, response: Response<WsResponseVo?>) {
                FileLog.addTextServer("changePhone/sendSms: Code: " + response.code() + " , " + response.body(), "validatephone 2", requireContext())
                if ((response.body()?.msgError != null) && (response.body()?.msgError!!.isNotEmpty())) {
                    showResponseSendCodeError(
                        resources.getString(
                            R.string.active_account_send_code_dialog_error_activated_account_message,
                            response.body()?.msgError
                        )
                    )
                } else {
                        navigateNext()
                }
            }

            // Both server-side errors and expired sessions reuse the same error dialog, with the
            // callback's text as the message.
            override fun onError(response: String) {
                showResponseSendCodeError(
                    resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        response
                    )
                )
            }

            override fun onResponse(
                call: Call<WsResponseVo?>,
                response: Response<WsResponseVo?>
            ) {
                // super runs first so the base callback's handling happens before the loading
                // state is cleared. This clearing happens on every HTTP response, successful or
                // not.
                super.onResponse(call, response)
                showLoading(false)
            }

            override fun onFailure(call: Call<WsResponseVo?>, t: Throwable) {
                // A network failure likewise restores the button and hides the progress bar.
                super.onFailure(call, t)
                showLoading(false)
            }

            override fun onExpiredSession(response: String) {
                showResponseSendCodeError(
                    resources.getString(
                        R.string.active_account_send_code_dialog_error_activated_account_message,
                        response
                    )
                )
            }
        })
    }

    private fun showLoading(isLoading: Boolean) {
        binding.componentPhoneValidation.pbSendCode.isVisible = isLoading
        binding.componentPhoneValidation.btnSendCode.isEnabled = !isLoading
    }

    private fun getPhoneTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            /**
             * The view model is updated only while the phone field is non-empty, so clearing the
             * field keeps the last stored number.
             */
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                if (binding.componentPhoneValidation.etPhone.text?.isNotEmpty() == true) {
                    var prefix = clean(binding.componentPhoneValidation.dropdownPrefix.text.toString())
                    var phone = clean(binding.componentPhoneValidation.etPhone.text.toString())
                    viewModel.setPhone(prefix, phone)
                }

                // The title label is shown only when the field holds non-blank text.
                if (s.toString().trim().isNotEmpty()) binding.componentPhoneValidation.tvPhoneTitle.visibility = View.VISIBLE
                else binding.componentPhoneValidation.tvPhoneTitle.visibility = View.GONE

                // The send button is enabled once the trimmed number exceeds 2 characters. For
                // example, "612" enables it and "61" does not.
                binding.componentPhoneValidation.btnSendCode.isEnabled = binding.componentPhoneValidation.etPhone.text.toString().trim().length > 2
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    private fun getPrefixTextWatcher(): TextWatcher {
        return object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Any prefix edit re-stores the phone with the new cleaned prefix, so the view
                // model stays consistent even if the number was typed first.
                viewModel.setPhone(clean(binding.componentPhoneValidation.dropdownPrefix.text.toString()), clean(binding.componentPhoneValidation.etPhone.text.toString()))
                viewModel.setPrefix(binding.componentPhoneValidation.dropdownPrefix.text.toString())
                // The same length rule as the phone watcher applies, so changing the prefix does
                // not bypass the button state.
                binding.componentPhoneValidation.btnSendCode.isEnabled = binding.componentPhoneValidation.etPhone.text.toString().trim().length > 2
            }

            override fun afterTextChanged(s: Editable) {}
        }
    }

    private fun showResponseSendCodeError(response: String) {
        // The dialog is a separate activity configured through string extras for title, message
        // and negative button.
        var intent = Intent(requireContext(), AlertDialogActivity::class.java)
        val title = getString(R.string.phone_validation_dialog_sms_title)
        val buttonPos = getString(R.string.phone_validation_dialog_sms_button_positive)
        val buttonNeg = getString(R.string.phone_validation_dialog_sms_button_negative)
        intent.putExtra("ExtraNameAlertDialogTitle", title)
        intent.putExtra("ExtraNameAlertDialogMessage", response)
        intent.putExtra("ExtraNameAlertDialogButtonNeg", buttonNeg)
        intent.putExtra("ExtraNameAlertDialogIsCancelable", buttonNeg)
        // Request code 11 identifies this dialog's result, but onActivityResult only delegates to
        // super, so the result is not acted on here.
        startActivityForResult(intent, 11)
    }

    private fun openDialogConfirmNumber() {
        // Refreshes the prefix just before getPrefixData() is read for the message.
        viewModel.setPrefix(binding.componentPhoneValidation.dropdownPrefix.text.toString())
        // Example message: the description text, then the prefix value, then the trimmed raw
        // number, such as "<description> +34 612345678". The number is not cleaned here, so inner
        // spaces remain.
        val message = resources.getString(R.string.dialog_mobile_phone_description) + " " +
                viewModel.getPrefixData()?.value + " " + binding.componentPhoneValidation.etPhone.text.toString()
            .trim()
        // Only a positive button is set; the SMS request is sent solely from that button.
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(requireContext().getDrawable(R.drawable.bg_alert_dialog_bg))
            .setTitle(R.string.dialog_mobile_phone_title)
            .setMessage(message)
            .setPositiveButton(R.string.phone_validation_dialog_sms_button_positive) { _, _ ->
                sendSmsCall()
            }
            .show()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun showToast(text: Int) {
        Toast.makeText(requireContext(), text, Toast.LENGTH_LONG).show()
    }

    /**
     * An empty or blank entry fails. Entries of 1 to 8 characters pass without a pattern check,
     * and longer ones must fully match Patterns.PHONE.
     */
    private fun isPhoneValid(): Boolean {
        val phone = binding.componentPhoneValidation.etPhone.text.toString().trim()
        if (phone.isEmpty()) {
            // Blank input and pattern mismatch show the same toast.
            showToast(R.string.profile_edit_need_phone)
            return false
        } else if (phone.length > 8 && !Patterns.PHONE.matcher(phone).matches()) {
            showToast(R.string.profile_edit_need_phone)
            return false
        }
        return true
    }

    private fun isPrefixValid(): Boolean {
        val prefix = binding.componentPhoneValidation.dropdownPrefix.text.toString().trim()
        // The trimmed prefix must have at least 2 characters: "+34" and "+1" pass.
        if (prefix.length < 2) {
            showToast(R.string.profile_edit_need_phone_prefix)
            return false
        }
        return true
    }

    private fun navigateNext() {
        val frag = ValidatePhoneStep3Fragment()
        // Replaces the content of fcv_phone_validation through the parent's fragment manager and
        // adds the transaction to the back stack, so back returns to this step.
        // setReorderingAllowed lets the manager optimise the fragment state changes.
        val transaction = parentFragmentManager.beginTransaction()
        transaction.setReorderingAllowed(true)
        transaction.replace(R.id.fcv_phone_validation, frag)
        transaction.addToBackStack(null)
        transaction.commit()
    }
}
