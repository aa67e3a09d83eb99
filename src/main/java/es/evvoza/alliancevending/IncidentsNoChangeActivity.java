/*
 * Screen where a user reports that a machine kept their change. It checks the machine number, coin
 * amount and description, then posts a no-change refund request for the selected card. The send
 * button runs closeSoftKeyBoard, checkFields, getMachineNumber and getIncidenceBody in that order
 * and hands the body to sendEmailWS, which calls the refund service asynchronously. On success the
 * activity finishes with RESULT_OK. On a service error an alert dialog opens and the form stays
 * filled, except that an unknown-machine reply for a 400 or 410 prefix makes it resend with the
 * next prefix. An expired session shows a dialog, and closing it ends the screen with
 * RESULT_FIRST_USER.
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
import es.evvoza.alliancevending.comunication.BaseWS;
import es.evvoza.alliancevending.comunication.IncidentWS;
import es.evvoza.alliancevending.databinding.ActivityIncidentsNoChangeBinding;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsNoChangeActivity extends BaseActivity {

    private ActivityIncidentsNoChangeBinding binding;

    /**
     * Request codes tag each AlertDialogActivity launch so onActivityResult can tell which dialog
     * closed; REQUEST_CODE_DIALOG_ERROR has no branch there, so closing the error dialog leaves
     * the form open for another try.
     */
    private final static int REQUEST_CODE_SESSION_EXPIRED = 2110;
    private final static int REQUEST_CODE_DIALOG_OK = 2111;
    private final static int REQUEST_CODE_DIALOG_ERROR = 2112;
    /**
     * Set in onCreate and read by sendEmailWS and getIncidenceBody for the client JWT and the
     * selected card.
     */
    private StateStorage stateStorage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must be inflated before setContentView and before the listener below reads
        // its fields.
        binding = ActivityIncidentsNoChangeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stateStorage = StateStorage.getInstance(this);

        setActionBar(R.string.incidents_no_change_description_title);

        // The mapped machine number is computed once and passed both into the body and to
        // sendEmailWS, so the retry checks in onError see the same value that was sent.
        binding.idButtonIncidentsNoChangeSend.setOnClickListener(v -> {
            closeSoftKeyBoard();
            if(checkFields()){
                // Example: typed "12345" becomes "200345" here, while checkFields validated the
                // unmapped text.
                String machine = getMachineNumber(binding.idEditTextIncidentsNoChangeNumMachine.getText().toString());
                sendEmailWS(getIncidenceBody(machine), machine);
            }
        });

        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidentsNoChangeAsk.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
        }

        setFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, including after each AlertDialogActivity closes,
        // so the event can be recorded more than once per visit.
        recordEvent(Events.INCIDENTS_CHANGE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the expired-session dialog ends this screen with RESULT_FIRST_USER,
        // which lets the caller tell it apart from a completed report.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        }
        else if (requestCode == REQUEST_CODE_DIALOG_OK && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private boolean checkFields() {
        // Length is measured on the raw text plus, in Izaga builds, the izaga_machine_code prefix.
        // The text is not trimmed or passed through getMachineNumber, so prefix mapping never
        // affects validation.
        String machine = (BuildConfig.isIzaga ? getResources().getString(R.string.izaga_machine_code) : "") + binding.idEditTextIncidentsNoChangeNumMachine.getText();
        // Checks stop at the first failure, so only one toast appears per tap; true is returned
        // only when all four pass.
        if (binding.idEditTextIncidentsNoChangeNumMachine.getText() == null || binding.idEditTextIncidentsNoChangeNumMachine.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_change_need_num_machine);
        } else if (!checkMachineLength(machine)) {
            showToast(R.string.incidents_no_product_num_machine_error);
        } else if (binding.idEditTextIncidentsNoChangeCoin.getText() == null || binding.idEditTextIncidentsNoChangeCoin.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_change_need_coin);
        } else if (binding.idEditTextIncidentsNoChangeDescription.getText() == null || binding.idEditTextIncidentsNoChangeDescription.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_change_need_description);
        } else {
            return true;
        }
        return false;
    }

    private boolean checkMachineLength(String machine){
        boolean check = true;
        // Alliance builds accept any length from num_machine_min to num_machine_max inclusive;
        // other builds need exactly num_machine_max characters. For example, with a max of 8, only
        // an 8-character value passes.
        if (BuildConfig.isAlliance) {
            check = machine.length() >= getResources().getInteger(R.integer.num_machine_min) && machine.length() <= getResources().getInteger(R.integer.num_machine_max);
        }
        else {
            check = machine.length() == getResources().getInteger(R.integer.num_machine_max);
        }
        return check;
    }

    // Maps the machine number prefix entered by the user to the one expected by the service
    private String getMachineNumber(String machine) {
        String machineOriginal = machine;
        machine = machine.trim();
        // Two-digit prefix rules drop two characters and the 400 rule drops three. Rules are
        // tested in order and the first match wins; a value starting with 34, or with none of
        // these prefixes, is only trimmed.
        int startNumber = 2;
        // Traced: "12345" gives "200" + "345" = "200345"; "4001" gives "410" + "1" = "4101";
        // "3299" gives "99".
        if(machine.startsWith("12")) {
            machine = "200" + machine.substring(startNumber);
        } else if(machine.startsWith("15")){
            machine = "300" + machine.substring(startNumber);
        } else if(machine.startsWith("46")){
            machine = "410" + machine.substring(startNumber);
        } else if(machine.startsWith("47")){
            machine = "410" + machine.substring(startNumber);
        } else if(machine.startsWith("29")){
            machine = "600" + machine.substring(startNumber);
        } else if(machine.startsWith("32")){
            machine = machine.substring(startNumber);
        }  else if(machine.startsWith("400")){
            machine = "410" + machine.substring(3);
        }  else if(machine.startsWith("34")){
            machine = machine;
        }
        // In Izaga builds 1078 is prepended after mapping, so those values never start with 400 or
        // 410 and the retries in sendEmailWS cannot apply to them.
        machine = (BuildConfig.isIzaga ? "1078" : "") + machine;
        Log.e("machine", "machine: " + machine + ", machineOriginal: " + machineOriginal);
        return machine;
    }

    private void sendEmailWS(WsCreateRefundsRequestVo body, String machine) {
        // The button stays hidden while the call is in flight, so one report cannot be sent twice;
        // every outcome except a retry shows it again.
        showLoading();
        binding.idButtonIncidentsNoChangeSend.setVisibility(View.GONE);
        // The call carries the client JWT from stateStorage and is enqueued, so the callbacks
        // below run asynchronously after this method returns.
        Call<WsCreateRefundsResponseVo> call = ApiAllianceAdapter.getApiService().createRefundsWS("CODE100", stateStorage.getClientJWT(), body);
        call.enqueue(new ApiAllianceCallback<WsCreateRefundsResponseVo>(call.request(), "CREATE REFOUNDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {
                hideLoading();
                // showResponseOK finishes with RESULT_OK; the response body is not read.
                showResponseOK();
                binding.idButtonIncidentsNoChangeSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg) {
                // Unknown machine: retry with the alternative prefixes 410 and 420
                if (msg != null && msg.equals("La máquina indicada no existe") && machine.startsWith("400")) {
                    String machineNew = "410" + machine.substring(3);
                    WsCreateRefundsRequestVo bodyNew = getIncidenceBody(machineNew);
                    sendEmailWS(bodyNew, machineNew);
                    return;
                } else if (msg != null && msg.equals("La máquina indicada no existe") && machine.startsWith("410")) {
                    String machineNew = "420" + machine.substring(3);
                    WsCreateRefundsRequestVo bodyNew = getIncidenceBody(machineNew);
                    sendEmailWS(bodyNew, machineNew);
                    return;
                } else if (msg != null) {
                    hideLoading();
                    showResponseError(getResources().getString(R.string.incident_dialog_error_message, msg));
                } else {
                    hideLoading();
                    showResponseError(getResources().getString(R.string.incident_dialog_error_message, ""));
                }
                // Reached only by the two error branches, since both retry branches return first
                // and keep the button hidden.
                binding.idButtonIncidentsNoChangeSend.setVisibility(View.VISIBLE);
            }

            @Override
            public void onExpiredSession(String message) {
                hideLoading();
                // The dialog is launched under REQUEST_CODE_SESSION_EXPIRED, so its closing
                // finishes this screen through onActivityResult.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                binding.idButtonIncidentsNoChangeSend.setVisibility(View.VISIBLE);
            }
        });
    }

    private WsCreateRefundsRequestVo getIncidenceBody(String machine) {
        StateStorage stateStorage = this.stateStorage;
        WsCardVo wsCardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        // The card text only feeds the subject string; a missing card yields an empty string
        // rather than null.
        String card = wsCardVo != null ? wsCardVo.getCard() : "";
        Integer idCardSeleccionada = stateStorage.getClientIdCardSelected();

        // These defaults stand when parsing fails. Both parses share one try, so a bad machine
        // number also leaves the amount at 0.0. Examples: "200345" parses to 200345; non-digits or
        // a value above 2147483647 keep 0; "1,50" fails Double.parseDouble and keeps 0.0, while
        // "1.50" gives 1.5.
        Integer machineNumber = 0;
        Double numberQuantity = 0d;
        try {
            machineNumber = Integer.valueOf(machine);
            numberQuantity = Double.parseDouble(binding.idEditTextIncidentsNoChangeCoin.getText().toString());
        }
        catch (Exception e){
            Log.e("IncidentsNoChange", "" + e);
        }
        String titulo = getResources().getString(R.string.incidents_email_subject_no_change, card);
        // Accents are stripped from the description
        String descripcion = Normalizer.normalize(getResources().getString(R.string.incidents_email_message_no_change, machineNumber.toString(), binding.idEditTextIncidentsNoChangeCoin.getText().toString(), binding.idEditTextIncidentsNoChangeDescription.getText().toString()), Normalizer.Form.NFD).replaceAll("\\p{M}", "");

        // The request carries the parsed numbers rather than the raw texts, plus the selected card
        // id and the no-change refund type.
        return new WsCreateRefundsRequestVo(machineNumber, idCardSeleccionada, numberQuantity, descripcion, WsCreateRefundsRequestVo.TYPE_REFUND_NO_CHANGE);
    }

    private void sendIncidentEmail() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        WsCardVo wsCardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String card = wsCardVo != null ? wsCardVo.getCard() : "";
        Integer idCardSeleccionada = stateStorage.getClientIdCardSelected();

        String emailTo = getString(R.string.app_email_contact);
        String subject = getString(R.string.incidents_email_subject_no_change, card);
        // Unlike getIncidenceBody, the message uses the raw machine text with only the Izaga 1078
        // prefix and no prefix mapping.
        String messageText = getString(R.string.incidents_email_message_no_change, (BuildConfig.isIzaga ? "1078" : "") + binding.idEditTextIncidentsNoChangeNumMachine.getText().toString(), binding.idEditTextIncidentsNoChangeCoin.getText().toString(), binding.idEditTextIncidentsNoChangeDescription.getText().toString());

        final List<Intent> targetedIntents = new ArrayList<>();
        final Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
        // The mailto URI only serves to find apps that handle mail; the recipient actually set on
        // each intent is app_email_contact.
        emailIntent.setData(Uri.parse("mailto:" + "some@emaildomain.com"));
        final List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(emailIntent, 0 );
        // With no mail app installed nothing starts. Otherwise one intent per app is pinned to
        // that package, the first becomes the chooser's base and the rest are added as initial
        // intents, so each app appears once.
        if (!resolveInfos.isEmpty()) {
            for (ResolveInfo info : resolveInfos) {
                String name = info.activityInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_EMAIL, new String[] {emailTo});
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, messageText);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setPackage(name);
                targetedIntents.add(intent);
            }
            Intent chooser = Intent.createChooser(targetedIntents.remove(0), getApplicationContext().getString(R.string.incidents_no_change_email_select_app));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, targetedIntents.toArray(new Parcelable[0]));
            startActivity(chooser);
        }
    }

    /**
     * Sends the raw field texts through IncidentWS and WsCreateRefundsRequestVo.newInstance, with
     * no prefix mapping or retry. It toggles the progress bar rather than the loading overlay used
     * by sendEmailWS.
     */
    private void sendIncidentWs() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        binding.idButtonIncidentsNoChangeSend.setVisibility(View.GONE);
        binding.idProgressbarIncidentsNoChangeSend.setVisibility(View.VISIBLE);

        WsCreateRefundsRequestVo request = WsCreateRefundsRequestVo.newInstance(
                binding.idEditTextIncidentsNoChangeNumMachine.getText().toString(),
                stateStorage.getClientIdCardSelected(),
                binding.idEditTextIncidentsNoChangeCoin.getText().toString(),
                binding.idEditTextIncidentsNoChangeDescription.getText().toString(),
                WsCreateRefundsRequestVo.TYPE_REFUND_NO_CHANGE);

        IncidentWS.getInstance().sendCreateRefundsCall(this, request, new BaseWS.Callback<WsCreateRefundsResponseVo>() {
            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {
                binding.idButtonIncidentsNoChangeSend.setVisibility(View.VISIBLE);
                binding.idProgressbarIncidentsNoChangeSend.setVisibility(View.GONE);
                showResponseOK();
            }

            @Override
            public void onError(String msg) {
                showResponseError(IncidentsNoChangeActivity.this.getString(R.string.incident_dialog_error_message, msg != null ? msg : ""));
                binding.idButtonIncidentsNoChangeSend.setVisibility(View.VISIBLE);
                binding.idProgressbarIncidentsNoChangeSend.setVisibility(View.GONE);
            }

            @Override
            public void onExpiredSession(String msg) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    private void showResponseOK() {
        // setResult is called without data, so the caller receives only RESULT_OK before this
        // screen closes.
        Intent intent = new Intent();
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void showResponseError(String text) {
        // The dialog cannot be cancelled, so the user must press its button. It returns under
        // REQUEST_CODE_DIALOG_ERROR, which onActivityResult leaves unhandled, so the form keeps
        // its input for another attempt.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.incident_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", text);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.incident_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    @Override
    public void closeSoftKeyBoard() {
        // After the base class hides the keyboard, focus is cleared from all three fields so none
        // of them stays focused after a send.
        super.closeSoftKeyBoard();
        binding.idEditTextIncidentsNoChangeNumMachine.clearFocus();
        binding.idEditTextIncidentsNoChangeCoin.clearFocus();
        binding.idEditTextIncidentsNoChangeDescription.clearFocus();
    }

    private void showDialogExpiredSession() {
        // Launched under REQUEST_CODE_SESSION_EXPIRED, so closing it finishes this screen with
        // RESULT_FIRST_USER through onActivityResult.
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.expire_session_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.expire_session_dialog_error_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.expire_session_dialog_error_button_ok));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_SESSION_EXPIRED);
    }
    private void setFont() {
        Typeface bold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface regular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface semiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }
}
