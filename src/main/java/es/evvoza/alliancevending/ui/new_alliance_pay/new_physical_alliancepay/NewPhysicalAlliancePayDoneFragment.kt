/*
 * Shows the confirmation sheet that appears after a physical card has been assigned and reports
 * back through fragment results. Any dismissal, including by swipe or back, publishes a true flag
 * under the virtual-tag result key. The done button first publishes an empty
 * "refresh_alliance_pay" result and then dismisses, so that path sends both results in that order.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_physical_alliancepay

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentNewPhysicalAlliancePayDoneBinding

class NewPhysicalAlliancePayDoneFragment : BottomSheetDialogFragment() {

    private var _binding : FragmentNewPhysicalAlliancePayDoneBinding? = null
    /**
     * Non-null view of _binding, valid only once onCreateView has inflated the layout.
     */
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentNewPhysicalAlliancePayDoneBinding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Runs on every dismissal path, so the listener for the virtual-tag key hears about the result
     * however the sheet is closed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        val result = Bundle()
        result.putBoolean(getString(R.string.result_key_physical_alliance_pay_result), true)
        setFragmentResult(getString(R.string.result_key_virtual_tag),result)
        super.onDismiss(dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            btnAlliancePayAddedDone.isEnabled = true
            btnAlliancePayAddedDone.setOnClickListener {
                // Sent before dismiss(), so listeners get the refresh signal ahead of the
                // virtual-tag result that onDismiss publishes.
                setFragmentResult("refresh_alliance_pay", Bundle())
                dismiss()
            }
        }
    }
}
