/*
 * Bottom sheet that shows a title and a description passed in as arguments and closes itself when
 * its button is tapped. The view binding exists only between onCreateView and onDestroyView.
 */
package es.evvoza.alliancevending.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.databinding.FragmentSuccessMessageBinding

/**
 * Sheet that tells the user an action succeeded: a title, a description and a button that closes
 * it.
 */
class SuccessMessageFragment() : BottomSheetDialogFragment() {

    /**
     * The texts go into arguments rather than fields, so they survive the fragment being recreated
     * through the no-argument constructor.
     */
    constructor(title: String, description: String) : this() {
        arguments = bundleOf("title" to title, "description" to description)
    }

    private var _binding: FragmentSuccessMessageBinding? = null
    /**
     * Throws if read outside the view's lifetime, while _binding is null.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSuccessMessageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvSuccessTitle.text = requireArguments().getString("title")
        binding.tvSuccessDescription.text = requireArguments().getString("description")
        binding.btnSucessDialog.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the views once they are destroyed, so the fragment stops holding them.
        _binding = null
    }
}
