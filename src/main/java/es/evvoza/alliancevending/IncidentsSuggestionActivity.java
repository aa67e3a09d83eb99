/*
 * Collects a suggestion text and sends it through the backend's email endpoint, finishing with
 * RESULT_OK on success. The send flow follows the incidents screen: validate, hide the button,
 * show loading, enqueue, then restore the UI in the callback. Error and expired-session dialogs
 * work the same way here. This screen does not close the keyboard before validating, records
 * "ContactEmail" on resume, uses contact-specific string resources, and applies its fonts. A
 * second path, sendSuggestions, opens a mail-app chooser and first logs the attempt through
 * CloudFirebase.
 */
package es.evvoza.alliancevending;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendEmailRequestVo;
import es.evvoza.alliancevending.databinding.ActivityIncidentsSuggestionBinding;

import java.text.Normalizer;
import java.util.Arrays;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsSuggestionActivity extends BaseActivity {

    /**
     * The request codes are only compared within this activity's onActivityResult, so they just
     * need to be distinct.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 2110;
    private static final int REQUEST_CODE_DIALOG_OK = 2111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 2112;

    private ActivityIncidentsSuggestionBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIncidentsSuggestionBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ActionBar and ActionBar functionality
        setActionBar(R.string.incidents_suggestions_subtitle);
        // Here the keyboard is not closed before validation, so a failing check shows its toast
        // with the keyboard still up.
        binding.idButtonIncidentsSuggestionsSend.setOnClickListener(v -> {
            if (checkFields()) {
                sendEmailWS();
            }
        });

        // The isIzaga build flag alone decides whether the prompt is recoloured.
        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidentsSuggestionAsk.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
        }

        // Set fonts
        setFont();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Recorded on every resume, including after returning from a dialog.
        recordEvent("ContactEmail");
    }

    /**
     * Check fields
     * @return true if field are OK.
     */
    private boolean checkFields() {
        // Only null or zero-length text is rejected. Whitespace-only input such as "  " passes.
        if (binding.idEditTextIncidentsSuggestionsDescription.getText() == null ||
                binding.idEditTextIncidentsSuggestionsDescription.getText().toString().isEmpty()
        ) {
            showToast(R.string.incidents_suggestions_need_description);
            return false;
        }
        return true;
    }

    private void sendEmailWS() {
        // Show loading
        showLoading();
        // The button stays hidden until a callback branch restores it, which prevents duplicate
        // submissions.
        binding.idButtonIncidentsSuggestionsSend.setVisibility(View.GONE);


        StateStorage mStateStorage = StateStorage.getInstance(this);

        WsCardVo card = mStateStorage.getClientCard(mStateStorage.getClientIdCardSelected());
        // If no card is stored for the selected id, an empty string goes into the subject.
        String cardNumber = card != null ? card.getCard() : "";
        mStateStorage.getClientIdCardSelected();

        String subject = getString(R.string.incidents_faults_email_subject_contact, cardNumber);
        // The contact message resource takes the fixed literal, OS release, model, manufacturer
        // and the suggestion text, in that order.
        String message = getString(R.string.incidents_faults_email_message_contact,
                "5.01", Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER,
                binding.idEditTextIncidentsSuggestionsDescription.getText().toString());

        // Strip accents from the message
        message = Normalizer.normalize(message, Normalizer.Form.NFD);
        // Combining marks split off by NFD are dropped here. For example, "ñ" becomes "n" plus
        // U+0303, and then just "n".
        message = message.replaceAll("\\p{M}", ""); // p{M} matches all accent marks.

        // Only the message was accent-stripped. The subject is sent exactly as formatted.
        WsSendEmailRequestVo requestVo = new WsSendEmailRequestVo(subject, message);
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().sendEmailWS("CODE100", mStateStorage.getClientJWT(), requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND EMAIL", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                // Loading is dismissed before showResponseOK finishes the activity with RESULT_OK.
                hideLoading();
                showResponseOK();

                binding.idButtonIncidentsSuggestionsSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                String message;
                // A null error message becomes the empty string in the dialog text.
                if (errorMessage != null) {
                    message = getString(R.string.incident_dialog_error_message, errorMessage);
                } else {
                    message = getString(R.string.incident_dialog_error_message, "");
                }
                showResponseError(message);
                binding.idButtonIncidentsSuggestionsSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
                // Passing REQUEST_CODE_SESSION_EXPIRED makes onActivityResult finish this screen
                // with RESULT_FIRST_USER.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                binding.idButtonIncidentsSuggestionsSend.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Finish this activity with RESULT_OK.
     */
    private void showResponseOK() {
        // No data Intent is attached, so the caller gets the result code alone.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Send suggestions inside a email
     */
    private void sendSuggestions() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        WsCardVo card = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String cardNumber = card != null ? card.getCard(): "";

        // The boxed id is passed to sendLog as is.
        Integer idCardSelected = stateStorage.getClientIdCardSelected();
        String subject = getString(R.string.incidents_faults_email_subject_contact, cardNumber);

        String clientName = stateStorage.getClientName();
        String image = getString(R.string.incidents_faults_email_image_no);
        String message = getString(R.string.incidents_faults_email_message_contact,
                "5.01", Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER,
                binding.idEditTextIncidentsSuggestionsDescription.getText().toString());
        final String[] addresses = new String[]{getString(R.string.app_email_contact)};

        // This mailto intent serves only as the selector, so the system resolves the chooser
        // against apps that handle mailto. The ACTION_SEND intent still carries the recipient,
        // subject and text extras.
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        intent.setData(Uri.parse("mailto:"));

        Intent mEmailIntent = new Intent(Intent.ACTION_SEND);

        mEmailIntent.putExtra(Intent.EXTRA_EMAIL, addresses);
        mEmailIntent.putExtra(Intent.EXTRA_SUBJECT, subject);
        mEmailIntent.putExtra(Intent.EXTRA_TEXT, message);
        mEmailIntent.setSelector(intent);
        // Arrays.toString wraps the recipients in brackets, so one address is logged as "[" +
        // address + "]".
        String params = "EMAIL\n" +
                "param = {\"emailTo\":\"" + Arrays.toString(addresses) + "\",\"subject\":\"" + subject + "}";

        // The log is written before the chooser opens, with hasError true, response "-" and
        // duration 0. It is recorded even when no mail app exists.
        sendLog(stateStorage.getClientEmail(), idCardSelected, cardNumber, true,
                params, "-", 0L, getApplicationContext());
        // createChooser can still throw ActivityNotFoundException when nothing can handle the
        // intent. That case only shows a short toast.
        try {
            startActivity(Intent.createChooser(mEmailIntent, getString(R.string.incidents_faults_email_select_app)));
        } catch (ActivityNotFoundException e) {
            // There is no email client installed
            Toast.makeText(this, "No email client available", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Close soft-keyboard and clear focus
     */
    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    protected void closeSoftKeyBoard() {
        super.closeSoftKeyBoard();
        binding.idEditTextIncidentsSuggestionsDescription.clearFocus();
    }

    /**
     * Set fonts for this activity.
     */
    private void setFont() {
        // Fonts
        Typeface fontBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface fontSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);

        // Texts
        binding.idTextViewIncidentsSuggestionAsk.setTypeface(fontRegular);
        binding.idEditTextIncidentsSuggestionsDescription.setTypeface(fontRegular);

        // Button
        binding.idButtonIncidentsSuggestionsSend.setTypeface(fontSemiBold);
    }


    /**
     * Show email send/error dialog.
     */
    private void showResponseError(String message) {
        // The dialog is non-cancelable and starts under REQUEST_CODE_DIALOG_ERROR.
        // onActivityResult ignores that code, so this screen stays open.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.incident_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.incident_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Send log for CloudFirebase
     */
    private void sendLog(String email, Integer idCard, String cardNumber, Boolean hasError,
                         String params, String response, Long duration, Context context) {
        // The action label is the toolbar's current title, so a title must already be set, or
        // toString fails on null.
        String action = binding.idToolbarIncidentsSuggestions.toolbar.getTitle().toString();
        // The timestamp is wall-clock milliseconds, taken when the log is built and not when the
        // email is sent.
        long date = System.currentTimeMillis();

        CloudFirebase.getInstance().addData(email,
                idCard, cardNumber, action, hasError, params, response, duration, date, context);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // An expired session finishes the screen whatever the dialog returned. The OK-dialog code
        // finishes it only when the dialog returns RESULT_OK.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_DIALOG_OK) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }
}
