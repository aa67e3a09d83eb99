/*
 * Presents phone validation as a bottom sheet in which the step fragments replace one another in
 * the fcv_phone_validation container. It shares the activity-scoped ValidatePhoneViewModel with
 * those steps, and it closes itself once a step emits the phone-verification string on
 * resultEvent.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.validate_phone

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentValidatePhoneParentBinding
import es.evvoza.alliancevending.viewmodels.ValidatePhoneViewModel

class ValidatePhoneParentFragment : BottomSheetDialogFragment() {

    private lateinit var _binding: FragmentValidatePhoneParentBinding
    private val binding get() = _binding
    /**
     * Scoped to the hosting activity, so this is the same instance the step fragments write to,
     * which lets their result events reach this sheet.
     */
    private val viewModel : ValidatePhoneViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?): View? {
        _binding = FragmentValidatePhoneParentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModelStates()
    }

    private fun setIntialFragment() {
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fcv_phone_validation, ValidatePhoneStep1Fragment())
        }
    }

    private fun observeViewModelStates() {
        // Collection is suspended while the fragment is below STARTED and is cancelled when its
        // lifecycle is destroyed.
        lifecycleScope.launchWhenStarted {
            viewModel.resultEvent.collect {
                // Only this exact string dismisses the sheet; any other value is ignored. Step 1
                // sends it through setResultCode.
                if(it == "result_phone_verification") {
                    dismiss()
                }
            }
        }
    }
}
