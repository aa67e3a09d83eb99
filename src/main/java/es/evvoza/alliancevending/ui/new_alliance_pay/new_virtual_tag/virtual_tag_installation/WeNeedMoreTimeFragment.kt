/*
 * Shows a bottom sheet that tells the user more time is needed. The description is rendered from
 * an HTML string resource, and tapping it opens MoreInfoWebViewActivity with a FAQ URL and the
 * dialog title. The positive button only dismisses the sheet. Any dismissal that is not caused by
 * a configuration change also finishes the host activity, so closing this sheet ends the screen.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation

import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.text.HtmlCompat
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.MoreInfoWebViewActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentWeNeedMoreTimeBinding

class WeNeedMoreTimeFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentWeNeedMoreTimeBinding? = null
    private val binding get() = _binding!!

    /**
     * As an instance member, this needs an existing fragment to be called on. It ignores that
     * fragment and returns a new one without arguments.
     */
    fun newInstance(): WeNeedMoreTimeFragment{
        return WeNeedMoreTimeFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWeNeedMoreTimeBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // On rotation the dialog is dismissed and then recreated. Skipping finish() while
        // configurations change keeps the activity alive, so only a real close (button, swipe or
        // back) ends it.
        if (!requireActivity().isChangingConfigurations) requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClicks()
        setTextUI()
    }

    private fun setTextUI() {
        val unformatedString = getString(R.string.dialog_we_need_more_time_description)
        // Converts the markup in the resource into styled text. The click listener below covers
        // the whole TextView, not single links inside it.
        val formatedString = HtmlCompat.fromHtml(unformatedString, HtmlCompat.FROM_HTML_MODE_COMPACT)

        binding.tvWeNeedMoreTimeDescription.apply {
            text = formatedString

            setOnClickListener {
                goToWeb()
            }
        }
    }

    private fun goToWeb() {
        val url = getString(R.string.app_faq_vtag_download)
        val title = getString(R.string.dialog_we_need_more_time_title)

        val intent = Intent(requireContext(), MoreInfoWebViewActivity::class.java)
        // These extra keys are literal strings, so they have to match the names the receiving
        // activity reads.
        intent.putExtra("extra_name_title", title)
        intent.putExtra("extra_name_url", url)
        startActivity(intent)
    }

    private fun setClicks() {
        binding.btnMoreTimePositive.setOnClickListener{
            // Dismissing runs onDismiss, which also finishes the host activity.
            dismiss()
        }
    }


}
