/*
 * Collects the first name and surname for a new account in a sheet. Saved values from
 * NewAccountStateStorage are restored first, then two text watchers keep a check icon per field
 * and enable continue only when both fields are non-blank after trimming. The icons' visibility is
 * the shared state: each watcher reads the other field's icon instead of its text. Continue
 * re-checks both trimmed values, saves them, dismisses the sheet and tells the host to move on;
 * back or cancel report onBack with this sheet's tag.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class NewAccountNameBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Only a host activity implementing OnActionListener can show this sheet; any other host
        // throws a RuntimeException on attach.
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
        return inflater.inflate(R.layout.fragment_new_account_name_bottom_sheet, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView backButton = view.findViewById(R.id.btn_back);
        ImageView checkIconFirstName = view.findViewById(R.id.check_icon_first_name);
        ImageView checkIconLastName = view.findViewById(R.id.check_icon_last_name);
        TextInputEditText firstNameEditText = view.findViewById(R.id.id_edit_new_account_first_name);
        TextInputEditText lastNameEditText = view.findViewById(R.id.id_edit_new_account_last_name);
        Button newAccountNameContinue = view.findViewById(R.id.id_button_new_account_name_continue);

        //Coprueba si "newAccountName" tiene algún valor
        NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(getContext());
        // Stored text is set before the watchers are added, so no watcher runs for it and the
        // icons and button are set here by hand. The surname is restored only when a stored first
        // name exists.
        if (newAccountStateStorage.getNewAccountName() != null) {
            firstNameEditText.setText(newAccountStateStorage.getNewAccountName());
            // With a blank stored name continue stays off whatever the surname holds, and only the
            // surname's icon depends on its text.
            if (firstNameEditText.getText().toString().trim().isEmpty()){
                checkIconFirstName.setVisibility(View.INVISIBLE);
                newAccountNameContinue.setEnabled(false);
                if (newAccountStateStorage.getNewAccountSurname() != null) {
                    lastNameEditText.setText(newAccountStateStorage.getNewAccountSurname());
                    if (lastNameEditText.getText().toString().trim().isEmpty()){
                        checkIconLastName.setVisibility(View.INVISIBLE);
                    }else{
                        checkIconLastName.setVisibility(View.VISIBLE);
                    }
                }
            }else{
                checkIconFirstName.setVisibility(View.VISIBLE);
                // If no surname is stored, this branch leaves the continue button as it was.
                if (newAccountStateStorage.getNewAccountSurname() != null) {
                    lastNameEditText.setText(newAccountStateStorage.getNewAccountSurname());
                    if (lastNameEditText.getText().toString().trim().isEmpty()){
                        checkIconLastName.setVisibility(View.INVISIBLE);
                        newAccountNameContinue.setEnabled(false);
                    }else{
                        checkIconLastName.setVisibility(View.VISIBLE);
                        newAccountNameContinue.setEnabled(true);
                    }
                }
            }
        }else{
            // No stored name: the surname is not restored either, and continue starts disabled.
            newAccountNameContinue.setEnabled(false);
        }

        firstNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Whitespace-only input counts as empty, so typing only spaces hides the icon and
                // disables continue.
                String input = s.toString().trim();
                if (input.isEmpty()) {
                    checkIconFirstName.setVisibility(View.INVISIBLE); // Esconder el icono
                    newAccountNameContinue.setEnabled(false);
                } else {
                    // Si se cumplen las condiciones, mostrar el icono
                    checkIconFirstName.setVisibility(View.VISIBLE); // Mostrar el icono
                    // The other field is judged by its icon, so the two watchers agree only
                    // because each keeps its own icon in step with its own text: first name Ana
                    // with the surname icon hidden leaves continue off.
                    if (checkIconLastName.getVisibility() == View.VISIBLE){
                        newAccountNameContinue.setEnabled(true);
                    }else {
                        newAccountNameContinue.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        lastNameEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String input = s.toString().trim();
                if (input.isEmpty()) {
                    checkIconLastName.setVisibility(View.INVISIBLE); // Esconder el icono
                    newAccountNameContinue.setEnabled(false);
                } else {
                    // Si se cumplen las condiciones, mostrar el icono
                    checkIconLastName.setVisibility(View.VISIBLE); // Mostrar el icono
                    // Mirror of the first-name rule: continue turns on only when the first-name
                    // icon is also visible.
                    if (checkIconFirstName.getVisibility() == View.VISIBLE){
                        newAccountNameContinue.setEnabled(true);
                    }else {
                        newAccountNameContinue.setEnabled(false);
                    }

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        backButton.setOnClickListener(v -> {
            if (listener != null) {
                dismiss();
                listener.onBack(getTag());
            }
        });


        // Both trimmed values are checked again on click; when both are blank, the first-name
        // toast is the one shown.
        newAccountNameContinue.setOnClickListener(v -> {
            Log.i("NEACCONUNT", "_____________________> PULSADO");
            String firstName = firstNameEditText.getText().toString().trim();
            String lastName = lastNameEditText.getText().toString().trim();

            if (firstName.isEmpty()){
               ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_name);

            } else if (lastName.isEmpty()){
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_surname);

            }else {
                //GUardar nombre en "newAccountName"
                NewAccountStateStorage newAccountStateStorage2 = NewAccountStateStorage.getInstance(getContext());
                // Trimmed values are stored, so leading or trailing spaces typed by the user are
                // never saved; both are set before a single saveState call.
                newAccountStateStorage2.setNewAccountName(firstName);
                newAccountStateStorage2.setNewAccountSurname(lastName);
                newAccountStateStorage2.saveState(getContext());

                if (listener != null) {
                    // The sheet is dismissed before the host is notified, the same order the back
                    // button uses.
                    dismiss();
                    listener.onContinue();
                }
            }
        });

    }

    private boolean isEmailEndingValid(String email){
        return !email.endsWith(".con");
    }

    /**
     * onBack receives this sheet's tag; onContinue is called only after name and surname were
     * saved.
     */
    public interface OnActionListener {
        void onBack(String bottomSheetTag);

        void onContinue();

    }

}
