package es.evvoza.alliancevending.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import es.evvoza.alliancevending.databinding.FragmentSuccessMessageBinding

/**
 * Sheet that tells the user an action succeeded: a title, a description and a button that closes
 * it.
 */
class SuccessMessageFragment(private val title: String, private val description: String) : BottomSheetDialogFragment() {

    private var _binding: FragmentSuccessMessageBinding? = null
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
        binding.tvSuccessTitle.text = title
        binding.tvSuccessDescription.text = description
        binding.btnSucessDialog.setOnClickListener { dismiss() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
