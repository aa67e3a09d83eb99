/*
 * Collects a new account's password, its repeat, a mandatory conditions checkbox and an optional
 * offers checkbox in a bottom sheet, and reports back to the host through OnActionListener.
 * onAttach binds the listener. onViewCreated finds the views, restores a saved password from the
 * NewAccountStateStorage singleton, and attaches watchers that run isCheckFields after every edit
 * or checkbox change. isCheckFields sets the tick icons, the error texts and the Continue button.
 * The Continue click repeats the same checks as toasts, then stores the password and offers
 * choice, shows the spinner and calls onContinue.
 */
package es.evvoza.alliancevending;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.textfield.TextInputEditText;

public class NewAccountPassBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Set in onAttach from the host context, which must implement OnActionListener. It receives
     * the back and continue events.
     */
    private OnActionListener listener;

    /**
     * These views are looked up in onViewCreated and are null before that, so isCheckFields can
     * only run after that point.
     */
    TextInputEditText passEdit;
    TextInputEditText repeatPassEdit;
    CheckBox conditionsCheckbox;
    CheckBox offersCheckbox;
    ImageView btnBack;
    ImageView checkIconPass;
    TextView passErrorTextView;
    TextView passRepeatErrorTextView;
    ImageView checkIconRepeatPass;
    Button continueButton;
    ProgressBar progressBar;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A host that does not implement the interface fails at attach time with a
        // RuntimeException, not later at the first click.
        if (context instanceof OnActionListener) {
            listener = (OnActionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnActionListener");
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling the sheet, by tapping outside or pressing system back, sends the same onBack
        // event as the back arrow, with this fragment's tag.
        if (listener != null) {
            listener.onBack(getTag());
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_new_account_pass_bottom_sheet, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        btnBack = view.findViewById(R.id.btn_back);
        checkIconPass = view.findViewById(R.id.check_icon_pass);
        checkIconRepeatPass = view.findViewById(R.id.check_icon_repeat_pass);

        passEdit = view.findViewById(R.id.id_edit_new_account_pass);
        repeatPassEdit = view.findViewById(R.id.id_edit_new_account_repeat_pass);
        conditionsCheckbox = view.findViewById(R.id.id_check_box_new_account_conditions);
        passErrorTextView = view.findViewById(R.id.id_text_view_invalid_pass);
        passRepeatErrorTextView = view.findViewById(R.id.id_text_view_same_pass);
        offersCheckbox = view.findViewById(R.id.id_check_box_new_account_offers);
        continueButton = view.findViewById(R.id.id_button_new_account_pass_continue);
        progressBar = view.findViewById(R.id.id_progress_bar_continue);
        // The spinner is shown only after a Continue click that passes every check.
        progressBar.setVisibility(View.GONE);

        // Continue starts disabled. Only a true result from isCheckFields, in the restore below or
        // in a listener, enables it.
        continueButton.setEnabled(false);

        TextView conditionsTextView = view.findViewById(R.id.id_text_view_new_account_conditions);
        // The condition strings are HTML resources, and FROM_HTML_MODE_LEGACY turns their markup
        // into styled text.
        conditionsTextView.setText(Html.fromHtml(getString(R.string.sign_up_conditions), Html.FROM_HTML_MODE_LEGACY));

        TextView offersTextView = view.findViewById(R.id.id_text_view_new_account_offers);
        offersTextView.setText(Html.fromHtml(getString(R.string.sign_up_offers), Html.FROM_HTML_MODE_LEGACY));

        // Only the conditions text opens the link; the offers text has no click handler.
        conditionsTextView.setOnClickListener(v -> {
            goToLink();
        });


        // Estado guardado
        NewAccountStateStorage newAccountStateStorage = NewAccountStateStorage.getInstance(getContext());
        // Only the password is restored. At this point the repeat field is empty, so isCheckFields
        // returns false and Continue stays disabled until the user retypes it. setText runs before
        // the watchers are added, so isCheckFields is called here by hand.
        if (newAccountStateStorage.getNewAccountPass() != null) {
            passEdit.setText(newAccountStateStorage.getNewAccountPass());
            if (isCheckFields()) {
                continueButton.setEnabled(true);
            }
        } else {
            continueButton.setEnabled(false);
        }

        // Each watcher can only enable the button. isCheckFields disables it itself whenever a
        // check fails, so the button state follows every keystroke in either field.
        passEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });

        repeatPassEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                }
            }

            @Override public void afterTextChanged(Editable s) {}
        });


        // The conditions box is one of the requirements, so ticking or unticking it re-evaluates
        // every field.
        conditionsCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (isCheckFields()) {
                    continueButton.setEnabled(true);
                }
            }
        });

        // Botón para volver
        btnBack.setOnClickListener(v -> {
            // The sheet is dismissed first and the host is then told which tag was left. With no
            // listener, the click does nothing.
            if (listener != null) {
                dismiss();
                listener.onBack(getTag());
            }
        });

        // Botón Continue
        continueButton.setOnClickListener(v -> {
            Log.i("NEACCONUNT", "_____________________> PULSADO");

            // The values are trimmed, so leading or trailing spaces count neither toward the
            // length nor toward the match.
            String pass = passEdit.getText().toString().trim();
            String repeatPass = repeatPassEdit.getText().toString().trim();
            Boolean conditions = conditionsCheckbox.isChecked();

            // Checks run in a fixed order and only the first failure is toasted: empty password,
            // empty repeat, too short, mismatch, conditions unticked. For example, "abc12" entered
            // twice with the box ticked stops at the length check. The casts require the host to
            // be a NewAccountActivity.
            if (pass.isEmpty()) {
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_pass);

            } else if (repeatPass.isEmpty()) {
                    ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_pass_repeat);
                } else if (!isPassValid(pass)) {
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_pass_no_valid);
            } else if (!pass.equals(repeatPass)) {
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_same_pass);
            } else if (conditions==false) {
                ((NewAccountActivity)getActivity()).showToast(R.string.new_account_need_conditions);
            } else {
                // Guardamos el estado
                NewAccountStateStorage newAccountStateStorage2 = NewAccountStateStorage.getInstance(getContext());
                // The offers choice is stored whether ticked or not, while the conditions box is
                // not stored at all.
                newAccountStateStorage2.setNewAccountPass(pass);
                newAccountStateStorage2.setNewAccountCheckAccountOffers(offersCheckbox.isChecked());

                // saveState writes every field of the singleton to SharedPreferences, including
                // values set by other steps.
                newAccountStateStorage2.saveState(getContext());

                progressBar.setVisibility(View.VISIBLE);
                // Disabling Continue while the spinner shows prevents repeated taps from calling
                // onContinue again. A later edit that passes isCheckFields re-enables it.
                continueButton.setEnabled(false);

                if (listener != null) {
                    listener.onContinue();
                }
            }
        });
    }

    /**
     * Returns true only when the trimmed password has at least six characters, the trimmed repeat
     * equals it and the conditions box is ticked. As side effects it shows an ok or ko icon per
     * field, toggles both error texts and disables Continue on any failure. It never enables
     * Continue; its callers do that.
     */
    private boolean isCheckFields() {
        boolean isOk = true;

        String pass = passEdit.getText().toString().trim();
        String repeatPass = repeatPassEdit.getText().toString().trim();
        Boolean conditions = conditionsCheckbox.isChecked();

        // An empty password hides both icons, though the repeat check below may show the repeat
        // icon again.
        if (pass.isEmpty()) {
            isOk = false;
            checkIconPass.setVisibility(View.INVISIBLE);
            checkIconRepeatPass.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
        } else {
            if (isPassValid(pass)) {
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ok);

                passErrorTextView.setVisibility(View.INVISIBLE);
            } else {
                // A short password marks both fields ko. If the repeat then matches, as with "abc"
                // and "abc", the repeat check below replaces the repeat icon with ok.
                isOk = false;
                checkIconPass.setVisibility(View.VISIBLE);
                checkIconPass.setImageResource(R.drawable.ic_check_ko);
                checkIconRepeatPass.setVisibility(View.VISIBLE);
                checkIconRepeatPass.setImageResource(R.drawable.ic_check_ko);
                continueButton.setEnabled(false);

                passErrorTextView.setVisibility(View.VISIBLE);
            }
        }
        if (repeatPass.isEmpty()) {
            isOk = false;
            checkIconRepeatPass.setVisibility(View.INVISIBLE);
            continueButton.setEnabled(false);
        } else {
            // The comparison is exact on trimmed text, so letter case matters.
            if (pass.equals(repeatPass)) {
                checkIconRepeatPass.setVisibility(View.VISIBLE);
                checkIconRepeatPass.setImageResource(R.drawable.ic_check_ok);

                passRepeatErrorTextView.setVisibility(View.INVISIBLE);
            } else {
                isOk = false;
                checkIconRepeatPass.setVisibility(View.VISIBLE);
                checkIconRepeatPass.setImageResource(R.drawable.ic_check_ko);
                continueButton.setEnabled(false);
                passRepeatErrorTextView.setVisibility(View.VISIBLE);
            }
        }
        if (conditions==false) {
            isOk = false;
            continueButton.setEnabled(false);
        }

        return isOk;
    }

    /**
     * A password is valid with six or more characters after the caller's trim. For example,
     * "12345" fails and "123456" passes.
     */
    private boolean isPassValid(String pass) {
        boolean isValid = false;

        if (pass.isEmpty()==false) {
            if (pass.length() >= 6) {
                isValid = true;
            }
        }

        return isValid;
    }

    private void goToLink() {
        try {
            // The URL comes from a string resource and opens in any app that handles ACTION_VIEW.
            // If none is installed, a long toast reports the missing browser instead of crashing.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_confidentiality_agreement))));
        } catch (ActivityNotFoundException anfe) {
            Toast.makeText(getContext(), R.string.error_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The host activity implements this. onBack receives the tag of the sheet being left, and
     * onContinue signals that the password step has been stored.
     */
    public interface OnActionListener {
        public void onBack(String tag);
        public void onContinue();
    }
}
