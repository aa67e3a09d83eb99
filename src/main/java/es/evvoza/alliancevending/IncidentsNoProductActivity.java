/*
 * Lets the user report a vending incident where no product was delivered: machine number, product,
 * description and an optional coin amount. The send button runs checkFields, then picks a path by
 * the coin switch. With the switch on, a refund request goes through IncidentWS. With it off, an
 * email request goes through the API service, retrying with other machine prefixes when the server
 * reports an unknown machine. Both paths turn the typed number into a machine number with
 * getMachineNumber. Success finishes with RESULT_OK, and an expired session ends with
 * RESULT_FIRST_USER through onActivityResult.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.content.pm.ResolveInfo;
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
import es.evvoza.alliancevending.comunication.BaseWS;
import es.evvoza.alliancevending.comunication.IncidentWS;
import es.evvoza.alliancevending.databinding.ActivityIncidentsNoProductBinding;

import java.text.Normalizer;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen that needs binding and stateStorage set in onCreate before any listener or network
 * callback runs, since every handler reads the form fields through binding.
 */
public class IncidentsNoProductActivity extends BaseActivity {

    //region Fields
    private static final int REQUEST_CODE_SESSION_EXPIRED = 2110;
    /**
     * Only onActivityResult reads this code: a RESULT_OK from that dialog finishes this screen
     * with RESULT_OK too.
     */
    private static final int REQUEST_CODE_DIALOG_OK = 2111;
    /**
     * Used to launch the error dialog; onActivityResult takes no action for it, so the form stays
     * open and the user can correct it and resend.
     */
    private static final int REQUEST_CODE_DIALOG_ERROR = 2112;
    private ActivityIncidentsNoProductBinding binding;
    /**
     * Supplies the client JWT for the email call and the selected card id, which feeds both the
     * email subject and the refund request.
     */
    private StateStorage stateStorage;
    //endregion

    //region Lifecycle
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityIncidentsNoProductBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        stateStorage = StateStorage.getInstance(this);

        setActionBar(R.string.incidents_no_product_description_title);

