/*
 * Shows a bottom sheet where the user picks a physical or virtual card type and sends them to the
 * matching next flow. The option cards and radio buttons are kept mutually exclusive, and the
 * continue button is enabled only while one option is checked. Choosing virtual starts the host
 * activity's mobile SDK manager and opens a phone validation sheet. A validation event collected
 * from the activity-scoped view model then launches the QR scan activity. That activity's result
 * code decides whether to show a no-cards sheet, publish an installation request as a fragment
 * result, or just dismiss.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay

import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.BaseActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.databinding.FragmentCardTypeSelectionBinding
import es.evvoza.alliancevending.ui.new_alliance_pay.new_physical_alliancepay.NewPhysicalAlliancePayFragment
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.CardCompanyQrScanActivity
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code.NoCardsAvailableFragment
import es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.validate_phone.ValidatePhoneParentFragment
import es.evvoza.alliancevending.viewmodels.ValidatePhoneViewModel

class CardTypeSelectionFragment : BottomSheetDialogFragment() {

    private val viewModel: ValidatePhoneViewModel by activityViewModels()

    /**
     * Registered as a field initializer because activity result launchers must be registered
     * before the fragment is created. The result codes are read from integer resources inside the
     * callback. Any unmatched code, including a cancelled scan, leaves this sheet open.
     */
    private val resultDetailRegisterVtag = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        val noCardsAvailableCode =
            resources.getInteger(R.integer.result_code_virtual_tag_no_available)
        val failedCode =
            resources.getInteger(R.integer.result_code_virtual_tag_failed)
        val startInstallationCode =
            resources.getInteger(R.integer.result_code_virtual_tag_start_installation)

        when (result.resultCode) {
            noCardsAvailableCode -> {
                // Shown on the parent fragment manager, so the new sheet is not removed when this
                // one is dismissed on the next line.
                showNoCardsAvailable()
                dismiss()
            }

            startInstallationCode -> {
                goToInstallation()
            }

            failedCode -> {
                dismiss()
            }

            else -> {}
        }
    }

    /**
     * This is an instance method, so the caller needs an existing instance. It returns a new
     * fragment, not the receiver.
     */
    fun newInstance(): CardTypeSelectionFragment {
        return CardTypeSelectionFragment()
    }

    private fun goToInstallation() {
        // Published on the parent fragment manager under the virtual tag result key. The parent's
        // listener for that key receives the installation flag just before this sheet dismisses.
        setFragmentResult(
            getString(R.string.result_key_virtual_tag),
            Bundle().apply {
                putBoolean(getString(R.string.navigate_to_virtual_tag_installation), true)
            })
        dismiss()
    }

    private fun showNoCardsAvailable() {
        NoCardsAvailableFragment().newInstance().show(parentFragmentManager, null)
    }

    /**
     * Assigned in onCreateView. Reading binding before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: FragmentCardTypeSelectionBinding
    private val binding get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardTypeSelectionBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val virtualCardExist =
            StateStorage.getInstance(requireContext()).clientCardList.any { it.type == "Virtual Tag" }
        val isWaitingForVtag = StateStorage.getInstance(requireContext()).isWaitingForVtag

        // A virtual tag can only be requested once
        if (virtualCardExist || isWaitingForVtag) {
            binding.mcvVirtualTag.visibility = View.GONE
        }

        setClicks()
        // Runs after the views exist, so the button starts disabled and translucent unless a radio
        // is already checked.
        setButtonEnabled()
        observePhoneValidationResult()
    }

    private fun listenFragmentResult() {
        childFragmentManager.setFragmentResultListener(
            "phoneValidationKey",
            this
        ) { requestKey, result ->

            Log.w("Result in Type", result.getBoolean("result_phone_verification").toString())
            if (result.getBoolean("result_phone_verification")) {
                navigateNext()
            }
        }

        childFragmentManager.setFragmentResultListener(
            getString(R.string.result_key_virtual_tag),
            this
        ) { requestKey, result ->

            Log.w("Result in Type", result.getBoolean("result_phone_verification").toString())
            if (result.getBoolean(getString(R.string.result_key_physical_alliance_pay_result))) {
                dismiss()
            }
        }

        parentFragmentManager.setFragmentResultListener(
            "phoneValidationKey",
            this
        ) { requestKey, result ->

            Log.w("Result in Type", result.getBoolean("result_phone_verification").toString())
            if (result.getBoolean("result_phone_verification")) {
                navigateNext()
            }
        }

        parentFragmentManager.setFragmentResultListener(
            getString(R.string.result_key_virtual_tag),
            this
        ) { requestKey, result ->

            Log.w("Result in Type", result.getBoolean("result_phone_verification").toString())
            if (result.getBoolean(getString(R.string.result_key_physical_alliance_pay_result))) {
                dismiss()
            }
        }
    }

    private fun observePhoneValidationResult() {
        // Tied to the view lifecycle: collection is suspended while the view is below STARTED and
        // is cancelled when the view is destroyed. Only the exact event string triggers the QR
        // scan.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.resultEvent.collect { navigationEvent ->
                if (navigationEvent == "result_phone_verification") {
                    navigateNext()
                }
            }
        }
    }

    private fun setClicks() {
        // Tapping an option card passes false so the radio is toggled in code. Tapping the radio
        // itself passes true because the radio has already toggled its own state.
        binding.mcvPhysicalTag.setOnClickListener {
            setPhysicalRadioButton(false)
        }

        binding.rbPhysical.setOnClickListener {
            setPhysicalRadioButton(true)
        }

        binding.mcvVirtualTag.setOnClickListener {
            setVirtualRadioButton(false)
        }

        binding.rbVirtual.setOnClickListener {
            setVirtualRadioButton(true)
        }

        binding.btnCardTypeContinue.setOnClickListener {
            goNext()
        }

        binding.ivCardTypeSelectionBack.setOnClickListener {
            goBack()
        }

        // This tint is replaced straight away by setButtonEnabled in onViewCreated.
        binding.btnCardTypeContinue.backgroundTintList =
            ColorStateList.valueOf(requireContext().getColor(R.color.colorNaranja))
    }

    private fun goNext() {
        // If neither radio is checked, nothing happens. The button is disabled in that state
        // anyway.
        if (binding.rbVirtual.isChecked) {
            // Any exception is printed and swallowed, including a ClassCastException when the host
            // is not a BaseActivity. The phone validation sheet is still shown.
            try {
                (requireActivity() as BaseActivity).handleStartOfMobileSdkManager()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            showValidatePhoneFragment()
        } else if (binding.rbPhysical.isChecked) {
            showAddPhysicalAlliancePayFragment()
        }
    }

    private fun showAddPhysicalAlliancePayFragment() {
        // Opened on the parent manager, so this sheet stays open underneath the new one.
        NewPhysicalAlliancePayFragment().show(parentFragmentManager, null)
    }

    private fun showValidatePhoneFragment() {
        ValidatePhoneParentFragment().show(parentFragmentManager, null)
    }

    private fun setVirtualRadioButton(isRbClick: Boolean) {
        // Example: virtual is unchecked and physical is checked. A card tap checks virtual, clears
        // physical and enables the button. A second tap unchecks virtual, leaves physical
        // unchecked and disables the button. Unchecking one option never rechecks the other.
        if (!isRbClick) {
            binding.rbVirtual.isChecked = !binding.rbVirtual.isChecked
        }

        if (binding.rbVirtual.isChecked) {
            binding.rbPhysical.isChecked = !binding.rbVirtual.isChecked
        }

        setButtonEnabled()
    }

    private fun setPhysicalRadioButton(isRbClick: Boolean) {
        if (!isRbClick) {
            binding.rbPhysical.isChecked = !binding.rbPhysical.isChecked
        }

        // Works the same way as the virtual option: checking physical clears virtual, and
        // unchecking leaves both cleared.
        if (binding.rbPhysical.isChecked) {
            binding.rbVirtual.isChecked = !binding.rbPhysical.isChecked
        }

        setButtonEnabled()
    }

    private fun goBack() {
        // When the first pop succeeds, a second pop is attempted, so up to two back stack entries
        // are removed. When nothing can be popped, the sheet dismisses instead.
        if (findNavController().popBackStack()) {
            findNavController().popBackStack()
        } else {
            dismiss()
        }
    }

    /**
     * Marked internal so other code in the module can trigger the scan. Its outcome arrives in
     * resultDetailRegisterVtag.
     */
    internal fun navigateNext() {
        val intent = Intent(requireContext(), CardCompanyQrScanActivity::class.java)
        resultDetailRegisterVtag.launch(intent)
    }

    private fun setButtonEnabled() {
        // The button is enabled when either radio is checked.
        val isEnabled = binding.rbVirtual.isChecked || binding.rbPhysical.isChecked

        binding.btnCardTypeContinue.isEnabled = isEnabled

        if (isEnabled) {
            binding.btnCardTypeContinue.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.colorNaranja))
        } else {
            // Only the disabled branch sets the text color. The enabled branch keeps whatever text
            // color was set last.
            binding.btnCardTypeContinue.backgroundTintList =
                ColorStateList.valueOf(requireContext().getColor(R.color.colorNaranjaTranslucido))
            binding.btnCardTypeContinue.setTextColor(requireContext().getColor(R.color.colorWhite))
        }
    }
}
