/*
 * Shows the confirmation sheet after an account is created, with a single button that dismisses it
 * and tells the host activity to continue; cancelling the dialog instead reports onBack with this
 * sheet's tag.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public class NewAccountCreatedBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a host that does not implement OnActionListener throws a RuntimeException,
        // so the callbacks below work with the host as listener.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (listener != null) {
            listener.onBack(getTag());
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_account_created_bottom_sheet, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Button newAccountCreatedContinue = view.findViewById(R.id.id_button_new_account_continue);

        newAccountCreatedContinue.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onContinue();
            }
        });


    }


    /**
     * onBack receives the sheet's tag; onContinue carries no data from this sheet.
     */
    public interface OnActionListener {
        void onBack(String bottomSheetTag);

        void onContinue();

    }

}
