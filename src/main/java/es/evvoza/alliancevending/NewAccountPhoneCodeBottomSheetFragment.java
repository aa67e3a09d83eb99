/*
 * Builds a bottom sheet with a single email field and a Continue button. The button turns on only
 * while the trimmed input matches Patterns.EMAIL_ADDRESS, and a check icon appears alongside it.
 * Views live only as locals inside onCreateView, where the listeners capture them. Pressing the
 * back arrow dismisses the sheet.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class NewAccountPhoneCodeBottomSheetFragment extends BottomSheetDialogFragment {

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Views are found on the freshly inflated root, before it is returned, so the listeners
        // can close over them as locals.
        View view = inflater.inflate(R.layout.fragment_new_account_phone_code_bottom_sheet, container, false);

        ImageView btnBack = view.findViewById(R.id.btn_back);
        ImageView checkIcon = view.findViewById(R.id.check_icon);
        TextInputEditText emailEdit = view.findViewById(R.id.id_edit_login_email);
        TextView forgotPassword = view.findViewById(R.id.text_forgot_password);
        Button continueBtn = view.findViewById(R.id.id_button_login_continue);

        // Botón para volver
        btnBack.setOnClickListener(v -> {
            // Dismissing is the only effect; no listener is notified.
            dismiss();
        });

        // Botón Continue
        continueBtn.setOnClickListener(v -> {
            String email= emailEdit.getText().toString().trim();
        });

        forgotPassword.setOnClickListener(v -> {

        });


        emailEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String email= s.toString().trim();

                // Validamos el mail
                if (Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                    checkIcon.setVisibility(View.VISIBLE);
                    continueBtn.setEnabled(true);
                } else {
                    checkIcon.setVisibility(View.INVISIBLE);
                    continueBtn.setEnabled(false);
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        return view;
    }
}
