/*
 * Second login step: takes a password for the mail passed from step one, logs in, offers biometric
 * enrolment, then loads the user's cards. The chain runs doLogin, then saveLoginData, then
 * activateBiometric. A successful prompt leads to saveBiometricData, a confirmation dialog and
 * getCardWs. A prompt error, or no usable biometrics, goes straight to getCardWs. A successful
 * card request sets wasLoggingSuccessful to true on the activity-scoped view model. Login and card
 * errors open AlertDialogActivity with a message, and an expired session only does this for cards.
 */
package es.evvoza.alliancevending.ui.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsGetCardsResponseVo;
import es.evvoza.alliancevending.comm_models.WsLoginRequestVo;
import es.evvoza.alliancevending.comm_models.WsLoginResponseVo;
import es.evvoza.alliancevending.databinding.FragmentLoginEmailStep2Binding;
import es.evvoza.alliancevending.viewmodels.LoginViewModel;

import retrofit2.Call;
import retrofit2.Response;

public class LoginEmailStep2Fragment extends Fragment {

    private LoginViewModel viewModel;
    private FragmentLoginEmailStep2Binding binding;
    /**
     * Request code sent with each launch of the error dialog activity.
     */
    private static final int REQUEST_CODE_DIALOG_ERROR = 115;

    public LoginEmailStep2Fragment() {
        // Required empty public constructor
    }

    // Inflate the layout for this fragment
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginEmailStep2Binding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so the login data and success flag stored here are shared with
        // other fragments of the same activity.
        viewModel = new ViewModelProvider(requireActivity()).get(LoginViewModel.class);

        // The string resource holds markup; flag 0 renders it in legacy HTML mode.
        binding.tvPasswordForgotten.setText(Html.fromHtml(getString(R.string.login_bottom_sheet_remember_pass), 0));

        setClicks();
        setListeners();
    }

