/*
 * Collects a free-text description of a problem with the app and sends it as an email request
 * through the web service. When send is tapped, the keyboard is closed and the description is
 * checked for being non-empty. The subject is then built with the selected card number, and the
 * body with the app version, Android release, device model, manufacturer and the description, with
 * accents removed. The call is authenticated with the stored client JWT. Success returns RESULT_OK
 * to the caller and closes the screen, an error opens an alert dialog, and an expired session
 * leads to RESULT_FIRST_USER once its dialog returns.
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
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendEmailRequestVo;
import es.evvoza.alliancevending.databinding.ActivityIncidentsAppBinding;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsAppActivity extends BaseActivity {
    /**
     * REQUEST_CODE_DIALOG_ERROR has no branch in onActivityResult, so closing the error dialog
     * leaves the form open with its text for another try.
     */
    private final static int REQUEST_CODE_SESSION_EXPIRED = 2110;
    private final static int REQUEST_CODE_DIALOG_OK = 2111;
    private final static int REQUEST_CODE_DIALOG_ERROR = 2112;

    private ActivityIncidentsAppBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIncidentsAppBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setActionBar(R.string.incidents_app_description_title);

        // Validation runs before any network work, so an empty description only shows a toast and
        // nothing is sent.
        binding.idButtonIncidentsAppSend.setOnClickListener(v -> {
            closeSoftKeyBoard();
            if (checkFields()) {
                sendEmailWS();
            }
        });

        setFont();
        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidentsAppAsk.setTextColor(ContextCompat.getColor(IncidentsAppActivity.this, R.color.black_titles));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        recordEvent("IncidentsApp");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any result from the expired-session dialog, whatever its result code, closes this form
        // with RESULT_FIRST_USER, which IncidentsActivity forwards to its own caller.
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

    private boolean checkFields() {
        // Only emptiness is tested, so text made only of spaces, such as "  ", passes and is sent.
        if (binding.idEditTextIncidentsAppDescription.getText() == null || binding.idEditTextIncidentsAppDescription.getText().toString().isEmpty()) {
            showToast(R.string.incidents_app_need_description);
            return false;
        }

        return true;
    }

    private void sendEmailWS() {
        showLoading();
        // Hiding the button stops a second tap from sending a duplicate email while the request is
        // pending; each callback branch makes it visible again.
        binding.idButtonIncidentsAppSend.setVisibility(View.GONE);
        StateStorage stateStorage = StateStorage.getInstance(this);
        // The card for the selected id goes into the subject; with no such card, the subject gets
        // an empty string in its place.
        WsCardVo mainClientCard = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String card = mainClientCard != null ? mainClientCard.getCard() : "";
        stateStorage.getClientIdCardSelected();

        String subject = getString(R.string.incidents_email_subject_incidence_app, card);
        String version = "5.01";
        String android_version = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        // The description is read at send time and fills the last format placeholder, after
        // version, Android release, model and manufacturer.
        String text = getString(R.string.incidents_email_message_incidence_app, version, android_version, model, manufacturer, binding.idEditTextIncidentsAppDescription.getText().toString());
        // Strip diacritics from the message
        text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");

        // By now the text has only base letters: NFD splits "é" into "e" plus a combining accent,
        // which the \p{M} pattern removes, so "incidència" is sent as "incidencia".
        Call<WsResponseVo> setSendEmailWSCall = ApiAllianceAdapter.getApiService().sendEmailWS("CODE100", stateStorage.getClientJWT(), new WsSendEmailRequestVo(subject, text));
        setSendEmailWSCall.enqueue(new ApiAllianceCallback<WsResponseVo>(setSendEmailWSCall.request(), "SEND EMAIL", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideLoading();
                // showResponseOK finishes with RESULT_OK, which makes IncidentsActivity show its
                // sent confirmation.
                showResponseOK();
                binding.idButtonIncidentsAppSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String errorMessage) {
                hideLoading();
                // A null error message is formatted as an empty string, so the dialog still shows
                // the fixed part of the error text.
                if (errorMessage != null) {
                    showResponseError(getString(R.string.incident_dialog_error_message, errorMessage));
                } else {
                    showResponseError(getString(R.string.incident_dialog_error_message, ""));
                }
                binding.idButtonIncidentsAppSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
                // The dialog's outcome comes back under REQUEST_CODE_SESSION_EXPIRED, where
                // onActivityResult ends this form.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                binding.idButtonIncidentsAppSend.setVisibility(View.VISIBLE);
            }
        });
    }

    private void showResponseOK() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Title, message, positive-button text and a non-cancelable flag are passed as extras, and the
     * result returns under REQUEST_CODE_DIALOG_ERROR.
     */
    private void showResponseError(final String errorMessage) {
        Intent intentAlertDialog = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intentAlertDialog.putExtra("ExtraNameAlertDialogTitle", getString(R.string.incident_dialog_error_title));
        intentAlertDialog.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        intentAlertDialog.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.incident_dialog_error_button));
        intentAlertDialog.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intentAlertDialog, REQUEST_CODE_DIALOG_ERROR);
    }

    private void sendIncidentEmail() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        WsCardVo mainClientCard = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String card = mainClientCard != null ? mainClientCard.getCard() : "";
        stateStorage.getClientIdCardSelected();

        String subject = getString(R.string.incidents_email_subject_incidence_app, card);
        String version = "5.01";
        String android_version = Build.VERSION.RELEASE;
        String model = Build.MODEL;
        String manufacturer = Build.MANUFACTURER;
        String text = getString(R.string.incidents_email_message_incidence_app, version, android_version, model, manufacturer, binding.idEditTextIncidentsAppDescription.getText().toString());

        String[] TO = {getString(R.string.app_email_contact)};
        List<Intent> targetedShareIntents = new ArrayList<Intent>();
        // Used only to find the installed e-mail apps
        Intent share = new Intent(Intent.ACTION_SENDTO);
        Uri uri = Uri.parse("mailto:" + "someone@mail.example");
        share.setData(uri);
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(share, 0);
        if (!resInfo.isEmpty()) {
            for (ResolveInfo info : resInfo) {
                Intent targetedShare = new Intent(Intent.ACTION_SEND_MULTIPLE);
                String packageName = info.activityInfo.packageName;
                targetedShare.setType("image/*");
                targetedShare.putExtra(Intent.EXTRA_EMAIL, TO);
                targetedShare.putExtra(Intent.EXTRA_SUBJECT, subject);
                targetedShare.putExtra(Intent.EXTRA_TEXT, text);
                targetedShare.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                targetedShare.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                targetedShare.setPackage(packageName);
                targetedShareIntents.add(targetedShare);
            }
            Intent chooserIntent = Intent.createChooser(targetedShareIntents.remove(0), getApplicationContext().getString(R.string.incidents_app_email_select_app));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedShareIntents.toArray(new Parcelable[]{}));
            startActivity(chooserIntent);
        }
    }

    @Override
    protected void closeSoftKeyBoard() {
        super.closeSoftKeyBoard();
        binding.idEditTextIncidentsAppDescription.clearFocus();
    }

    private void setFont() {
        Typeface tfFontBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface tfFontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface tfFontSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }
}
