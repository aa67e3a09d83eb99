/*
 * Shows the stored client's initial, full name and email, forwards the edit buttons to the host
 * through Listener, and runs a multi-step account deletion. Deletion goes: a confirmation in
 * AlertDialogActivity through deletedAccountLauncher, then on RESULT_OK a Material dialog asking
 * for the password, then validatePassword and deleteAccount. A successful delete opens a result
 * dialog through deletedResultDialogLauncher, and its RESULT_OK leads to exitApp. exitApp clears
 * the session fields in StateStorage, saves them and restarts at SplashActivity. The host activity
 * must implement Listener or onAttach throws.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsDeleteAccountRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsUpdateTokenFirebaseRequestVo;
import es.evvoza.alliancevending.databinding.DialogDeleteAccountLayoutBinding;
import es.evvoza.alliancevending.databinding.FragmentMyDataMainBinding;

import java.util.Locale;

import org.jasypt.util.text.BasicTextEncryptor;

import retrofit2.Call;
import retrofit2.Response;

public class MyDataMainFragment extends BaseFragment {

    private FragmentMyDataMainBinding binding;

     public MyDataMainFragment() {
        // Required empty public constructor
    }

    /**
     * Implemented by the host activity; the edit buttons only forward to it, so navigation lives
     * in the host.
     */
    interface Listener {
        void goToEditData();
        void goToEditCredentials();
    }

    private Listener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Failing in onAttach surfaces a missing Listener at once, before any button can call a
        // null listener.
        if (context instanceof MyDataMainFragment.Listener) {
            listener = (MyDataMainFragment.Listener) context;
        } else {
            throw new RuntimeException(String.format("%s must implements %s", context, Listener.class));
        }
    }

    /**
     * Cached in onViewCreated and used by exitApp and updaterTokenFirebaseWs.
     */
    private StateStorage stateStorage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMyDataMainBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        stateStorage = StateStorage.getInstance(requireContext());
        setupUI();
    }

    private void setupUI() {

        // The non-empty guard keeps substring(0,1) from throwing on an empty name. Example:
        // "maria" gives "M". Locale.ROOT keeps the uppercasing the same on every device language.
        if (StateStorage.getInstance(requireContext()).getClientName() != null && !StateStorage.getInstance(requireContext()).getClientName().isEmpty()) {
            binding.idButtonProfileNavigationMain.setText(StateStorage.getInstance(requireContext()).getClientName().substring(0,1).toUpperCase(Locale.ROOT));
            // A null last name becomes "", so the label then reads the first name followed by a
            // single trailing space.
            String clientLastName = StateStorage.getInstance(requireContext()).getClientLastName() == null ? "" : StateStorage.getInstance(requireContext()).getClientLastName();
            binding.txvName.setText(StateStorage.getInstance(requireContext()).getClientName() + " " + clientLastName);
        }
        binding.txvEmail.setText(StateStorage.getInstance(requireContext()).getClientEmail());

        binding.btnEdit.setOnClickListener(v -> {
            listener.goToEditData();
        });
        binding.btnPass.setOnClickListener(v -> {
            listener.goToEditCredentials();
        });

        binding.btnDeleteAccount.setOnClickListener(v -> {
            showDeleteAccountDialog();
        });
    }

    /**
     * Its view binding is inflated on each call, so the password field starts empty every time the
     * dialog is reopened. The negative button only dismisses.
     */
    private void showSecondDeleteAccountDialog(){

        String title = getResources().getString(R.string.my_data_delete_account_second_dialog_title);
        String message = getResources().getString(R.string.my_data_delete_account_second_dialog_message);
        String btnPos = getResources().getString(R.string.my_data_delete_account_second_dialog_button_pos);
        String btnNeg = getResources().getString(R.string.my_data_delete_account_second_dialog_button_neg);

        final DialogDeleteAccountLayoutBinding bindingDelete = DialogDeleteAccountLayoutBinding.inflate(getLayoutInflater());
        Drawable background = requireContext().getDrawable(R.drawable.bg_alert_dialog_bg);

        new MaterialAlertDialogBuilder(requireContext())
                .setBackground(background)
                .setIcon(R.mipmap.ic_launcher)
                .setTitle(title)
                .setMessage(message)
                .setView(bindingDelete.getRoot())
                .setPositiveButton(btnPos, (dialog, which) -> {
                    // Trimmed, so a password of only spaces counts as empty in validatePassword.
                    String password = bindingDelete.etDeleteAccountPassword.getText().toString().trim();
                    validatePassword(password);
                })
                .setNegativeButton(btnNeg,(dialog, which) -> {})
                .show();

    }

    private void validatePassword(String password) {
        // An empty password shows a toast and reopens the password dialog, repeating until a
        // password is entered or the user cancels.
        if (password.length() > 0){
            deleteAccount(password);
        } else {
            showToast(R.string.login_need_pass);
            showSecondDeleteAccountDialog();
        }
    }

    private void deleteAccount(String password){

        // The password is encrypted with jasypt's BasicTextEncryptor before it goes into the
        // request, using the same encryptor setup as MyDataPasswordFragment.updatePass.
        BasicTextEncryptor textEncryptor = new BasicTextEncryptor();
        textEncryptor.setPassword("ENCRYPTOR_PASSWORD_PLACEHOLDER");
        String encryptedPass = textEncryptor.encrypt(password);

        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().deleteAccountWS("CODE100", StateStorage.getInstance(requireContext()).getClientJWT(), new WsDeleteAccountRequestVo(encryptedPass));
        showLoading();
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "DELETE   ACCOUNT", requireContext()) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideLoading();
                // Local session data is not cleared here. exitApp clears it only after the user
                // confirms the result dialog.
                if (isAdded()) {
                    showResponseOK();
                }
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                if (!isAdded()) {
                    return;
                }
                // Null is replaced with "" so the formatted message never shows the word null in
                // place of the server text.
                if (errorMessage == null)
                    errorMessage = "";

                // The server message is inserted as the format argument of the error string
                // resource.
                final String errorString = getString(R.string.my_data_delete_account_error_dialog_message, errorMessage);
                showResponseError(errorString);
            }

        });

    }

    /**
     * Both launchers are registered as field initializers because registerForActivityResult must
     * be called before the fragment is started.
     */
    private final ActivityResultLauncher<Intent> deletedAccountLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only the positive answer from the first confirmation moves on to the password
                // dialog; any other result ends the deletion flow.
                if (result.getResultCode() == Activity.RESULT_OK) {
                   showSecondDeleteAccountDialog();
                }
            });

    private void showDeleteAccountDialog(){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.my_data_delete_account_dialog_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", getString(R.string.my_data_delete_account_dialog_message));
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.my_data_delete_account_dialog_button_pos));
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.my_data_delete_account_dialog_button_neg));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        // Launched for a result so the confirmation's answer returns to deletedAccountLauncher.
        deletedAccountLauncher.launch(intentAlertDialog);
    }

    private final ActivityResultLauncher<Intent> deletedResultDialogLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            result -> {
                // Only RESULT_OK from the result dialog runs exitApp; any other result, such as
                // closing the cancelable dialog, leaves the local session in place.
                if (result.getResultCode() == Activity.RESULT_OK) {
                    exitApp();
                }
            });

    private void showResponseOK(){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.my_data_deleted_account_result_dialog_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", getString(R.string.my_data_deleted_account_result_dialog_message));
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.my_data_deleted_account_result_dialog_button_pos));
        // Unlike the other dialogs this one is cancelable.
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", true);
        deletedResultDialogLauncher.launch(intentAlertDialog);
    }

    /**
     * The token update must run first because it reads the JWT that the next statement clears;
     * with the JWT gone it would send nothing. Afterwards the listed fields are reset and saved,
     * SplashActivity is started and the current activity is finished, so navigating back cannot
     * return here.
     */
    private void exitApp(){
        updaterTokenFirebaseWs("null");// borramos token firebase
        stateStorage.setClientJWT(null);
        stateStorage.setClientName(null);
        stateStorage.setClientLastName(null);
        stateStorage.setClientIdArea(-1);
        stateStorage.setNotificationEnabled(false);
        stateStorage.setClientCardList(null);
        stateStorage.setClientIdCardSelected(null);
        stateStorage.setTokenFirebase(null);
        stateStorage.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
        stateStorage.setTypePay(null);
        stateStorage.setCardReference(null);
        stateStorage.setCardDialogShown(false);

        stateStorage.saveState(requireContext());
        Intent intent = new Intent(requireContext(), SplashActivity.class);
        startActivity(intent);
        requireActivity().finish();
    }

    private void updaterTokenFirebaseWs(String token) {
        // Fetched again rather than relying on the field, so the method also works if the field
        // was never set.
        stateStorage = StateStorage.getInstance(requireContext());
        WsUpdateTokenFirebaseRequestVo wsUpdateTokenFirebaseRequestVo = new WsUpdateTokenFirebaseRequestVo(token);
        String clientJWT = stateStorage.getClientJWT();
        // With no JWT no request is made. All three callbacks are empty, so the outcome is ignored
        // and exitApp carries on without waiting.
        if (clientJWT != null) {
            final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().updaterTokenFirebase("CODE100", clientJWT,wsUpdateTokenFirebaseRequestVo);
            call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "UPDATE TOKEN FIREBASE", requireContext()) {

                @Override
                public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                }

                @Override
                public void onExpiredSession(String errorMessage) {
                }

                @Override
                public void onError(String errorMessage) {
                }
            });
        }
    }

    /**
     * The positive button reuses the deleted-account result label. This dialog is started without
     * a launcher, so its result is ignored.
     */
    private void showResponseError(String errorMessage){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.my_data_delete_account_error_dialog_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.my_data_deleted_account_result_dialog_button_pos));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intentAlertDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view references once the view is destroyed.
        binding = null;
    }

}
