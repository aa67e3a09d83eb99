/*
 * Shows one page of a seven-page tutorial. newInstance stores the page index in the fragment
 * arguments, and onCreate reads it back into position. onViewCreated then uses position to pick an
 * entry from data and fills in the image, title and description. With no arguments, position stays
 * null and the layout is left as inflated.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentVtagTutorialBinding

class VtagTutorialFragment: Fragment() {

    companion object {
        const val ARG_POSITION = "arg_position"
        /**
         * The position becomes an index into data, so it must be 0 to 6. Any other value throws
         * IndexOutOfBoundsException in onViewCreated.
         */
        fun newInstance(position: Int): Fragment {
            return VtagTutorialFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_POSITION, position)
                }
            }
        }
    }

    private var _binding: FragmentVtagTutorialBinding? = null
    /**
     * Throws NullPointerException while _binding is null, so the views can only be reached after
     * onCreateView has assigned it.
     */
    private val binding get() = _binding!!


    private var position: Int? = null
    /**
     * The list order sets the page numbering: position 0 shows the entries ending in _1, and
     * position 6 shows those ending in _7.
     */
    val data = listOf(
        TutorialUI(R.string.tutorial_virtual_tag_title_1, R.string.tutorial_virtual_tag_description_1, R.drawable.ic_tutorial_1),
        TutorialUI(R.string.tutorial_virtual_tag_title_2, R.string.tutorial_virtual_tag_description_2, R.drawable.ic_tutorial_2),
        TutorialUI(R.string.tutorial_virtual_tag_title_3, R.string.tutorial_virtual_tag_description_3, R.drawable.ic_tutorial_3),
        TutorialUI(R.string.tutorial_virtual_tag_title_4, R.string.tutorial_virtual_tag_description_4, R.drawable.ic_tutorial_4),
        TutorialUI(R.string.tutorial_virtual_tag_title_5, R.string.tutorial_virtual_tag_description_5, R.drawable.ic_tutorial_5),
        TutorialUI(R.string.tutorial_virtual_tag_title_6, R.string.tutorial_virtual_tag_description_6, R.drawable.ic_tutorial_6),
        TutorialUI(R.string.tutorial_virtual_tag_title_7, R.string.tutorial_virtual_tag_description_7, R.drawable.ic_tutorial_7),
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Bundle.getInt returns 0 when the key is missing, so arguments without ARG_POSITION
            // show the first page.
            position = it.getInt(ARG_POSITION)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVtagTutorialBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        position?.let{
            // For example, position 2 picks the third entry: tutorial_virtual_tag_title_3 with
            // ic_tutorial_3.
            val tutorialUI = data[it]

            binding.ivTutorial.setImageDrawable(requireContext().getDrawable(tutorialUI.image))
            binding.tvTutorialTitle.text = requireContext().getString(tutorialUI.title)
            binding.tvDescription.text = requireContext().getString(tutorialUI.description)
        }
    }


}
