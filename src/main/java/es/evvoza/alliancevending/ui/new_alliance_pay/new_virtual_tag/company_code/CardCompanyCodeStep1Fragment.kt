/*
 * Lets the user start a company code entry either by scanning a QR code with the camera or by
 * choosing to type it, and then moves on to the second step. Either path goes through
 * goToSecondStep, which replaces this fragment in the fcv_scan container and passes a scanned code
 * under the "code" argument key. The camera starts in onResume and stops in onPause, so scanning
 * runs only while the fragment is in the foreground.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.company_code

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import com.google.zxing.Result
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.FragmentCardCompanyCodeStep1Binding
import me.dm7.barcodescanner.zxing.ZXingScannerView

class CardCompanyCodeStep1Fragment : Fragment() {

    private var _binding: FragmentCardCompanyCodeStep1Binding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    private var zXingScannerView: ZXingScannerView? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentCardCompanyCodeStep1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setClicks()
    }

    private fun setClicks() {
        binding.llWriteCode.setOnClickListener {
            goToSecondStep(null)
        }
    }

    override fun onResume() {
        super.onResume()
        // Taken from the binding on the first resume, because the binding only exists after
        // onCreateView; later resumes reuse the same view.
        if (zXingScannerView == null) zXingScannerView = binding.svQrReader
        initQRReader()
    }

    override fun onPause() {
        super.onPause()
        // Releases the camera when the fragment leaves the foreground; onResume starts it again
        // through initQRReader.
        zXingScannerView!!.stopCamera()
    }

    private fun initQRReader() {
        zXingScannerView!!.visibility = View.VISIBLE
        zXingScannerView!!.setResultHandler { result: Result ->
            // A scanned code skips manual entry and is passed on to the second step
            val qrCode = result.text
            Log.e("QR ALLIANCE", qrCode)
            // Trims both ends and then removes inner newlines, so " AB\n12 " becomes "AB12".
            goToSecondStep(qrCode.trim().replace("\n", ""))
        }
        zXingScannerView!!.startCamera()
    }

    /**
     * A null code means manual entry, so no arguments are set and step two opens with an empty,
     * editable field.
     */
    private fun goToSecondStep(code: String?) {
        var second = CardCompanyCodeStep2Fragment()
        code?.let {
            val bundle = Bundle()
            bundle.putString("code", it)
            second.arguments = bundle
        }
        // Nothing is added to the back stack, so this step is replaced rather than kept
        // underneath.
        parentFragmentManager.commit {
            setReorderingAllowed(true)
            replace(R.id.fcv_scan, second)
        }
    }

}
