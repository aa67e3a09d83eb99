/*
 * Lets the user edit the stored client name, email and phone and send them to the backend. setupUI
 * fills the fields from the StateStorage singleton, tints the phone and email check icons from
 * what is stored, and wires the update button. A click trims the three fields and runs checkData,
 * and updateData is called only if checkData returns true. updateData enqueues the update request;
 * on success it writes the new values into StateStorage and persists them, then reports through
 * AlertDialogActivity. An expired session only hides the loading indicator.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsUpdateUserRequestVo;
import es.evvoza.alliancevending.databinding.FragmentMyDataEditBinding;
import es.evvoza.alliancevending.ui.new_alliance_pay.PendingVerificationDialogFragment;

import retrofit2.Call;
import retrofit2.Response;

public class MyDataEditFragment extends BaseFragment {

    /**
     * Created on the first tap of the pending-verification view and kept for later taps, so the
     * same dialog instance is reused instead of a new one each time.
     */
    private PendingVerificationDialogFragment pendingVerificationBottomSheet;

    public MyDataEditFragment() {
        // Required empty public constructor
    }

    /**
     * Assigned in onCreateView and set to null in onDestroyView, so it may only be used while the
     * view exists.
     */
    private FragmentMyDataEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned root view to the
        // container itself.
        binding = FragmentMyDataEditBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupUI needs the binding from onCreateView and an attached context, both available at
        // this point.
        setupUI();
    }

    private void setupUI() {
        binding.tieName.setText(StateStorage.getInstance(requireContext()).getClientName());
        // Only the surname gets a null guard, mapping null to an empty field. The update click
        // reads name, email and phone only.
        binding.tieSurname.setText(StateStorage.getInstance(requireContext()).getClientLastName() == null ? "" : StateStorage.getInstance(requireContext()).getClientLastName());
        binding.tieEmail.setText(StateStorage.getInstance(requireContext()).getClientEmail());
        binding.tiePhone.setText(StateStorage.getInstance(requireContext()).getClientPhone());

        binding.btnUpdate.setOnClickListener(v -> {
            // Trimming first means a field holding only spaces counts as empty in checkData.
            String pName = binding.tieName.getText().toString().trim();
            String pEmail = binding.tieEmail.getText().toString().trim();
            String pPhone = binding.tiePhone.getText().toString().trim();

            // checkData returns false only for name or email problems, so a missing or odd phone
            // still lets updateData run.
            if (checkData(pName, pEmail, pPhone)) {
                updateData(pName, pEmail, pPhone);
            }

        });

        // The tint reflects the phone held in StateStorage, not the text being edited, so it
        // changes only when the view is set up again.
        if (StateStorage.getInstance(requireContext()).getClientPhone() != null && !StateStorage.getInstance(requireContext()).getClientPhone().isEmpty()) {
            binding.checkIconPhone.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorOk)));
        } else {
            binding.checkIconPhone.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAlert)));
        }

        StateStorage instance = StateStorage.getInstance(requireContext());
        // The verified flag is looked up by the currently stored email address, so each address
        // has its own status.
        boolean verified = instance.getEmailVerifiedStatusList(instance.getClientEmail());
        if (!verified) {
            binding.pendingVerificationEmail.setVisibility(View.VISIBLE);
            binding.checkIconEmail.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorAlert)));
        } else {
            binding.pendingVerificationEmail.setVisibility(View.GONE);
            binding.checkIconEmail.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorOk)));
        }

        binding.pendingVerificationEmail.setOnClickListener(v -> {
            showPendingVerificationDialog();
        });

    }

    /**
     * Checks run in order: name empty, email empty, email format, and the first failure shows one
     * toast and returns false. Example: name "Ana", a valid email and phone "" passes the first
     * three checks, then shows the need-phone toast and, since an empty phone fails isPhoneValid,
     * the valid-phone toast too, and still returns true.
     */
    private boolean checkData(String pName, String pEmail, String pPhone) {
        if (pName.trim().isEmpty()) {
            showToast(R.string.profile_edit_need_name);
            return false;
        }
        if (pEmail.trim().isEmpty()) {
            showToast(R.string.profile_edit_need_email);
            return false;
        }
        if (!isEmailValid(pEmail)) {
            showToast(R.string.profile_edit_email);
            return false;
        }
        // Phone problems are only reported, they don't block the update
        if (pPhone.trim().isEmpty()) {
            showToast(R.string.profile_edit_need_phone);
        }
        if (!isPhoneValid(pPhone)) {
            showToast(R.string.profile_edit_valid_phone);
        }
        return true;
    }

    /**
     * The isAlliance build needs exactly 9 characters, other builds at least 9, and both must also
     * match Patterns.PHONE. Example: a 12-character number with a country prefix fails the first
     * branch on length but can pass the second.
     */
    private boolean isPhoneValid(CharSequence phone) {
        if (BuildConfig.isAlliance) {
            return phone.length() == 9 && Patterns.PHONE.matcher(phone).matches();
        } else {
            return phone != null && phone.length() >= 9 && Patterns.PHONE.matcher(phone).matches();
        }
    }

    private boolean isEmailValid(CharSequence email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }


    private void updateData(String pName, final String pEmail, final String pPhone) {
        showLoading();
        // The application context is captured so the StateStorage writes in onSuccess do not
        // depend on the fragment still being attached.
        final Context context = requireContext().getApplicationContext();
        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().updateUserWS("CODE100",
                StateStorage.getInstance(requireContext()).getClientJWT(), new WsUpdateUserRequestVo(pEmail, pPhone, pName));
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "UPDATE USER", requireContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideLoading();
                // Storage is updated and saved before the isAdded check, so the new values are
                // kept even if the user has left the screen.
                StateStorage.getInstance(context).setClientEmail(pEmail);
                StateStorage.getInstance(context).setClientName(pName);
                StateStorage.getInstance(context).setClientPhone(pPhone);
                StateStorage.getInstance(context).saveState(context);
                if (!isAdded()) {
                    return;
                }
                // Lets whoever started the host activity know the data changed.
                requireActivity().setResult(Activity.RESULT_OK);
                showResponseOK();
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                // No dialog is shown here; only the loading indicator is cleared.
                hideLoading();
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                // showResponseError needs an attached fragment for requireContext and getString,
                // so it is skipped after detach.
                if (isAdded()) {
                    showResponseError(errorMessage);
                }
            }

        });
    }

    /**
     * The dialog is non-cancelable, and since it is started with plain startActivity its result is
     * ignored.
     */
    private void showResponseError(String errorMessage){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.update_user_dialog_error_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.update_user_dialog_error_button));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intentAlertDialog);
    }

    private void showResponseOK(){
        Intent intentAlertDialog = new Intent(requireContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.update_user_dialog_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", getString(R.string.update_user_dialog_message));
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.update_user_dialog_button));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intentAlertDialog);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references so the destroyed view is not kept alive by the fragment.
        binding = null;
    }

    private void showPendingVerificationDialog() {
        if (pendingVerificationBottomSheet == null) {
            pendingVerificationBottomSheet = new PendingVerificationDialogFragment();
        }
        // Prevents a second show call while the same dialog is already on screen.
        if (!pendingVerificationBottomSheet.isAdded()) {
            pendingVerificationBottomSheet.show(getParentFragmentManager(), "PendingVerificationDialogFragment");
        }
    }


}
