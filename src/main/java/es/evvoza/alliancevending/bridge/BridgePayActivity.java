/*
 * Runs the checkout screen that pays a vending machine order by card through the TPVV web payment
 * library. When Pay is tapped, the card alias, save choice and total price are read from the two
 * fragments. After the checks pass, the flow may ask for confirmation, validates the session
 * token, sends a draft payment to get the order number and final amount, then configures
 * TPVVConfiguration and opens the web payment. Fields such as value, amount, orderCode,
 * merchantIdentify, aliasCard and cardSaved carry state between these asynchronous steps, so each
 * step depends on the one before having set them.
 */
package es.evvoza.alliancevending.bridge;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.redsys.tpvvinapplibrary.ErrorResponse;
import com.redsys.tpvvinapplibrary.IPaymentResult;
import com.redsys.tpvvinapplibrary.ResultResponse;
import com.redsys.tpvvinapplibrary.TPVV;
import com.redsys.tpvvinapplibrary.TPVVConfiguration;
import com.redsys.tpvvinapplibrary.UIDirectPaymentConfig;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.BaseActivity;
import es.evvoza.alliancevending.BuildConfig;
import es.evvoza.alliancevending.CloudFirebase;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCheckTokenRequestVo;
import es.evvoza.alliancevending.comm_models.WsDraftPaymentCCRequestVo;
import es.evvoza.alliancevending.comm_models.WsDraftResponseVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityBridgePayBinding;
import es.evvoza.alliancevending.model.ShoppingCartItem;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Acts as listener for both fragments, but only modifyShoppingCartElements does anything; card
 * data is pulled from the checkout fragment at tap time instead of through the card callbacks.
 */
