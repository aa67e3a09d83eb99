/*
 * Shows one transaction, passed in through the intent, as a receipt page in a WebView, and lets
 * the user ask a web service to send that transaction by email. onCreate fills an HTML template
 * from the assets with the transaction's fields and wires the download button to
 * sendTransactionWs. The activity finishes at once if the extra is absent or the template cannot
 * be read. When the service reports an expired session, a dialog is opened for a result, and
 * onActivityResult then returns RESULT_FIRST_USER to the caller and closes.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.comm_models.WsSendTransactionsRequestVo;
import es.evvoza.alliancevending.comm_models.WsTransactionsVo;
import es.evvoza.alliancevending.databinding.ActivityTransactionDetailBinding;

import java.io.IOException;
import java.io.InputStream;

import retrofit2.Call;
import retrofit2.Response;

public class TransactionDetailActivity extends BaseActivity {

    /**
     * Intent key under which callers must put a Parcelable WsTransactionsVo; without it the
     * activity finishes in onCreate.
     */
    public static final String EXTRA_TRANSACTION = "transaction";
    /**
     * Request code handed to the expired-session dialog and matched again in onActivityResult.
     */
    private static final int REQUEST_CODE_SESSION_EXPIRED = 221;

    private ActivityTransactionDetailBinding binding;

    /**
     * Stays null unless the intent carries the extra; the download button's lambda reads its fx.
     */
    private WsTransactionsVo wsTransactionsVo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityTransactionDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.transaction_detail_title);

        if (getIntent().hasExtra(EXTRA_TRANSACTION)) {
            wsTransactionsVo = getIntent().getParcelableExtra(EXTRA_TRANSACTION);
        }
        if (wsTransactionsVo != null) {

            String htmlFacturaSimplificada = null;
            // try-with-resources closes the asset stream; on IOException the template stays null,
            // which leads to finish() below.
            try (InputStream inputStream = getAssets().open("factura_simplifacada.html")) {
                int size = inputStream.available();
                byte[] buffer = new byte[size];
                inputStream.read(buffer);
                htmlFacturaSimplificada = new String(buffer);
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (htmlFacturaSimplificada != null) {
                // Five arguments are substituted in order: fx, escaped date, escaped item, then
                // amount twice. The template's placeholders must match this count and these types,
                // or String.format throws at runtime. Only date and item pass through escapeHtml;
                // fx and amount are inserted as they are.
                htmlFacturaSimplificada = String.format(
                        htmlFacturaSimplificada,
                        wsTransactionsVo.getFx(),
                        escapeHtml(wsTransactionsVo.getDate()),
                        escapeHtml(wsTransactionsVo.getItem()),
                        wsTransactionsVo.getAmount(),
                        wsTransactionsVo.getAmount()
                );

                // Escape characters that loadData would otherwise interpret; "%" goes first so the other escapes stay intact
                htmlFacturaSimplificada = htmlFacturaSimplificada.replace("%", "%25")
                        .replace("#", "%23")
                        .replace("\\", "%5C")
                        .replace("?", "%3f");

                Log.i("htmlFacturaSimplificada", htmlFacturaSimplificada);
                binding.idWebViewTransactionDetail.getSettings().setJavaScriptEnabled(true);
                binding.idWebViewTransactionDetail.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                // The percent-style escapes above are applied before this call, so the page text
                // reaches the WebView unaltered.
                binding.idWebViewTransactionDetail.loadData(htmlFacturaSimplificada, "text/html", "UTF-8");

                // Each tap sends the fx of the transaction shown, not any value typed by the user.
                binding.idButtonTransactionDetailDownload.setOnClickListener(view -> sendTransactionWs(wsTransactionsVo.getFx()));
            }
            else {
                finish();
            }
        }
        else {
            finish();
        }

        setFont();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only the session-expiry dialog's result is handled, and any result code from it makes
        // this activity report RESULT_FIRST_USER and close.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        }
    }

    /**
     * Hides the button and shows the progress bar until one of the callbacks answers, so the
     * request cannot be sent twice in the meantime. Email and JWT come from StateStorage at call
     * time.
     */
    private void sendTransactionWs(Integer fx) {
        binding.idButtonTransactionDetailDownload.setVisibility(View.GONE);
        binding.idProgressBarTransactionsDetail.setVisibility(View.VISIBLE);

        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String jwt = stateStorage.getClientJWT();
        String email = stateStorage.getClientEmail();

        WsSendTransactionsRequestVo requestVo = new WsSendTransactionsRequestVo(email, fx);

        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().getSendTicketsWS("CODE100", jwt, requestVo);
        // ApiAllianceCallback receives the original request, a tag and the application context,
        // and dispatches to exactly one of the three overrides below.
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "SEND_TRANSACTION", getApplicationContext()) {

            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                binding.idButtonTransactionDetailDownload.setVisibility(View.VISIBLE);
                binding.idProgressBarTransactionsDetail.setVisibility(View.GONE);

                // The success dialog names the email read from StateStorage when the response
                // arrives.
                StateStorage stateStorage = StateStorage.getInstance(TransactionDetailActivity.this);
                String email = stateStorage.getClientEmail();

                showResponseOK(email);
            }

            @Override
            public void onError(String errorMessage) {
                binding.idButtonTransactionDetailDownload.setVisibility(View.VISIBLE);
                binding.idProgressBarTransactionsDetail.setVisibility(View.GONE);

                try {
                    // A null message is replaced with an empty string so the formatted error text
                    // does not show "null".
                    String errorMessageParam = "";
                    if (errorMessage != null) {
                        errorMessageParam = errorMessage;
                    }

                    showResponseError(getString(R.string.transactions_send_dialog_error_message, errorMessageParam));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onExpiredSession(String errorMessage) {
                // Button and progress bar are not restored here; the activity closes once the
                // dialog returns through onActivityResult.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Started with startActivity, not for a result, so closing this dialog does not reach
     * onActivityResult. It cannot be cancelled.
     */
    private void showResponseOK(String email) {
        Intent alertDialogIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        alertDialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.transactions_send_dialog_title));
        alertDialogIntent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.transactions_send_dialog_message, email));
        alertDialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.transactions_send_dialog_button));
        alertDialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(alertDialogIntent);
    }

    /**
     * Uses the same extra keys as showResponseOK, with the error title and button texts.
     */
    private void showResponseError(String errorMessage) {
        Intent alertDialogIntent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        alertDialogIntent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.transactions_send_dialog_error_title));
        alertDialogIntent.putExtra("ExtraNameAlertDialogMessage", errorMessage);
        alertDialogIntent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.transactions_send_dialog_error_button));
        alertDialogIntent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(alertDialogIntent);
    }

    private void setFont() {
    }

    private static String escapeHtml(Object value) {
        // String.valueOf turns null into the text "null", so a missing date or item shows as
        // "null" in the page. Example: "A&B" becomes "A&amp;B".
        return TextUtils.htmlEncode(String.valueOf(value));
    }
}
