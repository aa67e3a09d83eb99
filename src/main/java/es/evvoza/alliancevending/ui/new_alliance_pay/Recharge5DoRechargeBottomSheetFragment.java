/*
 * Runs the final recharge step as a bottom sheet the user cannot dismiss. It reads the selected
 * card, amount and card-alias settings from StateStorage, registers a draft payment with the
 * backend to get an order number, and then hands that order to the TPVV web payment flow. Amount,
 * description, merchant identifier and order code are kept in fields, and each stage reads what
 * the earlier one wrote, so the calls must run as configureDraftPayment, sendDraftPaymentWS,
 * nextStepBuyCreditCard. Payment results are logged through CloudFirebase with the elapsed time.
 * Success shows an inline panel, while failures show AlertDialogActivity and close the sheet.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.redsys.tpvvinapplibrary.ErrorResponse;
import com.redsys.tpvvinapplibrary.IPaymentResult;
import com.redsys.tpvvinapplibrary.ResultResponse;
import com.redsys.tpvvinapplibrary.TPVV;
import com.redsys.tpvvinapplibrary.TPVVConfiguration;
import com.redsys.tpvvinapplibrary.UIDirectPaymentConfig;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.BuildConfig;
import es.evvoza.alliancevending.CloudFirebase;
import es.evvoza.alliancevending.MoreInfoWebViewActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsDraftPaymentRequest5Vo;
import es.evvoza.alliancevending.comm_models.WsDraftResponseVo;
import es.evvoza.alliancevending.databinding.FragmentRecharge5DoRechargeBottomSheetBinding;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class Recharge5DoRechargeBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Area ids as returned by StateStorage.getClientIdArea(); nextStepBuyCreditCard matches
     * several of them to pick the merchant code.
     */
    public static final int AREA_CATALONIA = 2;
    public static final int AREA_MADRID = 3;
    public static final int AREA_GRANADA = 4;
    public static final int AREA_MALAGA = 5;
    public static final int AREA_ANDORRA = 6;
    public static final int AREA_LEVANTE = 9;

    /**
     * Operation type values sent in the draft request, chosen by getOperationType from the pay
     * preference and merchantIdentify.
     */
    public static final String SAVED_CARD = "TARJETA_MEMORIZADA";
    public static final String NOT_SAVED_CARD = "TARJETA_NO_MEMORIZADA";
    public static final String REQUEST_SAVE_CARD = "SOLICITUD_TARJETA_MEMORIZADA";
    public static final String BIZUM = "BIZUM";
    public static final String TYPE_ERROR = "TIPO_ERROR";
    private RechargeDialogBottomSheetInterface rechargeDialogBottomSheetInterface;
    /**
     * Amount in cents: a stored recharge of 12.5 becomes 1250.0 here. The draft request divides it
     * back to 12.5, while the TPVV payment receives the cent value.
     */
    private Double amount;
    private String description;
    /**
     * Null when card aliasing is off; otherwise the stored card reference, or the marker REQUIRED
     * when no reference is stored yet.
     */
    private String merchantIdentify;
    /**
     * Order number from the draft response. It stays null if the response body was null, and the
     * payment still starts with it.
     */
    private String orderCode;
    private FragmentRecharge5DoRechargeBottomSheetBinding binding;
    /**
     * Request summary and start time, captured just before the TPVV call so the result callbacks
     * can log what was sent and how long it took.
     */
    private String requestLog;
    private long timeInitial;

    public Recharge5DoRechargeBottomSheetFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        this.binding = FragmentRecharge5DoRechargeBottomSheetBinding.inflate(getLayoutInflater(), container, false);
        return this.binding.getRoot();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Outside touches and back presses cannot close the sheet; it closes only when code
        // dismisses it, such as from the done button or a failure path.
        BottomSheetDialog dialog =
                (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
        dialog.setCanceledOnTouchOutside(false);
        setCancelable(false);
        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();
        View view = getView();
        // BottomSheetBehavior.from needs the sheet container, which is the parent of the
        // fragment's view. The behavior is held expanded with dragging and hiding off, so the
        // sheet cannot be swiped away.
        if (view != null) {
            final View parent = (View) view.getParent();
            BottomSheetBehavior bottomSheetBehavior = BottomSheetBehavior.from(parent);
            bottomSheetBehavior.setDraggable(false);
            bottomSheetBehavior.setHideable(false);
            bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The host must be NavigationMainActivity; any other host makes the fragment throw as soon
        // as its view is created.
        if (requireContext() instanceof NavigationMainActivity) {
            rechargeDialogBottomSheetInterface = (RechargeDialogBottomSheetInterface) requireContext();
        } else {
            throw new RuntimeException(requireContext().toString()
                    + " must implement RechargeDialogBottomSheetInterfaceListener");
        }

        this.setClicks();
        this.configureUI();
    }

    private void setClicks() {
        this.binding.rechargeDoneRechargeButton.setOnClickListener(view -> {
            this.continueNext();
        });
    }

    private void configureUI() {
        // Links in the success message go through CustomLinkMovementMethod, so the app's own link
        // prefixes open the in-app web view.
        this.binding.rechargeDoneRechargeMessageOk.setMovementMethod(new CustomLinkMovementMethod());

        // JavaScript is enabled for the animation page loaded into the progress WebView.
        this.binding.rechargeDoProgressBarWebView.getSettings().setJavaScriptEnabled(true);
        this.binding.rechargeDoProgressBarWebView.loadUrl(getString(R.string.animation_asset));

        // The progress bar stays visible until the draft fails or the payment succeeds.
        // configureDraftPayment must run first because sendDraftPaymentWS reads the amount,
        // description and merchant identifier it sets, and unboxing a null amount would throw.
        showProgressBar();
        configureDraftPayment();
        sendDraftPaymentWS();

    }

    private void showProgressBar() {
        binding.rechargeDoProgressBar.setVisibility(View.VISIBLE);
    }
    private void hideProgressBar() {
        binding.rechargeDoProgressBar.setVisibility(View.GONE);
    }

    private void continueNext() {
        this.dismiss();
    }

    /**
     * Opens MoreInfoWebViewActivity with the title and URL passed as extras; the link handler
     * below calls it.
     */
    public void onMoreInfoFragmentBalanceInteraction(String title, String url) {
            Intent intent = new Intent(requireContext(), MoreInfoWebViewActivity.class);
            intent.putExtra("extra_name_title", title);
            intent.putExtra("extra_name_url", url);
            startActivity(intent);
    }

    /**
     * Does nothing when the fragment is detached, which leaves the fields unset. A card must be
     * selected because its number is read without a null check. That card's recharge amount is
     * converted to cents and also formatted into the description string.
     */
    private void configureDraftPayment() {
        if (isAdded()) {
            StateStorage stateStorage = StateStorage.getInstance(getContext());
            WsCardVo cardSelected = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
            this.amount = Double.parseDouble(stateStorage.getRechargeAmountCardSelected(cardSelected.getCard()).toString()) * 100D;
            this.description = getString(R.string.recharge_description, stateStorage.getRechargeAmountCardSelected(cardSelected.getCard()).toString());
            this.merchantIdentify = null;
            // With aliasing on, an existing reference reuses the stored card. Without one,
            // REQUIRED asks for a new alias, which getOperationType maps to REQUEST_SAVE_CARD.
            if (stateStorage.getUseCardAlias()) {
                if (stateStorage.getCardReference() != null) {
                    this.merchantIdentify = stateStorage.getCardReference();
                } else {
                    this.merchantIdentify = "REQUIRED";
                }
            }
        }
    }

    /**
     * Posts the draft payment and continues in the callbacks. Success stores the order number and
     * starts the TPVV payment. An error shows the message and returns to the confirmation sheet.
     * An expired session asks the activity to show its session dialog.
     */
    private void sendDraftPaymentWS() {
        if (isAdded()) {
            Context context = getContext();
            StateStorage stateStorage = StateStorage.getInstance(context);
            String userToken = stateStorage.getClientJWT();
            WsCardVo cardSelected = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
            // The card number stays null when no card is selected. The amount is sent in currency
            // units, so 1250.0 cents goes out as 12.5.
            String cardNumber = null;
            if (cardSelected != null) {
                cardNumber = cardSelected.getCard();
            }
            final WsDraftPaymentRequest5Vo wsDraftPaymentRequest5Vo =
                    new WsDraftPaymentRequest5Vo(userToken, this.amount / 100D, cardNumber, this.description,
                            this.merchantIdentify, stateStorage.getClientIdArea(), stateStorage.getClientIdCardSelected(),
                            stateStorage.getClientEmail(), "CODE100", getOperationType(this.merchantIdentify));
            Call<WsDraftResponseVo> draftCall = ApiAllianceAdapter.getApiDigitalService().draftPaymentWS(wsDraftPaymentRequest5Vo);
            draftCall.enqueue(new ApiAllianceCallback<WsDraftResponseVo>(draftCall.request(), "DRAFT PAYMENT", context) {
                @Override
                public void onSuccess(Call<WsDraftResponseVo> call, Response<WsDraftResponseVo> response) {
                    WsDraftResponseVo wsDraftResponseVo = response.body();
                    // A null body leaves orderCode unchanged, and the payment step still runs.
                    if (wsDraftResponseVo != null) {
                        orderCode = wsDraftResponseVo.getOrderNumber();
                    }
                    nextStepBuyCreditCard();
                }

                @Override
                public void onError(String message) {
                    String messageResult = message;
                    hideProgressBar();

                    // A null message becomes empty text, so the alert always receives a string.
                    if (messageResult == null) {
                        messageResult = "";
                    }
                    Log.e("recharge confirmation", " sendDraftPaymentWS");
                    showErrorRecharge(messageResult);

                    goToBackConfirmationRecharge();
                }

                @Override
                public void onExpiredSession(String responseError) {
                    if (getActivity() != null) {
                        ((NavigationMainActivity) getActivity()).showDialogExpiredSession(NavigationMainActivity.REQUEST_CODE_SESSION_EXPIRED);
                    }
                }
            });
        }
    }

    /**
     * For the credit card preference, a null identifier gives NOT_SAVED_CARD, REQUIRED gives
     * REQUEST_SAVE_CARD and any stored reference gives SAVED_CARD. The Bizum preference gives
     * BIZUM. Any other preference, or a detached fragment, gives TYPE_ERROR. Preference
     * comparisons ignore case.
     */
    private String getOperationType(String merchantIdentify) {
        if (isAdded()) {
            StateStorage stateStorage = StateStorage.getInstance(getContext());
            if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_card")) {
                return (merchantIdentify != null) ? ((merchantIdentify.equals("REQUIRED")) ? REQUEST_SAVE_CARD : SAVED_CARD) : NOT_SAVED_CARD;
            } else if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {
                return BIZUM;
            } else {
                return TYPE_ERROR;
            }
        }
        return TYPE_ERROR;
    }


    /**
     * Sets the TPVV library through its static TPVVConfiguration setters and launches its web
     * payment for orderCode. Every setting is assigned again before each payment, so no value
     * carries over from an earlier run in a different configuration.
     */
    private void nextStepBuyCreditCard() {
        if (isAdded()) {
            Context context = getContext();
            StateStorage stateStorage = StateStorage.getInstance(context);
            Integer idArea = stateStorage.getClientIdArea();
            String licence = getString(R.string.pay_licence);
            // The Catalonia merchant code is the default and is kept unless a build flag below
            // replaces it.
            String fuc = getString(R.string.pay_arbitrade_sau_catalonia_cc);
            String terminal = getString(R.string.pay_terminal);
            String currency = getString(R.string.pay_coin);
            // In Alliance builds the client's area picks the merchant code. Granada and Malaga
            // share one code, and a null or unlisted area falls back to the Madrid code. Andorra,
            // Izaga and AMFM builds each use a fixed code, and a build with none of these flags
            // keeps the default.
            if (BuildConfig.isAlliance) {
                // 2 - Cataluña 3 - Madrid 4 - Granada 5 - Malaga 9 - Levante
                if (idArea != null && idArea == AREA_CATALONIA) {
                    fuc = getString(R.string.pay_arbitrade_sau_catalonia_cc);
                } else if (idArea != null && idArea == AREA_MADRID) {
                    fuc = getString(R.string.pay_gestion_maquinas_sau_madrid_cc);
                } else if (idArea != null && idArea == AREA_GRANADA) {
                    fuc = getString(R.string.pay_caserven_vending_slu_andalucia_cc);
                } else if (idArea != null && idArea == AREA_MALAGA) {
                    fuc = getString(R.string.pay_caserven_vending_slu_andalucia_cc);
                } else if (idArea != null && idArea == AREA_LEVANTE) {
                    fuc = getString(R.string.pay_ledelven_valencia_cc);
                } else {
                    fuc = getString(R.string.pay_gestion_maquinas_sau_madrid_cc);
                }
            } else if (BuildConfig.isAndorra) {
                fuc = getString(R.string.pay_andorra);
            } else if ((BuildConfig.isIzaga)) {
                fuc = getString(R.string.pay_izaga);
            } else if (BuildConfig.isAMFM) {
                fuc = getString(R.string.pay_amfm);
            }
            TPVVConfiguration.setLicense(licence);
            // Debug builds pass environment value 3 and all other builds pass 2, both handed to
            // the library unchanged.
            if (BuildConfig.isDebug) {
                TPVVConfiguration.setEnvironment("3");
            } else {
                TPVVConfiguration.setEnvironment("2");
            }
            TPVVConfiguration.setFuc(fuc);
            TPVVConfiguration.setTerminal(terminal);
            TPVVConfiguration.setCurrency(currency);
            TPVVConfiguration.setEnableRedirection(true);
            // The first 25 characters of the OK URL resource, compared ignoring case, decide which
            // pair is used: a match selects the redsys_confirm OK/KO URLs, anything else the pre
            // URLs. The resource must be at least 25 characters long, or substring throws.
            if ("https://alliancetpv.digit".equalsIgnoreCase(getString(R.string.redsys_confirm_ok).substring(0, 25))) {
                TPVVConfiguration.setUrlOK(getString(R.string.redsys_confirm_ok));
                TPVVConfiguration.setUrlKO(getString(R.string.redsys_confirm_ko));
                TPVVConfiguration.setMerchantUrl(getString(R.string.redsys_confirm_ok));
            } else {
                TPVVConfiguration.setUrlOK(getString(R.string.redsys_confirm_pre_ok));
                TPVVConfiguration.setUrlKO(getString(R.string.redsys_confirm_pre_ko));
                TPVVConfiguration.setMerchantUrl(getString(R.string.redsys_confirm_pre_ok));
            }
            TPVVConfiguration.setEnableResultAlert(true); //If true, autogenerated alerts will be shown. If false, autogenerated alerts will be hidden.
            // The alert texts are fixed Spanish strings rather than resources, so they do not
            // follow the device locale.
            TPVVConfiguration.setResultAlertTextButtonOk("Continuar");
            TPVVConfiguration.setResultAlertTextButtonKo("Continuar");
            TPVVConfiguration.setResultAlertTextOk("Operacio\u0301n realizada correctamente.");
            TPVVConfiguration.setResultAlertTextKo("Se ha producido un error al intentar realizar la operacio\u0301n.");

            // The splash logo is decoded to a bitmap and passed to the library's direct payment UI
            // config.
            UIDirectPaymentConfig uiDirectPaymentConfig = new UIDirectPaymentConfig();
            uiDirectPaymentConfig.setLogo(BitmapFactory.decodeResource(getResources(), R.drawable.ic_splash_logo));
            TPVVConfiguration.setUiDirectPaymentConfig(uiDirectPaymentConfig);

            // The Bizum preference passes payment method code z; every other preference passes T.
            if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {
                TPVVConfiguration.setPaymentMethods("z");
            } else {
                TPVVConfiguration.setPaymentMethods("T");
            }

            // The logged summary records orderCode, the cent amount, the description and
            // merchantIdentify; an amount of 12.5 appears as 1250.0.
            this.requestLog = "TPV\nparam = {\"orderCode\":\"" + this.orderCode + "\",\"amount\":\"" + this.amount + "\",\"description\":\"" + this.description + "\",\"merchanIdentify\":\"" + this.merchantIdentify + "\",\"operationType\":\"TPVVConstants.PAYMENT_TYPE_NORMAL}";
            this.timeInitial = System.currentTimeMillis();

            HashMap<String, String> additionalParams = new HashMap<>();
            // The amount goes to the library in cents, and additionalParams is empty. Both
            // callbacks reuse stateStorage from this method and check isAdded again, because the
            // fragment may be detached by the time a result arrives.
            TPVV.doWebViewPayment(context, this.orderCode, this.amount, "0", this.merchantIdentify, this.description, additionalParams,
                          new IPaymentResult() {
                               @Override
                               public void paymentResultOK(ResultResponse resultResponse) {
                                   if (isAdded()) {
                                       Context context = getContext();
                                       String email = stateStorage.getClientEmail();
                                       Integer idCard = stateStorage.getClientIdCardSelected();
                                       String card = stateStorage.getClientCard(stateStorage.getClientIdCardSelected()).getCard();
                                       Boolean error = false;
                                       String request = requestLog;
                                       String response = " Response (" + resultResponse + ")";
                                       // Elapsed time is measured from timeInitial, which was set
                                       // just before the payment started.
                                       Long timeNeed = System.currentTimeMillis() - timeInitial;
                                       sendLog(email, idCard, card, error, request, response, timeNeed, context);

                                       // A non-empty identifier from the payment is stored as the
                                       // card reference, and saved at once, only when aliasing is
                                       // enabled. The next draft then sends it, and
                                       // getOperationType reports SAVED_CARD.
                                       if (resultResponse.getIdentifier() != null && !resultResponse.getIdentifier().isEmpty()) {
                                           if (stateStorage.getUseCardAlias()) {
                                               stateStorage.setCardReference(resultResponse.getIdentifier());
                                               stateStorage.saveState(context);
                                           }
                                       }
                                       showDialogRechargeOK();
                                   }
                               }

                               @Override
                               public void paymentResultKO(ErrorResponse errorResponse) {
                                   // Exceptions thrown while handling the failure are printed and
                                   // swallowed; if that happens before dismissal, the sheet stays
                                   // open.
                                   try {
                                       if (isAdded()) {
                                           Context context = getContext();
                                           String email = stateStorage.getClientEmail();
                                           Integer idCard = stateStorage.getClientIdCardSelected();
                                           String card = stateStorage.getClientCard(stateStorage.getClientIdCardSelected()).getCard();
                                           Boolean error = true;
                                           String request = requestLog;
                                           String response;
                                           // Description 9321 clears the stored reference and
                                           // turns aliasing on. The next configureDraftPayment
                                           // then sets merchantIdentify to REQUIRED, and the draft
                                           // asks for a new saved card.
                                           if (errorResponse != null && errorResponse.getDesc() != null && errorResponse.getDesc().equalsIgnoreCase("9321")) {
                                               stateStorage.setCardReference(null);
                                               stateStorage.setUseCardAlias(true);
                                               stateStorage.saveState(context);
                                               response = " Response (" + errorResponse + ") Error ( Error tarjeta memorizada ) - se reintenta sin la tarjeta memorizada";
                                           } else {
                                               // Descriptions 9915 and 0184 are logged with the
                                               // cancellation text. Every other failure, including
                                               // a null errorResponse, gets the generic TPV error
                                               // text.
                                               if (errorResponse != null && errorResponse.getDesc() != null && (errorResponse.getDesc().equalsIgnoreCase("9915") || errorResponse.getDesc().equalsIgnoreCase("0184"))) {
                                                   response = " Response (" + errorResponse + ") Error (Pago cancelado por el usuario )";
                                               } else {
                                                   response = " Response (" + errorResponse + ") Error (error de TPV)";
                                               }
                                           }
                                           // The same text is shown to the user and logged with
                                           // error set to true.
                                           showErrorRecharge(response);

                                           Long timeNeed = System.currentTimeMillis() - timeInitial;
                                           sendLog(email, idCard, card, error, request, response, timeNeed, context);

                                           if (isAdded()) {
                                               // Dismissal is posted to the UI thread. Once state
                                               // is saved, dismissAllowingStateLoss avoids the
                                               // exception a plain dismiss would throw.
                                               requireActivity().runOnUiThread(() -> {
                                                   if (!isStateSaved()) {
                                                       dismiss();
                                                   } else {
                                                       dismissAllowingStateLoss();
                                                   }
                                               });
                                           }

                                       }
                                   } catch (Exception e) {
                                       e.printStackTrace();
                                   }
                               }
                           });



        }
    }

    /**
     * Hides the progress bar and reveals the inline success panel; the sheet stays open until the
     * done button dismisses it.
     */
    private void showDialogRechargeOK() {
        hideProgressBar();
        this.binding.rechargeDoneRechargeDialogOk.setVisibility(View.VISIBLE);
    }

    /**
     * Shows the message in AlertDialogActivity with a title and button from resources and
     * cancelling turned off. Does nothing when the fragment is detached.
     */
    private void showErrorRecharge(String error) {
        if (isAdded()) {
            Context context = getContext();
            Intent intent = new Intent(context, AlertDialogActivity.class);
            intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.recharge_dialog_error_title));
            intent.putExtra("ExtraNameAlertDialogMessage", error);
            intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.recharge_dialog_error_button));
            intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
            startActivity(intent);
        }

    }

    /**
     * Opens the confirmation step as a new sheet and closes this one. The whole step is skipped
     * when the fragment is detached or after state is saved, so a late error leaves this sheet in
     * place.
     */
    private void goToBackConfirmationRecharge() {
        if (isAdded() && !isStateSaved()) {
            Recharge4ConfirmationBottomSheetFragment confirmationFragment =
                    new Recharge4ConfirmationBottomSheetFragment();
            if (!confirmationFragment.isAdded()) {
                confirmationFragment
                        .show(getParentFragmentManager(), "RechargeDialogFragment4");
            }
            if (!isStateSaved()) {
                this.dismiss();
            } else {
                dismissAllowingStateLoss();
            }

        }

    }

    /**
     * Forwards one result record to CloudFirebase, tagged with source rechargeredsys and the
     * current time.
     */
    private void sendLog(String email, Integer idCard, String card, Boolean error, String request, String response, Long timeNeed, Context context) {
        CloudFirebase cloudFirebase = CloudFirebase.getInstance();
        String source = "rechargeredsys";
        cloudFirebase.addData(email, idCard, card, source, error, request, response, timeNeed, System.currentTimeMillis(), context);
    }

    /**
     * Link handler for the success message. It sends the app's link prefixes to
     * MoreInfoWebViewActivity and consumes any touched link.
     */
    public class CustomLinkMovementMethod extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // Only finger-up events are resolved to a link; other actions keep the default
            // handling.
            if (event.getAction() != MotionEvent.ACTION_UP) {
                return super.onTouchEvent(widget, buffer, event);
            }

            int x = (int) event.getX();
            int y = (int) event.getY();

            // Converts the touch to text-layout coordinates by removing padding and adding scroll.
            // A tap at x 120 with 16 left padding and no scroll becomes 104.
            x -= widget.getTotalPaddingLeft();
            y -= widget.getTotalPaddingTop();

            x += widget.getScrollX();
            y += widget.getScrollY();

            Layout layout = widget.getLayout();
            int line = layout.getLineForVertical(y);
            int off = layout.getOffsetForHorizontal(line, x);

            // Collects the spans at the touched character offset; the first URLSpan decides the
            // target.
            URLSpan[] link = buffer.getSpans(off, off, URLSpan.class);
            if (link.length != 0) {
                String url = link[0].getURL();
                if (url.startsWith("more_info")) {
                    onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_more_info), getString(R.string.app_more_info));
                } else if (url.startsWith("machine")) {
                    onMoreInfoFragmentBalanceInteraction(getString(R.string.faq_title_connect_machine), getString(R.string.app_faq_connect_machine));
                }
                // Any touched link consumes the event, even one matching neither prefix, so no
                // default link action runs.
                return true;
            }
            return super.onTouchEvent(widget, buffer, event);
        }
    }

}
