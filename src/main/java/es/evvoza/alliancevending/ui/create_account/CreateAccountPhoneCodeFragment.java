/*
 * Final sign-up step: takes a five-character code, runs a 60-second countdown shown in the resend
 * text, and on confirm enqueues the activate-account call that the shared view model supplies.
 * Success opens the result activity and closes the host activity. An error opens an alert activity
 * and, like an expired session, stops the countdown and makes the resend text clickable again. The
 * countdown is cancelled whenever the fragment stops or is destroyed.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.CreateNewAccountResultActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.FragmentCreateAccountPhoneCodeBinding;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

import retrofit2.Call;
import retrofit2.Response;

public class CreateAccountPhoneCodeFragment extends Fragment {

    /**
     * Holds the single live countdown; each new countdown cancels the previous one before
     * replacing it.
     */
    private CountDownTimer countDownTimer;

    private FragmentCreateAccountPhoneCodeBinding binding;

    private CreateAccountSharedViewModel viewModel;

    public CreateAccountPhoneCodeFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateAccountPhoneCodeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }


    }

    @Override
    public void onStop() {
        super.onStop();
        // Cancelled on stop so no tick writes to the view while it is hidden; onStart does not
        // restart it, so it stays stopped until a resend or a new view.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);
        setUI();
        setListeners();
        setClicks();
        initCountDown();
    }


    private void setUI() {
        binding.tvCreateAccountPhoneCode.setText(getResources().getString(R.string.dialog_mobile_phone_code_description_1));
    }

    private void setCountDownText(String time) {
        binding.tvReSend.setText(getResources().getString(R.string.dialog_mobile_phone_code_description_2 , time));
    }


    private void setClicks() {
        binding.btnCreateAccount.setOnClickListener(view -> {
            // length() is the length of the typed text; only exactly 5 passes, so 4 or 6
            // characters give the short-code toast.
            if (binding.etCode.length() == 5) {
                activateAccount();
            } else {
                showToast(getResources().getString(R.string.sign_up_code_is_short));
            }
        });


        binding.tvReSend.setOnClickListener(view -> resendMessage());

    }

    private void setListeners() {
        binding.etCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Mirrors the click rule so the button is enabled only at exactly 5 characters;
                // GONE also frees the icon's space.
                if (s.length() == 5) {
                    binding.ivCheckCode.setVisibility(View.VISIBLE);
                    binding.btnCreateAccount.setEnabled(true);
                } else {
                    binding.ivCheckCode.setVisibility(View.GONE);
                    binding.btnCreateAccount.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    private void activateAccount() {
        binding.pbLoadingSignUp.setVisibility(View.VISIBLE);
        // Makes the resend text unclickable and shows the verifying label until an error or
        // expired session restores them.
        hideShowResend(false);
        // The call is enqueued, so the handlers below run later, after the response arrives.
        viewModel.getActivateAccountCall().enqueue(new ApiAllianceCallback<WsResponseVo>(viewModel.getActivateAccountCall().request(), "ACTIVATE ACCOUNT",requireContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                binding.pbLoadingSignUp.setVisibility(View.GONE);
                navigateResult();
            }

            @Override
            public void onError(String errorMessage) {
                binding.pbLoadingSignUp.setVisibility(View.GONE);
                // A null message is replaced by an empty string so the formatted text never
                // contains "null".
                showResponseError(getString(R.string.active_account_dialog_error_activated_account_message, errorMessage != null ? errorMessage : ""));
                hideShowResend(true);
                // Stops the countdown and forces its text to 0, so the user can ask for a resend
                // at once.
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setCountDownText("0");
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                // Same reset as an error, without the alert dialog.
                binding.pbLoadingSignUp.setVisibility(View.GONE);
                hideShowResend(true);
                if (countDownTimer != null) {
                    countDownTimer.cancel();
                }
                setCountDownText("0");
            }
        });
    }

    /**
     * true makes the resend text clickable and restores the normal button label; false does the
     * opposite and shows the verifying label.
     */
    private void hideShowResend(Boolean hide) {
        binding.pbLoadingSignUp.setVisibility(hide?View.INVISIBLE:View.VISIBLE);
        binding.tvReSend.setClickable(hide);
        binding.btnCreateAccount.setText(getResources().getString(hide ? R.string.dialog_mobile_phone_code_btn : R.string.sign_up_code_verifying));
    }


    private void resendMessage() {
        // A resend restarts the countdown from 60 seconds.
        initCountDown();
    }



    private void initCountDown() {
        // Cancelled first so two timers never write the text at the same time.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        // 60 second countdown, ticking every second
        countDownTimer = new CountDownTimer(60000L, 1000L) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Shows whole seconds left by integer division, so 45500 ms shows 45; onFinish
                // sets 0 because the last tick can fire above zero.
                setCountDownText("" + millisUntilFinished / 1000L);
            }

            @Override
            public void onFinish() {
                setCountDownText("0");
            }
        }.start();
    }



    private void showResponseError(String message) {
        Intent intent = new Intent(requireContext(), AlertDialogActivity.class);
        // Title, message and button text are passed as extras, and the dialog is marked not
        // cancelable.
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.active_account_dialog_error_activated_account_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.active_account_dialog_error_activated_account_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, 11);

    }
    private void showToast(String message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show();
    }

  //region Navigate

    private void navigateResult() {
        Intent intent = new Intent(requireContext(), CreateNewAccountResultActivity.class);
        startActivity(intent);
        // Finishing the host activity removes the sign-up flow from the back stack, so pressing
        // back on the result screen does not return here.
        requireActivity().finish();
    }
  //endregion
}