public class BridgePayActivity extends BaseActivity implements
        BridgeCheckoutFragment.OnFragmentBridgeCheckoutInteractionListener,
        BridgeShoppingCartResumeFragment.OnFragmentBridgeResumeInteractionListener {

    private static final String TAG = BridgePayActivity.class.getSimpleName();

    /**
     * Intent extra keys read in bind(); BridgeSearchActivity passes the machine code under the
     * same literal key.
     */
    public static final String EXTRA_PAYMENT = "extra_payment";
    public static final String EXTRA_MACHINE_CODE = "extra_machine_code";

    /**
     * When this request comes back, onActivityResult finishes the screen with RESULT_FIRST_USER,
     * whatever the dialog's result.
     */
    public static final int REQUEST_CODE_SESSION_EXPIRED = 114;
    /**
     * Only a RESULT_OK answer to the confirmation dialog continues to the token check.
     */
    private static final int REQUEST_CODE_CONFIRM_PAYMENT = 115;

    private ActivityBridgePayBinding binding;
    private ShoppingCartItem shoppingCartItem;
    private String machineCode;
    private String orderCode;
    /**
     * Total price text from the resume fragment, parsed into amount by configureDraftPayment.
     */
    private String value;
    /**
     * Amount in cents as a Double. For example, value "2.50" gives 250.0, which the draft response
     * later replaces with its own total times 100.
     */
    private Double amount;
    private String description;
    /**
     * Null, the stored card reference, or "REQUIRED"; it is sent both in the draft request and to
     * the web payment.
     */
    private String merchantIdentify;
    /**
     * Request text and start time are set just before the web payment so both result callbacks can
     * log them with the elapsed time.
     */
    private String requestLog;
    private long timeInitial;
    /**
     * Captured from the checkout fragment on each Pay tap; they decide the operation type, the
     * merchant identifier and whether the returned card identifier is stored.
     */
    private String aliasCard;
    private boolean cardSaved;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityBridgePayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.bridge_title);
        bind();

        binding.idTextViewBridgePayMachineCode.setText(String.valueOf(machineCode));
        binding.idTextViewBridgeConditions.setOnClickListener(v -> goToLink());
        binding.idTextViewBridgeConditions.setText(Html.fromHtml(getString(R.string.bridge_conditions), Html.FROM_HTML_MODE_LEGACY));
        binding.idButtonBridgePay.setOnClickListener(v -> {
            // The checks short-circuit in this order, so only the first failing one shows its
            // toast. checkPay never fails but sets a default payment type on the way.
            if (checkClientIdCard() && checkPay() && checkConditions()) {
                StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
                // Acceptance of the conditions is persisted only once every check has passed.
                stateStorage.setConditionsChecked(true);
                stateStorage.saveState(getApplicationContext());
                Fragment fragmentBridgeCheckoutBase = findFragment("BridgeCheckoutFragment");
                if (fragmentBridgeCheckoutBase instanceof BridgeCheckoutFragment) {
                    BridgeCheckoutFragment fragmentBridgeCheckout = (BridgeCheckoutFragment) fragmentBridgeCheckoutBase;
                    aliasCard = fragmentBridgeCheckout.getAliasCard();
                    cardSaved = fragmentBridgeCheckout.isCardSaved();
                } else {
                    // Without the checkout fragment no alias is used for this payment.
                    aliasCard = null;
                }
                Fragment fragmentBridgeShoppingCartResumeBase = findFragment("BridgeShoppingCartResumeFragment");
                if (fragmentBridgeShoppingCartResumeBase instanceof BridgeShoppingCartResumeFragment) {
                    BridgeShoppingCartResumeFragment fragmentBridgeShoppingCartResume = (BridgeShoppingCartResumeFragment) fragmentBridgeShoppingCartResumeBase;
                    value = fragmentBridgeShoppingCartResume.getTotalPrice();
                }
                // With a stored alias enabled for use, the user confirms first and the flow
                // resumes from onActivityResult; otherwise it goes straight to the token check.
                if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {
                    showDialogConfirmPayment();
                } else {
                    checkTokenForUpdateBalance();
                }
            }
        });
    }

    /**
     * Extras are read before the fragments are added because the resume fragment is built from the
     * cart item; without extras that item stays null.
     */
    private void bind() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            this.shoppingCartItem = bundle.getParcelable(EXTRA_PAYMENT);
            this.machineCode = bundle.getString(EXTRA_MACHINE_CODE);
        }

        addFragment(R.id.id_card_view_bridge_checkout, BridgeCheckoutFragment.newInstance(), "BridgeCheckoutFragment");
        addFragment(R.id.id_card_view_bridge_resume, BridgeShoppingCartResumeFragment.newInstance(shoppingCartItem), "BridgeShoppingCartResumeFragment");
    }

    private void addFragment(int idViewContainer, Fragment fragment, String tag) {
        // The tag lookup keeps fragments that the manager restored after recreation from being
        // added a second time.
        if (findFragment(tag) == null) {
            getSupportFragmentManager().beginTransaction().add(idViewContainer, fragment, tag).commit();
        }
    }

    private Fragment findFragment(String tag) {
        return getSupportFragmentManager().findFragmentByTag(tag);
    }

    /**
     * Opens the payment conditions address in a viewer app; when no app can handle it, a toast is
     * shown instead of crashing.
     */
    private void goToLink() {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.app_general_conditions_payment)));
            startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
            Toast.makeText(this, R.string.error_no_browser, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A payment needs a selected client card id in StateStorage; a null id blocks it with a toast.
     */
    private boolean checkClientIdCard() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Integer idCardSelected = stateStorage.getClientIdCardSelected();
        if (idCardSelected == null) {
            Toast.makeText(this, getString(R.string.order_confirmation_need_alliance_pay), Toast.LENGTH_LONG).show();
            return false;
        }
        return true;
    }

    /**
     * Always returns true; it only defaults the payment type to credit card when none is stored,
     * because nextStepBuyCreditCard reads that type.
     */
    private boolean checkPay() {
        StateStorage stateStorage = StateStorage.getInstance(this);
        if (stateStorage.getTypePay() == null) {
            stateStorage.setTypePay("pref_type_pay_credit_card");
        }

        return true;
    }

    private boolean checkConditions() {
        if (!binding.idCheckBoxBridgeConditions.isChecked()) {
            showDialogError();
            return false;
        }
        return true;
    }

    /**
     * The message shows the total value and the number of the stored card for the selected id, or
     * an empty string when no card matches. The dialog is not cancelable, and its answer arrives
     * in onActivityResult.
     */
    private void showDialogConfirmPayment() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.order_dialog_confirmation_payment_title));
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.order_dialog_confirmation_payment_msg, value, cardVo != null ? cardVo.getCard() : ""));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.order_dialog_confirmation_payment_button_pos));
        intent.putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.order_dialog_confirmation_payment_button_neg));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PAYMENT);
    }

    /**
     * Builds the draft request from the session JWT, the selected card, the cart articles and the
     * values prepared by configureDraftPayment; the backend answers with the order number used by
     * the web payment.
     */
    private void sendDraftPaymentWS() {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String clientJWT = stateStorage.getClientJWT();
        WsCardVo wsCardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        String clientCode = wsCardVo != null ? wsCardVo.getCard() : null;
        List<WsDraftPaymentCCRequestVo.WsArticleVo> articles = WsDraftPaymentCCRequestVo.WsArticleVo.from(shoppingCartItem.getMenuElements());
        WsDraftPaymentCCRequestVo requestVo = new WsDraftPaymentCCRequestVo(
                clientJWT,
                amount / 100,
                clientCode,
                description,
                merchantIdentify,
                stateStorage.getClientIdArea(),
                stateStorage.getClientIdCardSelected(),
                stateStorage.getClientEmail(),
                "CODE100",
                getOperationType(stateStorage.getClientIdCardSelected()),
                machineCode,
                articles
        );
        Call<WsDraftResponseVo> call = ApiAllianceAdapter.getApiDigitalService().draftPaymentCCWS(requestVo);
        call.enqueue(new ApiAllianceCallback<WsDraftResponseVo>(call.request(), "DRAFT PAYMENT CC", this) {
            @Override
            public void onSuccess(Call<WsDraftResponseVo> call, Response<WsDraftResponseVo> response) {
                BridgePayActivity.this.hideLoading();
                WsDraftResponseVo wsDraftResponseVo = response.body();
                if (wsDraftResponseVo != null) {
                    // The server's order number and total override the local values, e.g. a total
                    // of 2.5 sets amount to 250.0. A null body keeps the locally computed amount.
                    orderCode = wsDraftResponseVo.getOrderNumber();
                    amount = wsDraftResponseVo.getTotalImport() * 100;
                }
                // The response may arrive after the activity is gone, so the payment is not
                // started then.
                if (!BridgePayActivity.this.isDestroyed()) {
                    nextStepBuyCreditCard(aliasCard);
                }
            }

            @Override
            public void onError(String message) {
                BridgePayActivity.this.hideLoading();
                // A null message is replaced so the error dialog always receives text.
                if (message == null) {
                    message = "";
                }
                if (!BridgePayActivity.this.isDestroyed()) {
                    showErrorOrder(message);
                }
            }

            @Override
            public void onExpiredSession(String message) {
                // The session dialog's result is handled in onActivityResult, which finishes this
                // screen.
                BridgePayActivity.this.showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Sets every TPVVConfiguration value on each call before starting the web payment, because the
     * library reads these static settings when doWebViewPayment runs.
     */
    private void nextStepBuyCreditCard(String aliasCard) {
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        Integer idArea = stateStorage.getClientIdArea();
        // Debug builds use the pre-production licence resource.
        String licence = BuildConfig.isDebug ?
                getString(R.string.pay_licence_pre) :
                getString(R.string.pay_licence);
        String FUC = getString(R.string.pay_arbitrade_sau_catalonia_cc);
        String terminal = getString(R.string.pay_terminal);
        String coin = getString(R.string.pay_coin);
        // Each brand flag selects its own merchant code resource; the Alliance build picks it from
        // the client's area id.
        if (BuildConfig.isAlliance) {
            // Area 2 gets the first resource and area 3 the second. Areas 4 and 5 share one code,
            // and 9 has its own. A null or any other id falls back to the same code as area 3.
            FUC = idArea != null && idArea == 2 ?
                    getString(R.string.pay_arbitrade_sau_catalonia_cc) :
                    idArea != null && idArea == 3 ?
                            getString(R.string.pay_gestion_maquinas_sau_madrid_cc) :
                            idArea != null && idArea == 4 ?
                                    getString(R.string.pay_caserven_vending_slu_andalucia_cc) :
                                    idArea != null && idArea == 5 ?
                                            getString(R.string.pay_caserven_vending_slu_andalucia_cc) :
                                            idArea != null && idArea == 9 ?
                                                    getString(R.string.pay_ledelven_valencia_cc) :
                                                    getString(R.string.pay_gestion_maquinas_sau_madrid_cc);
        } else if (BuildConfig.isAndorra) {
            FUC = getString(R.string.pay_andorra);
        } else if (BuildConfig.isIzaga) {
            FUC = getString(R.string.pay_izaga);
        } else if (BuildConfig.isAMFM) {
            FUC = getString(R.string.pay_amfm);
        }

        TPVVConfiguration.setLicense(licence);
        // Debug builds set environment "3" and all others "2".
        if (BuildConfig.isDebug) {
            TPVVConfiguration.setEnvironment("3");
        } else {
            TPVVConfiguration.setEnvironment("2");
        }
        TPVVConfiguration.setFuc(FUC);
        TPVVConfiguration.setTerminal(terminal);
        TPVVConfiguration.setCurrency(coin);
        TPVVConfiguration.setEnableRedirection(true);
        // When the first 25 characters of the OK confirmation URL match the fixed prefix, the
        // production OK/KO URLs are used; otherwise the pre-production set is used. In both cases
        // the OK URL doubles as the merchant URL.
        if ("https://alliancetpv.digit".equalsIgnoreCase((getString(R.string.redsys_confirm_ok)).substring(0, 25))) {
            TPVVConfiguration.setUrlOK(getString(R.string.redsys_confirm_ok));
            TPVVConfiguration.setUrlKO(getString(R.string.redsys_confirm_ko));
            TPVVConfiguration.setMerchantUrl(getString(R.string.redsys_confirm_ok));
        } else {
            TPVVConfiguration.setUrlOK(getString(R.string.redsys_confirm_pre_ok));
            TPVVConfiguration.setUrlKO(getString(R.string.redsys_confirm_pre_ko));
            TPVVConfiguration.setMerchantUrl(getString(R.string.redsys_confirm_pre_ok));
        }
        TPVVConfiguration.setEnableResultAlert(true);
        TPVVConfiguration.setResultAlertTextButtonOk("Continuar");
        TPVVConfiguration.setResultAlertTextButtonKo("Continuar");
        TPVVConfiguration.setResultAlertTextOk("Operacio\u0301n realizada correctamente.");
        TPVVConfiguration.setResultAlertTextKo("Se ha producido un error al intentar realizar la operacio\u0301n.");

        // The logo is set through a static setter before the config object is registered.
        UIDirectPaymentConfig uiDirectPaymentConfig = new UIDirectPaymentConfig();
        UIDirectPaymentConfig.setLogo(BitmapFactory.decodeResource(getResources(), R.drawable.ic_splash_logo));
        TPVVConfiguration.setUiDirectPaymentConfig(uiDirectPaymentConfig);

        // "z" selects the Bizum payment method, "0" the normal one
        String pagoIdentificadoBizum = stateStorage
                .getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum") ?
                "z" : "0";
        // JSON-like text of the payment parameters (amount in cents), attached to every result
        // log.
        requestLog = "TPV\n" +
                "param = {\"orderCode\":\"" + orderCode + "\",\"amount\":\"" + amount
                + "\",\"description\":\"" + description + "\",\"merchanIdentify\":\"" + merchantIdentify +
                "\",\"operationType\":\"TPVVConstants.PAYMENT_TYPE_NORMAL}";
        timeInitial = System.currentTimeMillis();
        // No extra parameters are passed to the payment.
        HashMap<String, String> additionalParams = new HashMap<>();
        TPVV.doWebViewPayment(
                this,
                orderCode,
                amount,
                pagoIdentificadoBizum,
                merchantIdentify,
                description,
                additionalParams,
                new IPaymentResult() {
                    @Override
                    public void paymentResultOK(ResultResponse result) {
                        String clientEmail = stateStorage.getClientEmail();
                        Integer idCardSelected = stateStorage.getClientIdCardSelected();
                        // With no card stored for the selected id, the log gets no card number.
                        WsCardVo cardSelected = stateStorage.getClientCard(idCardSelected);
                        String cardNumber = cardSelected != null ? cardSelected.getCard() : null;
                        String response = " Response (" + result + ")";
                        sendLog(clientEmail, idCardSelected, cardNumber,
                                false, requestLog, response, (System.currentTimeMillis() - timeInitial),
                                getApplicationContext()
                        );
                        // The alias and reference are stored only when the user chose to save the
                        // card and the library returned a non-empty identifier. The next
                        // configureDraftPayment then sends this reference as merchantIdentify.
                        if (cardSaved) {
                            if (result.getIdentifier() != null && !result.getIdentifier().isEmpty()) {
                                stateStorage.setCardAlias(aliasCard);
                                stateStorage.setCardReference(result.getIdentifier());
                                stateStorage.setUseCardAlias(true);
                                stateStorage.saveState(BridgePayActivity.this);
                            }
                        }
                        // Success leaves this screen for the main navigation.
                        if (!BridgePayActivity.this.isDestroyed()) {
                            showDialogOrderOK();
                        }
                    }

                    @Override
                    public void paymentResultKO(ErrorResponse result) {
                        try {
                            hideLoading();
                            String clientEmail = stateStorage.getClientEmail();
                            Integer idCardSelected = stateStorage.getClientIdCardSelected();
                            WsCardVo cardSelected = stateStorage.getClientCard(idCardSelected);
                            String cardNumber = cardSelected != null ? cardSelected.getCard() : null;
                            // A description of "9915" is logged as a user cancellation and shows
                            // no dialog. Any other failure, including a null result, is logged as
                            // a TPV error and shown to the user.
                            if (result != null && result.getDesc() != null && result.getDesc().equalsIgnoreCase("9915")) {
                                String response = " Response (" + result + ") " + "Error (Pago cancelado por el usuario )";
                                sendLog(clientEmail, idCardSelected, cardNumber,
                                        true, requestLog, response, (System.currentTimeMillis() - timeInitial),
                                        getApplicationContext()
                                );
                            } else {
                                String response = " Response (" + result + ") " + "Error (error de TPV)";
                                sendLog(clientEmail, idCardSelected, cardNumber,
                                        true, requestLog, response, (System.currentTimeMillis() - timeInitial),
                                        getApplicationContext()
                                );
                                showErrorOrder(response);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
        );
    }

    /**
     * No selected card id gives SOLICITUD_TARJETA_MEMORIZADA when cardSaved is set and
     * TARJETA_NO_MEMORIZADA otherwise; any non-null id gives TARJETA_MEMORIZADA.
     */
    private String getOperationType(Integer idCardSelected) {
        String operationType = null;
        if (idCardSelected == null) {
            if (cardSaved) {
                operationType = "SOLICITUD_TARJETA_MEMORIZADA";
            } else {
                operationType = "TARJETA_NO_MEMORIZADA";
            }
        } else {
            operationType = "TARJETA_MEMORIZADA";
        }
        return operationType;
    }

    /**
     * Shows a non-cancelable error dialog without waiting for a result; this screen stays open so
     * the user can retry.
     */
    private void showErrorOrder(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.order_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.order_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intent);
    }

    private void showDialogOrderOK() {
        // CLEAR_TOP removes activities above an existing main screen, and the extra tells it a
        // payment finished; this screen then finishes.
        startActivity(new Intent(this, NavigationMainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                .putExtra("extra_is_pay_out", true)
        );
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any return from the expired-session dialog passes RESULT_FIRST_USER to the caller and
        // closes this screen.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if ((requestCode == REQUEST_CODE_CONFIRM_PAYMENT) && resultCode == RESULT_OK) {
            checkTokenForUpdateBalance();
        }
    }

    /**
     * Loading is shown here and stays visible through the draft request until its callback hides
     * it.
     */
    private void checkTokenForUpdateBalance() {
        showLoading();
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String clientJWT = stateStorage.getClientJWT();
        WsCheckTokenRequestVo requestVo = new WsCheckTokenRequestVo(stateStorage.getClientEmail());
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().checkToken("CODE100", clientJWT, requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "CHECK TOKEN", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                // A valid token is the only requirement; the response body is not read before
                // moving on to the draft.
                goToPayment();
            }

            @Override
            public void onError(String message) {
                hideLoading();
                showErrorOrder(message);
            }

            @Override
            public void onExpiredSession(String message) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Configuration must run first because sendDraftPaymentWS reads amount, description and
     * merchantIdentify.
     */
    private void goToPayment() {
        configureDraftPayment();
        sendDraftPaymentWS();
    }

    private void configureDraftPayment() {
        // For example, "2.50" gives 250.0 cents. Debug builds force 100.0, one currency unit,
        // whatever the cart total. Text that does not parse as a number throws
        // NumberFormatException.
        amount = Double.parseDouble(value) * 100;
        if (BuildConfig.isDebug) {
            amount = 100.0;
        }
        description = getString(R.string.order_description, value);
        merchantIdentify = null;
        StateStorage stateStorage = StateStorage.getInstance(getApplicationContext());
        String cardReference = stateStorage.getCardReference();
        // A stored reference is sent only while alias use is enabled. Without a stored reference,
        // "REQUIRED" is sent when the user asked to save the card, and null otherwise.
        if (cardReference != null) {
            if (stateStorage.getUseCardAlias()) {
                merchantIdentify = cardReference;
            }
        } else {
            if (cardSaved) {
                merchantIdentify = "REQUIRED";
            }
        }
    }

    private void showDialogError() {
        Toast.makeText(this, R.string.bridge_accept_conditions_msg, Toast.LENGTH_LONG).show();
    }
    /**
     * Editing the cart closes this screen and returns to the previous one.
     */
    @Override
    public void modifyShoppingCartElements() {
        finish();
    }

    @Override
    public void onCardAdded() {
    }

    @Override
    public void useCardSaved(String aliasCard, boolean cardSaved) {
    }

    /**
     * Forwards the log to CloudFirebase with the fixed operation tag "rechargeredsysCC" and the
     * current time. errorBuy is true only from the failure callback.
     */
    private void sendLog(String clientEmail, Integer idCardSelected, String nombreTarjeta, Boolean errorBuy, String request, String response, Long timeService, Context context) {
        CloudFirebase
                .getInstance()
                .addData(clientEmail,
                        idCardSelected,
                        nombreTarjeta,
                        "rechargeredsysCC",
                        errorBuy,
                        request,
                        response,
                        timeService,
                        System.currentTimeMillis(),
                        context
                );
    }
}
