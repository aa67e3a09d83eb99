/*
 * Collects a free-text incident description and sends it to the backend as an email request,
 * finishing with RESULT_OK once the request succeeds. A tap on the send button hides the keyboard,
 * validates the field, then calls sendEmailWS. That call hides the button and shows loading until
 * one of its three callback branches restores them. Errors open AlertDialogActivity and keep the
 * screen open, while an expired session opens a dialog whose return finishes this screen with
 * RESULT_FIRST_USER. Two other senders build related content: one hands the email to installed
 * mail apps through a chooser, the other posts a refund-type incident.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsRequestVo;
import es.evvoza.alliancevending.comm_models.WsCreateRefundsResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendEmailRequestVo;
import es.evvoza.alliancevending.databinding.ActivityIncidentsOtherIncidenceBinding;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsOtherIncidenceActivity extends BaseActivity {

    /**
     * Request codes let onActivityResult tell the launched dialogs apart, so their values only
     * need to differ from each other.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 2110;
    private static final int REQUEST_CODE_DIALOG_OK = 2111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 2112;

    private ActivityIncidentsOtherIncidenceBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setContentView and before any listener or setFont touches
        // its views.
        binding = ActivityIncidentsOtherIncidenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ActionBar and ActionBar functionality
        setActionBar(R.string.incidents_other_incidence_description_title);
        // Order matters: the keyboard is closed and focus cleared before validation, so a failing
        // check shows its toast over the layout without the keyboard.
        binding.idButtonIncidentsOtherIncidenceSend.setOnClickListener(v -> {
           closeSoftKeyBoard();
           if (checkFields()) {
               sendEmailWS();
           }
        });

        // Only builds with the isIzaga flag set recolour the prompt text; every other build keeps
        // the layout's colour.
        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidentsOtherIncidenceAsk.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
        }

        // Set fonts
        setFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A returning session-expired dialog ends this screen whatever its resultCode, and
        // RESULT_FIRST_USER lets the caller tell expiry apart from a successful send.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_DIALOG_OK) {
            // No branch handles REQUEST_CODE_DIALOG_ERROR, so closing the error dialog leaves this
            // screen open with the send button visible for another try.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, not just on creation, so returning from a dialog records the event
        // again.
        recordEvent("IncidentsOther");
    }

    /**
     * Check fields
     * @return true if field are OK.
     */
    private boolean checkFields() {
        // Only null or zero-length text fails. A description of a single space passes, because ""
        // is the only string for which isEmpty is true.
        if (binding.idEditTextIncidentsOtherIncidenceDescription.getText() == null ||
                binding.idEditTextIncidentsOtherIncidenceDescription.getText().toString().isEmpty()
        ) {
            showToast(R.string.incidents_other_incidence_need_description);
            return false;
        }
        return true;
    }

    /**
     * Send incident inside a email
     */
    private void sendIncidentEmail() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        // If no card is stored for the selected id, the empty string is formatted into the
        // subject.
        WsCardVo card = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String cardNumber = card != null ? card.getCard() : "";
        stateStorage.getClientIdCardSelected();
        String subject = getString(R.string.incidents_email_subject_incidence_other_incidence, cardNumber);
        String message = getString(R.string.incidents_email_message_incidence_other_incidence,
                "5.01", Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER,
                binding.idEditTextIncidentsOtherIncidenceDescription.getText().toString());

        // The recipient comes from a string resource and is shared by every targeted intent built
        // below.
        final String[] addresses = new String[]{getString(R.string.app_email_contact)};
        List<Intent> targetedShareIntents = new ArrayList<>();
        // This mailto intent only discovers which apps handle email. The intents actually sent are
        // ACTION_SEND_MULTIPLE ones, one per discovered package.
        Intent emailAppsIntent = new Intent(Intent.ACTION_SENDTO);
        emailAppsIntent.setData(Uri.parse("mailto:some@emaildomain.com"));
        List<ResolveInfo> resInfos = getPackageManager().queryIntentActivities(emailAppsIntent, 0);

        // When no app resolves, nothing is launched and the user gets no feedback.
        if (!resInfos.isEmpty()) {
            for (ResolveInfo resInfo : resInfos) {
                String packageName = resInfo.activityInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_EMAIL, addresses);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, message);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setPackage(packageName);
                targetedShareIntents.add(intent);
            }

            // The first targeted intent is removed and becomes the chooser's main target, and the
            // rest go in as initial intents, so each app appears once. For example, with three
            // mail apps, one is the main target and two are extras.
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getApplicationContext().getString(R.string.incidents_other_incidence_email_select_app));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        }
    }

    /**
     * Send email using backend
     */
    private void sendEmailWS() {
        // Show loading
        showLoading();
        // Hiding the button blocks a second send while the request is in flight. Each callback
        // branch makes it visible again.
        binding.idButtonIncidentsOtherIncidenceSend.setVisibility(View.GONE);

        StateStorage mStateStorage = StateStorage.getInstance(this);

        WsCardVo card = mStateStorage.getClientCard(mStateStorage.getClientIdCardSelected());
        // Without a selected card the subject gets an empty card number.
        String cardNumber = card != null ? card.getCard() : "";
        mStateStorage.getClientIdCardSelected();

        String subject = getString(R.string.incidents_email_subject_incidence_other_incidence, cardNumber);
        // The resource's placeholders must follow this argument order: the fixed literal, OS
        // release, device model, manufacturer, then the typed description.
        String message = getString(R.string.incidents_email_message_incidence_other_incidence,
                "5.01", Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER,
                binding.idEditTextIncidentsOtherIncidenceDescription.getText().toString());

        // Strip accents from the message
        message = Normalizer.normalize(message, Normalizer.Form.NFD);
        // NFD splits an accented letter into its base letter plus a combining mark, which the
        // regex then removes. For example, "é" becomes "e" followed by U+0301, and then just "e".
        message = message.replaceAll("\\p{M}", ""); // p{M} matches all accent marks.

        // Only the message is accent-stripped. The subject, including the card number, is sent as
        // formatted.
        WsSendEmailRequestVo requestVo = new WsSendEmailRequestVo(subject, message);
        // The stored client JWT goes with the request. The result arrives asynchronously in one of
        // the callback methods below.
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().sendEmailWS("CODE100", mStateStorage.getClientJWT(), requestVo);
        // The "SEND EMAIL" label and the application context go to ApiAllianceCallback, which
        // dispatches to onSuccess, onError or onExpiredSession.
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND EMAIL", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                // Loading is dismissed before showResponseOK, which sets RESULT_OK and finishes
                // the activity.
                hideLoading();
                showResponseOK();

                binding.idButtonIncidentsOtherIncidenceSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                String message;
                // A null error message is formatted as the empty string, so the dialog text never
                // shows the word "null".
                if (errorMessage != null) {
                    message = getString(R.string.incident_dialog_error_message, errorMessage);
                } else {
                    message = getString(R.string.incident_dialog_error_message, "");
                }
                showResponseError(message);
                binding.idButtonIncidentsOtherIncidenceSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
                // REQUEST_CODE_SESSION_EXPIRED is passed so that onActivityResult ends this screen
                // when the dialog returns.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                binding.idButtonIncidentsOtherIncidenceSend.setVisibility(View.VISIBLE);
            }
        });
    }


    /**
     * Hits backend to send incident.
     */
    private void sendIncidentWs() {

        // Unlike sendEmailWS, this path shows no loading indicator and does not toggle the send
        // button.
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String jwt = stateStorage.getClientJWT();

        // The description gets the same NFD-and-strip treatment as the email message, so accented
        // letters reach the backend as plain base letters.
        String description = Normalizer.normalize(binding.idEditTextIncidentsOtherIncidenceDescription.getText().toString(), Normalizer.Form.NFD);
        description = description.replaceAll("\\p{M}", ""); // p{M} matches all accent marks.

        // The arguments are positional: 0, the selected card id, 0.0, the stripped description and
        // the TYPE_REFUND_OTHER category.
        WsCreateRefundsRequestVo requestVo = new WsCreateRefundsRequestVo(0, stateStorage.getClientIdCardSelected(), 0.0, description, WsCreateRefundsRequestVo.TYPE_REFUND_OTHER);
        Call<WsCreateRefundsResponseVo> call = ApiAllianceAdapter.getApiService().createRefundsWS("CODE100", jwt, requestVo);
        call.enqueue(new ApiAllianceCallback<WsCreateRefundsResponseVo>(call.request(), "CREATE REFOUNDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {
                showResponseOK();
            }

            @Override
            public void onError(String errorMessage) {
                String message;
                if (errorMessage != null) {
                    message = getString(R.string.incident_dialog_error_message, errorMessage);
                } else {
                    message = getString(R.string.incident_dialog_error_message, "");
                }
                showResponseError(message);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                // Expiry here opens the same dialog and request code as in sendEmailWS, so
                // onActivityResult handles both paths alike.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Finish this activity with RESULT_OK.
     */
    private void showResponseOK() {
        Intent intent =  new Intent();
        // The result carries no data Intent, so the caller learns only RESULT_OK.
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Show email send/error dialog.
     */
    private void showResponseError(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.incident_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.incident_dialog_error_button));
        // The dialog cannot be dismissed by back or an outside tap, so the user must press its
        // button to return here.
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        // It is started for a result, but onActivityResult has no branch for this code.
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Show expired session dialog
     */
    private void showDialogExpiredSession() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.expire_session_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.expire_session_dialog_error_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.expire_session_dialog_error_button_ok));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        // This no-argument version starts the expired-session dialog under the same code that
        // onActivityResult treats as "finish with RESULT_FIRST_USER".
        startActivityForResult(intent, REQUEST_CODE_SESSION_EXPIRED);
    }


    /**
     * Close soft-keyboard and clear focus
     */
    @SuppressWarnings("AccessStaticViaInstance")
    @Override
    protected void closeSoftKeyBoard() {
        super.closeSoftKeyBoard();
        // Focus is cleared after the parent hides the keyboard, so the description field does not
        // keep its cursor.
        binding.idEditTextIncidentsOtherIncidenceDescription.clearFocus();
    }

    /**
     * Set fonts for this activity.
     */
    private void setFont() {
        // Fonts
        Typeface fontBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface fontSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }
}
