/*
 * Shows a menu of incidence categories, each opening its own report form with
 * startActivityForResult under one shared request code. When a form reports success, an overlay
 * confirmation is shown in this layout; when it reports RESULT_FIRST_USER, this screen passes that
 * code to its own caller and closes, so an expired session unwinds the whole chain. The category
 * buttons are made visible through updateListIncidences, which can also be fed from a web-service
 * fetch of refund types.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsGetTypesRefundsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityIncidentsBinding;

import retrofit2.Call;
import retrofit2.Response;

public class IncidentsActivity extends BaseActivity {

    /**
     * All five forms share this code, so onActivityResult treats their outcomes the same whichever
     * category was picked.
     */
    private final static int REQUEST_CODE_INCIDENCE_SENT = 1123;

    private ActivityIncidentsBinding binding;
    /**
     * Holds the last body returned by the refund-types call; it stays null until that call
     * succeeds.
     */
    private WsGetTypesRefundsResponseVo wsGetTypesRefundsResponseVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIncidentsBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        setActionBar(R.string.incidence_subtitle);

        // Dismisses the confirmation overlay that showDialogRechargeOK makes visible.
        binding.idButtonIncidentsDialogSentOk.setOnClickListener(v -> binding.idViewIncidentsDialogSentOk.setVisibility(View.GONE));

        binding.idButtonIncidentsNoProduct.setOnClickListener((v) -> goToIncidenceNoProduct());
        binding.idButtonIncidentsNoChange.setOnClickListener((v) -> goToIncidenceNoChange());
        binding.idButtonIncidentsMachine.setOnClickListener((v) -> goToIncidenceFaultMachine());
        binding.idButtonIncidentsApp.setOnClickListener((v) -> goToIncidenceApp());
        binding.idButtonIncidentsOther.setOnClickListener((v) -> goToIncidenceOther());

        if (BuildConfig.isIzaga) {
            binding.idTextViewIncidenceAsk.setTextColor(ContextCompat.getColor(IncidentsActivity.this, R.color.black_titles));
        }

        // Called with null at start-up; the buttons shown do not depend on the argument.
        updateListIncidences(null);
        setFont();
    }

    @Override
    protected void onResume() {
        super.onResume();

        recordEvent("Incidents");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK shows the sent confirmation, and RESULT_FIRST_USER (for example from
        // IncidentsAppActivity after its expired-session dialog) is forwarded and closes this
        // screen. Any other code, such as a cancel from pressing back, leaves the menu as it was.
        if (requestCode == REQUEST_CODE_INCIDENCE_SENT) {
            if (resultCode == RESULT_OK) {
                showDialogRechargeOK();
            } else if (resultCode == RESULT_FIRST_USER) {
                setResult(RESULT_FIRST_USER);
                finish();
            }
        }
    }

    // Incidents not product
    private void goToIncidenceNoProduct() {
        // Each goToIncidence method follows the same pattern: an explicit intent for one form
        // activity, started for a result under the shared request code.
        Intent intentIncidentNoProduct = new Intent(getApplicationContext(), IncidentsNoProductActivity.class);
        startActivityForResult(intentIncidentNoProduct, REQUEST_CODE_INCIDENCE_SENT);
    }

    // Incidents not change
    private void goToIncidenceNoChange() {
        Intent intentIncidentNoChange = new Intent(getApplicationContext(), IncidentsNoChangeActivity.class);
        startActivityForResult(intentIncidentNoChange, REQUEST_CODE_INCIDENCE_SENT);
    }

    // Incidents machine fault
    private void goToIncidenceFaultMachine() {
        Intent intentIncidentFaultMachine = new Intent(getApplicationContext(), IncidentsFaultsMachineActivity.class);
        startActivityForResult(intentIncidentFaultMachine, REQUEST_CODE_INCIDENCE_SENT);
    }

    // Incidents application
    private void goToIncidenceApp() {
        Intent intentIncidentApp = new Intent(getApplicationContext(), IncidentsAppActivity.class);
        startActivityForResult(intentIncidentApp, REQUEST_CODE_INCIDENCE_SENT);
    }

    // Incidents other
    private void goToIncidenceOther() {
        Intent intentIncidentOther = new Intent(getApplicationContext(), IncidentsOtherIncidenceActivity.class);
        startActivityForResult(intentIncidentOther, REQUEST_CODE_INCIDENCE_SENT);
    }

    private void setFont() {
        Typeface tfFontBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface tfFontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface tfFontSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
    }

    private void getTypeIncidenceWs() {
        // The request is enqueued asynchronously. On success the body is stored and the button
        // list refreshed, on error a toast is shown, and onExpiredSession takes no action.
        Call<WsGetTypesRefundsResponseVo> getTypesRefundsWSCall = ApiAllianceAdapter.getApiService().getTypesRefundsWS("CODE100");
        getTypesRefundsWSCall.enqueue(new ApiAllianceCallback<WsGetTypesRefundsResponseVo>(getTypesRefundsWSCall.request(), "GET REFUNDS TYPES", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsGetTypesRefundsResponseVo> call, Response<WsGetTypesRefundsResponseVo> response) {
                wsGetTypesRefundsResponseVo = response.body();
                updateListIncidences(wsGetTypesRefundsResponseVo);
            }

            @Override
            public void onError(String errorMessage) {
                // A message from the server is shown as is; a null message falls back to the
                // generic refund-types error string.
                if (errorMessage != null) {
                    showToast(errorMessage);
                } else {
                    showToast(R.string.incidents_refunds_types_error);
                }
            }

            @Override
            public void onExpiredSession(String errorMessage) {
            }
        });
    }

    /**
     * All five category buttons are set VISIBLE whatever response is passed in, including null.
     */
    private void updateListIncidences(WsGetTypesRefundsResponseVo wsGetTypesRefundsResponseVo) {
        binding.idButtonIncidentsNoProduct.setVisibility(View.VISIBLE);
        binding.idButtonIncidentsNoChange.setVisibility(View.VISIBLE);
        binding.idButtonIncidentsMachine.setVisibility(View.VISIBLE);
        binding.idButtonIncidentsApp.setVisibility(View.VISIBLE);
        binding.idButtonIncidentsOther.setVisibility(View.VISIBLE);
    }

    /**
     * Reveals the overlay that the OK button hides again.
     */
    private void showDialogRechargeOK() {
        binding.idViewIncidentsDialogSentOk.setVisibility(View.VISIBLE);
    }
}
