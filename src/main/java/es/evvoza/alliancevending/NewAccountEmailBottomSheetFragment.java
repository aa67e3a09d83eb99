package es.evvoza.alliancevending;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Email step. Continue is enabled only while the trimmed text is non-empty, does not end in ".con"
 * and matches Patterns.EMAIL_ADDRESS; the same checks run again on click before saving.
 */
public class NewAccountEmailBottomSheetFragment extends BottomSheetDialogFragment {

    private OnActionListener listener;
    private TextView emailErrorTextView;

    /**
     * True once domain suggestions were built for the current "@". It stops the adapter being
     * rebuilt on every keystroke and is reset only when the "@" is removed.
     */
    private boolean isAddSuggestion = false;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity must implement OnActionListener, or attaching fails with a
        // RuntimeException.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }

    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        // Cancelling the dialog reports onBack with this sheet's tag, without calling dismiss.
        super.onCancel(dialog);
        if (listener != null) {
            listener.onBack(getTag());
        }
    }

    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_account_email_bottom_sheet, container, false);
    }

    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView imageView = view.findViewById(R.id.check_icon);
        MaterialAutoCompleteTextView emailEditText = view.findViewById(R.id.id_edit_new_account_email);
        emailErrorTextView = view.findViewById(R.id.id_text_view_invalid_email);
        ImageButton backButton = view.findViewById(R.id.btn_back);
        Button emailContinueButton = view.findViewById(R.id.id_button_new_account_continue);

        //Coprueba si "newAccountEmail" tiene algún valor
        NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(getContext());
        // The stored email is set before the TextWatcher is added, so onTextChanged does not run
        // for it; its validation state has to be applied by hand here.
        if (newAccountStateStorage.getNewAccountEmail() != null) {
            emailEditText.setText(newAccountStateStorage.getNewAccountEmail());

            //quitar espacios de derecha e izquierda
            String email = emailEditText.getText().toString().trim();

            if (email.isEmpty()) {
                imageView.setVisibility(View.INVISIBLE); // Esconder el icono
                emailContinueButton.setEnabled(false);
                emailErrorTextView.setText(R.string.new_account_need_email);
                emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error

            } else if (!isEmailEndingValid(email)){
                //Verificar si termina en .con
                imageView.setVisibility(View.VISIBLE); // Mostrar icono cruz roja
                imageView.setImageResource(R.drawable.ic_check_ko);
                emailContinueButton.setEnabled(false); // Desactivar el boton
                emailErrorTextView.setText(R.string.new_account_need_email_con);
                emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error

            } else if (!isEmailValid(email)) {
                // Verificar si es correcto el email
                imageView.setVisibility(View.VISIBLE); // Mostrar icono cruz roja
                imageView.setImageResource(R.drawable.ic_check_ko);
                emailContinueButton.setEnabled(false); // Desactivar el boton
                emailErrorTextView.setText(R.string.new_account_valid_email);
                emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error
            } else {
                imageView.setVisibility(View.VISIBLE); // Mostrar icono
                imageView.setImageResource(R.drawable.ic_check_ok); // ico check valido
                emailContinueButton.setEnabled(true); // Activar el boton
                emailErrorTextView.setVisibility(View.INVISIBLE); // Esconder el mensaje de error
            }
        }

        // Lista de dominios comunes de correo
        List<String> suggestions = Arrays.asList("gmail.com", "hotmail.com", "outlook.es");

        emailEditText.setThreshold(1); // Comenzar a sugerir desde el primer caracter

        emailEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming means text made only of spaces counts as empty.
                String input = s.toString().trim();

                int indexArroba = input.indexOf("@");

                if (input.contains("@")) {

                    if (!isAddSuggestion) {
                        // Si el usuario ha escrito "@", generar sugerencias de dominio
                        List<String> filteredSuggestions = new ArrayList<>();
                        for (String domain : suggestions) {
                            filteredSuggestions.add(input.substring(0, indexArroba) + "@" + domain);
                        }

                        // Crear un nuevo adaptador y establecerlo después de agregar al texto el @
                        ArrayAdapter<String> newAdapter = new ArrayAdapter<>(emailEditText.getContext(), android.R.layout.simple_dropdown_item_1line, filteredSuggestions);
                        emailEditText.setAdapter(newAdapter);

                        // showDropDown needs a live window, so it is skipped when the fragment is
                        // detached or the activity is finishing or destroyed.
                        if (isAdded() && getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {

                            // Establecer las sugerencias como desplegable
                            emailEditText.showDropDown();
                        }

                        isAddSuggestion = true;
                    }
                } else {
                    //Borrar adaptador si no hay @
                    List<String> filteredSuggestions = new ArrayList<>();

                    // An empty adapter replaces the suggestions so the dropdown has nothing to
                    // show once the "@" is gone.
                    ArrayAdapter<String> newAdapter = new ArrayAdapter<>(emailEditText.getContext(), android.R.layout.simple_dropdown_item_1line, filteredSuggestions);
                    emailEditText.setAdapter(newAdapter);
                    isAddSuggestion = false;
                }
                if (input.isEmpty()) {
                    // Si el campo de texto está vacío
                    imageView.setVisibility(View.INVISIBLE); // Esconder el icono
                    emailContinueButton.setEnabled(false);
                    emailErrorTextView.setText(R.string.new_account_need_email);
                    emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error

                } else if (!isEmailEndingValid(input)) {
                    // Verificar si el correo electrónico termina con ".con"
                    imageView.setVisibility(View.VISIBLE); // Mostrar icono
                    imageView.setImageResource(R.drawable.ic_check_ko); // Cambiar el icono a una cruz roja
                    emailContinueButton.setEnabled(false);
                    emailErrorTextView.setText(R.string.new_account_need_email_con);
                    emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error
                } else if (!isEmailValid(input)) {
                    // Verificar si el texto es un correo electrónico válido
                    imageView.setVisibility(View.VISIBLE); // Mostrar icono
                    imageView.setImageResource(R.drawable.ic_check_ko); // Cambiar el icono a una cruz roja
                    emailContinueButton.setEnabled(false);
                    emailErrorTextView.setText(R.string.new_account_valid_email);
                    emailErrorTextView.setVisibility(View.VISIBLE); // Mostrar el mensaje de error
                } else {
                    // Si el texto es un correo electrónico válido y no termina con ".con"
                    imageView.setVisibility(View.VISIBLE); // Mostrar icono
                    imageView.setImageResource(R.drawable.ic_check_ok); // Mostrar el icono de check
                    emailContinueButton.setEnabled(true);
                    emailErrorTextView.setVisibility(View.INVISIBLE); // Esconder el mensaje de error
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


        emailContinueButton.setOnClickListener(v -> {
            Log.i("NEACCONUNT", "_____________________> PULSADO");
            //quitar espacios de derecha e izquierda
            String email = emailEditText.getText().toString().trim();

            // The checks are repeated on click with the same messages as toasts. The trimmed text
            // is what gets saved.
            if (email.isEmpty()) {
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_email);

            } else if (!isEmailEndingValid(email)){
                //Verificar si termina en .con
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_email_con);

            } else if (!isEmailValid(email)) {
                // Verificar si es correcto el email
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_valid_email);

            } else {
                //Guardar email en "newAccountEmail"
                NewAccountStateStorage newAccountStateStorage1 = NewAccountStateStorage.getInstance(getContext());
                newAccountStateStorage1.setNewAccountEmail(email);
                newAccountStateStorage1.saveState(getContext());

                if (listener != null) {
                    dismiss();
                    listener.onContinue();
                }

            }
        });

    }

    private boolean isEmailEndingValid(String email){
        // Only the exact lowercase suffix ".con" is rejected; ".CON" passes this check.
        return !email.endsWith(".con");
    }

    private boolean isEmailValid(String email) {
        return Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    public interface OnActionListener {
        void onBack(String bottomSheetTag);

        void onContinue();

    }

}
