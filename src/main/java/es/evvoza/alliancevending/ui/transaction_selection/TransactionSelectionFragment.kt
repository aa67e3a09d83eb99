/*
 * Lets the user choose between single tickets (result 0) and monthly tickets (result 1) in a
 * bottom sheet. onViewCreated loads the stored mode from StateStorage into both selectedMode and
 * result. Tapping a card toggles its radio button and updates result. The continue button sends
 * the new mode to the server only when it differs from the stored one, then calls goToResult.
 * goToResult publishes result through setFragmentResult, shows a success dialog for monthly, and
 * dismisses the sheet.
 */
package es.evvoza.alliancevending.ui.transaction_selection

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.gson.Gson
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.StateStorage
import es.evvoza.alliancevending.comm.ApiAllianceAdapter
import es.evvoza.alliancevending.comm_models.WsMonthlyTicketVoRequest
import es.evvoza.alliancevending.comm_models.WsResponseVo
import es.evvoza.alliancevending.databinding.FragmentTransactionSelectionBinding
import es.evvoza.alliancevending.ui.SuccessMessageFragment
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class TransactionSelectionFragment: BottomSheetDialogFragment() {

    private var _binding: FragmentTransactionSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * The mode stored when the sheet opened, or null if none is stored. It is compared with result
     * to skip the server call when nothing changed.
     */
    private var selectedMode: Int? = null
    /**
     * The current choice: 0, 1, or null when both cards are cleared.
     */
    private var result: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentTransactionSelectionBinding.inflate(layoutInflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        selectedMode = StateStorage.getInstance(requireContext()).ticketsMode
        result = selectedMode
        setClicks()
    }

    private fun setClicks() {
        // The radio buttons ignore direct taps. Only the cards change them, which keeps their
        // checked state in step with result.
        binding.rbSingleTicket.isClickable = false
        binding.rbMonthlyTicket.isClickable = false
        binding.mcvSingleTickets.setOnClickListener {
            setSingleTickets()
        }

        binding.mcvMonthlyTickets.setOnClickListener {
            setMonthlyTickets()
        }

        binding.btnCardTypeContinue.setOnClickListener{

            Log.d("Result", "click")
            // With no choice, goToResult runs at once and posts a null result without a server
            // call.
            result?.let {
                setTicketMode(it)
            } ?: run {
                goToResult()
            }
        }


        // Any nonzero stored value, for example 2, shows monthly checked. With nothing stored,
        // monthly is shown checked while result stays null.
        selectedMode?.let {
            binding.rbSingleTicket.isChecked = it == 0
            binding.rbMonthlyTicket.isChecked = it != 0
        } ?: run {
            binding.rbSingleTicket.isChecked = false
            binding.rbMonthlyTicket.isChecked = true
        }
    }

    private fun setTicketMode(mode: Int) {
        // The button stays disabled and the spinner visible until the call ends, so repeated
        // taps send nothing more.
        binding.btnCardTypeContinue.isEnabled = false
        binding.pbTicketMode.visibility = View.VISIBLE
        // For example, stored 1 and chosen 0 sends the request. Stored 0 and chosen 0 goes
        // straight to goToResult, leaving the button disabled and the spinner visible until the
        // sheet closes.
        if (selectedMode == null || selectedMode != mode) {
            ApiAllianceAdapter.getApiService().setMonthlyTicketsMode(
                "CODE100",
                StateStorage.getInstance(context).clientJWT,
                WsMonthlyTicketVoRequest(mode)
            ).enqueue(object: Callback<WsResponseVo> {

                override fun onResponse(
                    call: Call<WsResponseVo>,
                    response: Response<WsResponseVo>
                ) {
                    binding.btnCardTypeContinue.isEnabled = true
                    binding.pbTicketMode.visibility = View.GONE
                    // isSuccessful accepts any 2xx code, but only 200 counts here. A 204 goes to
                    // the error branch.
                    if (response.isSuccessful && response.code() == 200) {
                        goToResult()
                    } else {
                        try {
                            // The error body is parsed as WsResponseVo and its msgError is shown.
                            // A missing body throws NullPointerException, and unreadable JSON
                            // throws a parse exception; both land in the generic catch and show
                            // the default message.
                            val msgError = Gson().fromJson(response.errorBody()!!.charStream(), WsResponseVo::class.java).msgError
                            showErrorMessage(msgError)
                        } catch (e: HttpException) {
                            e.printStackTrace()
                            // On this path a message appears only for code 500; any other code
                            // shows nothing.
                            if (response.code() == 500) {
                                showErrorMessage(getString(R.string.server_error))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            showErrorMessage(getString(R.string.default_error_msg))
                        }
                    }

                }

                // Reached on network errors or when the request could not be built or read. The
                // controls are restored first so the user can retry.
                override fun onFailure(call: Call<WsResponseVo>, t: Throwable) {
                    binding.btnCardTypeContinue.isEnabled = true
                    binding.pbTicketMode.visibility = View.GONE
                    t.printStackTrace()
                    showErrorMessage(getString(R.string.default_error_msg))
                }

            })
        } else {
            goToResult()
        }
    }

    private fun showErrorMessage(message: String) {
        // The dialog uses this fragment's theme, and its single neutral button only closes it.
        MaterialAlertDialogBuilder(requireContext(), theme)
            .setMessage(message)
            .setNeutralButton(R.string.new_account_dialog_assigned_area_button) {_, _ ->}
            .show()
    }

    private fun goToResult() {
        Log.d("Result", "navegar, result:  $result")
        // Only switching to monthly shows the success dialog. It goes on parentFragmentManager so
        // it stays visible after this sheet is dismissed.
        if (result == 1) {
            val title = getString(R.string.success_dialog_billing_mode_changed_title)
            val description = getString(R.string.success_dialog_billing_mode_changed_description_monthly)
            SuccessMessageFragment(title, description).let { it.show(parentFragmentManager, it.tag) }
        }
        // The result key comes from a string resource, so the listener must register with the same
        // key. The bundle holds result under that key and may hold null.
        getString(R.string.ticket_mode_selection_result_key)
            .let { key -> setFragmentResult(key, bundleOf(key to result)) }
        dismiss()
    }

    private fun setSingleTickets() {
        // Tapping a checked card clears it, sets result to null and disables continue. Checking it
        // unchecks the monthly card and sets result to 0.
        binding.rbSingleTicket.isChecked = !binding.rbSingleTicket.isChecked
        enableDisableButton(binding.rbSingleTicket.isChecked)
        if(binding.rbSingleTicket.isChecked){
            binding.rbMonthlyTicket.isChecked = false
            result = 0
        } else {
            result = null
        }
    }

    private fun enableDisableButton(isChecked: Boolean) {
        binding.btnCardTypeContinue.apply {
            isEnabled = isChecked
        }
    }

    private fun setMonthlyTickets() {
        binding.rbMonthlyTicket.isChecked = !binding.rbMonthlyTicket.isChecked
        // Mirrors setSingleTickets: checking sets result to 1 and unchecks the single card, and
        // unchecking clears result.
        enableDisableButton(binding.rbMonthlyTicket.isChecked)
        if(binding.rbMonthlyTicket.isChecked){
            binding.rbSingleTicket.isChecked = false
            result = 1
        } else {
            result = null
        }
    }



}
