/*
 * Lets the user enter a physical card code and assign it through the alliance API. A text watcher
 * enables the submit button and shows a check icon as the user types. On click, the code is
 * checked and a confirmation dialog is shown, and only the positive answer sends the request. From
 * the click until the dialog is cancelled or the call returns, the progress bar shows and the
 * button stays disabled. A success opens the done sheet and closes this one. An error shows a
 * non-cancelable dialog, and an expired session opens AlertDialogActivity; both of these end by
 * dismissing this sheet.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_physical_alliancepay

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder

import es.evvoza.alliancevending.AlertDialogActivity
import es.evvoza.alliancevending.BuildConfig
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm.ApiAllianceCallback
import es.evvoza.alliancevending.comm_models.WsAssignCardRequestVo
import es.evvoza.alliancevending.comm_models.WsAssignCardResponseVo
import es.evvoza.alliancevending.databinding.FragmentNewPhysicalAlliancePayBinding

import retrofit2.Call
import retrofit2.Response

class NewPhysicalAlliancePayFragment : BottomSheetDialogFragment() {

    private var _binding : FragmentNewPhysicalAlliancePayBinding? = null
    /**
     * Throws if read before onCreateView has assigned _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentNewPhysicalAlliancePayBinding.inflate(layoutInflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            ivPhysicalAlliancePayBack.setOnClickListener {
                (parentFragment as? BottomSheetDialogFragment)?.dismiss()
                dismiss()
            }
            btnPhysicalAlliancePay.setOnClickListener {
                if (checkFieldsAssignCard()) {
                    progressBarPhysicalAlliancePay.visibility = View.VISIBLE
                    // The button is disabled before the dialog opens so a second tap can't queue
                    // another confirmation. Each dialog exit, and each callback, turns it back on.
                    btnPhysicalAlliancePay.isEnabled = false
                    showConfirmationDialog()
                }
            }
            etPhysicalAlliancePayCode.addTextChangedListener(textWatcher)
        }
    }

    private fun showConfirmationDialog() {
        val title = getString(R.string.dialog_add_physical_alliance_pay_confirmation_title)
        // The message embeds the raw code so the user can confirm exactly what will be sent.
        val message = getString(R.string.dialog_add_physical_alliance_pay_confirmation_description,
            binding.etPhysicalAlliancePayCode.text
        )
        val positiveButton = getString(R.string.dialog_add_physical_alliance_pay_confirmation_positive_button)
        val negativeButton = getString(R.string.dialog_add_physical_alliance_pay_confirmation_negative_button)

        MaterialAlertDialogBuilder(requireContext())
            .setBackground(resources.getDrawable(R.drawable.bg_alert_dialog_bg))
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveButton) { _, _ ->
                sendAssignCardWs()
            }
            .setNegativeButton(negativeButton) { _, _ ->
                binding.progressBarPhysicalAlliancePay.visibility = View.GONE
                binding.btnPhysicalAlliancePay.isEnabled = true
            }
            .setOnCancelListener {
                binding.progressBarPhysicalAlliancePay.visibility = View.GONE
                binding.btnPhysicalAlliancePay.isEnabled = true
            }
            .show()
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        // An empty field always disables the button. Both build branches require at least six
        // characters: "12345" gives length 5 and disables, "123456" enables. Length counts spaces,
        // since the text isn't trimmed here.
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            binding.apply {
                when {
                    etPhysicalAlliancePayCode.text.isEmpty() -> {
                        btnPhysicalAlliancePay.isEnabled = false
                    }
                    BuildConfig.isAlliance -> {
                        btnPhysicalAlliancePay.isEnabled =
                            etPhysicalAlliancePayCode.text.length >= 6
                    }
                    BuildConfig.isAlliance == false -> {
                        btnPhysicalAlliancePay.isEnabled =
                            etPhysicalAlliancePayCode.text.length > 5
                    }
                }
                // The check icon mirrors the button's enabled state.
                ivCheck.visibility =
                    if (btnPhysicalAlliancePay.isEnabled) View.VISIBLE else View.GONE
            }
        }
        override fun afterTextChanged(s: Editable) {}
    }

    /**
     * Validates the trimmed code. The `return false` inside `let` exits this function after
     * showing a toast. Empty input fails in every build. Only isAlliance builds also enforce the
     * six-character minimum, so "  abc " trims to "abc" and is rejected there but accepted
     * otherwise.
     */
    private fun checkFieldsAssignCard(): Boolean =
        binding.etPhysicalAlliancePayCode.text.toString().trim().let {
            when {
                it.isEmpty() -> { showToast(R.string.assign_card_need_id_card)
                    return false
                }
                BuildConfig.isAlliance && it.length < 6 -> {
                    showToast(R.string.assign_card_min_6_chars)
                    return false
                }
            }
            true
        }

    private fun showToast(messageRes: Int){
        Toast.makeText(requireContext(),getString(messageRes), Toast.LENGTH_SHORT).show()
    }

    private fun sendAssignCardWs() {
        val stateStorage  = StateStorage.getInstance(requireContext())
        val clientJWT = stateStorage.getClientJWT()
        // The request carries the untrimmed text, whereas validation looked at the trimmed value.
        val wsAssignCardRequestVo = WsAssignCardRequestVo(binding.etPhysicalAlliancePayCode.text.toString())

        val assignCardCall = ApiAllianceAdapter.getApiService().assignCardWS("CODE100", clientJWT, wsAssignCardRequestVo)
        // The callback receives the original request, a label and a context, and then routes the
        // response to onSuccess, onError or onExpiredSession.
        assignCardCall.enqueue(object : ApiAllianceCallback<WsAssignCardResponseVo>(assignCardCall.request() ,"GET CARDS", requireContext()) {

            override fun onSuccess(call: Call<WsAssignCardResponseVo>, response: Response<WsAssignCardResponseVo>) {
                // The response may arrive after the sheet is gone. Without this guard,
                // requireContext() and parentFragmentManager would fail on a detached fragment.
                if (!isAdded) return
                // Opens the done sheet before the binding is reset, so the progress state is
                // restored on a view that is already being dismissed.
                navigateToResult()
                binding.apply {
                    progressBarPhysicalAlliancePay.visibility = View.GONE
                    binding.btnPhysicalAlliancePay.isEnabled = true
                }
            }

            override fun onError(response: String) {
                if (!isAdded) return
                // Wraps the server's error text in a localized template before showing the dialog.
                val error = getString(R.string.assign_card_dialog_error_message, response)
                showResponseError(error)
                binding.apply {
                    progressBarPhysicalAlliancePay.visibility = View.GONE
                    binding.btnPhysicalAlliancePay.isEnabled = true
                }
            }

            override fun onExpiredSession(response: String) {
                if (!isAdded) return
                showDialogExpiredSession()
                binding.apply {
                    progressBarPhysicalAlliancePay.visibility = View.GONE
                    binding.btnPhysicalAlliancePay.isEnabled = true
                }
            }
        })
    }

    private fun navigateToResult() {
        val bottomSheetFragment = NewPhysicalAlliancePayDoneFragment()
        bottomSheetFragment.show(parentFragmentManager, null)
        dismiss()
    }

    private fun showResponseError(responseError: String) {
        val alertTitle = getString(R.string.assign_card_dialog_error_title)
        var alertMessage = responseError
        val alertOkButton = getString(R.string.assign_card_dialog_error_button)
        // In Izaga builds, every occurrence of "AlliancePay" in the message is replaced with
        // "IzagaPay".
        if (BuildConfig.isIzaga){
            alertMessage = alertMessage.replace("AlliancePay", "IzagaPay")
        }
        // The dialog can't be cancelled, and its single button closes this sheet, so after an
        // error the user returns to the previous screen.
        MaterialAlertDialogBuilder(requireContext())
            .setBackground(requireContext().getDrawable(R.drawable.bg_alert_dialog_bg))
            .setTitle(alertTitle)
            .setMessage(alertMessage)
            .setNegativeButton(alertOkButton) { _, _ ->
                dismiss()
            }
            .setCancelable(false)
            .show()
    }

    private fun setFragmentResulT() {
        val result = Bundle()
        result.putBoolean(getString(R.string.result_key_physical_alliance_pay_result), true)
        setFragmentResult(getString(R.string.result_key_virtual_tag),result)
    }

    private fun showDialogExpiredSession() {
        // The extras are read by AlertDialogActivity under these exact key names. The dialog is
        // marked non-cancelable, and this sheet is dismissed right after the activity starts.
        val intent = Intent(requireContext(), AlertDialogActivity::class.java).apply {
            putExtra("ExtraNameAlertDialogTitle", getString(R.string.expire_session_dialog_error_title))
            putExtra("ExtraNameAlertDialogMessage", getString(R.string.expire_session_dialog_error_message))
            putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.expire_session_dialog_error_button_ok))
            putExtra("ExtraNameAlertDialogIsCancelable", false)
        }
        startActivity(intent)
        dismiss()
    }
}