        // The coin field is shown only while the switch is on; checkFields requires a coin value
        // only in that same case, so a hidden field never blocks sending.
        binding.idSwitchIncidentsNoProductCoin.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.idEditTextIncidentsNoProductCoin.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });
        // Validation runs first, and a send starts only when every field passes; a failed check
        // has already shown its toast.
        binding.idButtonIncidentsNoProductSend.setOnClickListener(v -> {
            closeSoftKeyBoard();
            if (checkFields()) {
                if (binding.idSwitchIncidentsNoProductCoin.isChecked()) {
                    sendIncidentWs();
                } else {
                    // The mapped number is passed on to sendEmailWS as well as into the body, so
                    // the retry logic there can inspect its prefix and rebuild the body for
                    // another prefix.
                    String machineNumber = getMachineNumber(binding.idEditTextIncidentsNoProductNumMachine.getText().toString());
                    WsSendEmailRequestVo wsSendEmailRequestVo = getIncidenceBody(machineNumber);
                    sendEmailWS(wsSendEmailRequestVo, machineNumber);
                }
            }
        });

        // Izaga builds recolour the switch and the question label; other builds keep the layout
        // colours.
        if (BuildConfig.isIzaga) {
            binding.idSwitchIncidentsNoProductCoin.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
            binding.idTextViewIncidentsNoProductAsk.setTextColor(ContextCompat.getColor(this, R.color.black_titles));
        }
        setFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the expired-session dialog, whatever its resultCode, closes this screen
        // with RESULT_FIRST_USER so the caller can handle the lost session.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            this.setResult(RESULT_FIRST_USER);
            this.finish();
        } else if (requestCode == REQUEST_CODE_DIALOG_OK) {
            // A dismissal other than RESULT_OK leaves this screen open.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        recordEvent("IncidentsProduct");
    }
    //endregion

    //region Private methods
    private boolean checkFields() {
        // The checks run in a fixed order, and only the first failing one shows its toast. For
        // example, an empty machine number reports that error even if product and description are
        // also empty.
        String machineCode = "";
        // On Izaga builds the fixed prefix counts toward the length check, but the emptiness check
        // just below looks only at the typed text.
        if (BuildConfig.isIzaga) {
            machineCode = machineCode + getResources().getString(R.string.izaga_machine_code);
        }
        machineCode = machineCode + binding.idEditTextIncidentsNoProductNumMachine.getText();
        if(binding.idEditTextIncidentsNoProductNumMachine.getText() == null || binding.idEditTextIncidentsNoProductNumMachine.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_product_need_num_machine);
        } else if (!checkMachineLength(machineCode)) {
            showToast(R.string.incidents_no_product_num_machine_error);
        } else if(binding.idEditTextIncidentsNoProductProduct.getText() == null || binding.idEditTextIncidentsNoProductProduct.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_product_need_product);
        } else if(binding.idEditTextIncidentsNoProductDescription.getText() == null || binding.idEditTextIncidentsNoProductDescription.getText().toString().isEmpty()) {
            showToast(R.string.incidents_no_product_need_description);
        } else if(binding.idSwitchIncidentsNoProductCoin.isChecked() && (binding.idEditTextIncidentsNoProductCoin.getText() == null || binding.idEditTextIncidentsNoProductCoin.getText().toString().isEmpty())) {
            showToast(R.string.incidents_no_product_need_coin);
        } else {
            return true;
        }
        return false;
    }

    /**
     * Alliance builds accept any length from num_machine_min to num_machine_max inclusive; every
     * other build needs exactly num_machine_max characters, including any Izaga prefix added by
     * the caller.
     */
    private boolean checkMachineLength(String machineCode){
        if(BuildConfig.isAlliance){
           return machineCode.length() >= getResources().getInteger(R.integer.num_machine_min) && machineCode.length() <= getResources().getInteger(R.integer.num_machine_max);
        } else {
            return machineCode.length() == getResources().getInteger(R.integer.num_machine_max);
        }
    }

    /**
     * Hides the send button for the whole request so it cannot be pressed twice; every terminal
     * callback below shows it again.
     */
    private void sendEmailWS(WsSendEmailRequestVo wsSendEmailRequestVo, String machineNumberAux) {
        this.showLoading();
        binding.idButtonIncidentsNoProductSend.setVisibility(View.GONE);

        // The client JWT from stateStorage goes with the request; the callback runs the retry
        // chain, the error dialog or the expired-session dialog.
        Call<WsResponseVo> wsResponseVoCall = ApiAllianceAdapter.getApiService().sendEmailWS(
                "CODE100",
                stateStorage.getClientJWT(),
                wsSendEmailRequestVo
        );

        wsResponseVoCall.enqueue(new ApiAllianceCallback<WsResponseVo>(wsResponseVoCall.request(), "SEND EMAIL", this.getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
               // hideLoading runs before showResponseOK, which finishes the activity with
               // RESULT_OK.
               hideLoading();
               showResponseOK();
                binding.idButtonIncidentsNoProductSend.setVisibility(View.VISIBLE);

            }

            @Override
            public void onError(String error) {
                // Unknown machine: retry with the next machine number prefix
                if(error != null && error.equals("La máquina indicada no existe") && machineNumberAux.startsWith("400")){
                    // Example: "4001234" is resent as "4101234". Loading stays shown and the
                    // button stays hidden, because the retry is a new sendEmailWS call.
                    String machineNumberAux2 = "410"+machineNumberAux.substring(3);
                    WsSendEmailRequestVo wsSendEmailRequestVoAux = getIncidenceBody(machineNumberAux2);
                    sendEmailWS(wsSendEmailRequestVoAux, machineNumberAux2);
                } else if(error != null && error.equals("La máquina indicada no existe") && machineNumberAux.startsWith("410")){
                    // Example: "4101234" is resent as "4201234". A number starting with "420"
                    // matches neither branch, so a third unknown-machine error reaches the error
                    // dialog; one input causes at most three requests.
                    String machineNumberAux2 = "420"+machineNumberAux.substring(3);
                    WsSendEmailRequestVo wsSendEmailRequestVoAux = getIncidenceBody(machineNumberAux2);
                    sendEmailWS(wsSendEmailRequestVoAux, machineNumberAux2);
                }else {
                    // A null error still opens the dialog, with an empty string formatted into the
                    // message.
                    if (error != null) {
                        hideLoading();
                        showResponseError(getResources().getString(R.string.incident_dialog_error_message, error));
                    } else {
                        hideLoading();
                        showResponseError(getResources().getString(R.string.incident_dialog_error_message, ""));
                    }
                    binding.idButtonIncidentsNoProductSend.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onExpiredSession(String error) {
                // Hides loading before the expired-session dialog; closing that dialog finishes
                // the screen through onActivityResult.
                hideLoading();
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
                binding.idButtonIncidentsNoProductSend.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The subject carries the selected card number, or an empty string when stateStorage has no
     * card for the selected id. The body carries the given machine number, product and
     * description, and adds the coin line only while the switch is on.
     */
    private WsSendEmailRequestVo getIncidenceBody(String machineNumberAux){
        String cardNumber = "";
            WsCardVo cardSelected = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
            cardNumber = cardSelected != null ? cardSelected.getCard() : "";
        stateStorage.getClientIdCardSelected();
        String subject  = getResources().getString(R.string.incidents_email_subject_no_product, cardNumber);

        // The coin sentence is always formatted, even when empty, but it is used only when the
        // switch is checked.
        String textCoin = getResources().getString(R.string.incidents_email_message_no_product_coin, binding.idEditTextIncidentsNoProductCoin.getText().toString());

        String text  = getResources().getString(
                R.string.incidents_email_message_no_product,
                machineNumberAux,
                binding.idEditTextIncidentsNoProductProduct.getText().toString(),
                binding.idEditTextIncidentsNoProductDescription.getText().toString(),
                !binding.idSwitchIncidentsNoProductCoin.isChecked() ? "" : textCoin
        );

        // Strip diacritics from the message
        text = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "");

        // The subject is sent as formatted; only the body has its diacritics removed.
        WsSendEmailRequestVo wsSendEmailRequestVo = new WsSendEmailRequestVo(subject, text);
        return wsSendEmailRequestVo;
    }

    /**
     * Builds the same subject and body as getIncidenceBody, but from the typed number plus the
     * Izaga prefix, not from getMachineNumber, and hands them to a device email app instead of the
     * API.
     */
    private void sendIncidentEmail() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        String cardNumber = "";
        WsCardVo cardSelected = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        cardNumber = cardSelected != null ? cardSelected.getCard() : "";
        stateStorage.getClientIdCardSelected();
        // Unlike getMachineNumber, this keeps the typed prefix as is: "1234" on an Izaga build
        // becomes the Izaga code followed by "1234".
        String machineCode = "";
        if (BuildConfig.isIzaga) {
            machineCode = machineCode + getResources().getString(R.string.izaga_machine_code);
        }
        machineCode += binding.idEditTextIncidentsNoProductNumMachine.getText().toString();
        String subject  = getResources().getString(R.string.incidents_email_subject_no_product, cardNumber);

        String textCoin = getResources().getString(R.string.incidents_email_message_no_product_coin, binding.idEditTextIncidentsNoProductCoin.getText().toString());

        String text  = getResources().getString(
                R.string.incidents_email_message_no_product,
                machineCode,
                binding.idEditTextIncidentsNoProductProduct.getText().toString(),
                binding.idEditTextIncidentsNoProductDescription.getText().toString(),
                !binding.idSwitchIncidentsNoProductCoin.isChecked() ? "" : textCoin
        );

        String[] toEmail = { getResources().getString(R.string.app_email_contact)};

        List<Intent> intentList = new ArrayList<>();
        // An ACTION_SENDTO query on a mailto URI lists only apps that handle email; each one then
        // gets its own ACTION_SEND_MULTIPLE intent bound to its package.
        Intent intentEmail  = new Intent(Intent.ACTION_SENDTO);
        intentEmail.setData(Uri.parse("mailto:some@emaildomain.com"));
        List<ResolveInfo> resInfo = getPackageManager().queryIntentActivities(intentEmail, 0);
        // With no email app installed, no intent is started and the method returns quietly.
        if (!resInfo.isEmpty()){
            for (ResolveInfo resolveInfo : resInfo){
                String packageName = resolveInfo.activityInfo.packageName;
                Intent intent = new Intent(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_EMAIL, toEmail);
                intent.putExtra(Intent.EXTRA_SUBJECT, subject);
                intent.putExtra(Intent.EXTRA_TEXT, text);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                intent.setPackage(packageName);
                intentList.add(intent);
            }

            // The first targeted intent becomes the chooser's main entry and the rest become
            // initial intents, so each email app appears once in the chooser.
            Intent chooser = Intent.createChooser(intentList.remove(0), getApplicationContext().getResources().getString(R.string.incidents_no_product_email_select_app));
            chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentList.toArray(new Parcelable[0]));
            startActivity(chooser);
        }
    }

    /**
     * Only the first matching prefix rule applies, after surrounding whitespace is trimmed.
     * Examples: "1234567" becomes "20034567", "47123" becomes "410123", "32999" becomes "999", and
     * "400555" becomes "410555". Input with no matching prefix passes through unchanged.
     */
    private String getMachineNumber(String machineOriginal) {
        String machine = "";
        machine = machineOriginal.trim();

        // Map the entered prefix to the machine number prefix
        if (machine.startsWith("12")) machine = "200" + machine.substring(2);
        else if (machine.startsWith("15")) machine = "300" + machine.substring(2);
        else if (machine.startsWith("46")) machine = "410" + machine.substring(2);
        else if (machine.startsWith("47")) machine = "410" + machine.substring(2);
        else if (machine.startsWith("29")) machine = "600" + machine.substring(2);
        else if (machine.startsWith("32")) machine = "" + machine.substring(2);
        else if (machine.startsWith("400")) machine = "410" + machine.substring(3);
        // The Izaga prefix is added after mapping, so the rules above only ever see the typed
        // digits.
        if(BuildConfig.isIzaga) machine = "1078" + machine;

        // Logs both the mapped and the typed number at error level, so they can be compared when a
        // machine is not found.
        Log.e("machine", "machine: "+machine + ", machineOriginal: "+machineOriginal);
        return machine;
    }

    /**
     * Shows the form's own progress bar instead of showLoading, and hides the button until a
     * callback returns.
     */
    private void sendIncidentWs() {
        binding.idButtonIncidentsNoProductSend.setVisibility(View.GONE);
        binding.idProgressbarIncidentsNoProductSend.setVisibility(View.VISIBLE);
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());

        String machineNumber = getMachineNumber(binding.idEditTextIncidentsNoProductNumMachine.getText().toString());

        // The refund request carries the mapped machine number, selected card id, coin text and
        // description; the product field is not sent on this path.
        WsCreateRefundsRequestVo wsCreateRefundsRequestVo = WsCreateRefundsRequestVo.newInstance(
                machineNumber,
                stateStorage.getClientIdCardSelected(),
                binding.idEditTextIncidentsNoProductCoin.getText().toString(),
                binding.idEditTextIncidentsNoProductDescription.getText().toString(),
                WsCreateRefundsRequestVo.TYPE_REFUND_NO_PRODUCT
        );

        IncidentWS.getInstance().sendCreateRefundsCall(this, wsCreateRefundsRequestVo, new BaseWS.Callback<WsCreateRefundsResponseVo>() {
            @Override
            public void onSuccess(Call<WsCreateRefundsResponseVo> call, Response<WsCreateRefundsResponseVo> response) {
                binding.idButtonIncidentsNoProductSend.setVisibility(View.VISIBLE);
                binding.idProgressbarIncidentsNoProductSend.setVisibility(View.GONE);
                showResponseOK();
            }

            @Override
            public void onError(String error) {
                // Unlike the email path, there is no prefix retry here: any error, or an empty
                // string for null, goes straight to the error dialog.
                showResponseError(getResources().getString(R.string.incident_dialog_error_message, (error != null ? error : "")));
                binding.idButtonIncidentsNoProductSend.setVisibility(View.VISIBLE);
                binding.idProgressbarIncidentsNoProductSend.setVisibility(View.GONE);
            }

            @Override
            public void onExpiredSession(String error) {
                // The button and progress bar are left as they are, since the dialog result closes
                // this screen through onActivityResult.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * The caller receives RESULT_OK with no data intent attached.
     */
    private void showResponseOK() {
        Intent resultIntent = new Intent();

        setResult(RESULT_OK);
        finish();
    }

    /**
     * Opens a non-cancelable AlertDialogActivity with the given message. Its result arrives under
     * REQUEST_CODE_DIALOG_ERROR, which onActivityResult ignores, so the form stays open.
     */
    private void showResponseError(String error) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.incident_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", error);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.incident_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    /**
     * Opens a non-cancelable dialog with the expired-session texts under
     * REQUEST_CODE_SESSION_EXPIRED, whose result finishes this screen.
     */
    private void showDialogExpiredSession() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getResources().getString(R.string.expire_session_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getResources().getString(R.string.expire_session_dialog_error_message));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getResources().getString(R.string.expire_session_dialog_error_button_ok));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_SESSION_EXPIRED);
    }

    /**
     * After the base class hides the keyboard, focus is cleared from all four inputs so none of
     * them keeps the cursor or reopens the keyboard.
     */
    @Override
    protected void closeSoftKeyBoard() {
        super.closeSoftKeyBoard();
        binding.idEditTextIncidentsNoProductNumMachine.clearFocus();
        binding.idEditTextIncidentsNoProductCoin.clearFocus();
        binding.idEditTextIncidentsNoProductProduct.clearFocus();
        binding.idEditTextIncidentsNoProductDescription.clearFocus();
    }
    //endregion

    private void setFont(){
        // Resolves three DM Sans font resources through ResourcesCompat; the returned typefaces
        // are not applied to any view here.
        ResourcesCompat.getFont(this, R.font.dmsans_bold);
        ResourcesCompat.getFont(this, R.font.dmsans_regular);
        ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }
}
