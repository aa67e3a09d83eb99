package es.evvoza.alliancevending.ui.common

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentLoadingAnimationBinding

/**
 * Full-size loading animation, shown in a flow's container while a request is running.
 */
class LoadingAnimationFragment : Fragment() {

    private var _binding: FragmentLoadingAnimationBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLoadingAnimationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same animation page as the other progress web views.
        binding.wbLoading.settings.javaScriptEnabled = true
        binding.wbLoading.loadUrl(getString(R.string.animation_asset))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
