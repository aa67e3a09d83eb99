/*
 * Lets a signed-in user link a card by entering its number. The button validates the field, hides
 * the form behind a web-view animation and posts the number with the stored client JWT. On success
 * the returned area id is saved to StateStorage and a non-cancelable dialog opens; its OK closes
 * this screen with RESULT_OK. On error the form comes back and an error dialog is shown. When the
 * session has expired, the session dialog opens and this screen then closes with RESULT_FIRST_USER
 * so the caller can react.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsAssignCardRequestVo;
import es.evvoza.alliancevending.comm_models.WsAssignCardResponseVo;
import es.evvoza.alliancevending.databinding.ActivityAssignCardBinding;

import retrofit2.Call;
import retrofit2.Response;

public class AssignCardActivity extends BaseActivity {

    /**
     * Constants
     */
    static final String TAG_FRAGMENT_RECHARGE = "tag_fragment_recharge";
    private static final int REQUEST_CODE_DIALOG_OK = 1111;
    private static final int REQUEST_CODE_DIALOG_ERROR = 1112;
    private static final int REQUEST_CODE_SESSION_EXPIRED = 1110;
    private static final String CAME_FROM_RECHARGE_BTN = "came_from_recharge_btn";

    private ActivityAssignCardBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAssignCardBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setActionBar(R.string.assign_card_title);

        binding.idButtonAssignCard.setOnClickListener(v -> {
            if (checkFieldsAssignCard()) {
                sendAssignCardWs();
            }
        });

        /*
        Animation (Progress bar)
         */
        binding.idWebViewMyAlliancePayProgressBar.getSettings().setJavaScriptEnabled(true);
        // The loading animation is a page, loaded from the URL in a string resource, shown in a
        // web view that has JavaScript enabled.
        binding.idWebViewMyAlliancePayProgressBar.loadUrl(getString(R.string.animation_asset));

        setFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result from the session dialog counts here, whichever way that dialog was closed.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            // Session expired: report it to the caller and close
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_DIALOG_OK) {
            // Only the success dialog's OK ends the screen. The error dialog's result is ignored
            // so the user can retry.
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * @return true if the card field is valid
     */
    private boolean checkFieldsAssignCard() {
        String newCard = binding.idEditTextAssignCard.getText().toString().trim();
        if (newCard.isEmpty()) {
            showToast(R.string.assign_card_need_id_card);
            return false;
        } else if (BuildConfig.isAlliance && newCard.length() < 6) {
            showToast(R.string.assign_card_min_6_chars);
            return false;
        }

        return true;
    }

    /**
     * @param visibility of view
     */
    private void visibilityElementsWhileLoading(int visibility){
        binding.idButtonAssignCard.setVisibility(visibility);
        binding.idEditTextAssignCard.setVisibility(visibility);
    }

    /**
     * Method that call the web service
     */
    private void sendAssignCardWs() {
        visibilityElementsWhileLoading(View.GONE);
        showProgressBar();
        // The JWT stored in StateStorage authenticates the call; if the session has expired,
        // onExpiredSession runs instead of onSuccess.
        String mJwt = StateStorage.getInstance(getApplicationContext()).getClientJWT();
        WsAssignCardRequestVo requestVo = new WsAssignCardRequestVo(binding.idEditTextAssignCard.getText().toString());
        Call<WsAssignCardResponseVo> call = ApiAllianceAdapter.getApiService().assignCardWS("CODE100", mJwt, requestVo);
        call.enqueue(new ApiAllianceCallback<WsAssignCardResponseVo>(call.request(), "GET CARDS", getApplicationContext()) {

            @Override
            public void onSuccess(Call<WsAssignCardResponseVo> call, Response<WsAssignCardResponseVo> response) {
                hideProgressBar();
                WsAssignCardResponseVo assignCardResponseVo = response.body();
                // An empty body still counts as success: the dialog is shown but no area id is
                // saved.
                if (assignCardResponseVo != null) {
                    StateStorage mState = StateStorage.getInstance(getApplicationContext());
                    mState.setClientIdArea(assignCardResponseVo.getIdArea());
                    mState.saveState(getApplicationContext());
                }

                // The form stays hidden after success because the dialog's OK closes this screen.
                showResponseOK();
            }

            @Override
            public void onError(String errorMessage) {
                hideProgressBar();
                visibilityElementsWhileLoading(View.VISIBLE);
                showResponseError(getString(R.string.assign_card_dialog_error_message, errorMessage != null ? errorMessage : ""));
            }

            @Override
            public void onExpiredSession(String errorDescription) {
                // The form stays hidden here; this screen closes once the session dialog returns.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    private void showResponseOK() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE, getString(R.string.assign_card_dialog_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, getString(R.string.assign_card_dialog_message));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS, getString(R.string.assign_card_dialog_button));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_OK);
    }

    private void showResponseError(String message) {
        // In isIzaga builds, one brand name in the server text is replaced with another before it
        // is shown.
        if (BuildConfig.isIzaga) {
            message = message.replace("AlliancePay","IzagaPay");
        }
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_TITLE, getString(R.string.assign_card_dialog_error_title));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_MESSAGE, message);
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_BUTTON_POS, getString(R.string.assign_card_dialog_error_button));
        intent.putExtra(AlertDialogActivity.EXTRA_NAME_IS_CANCELABLE, false);
        startActivityForResult(intent, REQUEST_CODE_DIALOG_ERROR);
    }

    private void setFont() {
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface fontBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);

        binding.idEditTextAssignCard.setTypeface(fontRegular);
        binding.idButtonAssignCard.setTypeface(fontBold);
    }

    private void showProgressBar(){
        binding.idViewMyAlliancePayProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar(){
        binding.idViewMyAlliancePayProgressBar.setVisibility(View.GONE);
    }
}
