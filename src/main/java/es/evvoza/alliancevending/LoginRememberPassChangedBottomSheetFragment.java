/*
 * Shows the closing sheet of the password-reset flow, with one continue button. Tapping that
 * button or cancelling the sheet both dismiss it and pass the sheet's tag and the screen string
 * "LOGIN" to the host activity through OnActionListener.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class LoginRememberPassChangedBottomSheetFragment extends BottomSheetDialogFragment {

    public interface OnActionListener {
        void onContinue(String lastBottomSheet, String screen);
    }

    /**
     * Set only in onAttach, from the host activity; the null checks below skip the callback when
     * it is missing.
     */
    private OnActionListener mListener;
    private Button continueButton;
    private ProgressBar progressBar;

    public LoginRememberPassChangedBottomSheetFragment() {
    }

    /**
     * The host context must implement OnActionListener; any other context throws here, so a wrong
     * host fails as soon as the sheet is attached.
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
     * Back press or a touch outside the sheet comes here and takes the same path as the continue
     * button, so the host gets "LOGIN" either way.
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

        return inflater.inflate(R.layout.fragment_login_remember_changed_bottom_sheet,
                container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        continueButton = view.findViewById(R.id.id_button_remember_pass_changed_continue);

        // The sheet is dismissed before the host is told, so it is already closing when the host
        // acts on the screen string.
        continueButton.setOnClickListener(v -> {
            if (mListener != null) {
                dismiss();
                mListener.onContinue(this.getTag(), "LOGIN");
            }
        });
    }
}
