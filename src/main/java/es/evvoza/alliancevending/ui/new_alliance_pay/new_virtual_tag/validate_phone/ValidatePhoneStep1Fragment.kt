/*
 * First step of phone validation: it shows the stored phone and offers a positive and a negative
 * button. onViewCreated calls initStorage on the shared view model before setUI reads the phone.
 * The positive button only emits the verification result, which the parent sheet turns into a
 * dismiss. The negative button, or a missing phone, swaps in step 2.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.validate_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentValidatePhoneStep1Binding
import es.evvoza.alliancevending.viewmodels.ValidatePhoneViewModel

class ValidatePhoneStep1Fragment: Fragment() {

    private lateinit var _binding: FragmentValidatePhoneStep1Binding
    private val binding get() = _binding
    private val viewModel: ValidatePhoneViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentValidatePhoneStep1Binding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is called before setUI, which reads the phone through getPhone.
        viewModel.initStorage(requireContext())
        setUI()
        setClicks()
    }

    private fun setClicks() {
        binding.btnPhoneValidationPositive.setOnClickListener {
            goToCompanyCodeScan()
        }
        binding.btnPhoneValidationNegative.setOnClickListener {
            goToPhoneValidationStep2()
        }
    }

    private fun goToPhoneValidationStep2() {
        val fragment = ValidatePhoneStep2Fragment()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fcv_phone_validation, fragment)
            // Because the replace is on the back stack, Back undoes it and restores step 1.
            addToBackStack(null)
        }
    }

    private fun goToCompanyCodeScan() {
        // The parent sheet matches this string exactly in order to dismiss, so both must stay
        // identical.
        viewModel.setResultCode("result_phone_verification")
    }

    private fun setUI() {
        val phone = viewModel.getPhone()
        // Null or "" jumps straight to step 2. A whitespace-only value such as "  " is not empty,
        // so it is shown as is.
        if(phone == null || phone.isEmpty()) {
            goToPhoneValidationStep2()
        }
        else {
            binding.tvPhoneValidationValue.text = phone
        }
    }

}
