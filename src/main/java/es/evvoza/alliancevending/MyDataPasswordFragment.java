/*
 * Changes the account password. The update button reads the three fields untrimmed and
 * checkFieldsAccount validates them. updatePass then encrypts the old and new passwords and sends
 * them with the stored JWT and email. On success the new password is kept in StateStorage and
 * saved, RESULT_OK is set, a success dialog is started and the host is asked through
 * Listener.goToDataMain to go back. The host activity must implement Listener or onAttach throws.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsUpdatePassRequestVo;
import es.evvoza.alliancevending.databinding.FragmentMyDataPasswordBinding;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

public class MyDataPasswordFragment extends BaseFragment {

    private FragmentMyDataPasswordBinding binding;

    /**
     * Implemented by the host activity, which decides how to return to the main data screen after
     * a successful change.
     */
    interface Listener {
        void goToDataMain();
    }

    private MyDataPasswordFragment.Listener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing here makes a host that does not implement Listener fail on attach, not later
        // when goToDataMain is called.
        if (context instanceof MyDataPasswordFragment.Listener) {
            listener = (MyDataPasswordFragment.Listener) context;
        } else {
            throw new RuntimeException(String.format("%s must implements %s", context, Listener.class));
        }
    }

    public MyDataPasswordFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyDataPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
    }

    private void setupUI() {
        binding.btnUpdate.setOnClickListener(v -> {
            // Not trimmed, so leading and trailing spaces count as part of each password, both in
            // the length check and in what is sent.
            String pOldPass = binding.tieOldPass.getText().toString();
            String pNewPass = binding.tieNewPass.getText().toString();
            String pRepeatPass = binding.tieRepeat.getText().toString();

            if (checkFieldsAccount(pOldPass, pNewPass, pRepeatPass)) {
                updatePass(pOldPass, pNewPass);
            }

        });
    }

    /**
     * The nested checks stop at the first failure and show one toast, so the user sees one problem
     * at a time. Example: old "x", new "abc12", repeat "zzz": all fields are filled, the new one
     * is 5 characters, under 6, so only the length toast appears, even though the repeat also
     * differs.
     */
    private boolean checkFieldsAccount(String pOldPass, String pNewPass, String pRepeatPass) {
        boolean correct = true;

        if (pOldPass.isEmpty()) {
            correct = false;
            showToast(R.string.update_account_need_pass_old);
        } else {
            if (pNewPass.isEmpty()) {
                correct = false;
                showToast(R.string.update_account_need_pass_new);
            } else {
                if (pRepeatPass.isEmpty()) {
                    correct = false;
                    showToast(R.string.update_account_need_pass_repeat);
                } else {
                    // Minimum length is 6 characters, checked only on the new password; the repeat
                    // must then equal it exactly.
                    if (pNewPass.length() < 6) {
                        correct = false;
                        showToast(R.string.update_account_need_pass_conditions_length);
                    } else {
                        if (!pNewPass.equals(pRepeatPass)) {
                            correct = false;
                            showToast(R.string.update_account_need_pass_no_check);
                        }
                    }
                }
            }
        }
        return correct;
    }

    private void updatePass(final String pOldPass, final String pNewPass) {
        // Both passwords go through the same encryptor setup, and the plain text never goes into
        // the request.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword("ENCRYPTOR_PASSWORD_PLACEHOLDER");
        final String encryptedOldPass = textEncryptor.encrypt(pOldPass);
        final String encryptedNewPass = textEncryptor.encrypt(pNewPass);

        showLoading();
        // Application context so the StateStorage writes in onSuccess work even after the fragment
        // is detached.
        final Context context = requireContext().getApplicationContext();
        // The request carries the client email from StateStorage, not from a field on this screen.
        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().updatePassWS("CODE100", StateStorage.getInstance(requireContext()).getClientJWT(), new WsUpdatePassRequestVo(encryptedOldPass, encryptedNewPass, StateStorage.getInstance(requireContext()).getClientEmail()));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "UPDATE PASSWORD", requireContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideLoading();
                // The plain new password is stored and saved before the isAdded check, so the
                // stored credentials match the server even if the screen is gone.
                StateStorage.getInstance(context).setClientPass(pNewPass);
                StateStorage.getInstance(context).saveState(context);
                if (!isAdded()) {
                    return;
                }
                // The success dialog activity is started before goToDataMain, so it appears over
                // the screen the host switches to.
                requireActivity().setResult(Activity.RESULT_OK);
                showResponseOK();
                listener.goToDataMain();
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                // Only clears loading; no dialog is shown for an expired session.
                hideLoading();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                // showResponseError uses requireContext and getString, which would throw once the
                // fragment is detached.
                if (isAdded()) {
                    showResponseError(errorMessage);
                }
            }

        });
    }

    /**
     * Non-cancelable and started without a launcher, so the dialog's result does not come back
     * here.
     */
    private void showResponseError(String errorMessage){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.update_pass_dialog_error_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.update_pass_dialog_error_button));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intentAlertDialog);
    }

    private void showResponseOK(){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.update_pass_dialog_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", getString(R.string.update_pass_dialog_message));
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.update_pass_dialog_button));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intentAlertDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references after the view is destroyed.
        binding = null;
    }

}
