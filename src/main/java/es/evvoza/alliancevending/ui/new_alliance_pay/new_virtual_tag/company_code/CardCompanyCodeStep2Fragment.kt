/*
 * Collects the company code, either prefilled from the "code" argument or typed by the user, and
 * allows registration only once the code is longer than four characters. Each text change updates
 * companyCode, sends non-empty values to the activity-scoped CardCompanyCodeViewModel, and
 * refreshes the check icon and the button through setButtonUI. Clicking register sends the code
 * again, calls register, and replaces this fragment in fcv_scan with a loading animation. Because
 * the view model belongs to the activity, its state outlives this fragment's replacement.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.commit
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentCardCompanyCodeStep2Binding
import es.evvoza.alliancevending.ui.common.LoadingAnimationFragment
import es.evvoza.alliancevending.viewmodels.CardCompanyCodeViewModel

class CardCompanyCodeStep2Fragment : Fragment() {

    private var _binding: FragmentCardCompanyCodeStep2Binding? = null
    private val binding get() = _binding!!

    /**
     * Scoped to the hosting activity, so the code and the register call survive the switch to the
     * loading screen.
     */
    private val viewModel: CardCompanyCodeViewModel by activityViewModels()

    /**
     * Stays null until an argument or an edit supplies it; setButtonUI treats null like a code
     * that is too short.
     */
    private var companyCode: String? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardCompanyCodeStep2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Read in onCreate so companyCode is already set when onViewCreated fills the field.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (arguments != null && requireArguments() != null) {
            if (requireArguments().containsKey("code")) {
                companyCode = requireArguments().getString("code")
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A code longer than four characters is shown and locked. The text listener is attached
        // afterwards, so this setText does not fire onTextChanged.
        companyCode?.let {
            if (it.length > 4) {
                binding.etCompanyCode.setText(companyCode)
                binding.etCompanyCode.isEnabled = false
            }
        }

        setButtonUI()
        setEditText()
        setClick()
    }

    private fun setClick() {
        binding.btnRegisterVirtualTag.setOnClickListener {
            // Sent again here because a prefilled code never passes through the text watcher, and
            // the watcher skips empty values.
            viewModel.setCompanyCode(companyCode)
            viewModel.register()
            goToLoading()
        }
    }

    private fun goToLoading() {
        val new = LoadingAnimationFragment()
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fcv_scan, new)
        }
    }

    private fun setEditText() {
        binding.apply {
            etCompanyCode.apply {
                addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
                    override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                        companyCode = charSequence.toString().trim().replace("\n", "")

                        // An empty field is not sent, so the view model keeps the last non-empty
                        // code.
                        if (companyCode?.isNotEmpty() == true) {
                            viewModel.setCompanyCode(companyCode)
                        }

                        setButtonUI()
                    }

                    override fun afterTextChanged(editable: Editable) {}
                })
            }
        }
    }

    /**
     * For example, "ABCDE" (five characters) shows the check and enables the button and returns
     * early, while "ABCD" or null falls through.
     */
    private fun setButtonUI() {
        companyCode?.let {
            if (it.length > 4) {
                binding.ivCheck.visibility = View.VISIBLE
                binding.btnRegisterVirtualTag.isEnabled = true
                return
            }
        }
        // Re-enables the field so a short code can still be edited.
        binding.etCompanyCode.isEnabled = true
        binding.ivCheck.visibility = View.GONE
        binding.btnRegisterVirtualTag.isEnabled = false
    }

}
