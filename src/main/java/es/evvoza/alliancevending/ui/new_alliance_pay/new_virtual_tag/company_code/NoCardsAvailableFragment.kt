/*
 * Shows a bottom sheet that tells the user no cards are available, with a description that has
 * HTML formatting. The sheet offers two buttons: cancel just closes it. Sending an incidence
 * publishes a fragment result with a boolean flag and then closes the sheet. This leaves the
 * navigation to whichever listener is registered for that result key.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code

import android.os.Bundle
import android.text.Html
import android.text.Spanned
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentNoCardsAvailableBinding

class NoCardsAvailableFragment : BottomSheetDialogFragment() {
    private lateinit var _binding: FragmentNoCardsAvailableBinding
    private val binding get() = _binding

    /**
     * This is an instance method, so it needs an existing instance and returns a new sheet with no
     * arguments.
     */
    fun newInstance(): BottomSheetDialogFragment {
        return NoCardsAvailableFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentNoCardsAvailableBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Markup in the string resource is turned into styled spans. FROM_HTML_MODE_LEGACY
        // requires API 24 or higher.
        val descriptionSpanned: Spanned =
            Html.fromHtml(getString(R.string.dialog_no_cards_available_description), Html.FROM_HTML_MODE_LEGACY)
        binding.tvNoCardsAvailableDescription.text = descriptionSpanned
        setClicks()
    }

    private fun setClicks() {
        binding.btnNoCardsCancel.setOnClickListener {
            dismiss()
        }

        binding.btnSendIncidence.setOnClickListener {
            navigateToIncidences()
        }
    }

    private fun navigateToIncidences() {
        val resultIdNavigate = resources.getString(R.string.result_key_virtual_tag)
        val wantToNavigateToIncidences = resources.getString(R.string.navigate_to_virtual_tag_send_incidence_no_license)
        val bundle = Bundle()
        // The request key and the flag key both come from string resources, so the listener must
        // read the same resources to match them.
        bundle.putBoolean(wantToNavigateToIncidences, true)
        setFragmentResult(resultIdNavigate, bundle)
        // The sheet closes right after the result is set. The listener gets the result once it is
        // at least STARTED.
        dismiss()
    }
}