// --------------------------------- SETS AND OTHERS ------------------------------------------------------

    private void setListeners() {
        binding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Login is enabled only for four or more characters: "abc" leaves it disabled,
                // "abcd" enables it. The state before any typing comes from the layout.
                binding.btnDoLogin.setEnabled(s.length() > 3);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClicks() {
        // The mail is read from the arguments at click time. fromBundle throws
        // IllegalArgumentException if "mail" is missing or null.
        binding.btnDoLogin.setOnClickListener((viewDoLogin) -> doLogin(LoginEmailStep2FragmentArgs.fromBundle(getArguments()).getMail(), binding.etPassword.getText().toString()));
    }

    private void showLoading(boolean showLoading) {
        if (showLoading) {
            binding.pbLogin.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the bar's space, so the layout does not shift when
            // loading ends.
            binding.pbLogin.setVisibility(View.INVISIBLE);
        }
    }


// -------------------------------------------- API CALLS ------------------------------------------------------

    private void doLogin(String mail, String password) {
        showLoading(true);

        // The token stored in StateStorage is sent along with the credentials in the login
        // request.
        String localToken = StateStorage.getInstance(requireContext()).getTokenFirebase();
        WsLoginRequestVo wsLoginRequestVo = new WsLoginRequestVo(mail, password, localToken);

        Call<WsLoginResponseVo> call = ApiAllianceAdapter.getApiService().loginWS("CODE100", wsLoginRequestVo);

        call.enqueue(new ApiAllianceCallback<WsLoginResponseVo>(call.request(), "LOGIN", requireContext()) {
            @Override
            public void onSuccess(@NonNull Call<WsLoginResponseVo> call, Response<WsLoginResponseVo> response) {

                // A null body skips saving, but the flow still continues to biometrics and the
                // card fetch below.
                if (response.body() != null) {
                    StateStorage stateStorage = StateStorage.getInstance(requireContext());
                    // The typed password is handed to the view model together with the response so
                    // that it can be stored with the login data.
                    viewModel.saveLoginData(response.body(), password, stateStorage, requireContext());
                }

                showLoading(false);
                activateBiometric();
            }


            @Override
            public void onError(String error) {
                // The response can arrive after the fragment is detached, when getString and
                // requireContext throw IllegalStateException. Catching it prints the trace instead
                // of crashing.
                try {
                    showLoading(false);
                    showResponseError(getString(R.string.login_error_login, error == null ? "" : error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String message) {
                // No hacemos nada
            }
        });
    }


    private void getCardWs() {
        showLoading(true);
        StateStorage stateStorage = StateStorage.getInstance(requireContext());
        // The JWT is read from StateStorage at call time, after the login step has saved its data.
        String jwt = stateStorage.getClientJWT();
        Call<WsGetCardsResponseVo> call = ApiAllianceAdapter.getApiService().getCardsWS("CODE100", jwt);

        call.enqueue(new ApiAllianceCallback<WsGetCardsResponseVo>(call.request(), "GET CARDS", requireContext()) {
            @Override
            public void onSuccess(@NonNull Call<WsGetCardsResponseVo> call, @NonNull Response<WsGetCardsResponseVo> response) {
                WsGetCardsResponseVo wsGetCardsResponseVo = response.body();

                // Loading is hidden before the body is checked, so the bar also disappears for an
                // empty response.
                showLoading(false);
                if (wsGetCardsResponseVo != null) {
                    viewModel.saveWsCardResponse(stateStorage, wsGetCardsResponseVo, requireContext());
                }

                // Set even when the body is null, so a card response without content still counts
                // as a successful login.
                viewModel.setWasLoggingSuccessful(true);
            }


            @Override
            public void onError(String error) {
                try {
                    showLoading(false);
                    showResponseError(getString(R.string.select_card_dialog_error_message, error == null ? "" : error));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String message) {
                try {
                    showLoading(false);
                    showResponseError(getString(R.string.select_card_dialog_error_message, message == null ? "" : message));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

// ---------------------------------------- BIOMETRICS --------------------------------------------

    private void activateBiometric() {
        // Only success and error are handled. A single rejected attempt uses the library's empty
        // default, so the prompt stays open for another try.
        startBiometric(new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                viewModel.saveBiometricData(StateStorage.getInstance(requireContext()), requireContext());

                showBiometricActivatedDialog();
            }

            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                // Any error, including the user pressing the prompt's negative button, skips
                // saving biometric data and moves on to the card request.
                getCardWs();
            }
        });
    }

    private void showBiometricActivatedDialog() {

        // Not cancellable, so the button is the only way to dismiss the dialog and reach the card
        // request.
        new MaterialAlertDialogBuilder(requireContext())
                .setBackground(requireContext().getDrawable(R.drawable.bg_alert_dialog_bg))
                .setTitle(R.string.biometric_activated_title)
                .setMessage(R.string.biometric_activated_message)
                .setNegativeButton(R.string.biometric_activated_button, (dialog, which) -> {
                    getCardWs();
                })
                .setCancelable(false)
                .show();

    }

    public void startBiometric(BiometricPrompt.AuthenticationCallback authenticationCallback) {

        // Without usable biometrics no prompt is shown and the flow goes directly to the card
        // request.
        if (isBiometricAvailable(requireContext())) {

            BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                    .setTitle(getString(R.string.fingerprint_dialog_title))
                    .setSubtitle(getString(R.string.fingerprint_dialog_subtitle))
                    .setDescription(getString(R.string.fingerprint_dialog_description))
                    .setNegativeButtonText(getString(R.string.fingerprint_dialog_negative_button))
                    .setConfirmationRequired(true)
                    .build();

            // The prompt is tied to this fragment's lifecycle. Callbacks run on the main executor,
            // so they can update views directly.
            BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(requireContext()), authenticationCallback);
            biometricPrompt.authenticate(promptInfo);
        } else {
            getCardWs();
        }
    }


    @SuppressLint("WrongConstant")
    public boolean isBiometricAvailable(Context context) {
        BiometricManager biometricManager = BiometricManager.from(context);
        // True only for BIOMETRIC_SUCCESS at the weak class or stronger; no hardware, nothing
        // enrolled or a needed update all return false.
        return biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS;
    }


// --------------------------------------- ERROR DIALOG  ---------------------------------------------------

    private void showResponseError(String message) {
        // The title, message, button text and a non-cancellable flag are passed as extras to
        // AlertDialogActivity, which is started for a result.
        Intent responseErrorDialogIntent = new Intent(requireContext(), AlertDialogActivity.class);
        responseErrorDialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.login_dialog_error_title));
        responseErrorDialogIntent.putExtra("ExtraNameAlertDialogMessage", message);
        responseErrorDialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.login_dialog_error_button));
        responseErrorDialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(responseErrorDialogIntent, REQUEST_CODE_DIALOG_ERROR);
    }
}
