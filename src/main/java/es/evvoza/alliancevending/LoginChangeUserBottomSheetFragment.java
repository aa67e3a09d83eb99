/*
 * Confirms a switch to a different user in a bottom sheet. onViewCreated fills the description
 * with the stored login name, or an empty string when there is none, and wires two buttons.
 * Cancel, like cancelling the dialog, sends "LoginRememberUserEmailBottomSheet"; continue clears
 * the stored client, card, payment and login data in StateStorage, persists it and sends "LOGIN".
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginChangeUserBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach; each callback checks it before use.
     */
    private OnActionListener listener = null;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);

        // A host that does not implement OnActionListener fails here with a RuntimeException.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        }
        else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);

        // Cancelling the dialog goes to the same step as the cancel button, so no data is cleared
        // on this path.
        if (listener != null) {
            dismiss();
            listener.onContinue(getTag(), "LoginRememberUserEmailBottomSheet");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_login_change_user_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        StateStorage stateStorage = StateStorage.getInstance(getContext());

        TextView descriptionText = view.findViewById(R.id.tv_description_change_user);
        // The format string always gets its argument, so with no stored name the placeholder is
        // filled with an empty string.
        if (stateStorage.getLoginName() != null) {
            descriptionText.setText(getString(R.string.login_bottom_sheet_change_user_description, stateStorage.getLoginName()));
        } else {
            descriptionText.setText(getString(R.string.login_bottom_sheet_change_user_description, ""));
        }

        LinearLayoutCompat continueButton = view.findViewById(R.id.ll_change_user_continue);
        LinearLayoutCompat cancelButton = view.findViewById(R.id.ll_change_user_cancel);

        cancelButton.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onContinue(getTag(), "LoginRememberUserEmailBottomSheet");
            }
        });

        continueButton.setOnClickListener(v -> {
            // Resets the session: biometrics go to BIOMETRIC_INACTIVE, the first-recharge flag
            // back to true, the waiting and card-dialog flags to false, and the remaining client,
            // card, payment and login values to null. saveState must follow so the cleared values
            // are persisted.
            StateStorage stateStorage1 = StateStorage.getInstance(getContext());
            stateStorage1.setIdCardRegister(null);
            stateStorage1.setClientEmail(null);
            stateStorage1.setClientPass(null);
            stateStorage1.setBiometricStatus(StateStorage.BIOMETRIC_INACTIVE);
            stateStorage1.setIsWaitingForVtag(false);
            stateStorage1.setClientIdArea(null);
            stateStorage1.setClientIdCardSelected(null);
            stateStorage1.setClientJWT(null);
            stateStorage1.setClientName(null);
            stateStorage1.setClientLastName(null);
            stateStorage1.setClientPhone(null);
            stateStorage1.setLoginCode(null);
            stateStorage1.setLoginEmail(null);
            stateStorage1.setClientCardList(null);
            stateStorage1.setClientIdCardSelected(null);
            stateStorage1.setIsFirstRecharge(true);
            stateStorage1.setCardReference(null);
            stateStorage1.setCardAlias(null);
            stateStorage1.setTypePay(null);
            stateStorage1.setLoginName(null);
            stateStorage1.setLoginPass(null);
            stateStorage1.setCardDialogShown(false);
            stateStorage1.saveState(getContext());

            // The listener is notified only after saveState, so the login step reads the cleared
            // values.
            if (listener != null) {
                dismiss();
                listener.onContinue(getTag(), "LOGIN");
            }
        });
    }

    public interface OnActionListener {
        void onContinue(String tag, String action);
    }
}
