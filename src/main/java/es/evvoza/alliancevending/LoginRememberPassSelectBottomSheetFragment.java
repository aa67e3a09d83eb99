/*
 * Starts the password reset by letting the user pick a channel: email or card. Each choice saves
 * the reset type ("email" or "arbitrade") in StateStorage and sends the host to
 * "RememberPassEmailBottomSheet". That sheet reads the stored type to pick its mode. Back and
 * cancel return the host to "LOGIN".
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.LinearLayoutCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginRememberPassSelectBottomSheetFragment extends BottomSheetDialogFragment {

    public interface OnActionListener {
        void onContinue(String lastBottomSheet, String screen);
    }

    private OnActionListener mListener;

    public LoginRememberPassSelectBottomSheetFragment() {
    }

    /**
     * The host activity must implement OnActionListener, otherwise attaching the sheet throws.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnActionListener) {
            mListener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + OnActionListener.class.getSimpleName());
        }
    }

    /**
     * Cancelling behaves like the back arrow and returns to login.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);

        if (mListener != null) {
            this.dismiss();
            mListener.onContinue(this.getTag(), "LOGIN");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_login_remember_pass_select_bottom_sheet,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView btnBack = view.findViewById(R.id.btn_back);
        LinearLayoutCompat emailLayout = view.findViewById(R.id.ll_remember_pass_email);
        LinearLayoutCompat arbitradepayLayout = view.findViewById(R.id.ll_remember_pass_arbitradepay);

        btnBack.setOnClickListener(v -> {

            if (mListener != null) {
                dismiss();
                mListener.onContinue(this.getTag(), "LOGIN");
            }
        });

        // The type is saved before the host is called, so the email sheet finds it in StateStorage
        // when it builds its view.
        emailLayout.setOnClickListener(v -> {

            if (mListener != null) {
                StateStorage state = StateStorage.getInstance(getContext());
                state.setLoginRememberPassType("email");
                state.saveState(getContext());

                dismiss();
                mListener.onContinue(this.getTag(), "RememberPassEmailBottomSheet");
            }
        });

        // Any stored type other than "email" puts the next sheet in card mode; this option relies
        // on that by saving "arbitrade".
        arbitradepayLayout.setOnClickListener(v -> {
            if (mListener != null) {
                StateStorage state = StateStorage.getInstance(getContext());
                state.setLoginRememberPassType("arbitrade");
                state.saveState(getContext());

                dismiss();
                mListener.onContinue(this.getTag(), "RememberPassEmailBottomSheet");
            }
        });
    }
}
