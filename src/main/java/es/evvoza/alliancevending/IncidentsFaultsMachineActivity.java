/*
 * Lets a user report a faulty vending machine. The send button validates the machine number and
 * description, rewrites the number by its prefix, and posts an email request with the selected
 * card and an accent-free message, authorised by the stored client JWT. If the service answers
 * that the machine does not exist, a number starting with 400 is resent as 410, and one starting
 * with 410 is resent as 420. Success closes the screen with RESULT_OK. An error opens a
 * non-cancelable dialog and keeps the form open, while an expired session opens a dialog whose
 * return closes the screen with RESULT_FIRST_USER.
 */
package es.evvoza.alliancevending;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Log;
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
import es.evvoza.alliancevending.databinding.ActivityIncidentsFaultMachineBinding;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsFaultsMachineActivity extends BaseActivity {

    /**
     * Shared singleton state, read here for the client JWT sent with each request and for the id
     * of the selected card, whose number goes into the email subject.
     */
    private StateStorage stateStorage;

    /**
     * View binding inflated in onCreate. Every field read and the send button's visibility go
     * through it, so it must be set before any other method runs.
     */
    private ActivityIncidentsFaultMachineBinding binding;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult. The
     * session-expired code closes the screen whatever the dialog returns, and the OK code closes
     * it only on RESULT_OK. The error code has no branch there, so after an error dialog the form
     * stays open for another attempt.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 2110;
    private static final int REQUEST_CODE_DIALOG_OK = 2111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 2112;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIncidentsFaultMachineBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        stateStorage = StateStorage.getInstance(this);

        setActionBar(R.string.incidents_fault_machine_description_title);

        // The keyboard is closed and the fields lose focus first. Only when validation passes is
        // the trimmed, prefix-mapped number built, and that same number is passed on so a retry in
        // sendEmailWS can remap it.
        binding.idButtonIncidentsFaultMachineSend.setOnClickListener(v -> {
            closeSoftKeyBoard();
            if (checkFields()) {
                String machineNumber = getMachineNumber(binding.idEditTextIncidentsFaultMachineNumMachine.getText().toString());
                WsSendEmailRequestVo request = getIncidenceBody(machineNumber);
                sendEmailWS(request, machineNumber);
            }
        });

        // Only Izaga builds recolour the question text; other builds keep the layout's colour.
        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidentsFaultMachineAsk.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
        }

        setFont();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Recorded on every resume, not only on creation, so coming back from a dialog records the
        // screen again.
        recordEvent("IncidentsMachine");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Expired-session dialog: the screen ends with RESULT_FIRST_USER whatever result the
        // dialog returned, which differs from the RESULT_OK of a successful report.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(Activity.RESULT_FIRST_USER);
            finish();
        }
        else if (requestCode == REQUEST_CODE_DIALOG_OK && resultCode == Activity.RESULT_OK) {
            IncidentsFaultsMachineActivity.this.setResult(Activity.RESULT_OK);
            IncidentsFaultsMachineActivity.this.finish();
        }
    }

    private boolean checkFields() {
        // Length is checked on the raw, untrimmed field text with the Izaga code resource in
        // front, not on the number getMachineNumber builds later. The mapping can therefore change
        // the length after validation: 12345678 passes as 8 characters and is sent as 200345678.
        String machineNumberToCheck = (BuildConfig.isIzaga ? getResources().getString(R.string.izaga_machine_code) : "") + binding.idEditTextIncidentsFaultMachineNumMachine.getText();
        Boolean isValidMachine = binding.idEditTextIncidentsFaultMachineNumMachine.getText() != null && !binding.idEditTextIncidentsFaultMachineNumMachine.getText().toString().isEmpty();
        Boolean isValidDescription = binding.idEditTextIncidentsFaultMachineDescription.getText() != null && !binding.idEditTextIncidentsFaultMachineDescription.getText().toString().isEmpty();

        // Checks run in this order: machine presence, machine length, description. The first
        // failure shows its toast and stops, so one press shows at most one message.
        if (!isValidMachine) {
            showToast(R.string.incidents_fault_machine_need_num_machine);
            return false;
        }
        if (!checkMachineLength(machineNumberToCheck)) {
            showToast(R.string.incidents_no_product_num_machine_error);
            return false;
        }

        if (!isValidDescription) {
            showToast(R.string.incidents_fault_machine_need_description);
            return false;
        }

        return true;
    }

    private boolean checkMachineLength(String machineNumber) {
        // Alliance builds accept any length in the inclusive range num_machine_min to
        // num_machine_max; every other build needs exactly num_machine_max characters.
        if (BuildConfig.isAlliance) {
            if (machineNumber.length() < getResources().getInteger(R.integer.num_machine_min) ||
                    machineNumber.length() > getResources().getInteger(R.integer.num_machine_max)
            ) {
                return false;
            }
        }
        else if (machineNumber.length() != getResources().getInteger(R.integer.num_machine_max)) {
            return false;
        }

        return true;
    }

    private void sendEmailWS(WsSendEmailRequestVo emailRequest, final String machineNumber) {

        showLoading();
        // Hidden while the request is in flight so it cannot be pressed again. Each final outcome
        // makes it visible again.
        binding.idButtonIncidentsFaultMachineSend.setVisibility(View.GONE);

        // Sent asynchronously with the stored client JWT. The three overrides below are the
        // outcomes this screen handles.
        final Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().sendEmailWS("CODE100", stateStorage.getClientJWT(), emailRequest);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND EMAIL", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {

                hideLoading();

                // showResponseOK sets RESULT_OK and finishes the screen before the button is shown
                // again.
                showResponseOK();

                binding.idButtonIncidentsFaultMachineSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String message) {

                // Unknown machine: retry with the next machine prefix
                if ((message != null) && (message.equals("La máquina indicada no existe")) && machineNumber.startsWith("400")) {
                    // Trace: 40042589 is already sent as 41042589 by getMachineNumber. If that
                    // machine is unknown, the number is resent as 42042589, and a further unknown
                    // answer falls through to the error dialog because 420 matches neither branch.
                    // Izaga numbers start with 1078, so they never take these retries.
                    String newMachineNumber = "410" + machineNumber.substring(3);
                    WsSendEmailRequestVo newEmailRequest = getIncidenceBody(newMachineNumber);
                    // The body is rebuilt, so the retry carries the new number and the description
                    // as it reads in the field at this moment.
                    sendEmailWS(newEmailRequest, newMachineNumber);
                    return;
                } else if ((message != null) && (message.equals("La máquina indicada no existe")) && machineNumber.startsWith("410")) {
                    String newMachineNumber = "420" + machineNumber.substring(3);
                    WsSendEmailRequestVo newEmailRequest = getIncidenceBody(newMachineNumber);
                    sendEmailWS(newEmailRequest, newMachineNumber);
                    return;
                } else if (message != null) {
                    hideLoading();
                    showResponseError(getResources().getString(R.string.incident_dialog_error_message, message));
                } else {
                    hideLoading();
                    showResponseError(getResources().getString(R.string.incident_dialog_error_message, ""));
                }

                binding.idButtonIncidentsFaultMachineSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                hideLoading();
                // The dialog's return is handled in onActivityResult, which closes this screen.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);

                binding.idButtonIncidentsFaultMachineSend.setVisibility(View.VISIBLE);
            }
        });
    }

    private WsSendEmailRequestVo getIncidenceBody(String machine) {
        // The subject falls back to an empty card number when the selected card is not found in
        // storage.
        String card = "";

        // Obtenemos el número de tarjeta asociado a la cuenta
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        if (cardVo != null) {
            card = cardVo.getCard();
        }
        String idCard = String.valueOf(stateStorage.getClientIdCardSelected());

        String email_subject = this.getResources().getString(R.string.incidents_email_subject_fault_machine,card);
        // NFD splits accented letters into a base letter plus a combining mark, and removing \p{M}
        // drops the marks, so máquina becomes maquina. The subject is not stripped this way.
        String email_message = Normalizer.normalize(this.getResources().getString(R.string.incidents_email_message_fault_machine, machine, binding.idEditTextIncidentsFaultMachineDescription.getText().toString()), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");

        WsSendEmailRequestVo emailRequest = new WsSendEmailRequestVo(email_subject,email_message);
        return emailRequest;
    }

    private String getMachineNumber(String machineNumberOriginal){
        // Spaces around the input are dropped before matching. The prefixes tested do not overlap,
        // so the first match is the only match, and a number with any other prefix passes through
        // as typed. Example: 1534567 becomes 30034567.
        String machineNumber = machineNumberOriginal.trim();
        if (machineNumber.startsWith("12")){
            // Prefix 12 -> 200
            machineNumber = "200" + machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("15")){
            // Prefix 15 -> 300
            machineNumber = "300" + machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("46")){
            // Prefix 46 -> 410
            machineNumber = "410" + machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("47")){
            // Prefix 47 -> 410
            machineNumber = "410" + machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("29")){
            // Prefix 29 -> 600
            machineNumber = "600" + machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("32")){
            // Readers 32XXXXXX -> XXXXXX
            machineNumber = machineNumber.substring(2);
        }
        else if (machineNumber.startsWith("400")){
            // Machines 400XXXXX -> 410XXXXX
            // 40042589 -> 41042589
            machineNumber = "410" + machineNumber.substring(3);
        }
        else if (machineNumber.startsWith("34")){
            // Prefix 34 is kept unchanged
        }

        // Izaga builds put 1078 in front of the already mapped number, so 29123456 becomes
        // 600123456 and then 1078600123456.
        machineNumber = (BuildConfig.isIzaga ? "1078" : "") + machineNumber;
        // Logged at error level under the tag machine with both forms, so the mapping can be
        // followed in logcat.
        Log.e("machine", "machine: "+machineNumber+", machineOriginal: "+machineNumberOriginal);

        return machineNumber;
    }


    /**
     * Builds the report from the raw field text, without prefix mapping or accent stripping, and
     * opens a chooser limited to apps that handle mailto links.
     */
    private void sendIncidentEmail() {
        StateStorage stateStorage;
        String card = "";

        stateStorage = StateStorage.getInstance(getApplicationContext());

        // Obtenemos el número de tarjeta asociado a la cuenta
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        if (cardVo != null)
            card = cardVo.getCard();
        String idCard = String.valueOf(stateStorage.getClientIdCardSelected());

        final String email_subject = this.getResources().getString(R.string.incidents_email_subject_fault_machine,card);
        final String email_body = this.getResources().getString(R.string.incidents_email_message_fault_machine, binding.idEditTextIncidentsFaultMachineNumMachine.getText().toString(), binding.idEditTextIncidentsFaultMachineDescription.getText().toString());

        final String[] receivers =  new String[]{getString(R.string.app_email_contact)};

        // Solo mostraremos las aplicaciones que pueden enviar emails
        List<Intent> intents = new ArrayList<Intent>();
        Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        emailIntent.setData(Uri.parse("mailto:someone@mail.example"));
        // Apps that answer an ACTION_SENDTO mailto query are taken as the email apps. If there are
        // none, no chooser opens and nothing happens.
        List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(emailIntent, 0);
        if(!resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
                final String packageName = info.activityInfo.packageName;

                // Each app gets a fresh ACTION_SEND_MULTIPLE intent, pinned with setPackage, that
                // carries the contact address, subject and body. The mailto query above is used
                // only to find the packages.
                emailIntent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                emailIntent.setType("image/*");

                emailIntent.putExtra(android.content.Intent.EXTRA_EMAIL, receivers);
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, email_subject);
                emailIntent.putExtra(Intent.EXTRA_TEXT, email_body);

                emailIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                emailIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

                emailIntent.setPackage(packageName);
                intents.add(emailIntent);
            }

            // The first app's intent becomes the chooser target and the rest are added as initial
            // intents, so the chooser lists only the apps found. The list has at least one entry
            // here because of the isEmpty check.
            Intent chooser = Intent.createChooser(intents.remove(0), this.getApplicationContext().getString(R.string.incidents_fault_machine_email_select_app));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
            startActivity(chooser);
        }
    }

    /**
     * Files the report as a broken-machine refund with amount 0.0, through the refunds service
     * instead of email.
     */
    private void sendIncidentsWs() {

        StateStorage stateStorage;
        String authHeader;

        stateStorage = StateStorage.getInstance(getApplicationContext());
        authHeader = stateStorage.getClientJWT();

        String description = Normalizer.normalize(binding.idEditTextIncidentsFaultMachineDescription.getText().toString(), Normalizer.Form.NFD)
                .replaceAll("\\p{M}", "");

        // Integer.parseInt reads the raw field text, not the mapped number. It throws
        // NumberFormatException for text that is not a plain int, such as a number with
        // surrounding spaces or a value beyond int range.
        WsCreateRefundsRequestVo request =
            new WsCreateRefundsRequestVo(Integer.parseInt(binding.idEditTextIncidentsFaultMachineNumMachine.getText().toString()),
                                stateStorage.getClientIdCardSelected(),
                                0.0,
                                description,
                                WsCreateRefundsRequestVo.TYPE_REFUND_BROKEN_MACHINE);

        final Call<WsCreateRefundsResponseVo> call = ApiAllianceAdapter.getApiService().createRefundsWS("CODE100", authHeader, request);
        call.enqueue(new ApiAllianceCallback<WsCreateRefundsResponseVo>(call.request(), "CREATE REFOUNDS", getApplicationContext()) {
            // Unlike sendEmailWS, this path touches no loading indicator or button state, and it
            // does not retry errors with another prefix.
            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {

                showResponseOK();
            }

            @Override
            public void onError(String message) {

                showResponseError(getString(R.string.incident_dialog_error_message, message != null ? message : ""));
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Shows nothing: it sets RESULT_OK and closes the screen, so the caller receives the success
     * result directly.
     */
    private void showResponseOK() {

        Intent data = new Intent();
        IncidentsFaultsMachineActivity.this.setResult(Activity.RESULT_OK);
        IncidentsFaultsMachineActivity.this.finish();
    }

    private void showResponseError(String message) {

        // Opens a non-cancelable dialog with one positive button. It returns under
        // REQUEST_CODE_DIALOG_ERROR, which onActivityResult ignores, so the form stays filled for
        // another try.
        Intent dialogIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        dialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.incident_dialog_error_title));
        dialogIntent.putExtra("ExtraNameAlertDialogMessage", message);
        dialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.incident_dialog_error_button));
        dialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        startActivityForResult(dialogIntent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * The request code is the caller's choice. This screen passes REQUEST_CODE_SESSION_EXPIRED,
     * whose return ends it with RESULT_FIRST_USER.
     */
    public void showDialogExpiredSession(int request_code) {

        Intent dialogIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        dialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.expire_session_dialog_error_title));
        dialogIntent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.expire_session_dialog_error_message));
        dialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.expire_session_dialog_error_button_ok));
        dialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);

        startActivityForResult(dialogIntent, request_code);
    }

    @Override
    protected void closeSoftKeyBoard() {

        super.closeSoftKeyBoard();

        // Focus is cleared from both fields after the keyboard closes, so neither keeps an active
        // cursor.
        binding.idEditTextIncidentsFaultMachineNumMachine.clearFocus();
        binding.idEditTextIncidentsFaultMachineDescription.clearFocus();
    }

    private void setFont(){
        Typeface font_bold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface font_regular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface font_medium = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }
}
