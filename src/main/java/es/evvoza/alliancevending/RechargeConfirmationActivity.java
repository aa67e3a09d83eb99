/*
 * Shows a recharge amount passed in the launching Intent and lets the user pick one of their
 * stored cards and a payment method: a card, optionally with a remembered card reference, or Bizum
 * when the amount is at least 5. It then registers a draft payment with the backend and opens the
 * TPVV web payment. Screen state is split between the view binding and the StateStorage singleton,
 * which persists the selected card id, payment type, card alias and reference, and accepted
 * conditions. The recharge button validates and then either shows a confirmation dialog, answered
 * through onActivityResult, or calls goToPayment directly. goToPayment fills amount, description
 * and merchantIdentify before the draft request, and the draft response supplies orderCode for
 * nextStepBuyCreditCard. Payment results arrive through IPaymentResult callbacks, are logged with
 * sendLog, and a success closes the screen with RESULT_OK.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.redsys.tpvvinapplibrary.ErrorResponse;
import com.redsys.tpvvinapplibrary.IPaymentResult;
import com.redsys.tpvvinapplibrary.ResultResponse;
import com.redsys.tpvvinapplibrary.TPVV;
import com.redsys.tpvvinapplibrary.TPVVConfiguration;
import com.redsys.tpvvinapplibrary.UIDirectPaymentConfig;

import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.comm_models.WsCheckTokenRequestVo;
import es.evvoza.alliancevending.comm_models.WsDraftPaymentRequest5Vo;
import es.evvoza.alliancevending.comm_models.WsDraftResponseVo;
import es.evvoza.alliancevending.comm_models.WsRechargeCancelRequestVo;
import es.evvoza.alliancevending.comm_models.WsRechargeRegisterRequestVo;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityRechargeConfirmationBinding;

import java.util.HashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Fields are filled in a fixed order: value in onCreate, then amount, description and
 * merchantIdentify in configureDraftPayment, then orderCode in the draft callback.
 * nextStepBuyCreditCard reads all of them, so it must run only after that sequence.
 */
public class RechargeConfirmationActivity extends BaseActivity {

    /**
     * Area ids compared with stateStorage.getClientIdArea() in nextStepBuyCreditCard to pick the
     * FUC string for the payment library.
     */
    public static final int AREA_ANDORRA = 6;
    public static final int AREA_CATALONIA = 2;
    public static final int AREA_GRANADA = 4;
    public static final int AREA_LEVANTE = 9;
    public static final int AREA_MADRID = 3;
    public static final int AREA_MALAGA = 5;

    /**
     * Intent extra holding the recharge amount as a decimal string in currency units, e.g. "10" or
     * "7.5". onCreate finishes the activity when it is absent.
     */
    static final String EXTRA_NAME_VALUE_RECHARGE = "extra_name_value_recharge";
    /**
     * Request code for both confirmation dialogs. onActivityResult continues to payment only when
     * the dialog returns RESULT_OK.
     */
    private static final int REQUEST_CODE_CONFIRM_PAYMENT = 115;
    /**
     * Passed to showDialogExpiredSession. Any return with this code makes the activity finish with
     * RESULT_FIRST_USER.
     */
    public static final int REQUEST_CODE_SESSION_EXPIRED = 114;
    /**
     * Amount string as received; configureDraftPayment parses it again each time a payment starts.
     */
    private String value;
    private StateStorage stateStorage;
    private Typeface interRegular;
    private String merchantIdentify;
    private String description;
    /**
     * Amount in cents as a double, e.g. value "12.5" gives 1250.0. Backend requests divide it back
     * by 100, while the TPVV call receives the cents value.
     */
    private Double amount;
    private String orderCode;
    /**
     * Holds the card text when set in onCreate, but the card id as a string after a spinner pick.
     * Requests read the card through the stored selected id instead.
     */
    private String selectedCard;
    private ArrayAdapter<String> arrayAdapterCardSpinner;
    private Handler handler;
    private ActivityRechargeConfirmationBinding binding;
    /**
     * Set right before the TPVV call so sendLog can report the elapsed milliseconds of the web
     * payment.
     */
    private long timeInitial;
    /**
     * Text description of the TPVV request, built in nextStepBuyCreditCard and reused in both
     * result callbacks' log entries.
     */
    private String requestLog;

    /**
     * Inclusive lower bound for offering Bizum: an amount of 4.99 hides the option, 5 shows it.
     */
    private static final int MIN_PAYMENT_BIZUM = 5;

    /**
     * Cleared in onCreate for small amounts. The modify-payment link and the stored-Bizum branch
     * read it to keep the option hidden.
     */
    private Boolean showBizum = true;

    /**
     * Operation type strings sent in the draft request; getOperationType picks one of them.
     */
    public static final String SAVED_CARD = "TARJETA_MEMORIZADA";
    public static final String REQUEST_SAVE_CARD = "SOLICITUD_TARJETA_MEMORIZADA";
    public static final String NOT_SAVED_CARD = "TARJETA_NO_MEMORIZADA";
    public static final String BIZUM = "BIZUM";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityRechargeConfirmationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Must be fetched before any of the stored card, type and alias reads below.
        stateStorage = StateStorage.getInstance(getApplicationContext());

        setActionBar(R.string.recharge_confirmation_title);

        // Without the extra the else branch at 334 finishes the screen immediately.
        if (getIntent().hasExtra(EXTRA_NAME_VALUE_RECHARGE)) {

            value = getIntent().getStringExtra(EXTRA_NAME_VALUE_RECHARGE);
            // Amounts below the minimum hide the Bizum radio button and overwrite the stored type
            // with card, so an earlier Bizum choice does not carry over. Double.parseDouble throws
            // on a non-numeric extra.
            if (value != null && Double.parseDouble(value) < MIN_PAYMENT_BIZUM) {
                showBizum = false;
                binding.rbtSelectPayBizum.setVisibility(View.GONE);
                stateStorage.setTypePay("pref_type_pay_credit_card");
            }

            // The resource text uses the markers BOLD_INI, BOLD_END and SALTO_LINEA; they are
            // swapped for HTML tags so Html.fromHtml renders bold spans and line breaks.
            String descriptionText = getString(R.string.recharge_confirmation_description, value);
            descriptionText = descriptionText.replace("BOLD_INI", "<b>").replace("BOLD_END", "</b>");
            descriptionText = descriptionText.replace("SALTO_LINEA", "<br/>");
            binding.txvDescription.setText(Html.fromHtml(descriptionText, Html.FROM_HTML_MODE_LEGACY));

            List<WsCardVo> listCard = stateStorage.getClientCardList();

            // All the setup below depends on finding the stored selected card; when it is null the
            // else branch at 331 finishes the activity.
            WsCardVo card = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
            if (card != null) {
                selectedCard = card.getCard();
                binding.txvCardSelected.setText(selectedCard);
                binding.imvSelectedCardIcon.setVisibility(View.VISIBLE);
                binding.spnCard.setVisibility(View.GONE);
                binding.txvSelectedCard.setVisibility(View.GONE);
                // The modify link only makes sense when there is another card to switch to, so it
                // needs at least two cards.
                if (listCard != null && listCard.size() > 1) {
                    binding.txvModifyCard.setVisibility(View.VISIBLE);
                } else {
                    binding.txvModifyCard.setVisibility(View.GONE);
                }

                // Resets the spinner to the blank placeholder at position 0 and swaps the card
                // summary for the spinner so the user can choose again.
                binding.txvModifyCard.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.spnCard.setSelection(0);
                        binding.txvModifyCard.setVisibility(View.GONE);
                        binding.txvCardSelected.setVisibility(View.GONE);
                        binding.imvSelectedCardIcon.setVisibility(View.GONE);
                        binding.txvSelectedCard.setVisibility(View.VISIBLE);
                        binding.spnCard.setVisibility(View.VISIBLE);
                    }
                });

                // The adapter starts empty; updateListCards adds a blank placeholder first and
                // then the card texts.
                arrayAdapterCardSpinner = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, android.R.id.text1);
                arrayAdapterCardSpinner.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                binding.spnCard.setAdapter(arrayAdapterCardSpinner);
                // Drives the card choice. The spinner item layout's root is a TextView, which is
                // why getSelectedView can be cast.
                binding.spnCard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                        TextView textView = (TextView) binding.spnCard.getSelectedView();
                        textView.setTypeface(interRegular);
                        // Position 0 is the blank placeholder; a text size of 0 keeps it
                        // invisible.
                        if (position == 0) {
                            textView.setTextSize(0f);
                        } else {
                            textView.setTextSize(18f);
                            // Spinner entries are card texts parsed as integers, so
                            // Integer.parseInt throws for a non-numeric card text. The matched
                            // card's id is stored and saved so every later getClientIdCardSelected
                            // call sees the new choice.
                            Integer cardNumber = Integer.parseInt((String) binding.spnCard.getSelectedItem());
                            WsCardVo selected = stateStorage.getClientCardByCardNumber(cardNumber);
                            if (selected != null) {
                                selectedCard = selected.getIdCard() + "";
                                stateStorage.setClientIdCardSelected(selected.getIdCard());
                                stateStorage.saveState(getApplicationContext());
                                binding.txvCardSelected.setText(selected.getCard());
                            }
                            // After a real pick the spinner collapses back into the summary row
                            // with the modify link.
                            binding.txvModifyCard.setVisibility(View.VISIBLE);
                            binding.txvCardSelected.setVisibility(View.VISIBLE);
                            binding.imvSelectedCardIcon.setVisibility(View.VISIBLE);
                            binding.txvSelectedCard.setVisibility(View.GONE);
                            binding.spnCard.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // Called after the listener is attached, so a selection it restores can reach
                // onItemSelected and restyle the view.
                updateListCards(listCard);

                // A stored type starts the payment section collapsed to a summary; no stored type
                // opens the radio selector.
                String typePay = stateStorage.getTypePay();
                if (typePay != null) {
                    binding.imvSelectedPayIcon.setVisibility(View.VISIBLE);
                    binding.txvModifyPay.setVisibility(View.VISIBLE);
                    binding.txvConfirmPay.setVisibility(View.GONE);
                    binding.txvPaySelected.setVisibility(View.VISIBLE);

                    // The summary text depends on both a stored alias and the use flag.
                    // swtSavedCard is checked here before its listener is attached at 256, so no
                    // save is triggered.
                    if (typePay.equalsIgnoreCase("pref_type_pay_credit_card")) {
                        if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {
                            binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card_memory));
                            binding.swtSavedCard.setChecked(true);
                        } else {
                            binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card));
                        }
                        binding.viewSaveAliasPay.setVisibility(View.VISIBLE);
                    } else if (typePay.equalsIgnoreCase("pref_type_pay_credit_bizum")) {
                        // Bizum is shown only when the amount allows it; otherwise the summary is
                        // hidden and the selector opened so a card can be chosen.
                        if (showBizum) {
                            binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_bizum));
                            binding.viewSaveAliasPay.setVisibility(View.GONE);
                            stateStorage.setUseCardAlias(false);
                            stateStorage.saveState(getApplicationContext());
                        } else {
                            binding.imvSelectedPayIcon.setVisibility(View.GONE);
                            binding.txvModifyPay.setVisibility(View.GONE);
                            binding.txvConfirmPay.setVisibility(View.GONE);
                            binding.txvPaySelected.setVisibility(View.GONE);
                            showPayment();
                        }
                    }
                    hidePayment();
                } else {
                    binding.imvSelectedPayIcon.setVisibility(View.GONE);
                    binding.txvModifyPay.setVisibility(View.GONE);
                    binding.txvConfirmPay.setVisibility(View.GONE);
                    binding.txvPaySelected.setVisibility(View.GONE);
                    showPayment();
                }

                // Checking the hidden none button first ensures that choosing the same option
                // again still changes the group and fires its listener. The Bizum button reappears
                // only when showBizum allows it.
                binding.txvModifyPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        binding.rbtSelectPayTypeNone.setChecked(true);
                        binding.rbtSelectPayTypeCreditCard.setVisibility(View.VISIBLE);
                        binding.txvConfirmPay.setVisibility(View.GONE);
                        binding.rbtSelectPayBizum.setVisibility(showBizum ? View.VISIBLE : View.GONE);
                        binding.imvSelectedPayIcon.setVisibility(View.GONE);
                        binding.txvModifyPay.setVisibility(View.GONE);
                        binding.txvPaySelected.setVisibility(View.GONE);
                        binding.viewSaveAliasPay.setVisibility(View.GONE);
                        showPayment();
                    }
                });

                // Collapses the card choice only when checkAlias passes, i.e. an alias is typed
                // whenever saving the card is switched on.
                binding.txvConfirmPay.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (checkAlias()) {
                            binding.imvSelectedPayIcon.setVisibility(View.VISIBLE);
                            binding.txvModifyPay.setVisibility(View.VISIBLE);
                            binding.txvConfirmPay.setVisibility(View.GONE);
                            binding.txvPaySelected.setVisibility(View.VISIBLE);
                            binding.viewSaveAliasPay.setVisibility(View.GONE);
                            hidePayment();
                        }
                    }
                });

                // A card choice keeps the section open with the confirm link and alias panel so
                // card options can be set. A Bizum choice collapses at once and turns off use of a
                // remembered card.
                binding.rgpSelectPayType.setOnCheckedChangeListener((group, checkedId) -> {
                    if (checkedId == R.id.rbt_select_pay_type_credit_card) {
                        stateStorage.setTypePay("pref_type_pay_credit_card");
                        stateStorage.saveState(getApplicationContext());
                        binding.viewSaveAliasPay.setVisibility(View.VISIBLE);
                        binding.txvConfirmPay.setVisibility(View.VISIBLE);
                        showPayment();
                        if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {
                            binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card_memory));
                            binding.swtSavedCard.setChecked(true);
                        } else {
                            binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card));
                        }
                    } else if (checkedId == R.id.rbt_select_pay_bizum) {
                        stateStorage.setTypePay("pref_type_pay_credit_bizum");
                        stateStorage.setUseCardAlias(false);
                        stateStorage.saveState(getApplicationContext());
                        binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_bizum));
                        binding.viewSaveAliasPay.setVisibility(View.GONE);
                        binding.imvSelectedPayIcon.setVisibility(View.VISIBLE);
                        binding.txvModifyPay.setVisibility(View.VISIBLE);
                        binding.txvConfirmPay.setVisibility(View.GONE);
                        binding.txvPaySelected.setVisibility(View.VISIBLE);
                        hidePayment();
                    }
                });

                // Persists the use flag immediately and refreshes the summary with the same
                // alias-plus-flag test used above.
                binding.swtSavedCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    stateStorage.setUseCardAlias(isChecked);
                    stateStorage.saveState(getApplicationContext());
                    if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {
                        binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card_memory));
                    } else {
                        binding.txvPaySelected.setText(getString(R.string.recharge_confirmation_selected_pay_credit_card));
                    }
                });

                // Switching on "save card" changes the button label and shows the alias field.
                // configureDraftPayment and paymentResultOK read this switch later.
                binding.swtSaveCard.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        binding.btnRecharge.setText(R.string.recharge_confirmation_save_recharge);
                        binding.edtAliasCard.setVisibility(View.VISIBLE);
                    } else {
                        binding.btnRecharge.setText(R.string.recharge_confirmation_recharge);
                        binding.edtAliasCard.setVisibility(View.GONE);
                    }
                });

                // Runs after the listener is attached, so if the switch was on, the button label
                // and alias field are reset too.
                binding.swtSaveCard.setChecked(false);
                // Clearing alias, reference and use flag means the next configureDraftPayment
                // sends no stored reference and the save panel returns.
                binding.txvDeleteCard.setOnClickListener((v) -> {
                    stateStorage.setCardAlias(null);
                    stateStorage.setUseCardAlias(false);
                    stateStorage.setCardReference(null);
                    stateStorage.saveState(getApplicationContext());
                    binding.viewSaveCard.setVisibility(View.VISIBLE);
                    binding.viewCardSaved.setVisibility(View.GONE);
                    binding.edtAliasCard.setText("");
                });


                // A stored alias selects the saved-card panel and fills the alias field with it;
                // otherwise the save-card panel is shown.
                if (stateStorage.getCardAlias() != null) {
                    binding.viewSaveCard.setVisibility(View.GONE);
                    binding.viewCardSaved.setVisibility(View.VISIBLE);
                    binding.edtAliasCard.setText(stateStorage.getCardAlias());
                    binding.txvCardSaved.setText(getString(R.string.recharge_confirmation_card_saved, stateStorage.getCardAlias()));
                } else {
                    binding.viewSaveCard.setVisibility(View.VISIBLE);
                    binding.viewCardSaved.setVisibility(View.GONE);
                }

                binding.txvLegal.setOnClickListener(v -> goToPrivacyPolicy());
                binding.txvSalesPolicy.setOnClickListener(v -> goToPolicyCancellation());
                // Conditions accepted once, stored at 311 after validation, come back pre-checked
                // on later visits.
                if (stateStorage.getConditionsChecked()) {
                    binding.chbLegal.setChecked(true);
                    binding.chbSalesPolicy.setChecked(true);
                }

                // The button is disabled before validation. Every failing path re-enables it: a
                // failed check below, a declined dialog in onActivityResult, a draft error, or a
                // payment error.
                binding.btnRecharge.setOnClickListener(v -> {
                    showProgressBar();
                    binding.btnRecharge.setEnabled(false);
                    // The && chain stops at the first failing check, so only that check's toast
                    // appears.
                    if (checkClientIdCard()
                            && checkPay()
                            && checkPolicy()) {
                        stateStorage.setConditionsChecked(true);
                        stateStorage.saveState(getApplicationContext());
                        // A remembered card in use takes priority, then Bizum, each through a
                        // confirmation dialog. Otherwise payment starts directly. checkPay has
                        // ensured getTypePay is not null.
                        if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {
                            showDialogConfirmPayment();
                        } else if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {
                            showDialogConfirmPaymentBizum();
                        } else {
                            goToPayment();
                        }
                    } else {
                        hideProgressBar();
                        binding.btnRecharge.setEnabled(true);
                    }
                });

                // The progress animation asset is loaded into a WebView, which needs JavaScript
                // enabled.
                binding.wvwProgressBar.getSettings().setJavaScriptEnabled(true);
                binding.wvwProgressBar.loadUrl(getString(R.string.animation_asset));

                // Runs last. Until then interRegular is null, which setTypeface treats as the
                // default face.
                setFont();
            } else {
                finish();
            }
        } else {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Records the screen event on every resume, not only on creation.
        recordEvent("ConfirmBuy");

        // Re-fetches the singleton if the field is null when the activity resumes.
        if (stateStorage == null) {
            stateStorage = StateStorage.getInstance(this);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (handler != null)
            handler.removeMessages(0);
        handler = null;
    }

    /**
     * The three views of the payment selector are always shown or hidden together.
     */
    private void showPayment() {
        binding.viewSelectPay.setVisibility(View.VISIBLE);
        binding.txvSelectPay.setVisibility(View.VISIBLE);
        binding.rgpSelectPayType.setVisibility(View.VISIBLE);
    }

    private void hidePayment() {
        binding.viewSelectPay.setVisibility(View.GONE);
        binding.txvSelectPay.setVisibility(View.GONE);
        binding.rgpSelectPayType.setVisibility(View.GONE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A return from the expired-session dialog closes this screen with RESULT_FIRST_USER
        // whatever its result code.
        if (requestCode == REQUEST_CODE_SESSION_EXPIRED) {
            setResult(RESULT_FIRST_USER);
            finish();
        } else if (requestCode == REQUEST_CODE_CONFIRM_PAYMENT) {
            // Only the positive dialog button continues. Back or the negative button leaves the
            // progress bar hidden and the button enabled again.
            if (resultCode == RESULT_OK) {
                goToPayment();
            } else {
                hideProgressBar();
                binding.btnRecharge.setEnabled(true);
            }
        }

    }

    /**
     * Adds the placeholder only when the spinner is still empty, and skips card texts already
     * present or null. For cards "1234" and "5678" with the stored id pointing at "5678", the
     * items become "", "1234", "5678" and the loop selects position 2.
     */
    private void updateListCards(List<WsCardVo> listCard) {
        if (arrayAdapterCardSpinner != null && listCard != null) {
            if (!listCard.isEmpty() && binding.spnCard.getCount() == 0)
                arrayAdapterCardSpinner.add("");
            for (WsCardVo wsCardVo : listCard) {
                if (wsCardVo.getCard() != null && arrayAdapterCardSpinner.getPosition(wsCardVo.getCard()) < 0) {
                    arrayAdapterCardSpinner.add(wsCardVo.getCard());
                    arrayAdapterCardSpinner.notifyDataSetChanged();
                }
            }
            if (binding.spnCard.getCount() > 0) {
                Integer idCard = stateStorage.getClientIdCardSelected();
                WsCardVo cardAux = null;
                if (idCard != null)
                    cardAux = stateStorage.getClientCard(idCard);
                // Starts at 1 to skip the placeholder. With no stored id or no matching card, the
                // selection stays where it was.
                for (int i = 1; i < binding.spnCard.getCount(); i++) {
                    if (idCard != null && cardAux != null && binding.spnCard.getItemAtPosition(i).equals(cardAux.getCard())) {
                        binding.spnCard.setSelection(i);
                        break;
                    }
                }

                // When the spinner is hidden the summary row is showing, so the modify link
                // depends only on having more than one card.
                if (binding.spnCard.getVisibility() != View.VISIBLE) {
                    if (listCard.size() > 1) {
                        binding.txvModifyCard.setVisibility(View.VISIBLE);
                    } else {
                        binding.txvModifyCard.setVisibility(View.GONE);
                    }
                }
                // Waits 100 ms so the spinner has created its selected view. If it still has none,
                // styling is skipped.
                new Handler().postDelayed(() -> {
                    if (binding.spnCard.getSelectedView() != null) {
                        ((TextView) binding.spnCard.getSelectedView()).setTypeface(interRegular);
                        ((TextView) binding.spnCard.getSelectedView()).setTextSize(18f);
                    }
                }, 100);
            }
        }
    }

    /**
     * A card must be selected. The toast explains the refusal and the button handler restores the
     * button.
     */
    private boolean checkClientIdCard() {
        if (stateStorage.getClientIdCardSelected() == null) {
            showToast(R.string.recharge_confirmation_need_alliance_pay);
            return false;
        } else {
            return true;
        }
    }

    /**
     * Only the two known type strings pass; null or any other value shows the toast.
     */
    private boolean checkPay() {
        if (stateStorage.getTypePay() != null
                && (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_card")
                || stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum"))) {
            return true;
        } else {
            showToast(R.string.recharge_confirmation_need_method_pay);
            return false;
        }
    }

    /**
     * Checks run in order: legal notice, then sales policy, then the alias rule, each failure with
     * its own toast.
     */
    private boolean checkPolicy() {
        if (binding.chbLegal.isChecked()) {
            if (binding.chbSalesPolicy.isChecked()) {
                return checkAlias();
            } else {
                showToast(R.string.recharge_confirmation_need_check_sales_policy);
                return false;
            }
        } else {
            showToast(R.string.recharge_confirmation_need_check_legal);
            return false;
        }
    }

    /**
     * An alias is required only when saving the card is switched on. A text of spaces passes
     * because only emptiness is tested.
     */
    private boolean checkAlias() {
        if (binding.swtSaveCard.isChecked()) {
            if (binding.edtAliasCard.getText().toString().isEmpty()) {
                showToast(R.string.recharge_confirmation_card_alias_need);
                return false;
            } else {
                return true;
            }
        } else {
            return true;
        }
    }

    /**
     * Both policy links open the same activity and differ only in the URL extra.
     */
    private void goToPrivacyPolicy() {
        Intent openPrivacyPolicySettings = new Intent(this, NewAccountPrivacyPolicyActivity.class);
        openPrivacyPolicySettings.putExtra("extra_name_url", getString(R.string.app_legal_notice));
        startActivity(openPrivacyPolicySettings);
    }

    private void goToPolicyCancellation() {
        Intent openPolicyCancellationSettings = new Intent(this, NewAccountPrivacyPolicyActivity.class);
        openPolicyCancellationSettings.putExtra("extra_name_url", getString(R.string.app_policy_cancellation));
        startActivity(openPolicyCancellationSettings);
    }

    /**
     * The order matters: sendDraftPaymentWS reads amount, description and merchantIdentify, which
     * only configureDraftPayment sets.
     */
    private void goToPayment() {
        configureDraftPayment();
        sendDraftPaymentWS();
    }

    /**
     * Returns RESULT_OK with a marker extra and closes, so the caller learns the recharge
     * succeeded.
     */
    private void showDialogRechargeOK() {
        setResult(RESULT_OK, new Intent().putExtra("extra_name_recharged", "extra_name_recharged"));
        finish();
    }

    private void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Converts units to cents: "7.5" gives 750.0. With no stored reference, "save card" on gives
     * "REQUIRED". With a stored reference and the use flag on, the reference is sent. Every other
     * case leaves null, including a stored reference with the flag off.
     */
    private void configureDraftPayment() {
        amount = Double.parseDouble(value) * 100;
        description = getString(R.string.recharge_description, value);
        merchantIdentify = null;
        if (stateStorage.getCardReference() == null) {
            if (binding.swtSaveCard.isChecked()) {
                merchantIdentify = "REQUIRED";
            }
        } else if (stateStorage.getUseCardAlias()) {
            merchantIdentify = stateStorage.getCardReference();
        }
    }

    private void sendDraftPaymentWS() {
        String clientJWT = stateStorage.getClientJWT();
        String card = null;
        try {
            Integer.valueOf(selectedCard);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The card text sent comes from the stored selected id. It stays null if that id matches
        // no stored card.
        WsCardVo cardAux = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());
        if (cardAux != null) {
            card = cardAux.getCard();
        }
        // amount / 100 returns to currency units, e.g. 750.0 becomes 7.5. The operation type is
        // derived from the same merchantIdentify just computed.
        WsDraftPaymentRequest5Vo requestVo = new WsDraftPaymentRequest5Vo(clientJWT, amount / 100, card, description, merchantIdentify, stateStorage.getClientIdArea(), stateStorage.getClientIdCardSelected(), stateStorage.getClientEmail(), "CODE100", getOperationType(merchantIdentify));
        Call<WsDraftResponseVo> call = ApiAllianceAdapter.getApiDigitalService().draftPaymentWS(requestVo);
        // A non-null body supplies the order number for TPVV. The next step starts only while the
        // activity is alive.
        call.enqueue(new ApiAllianceCallback<WsDraftResponseVo>(call.request(), "DRAFT PAYMENT", this) {
            @Override
            public void onSuccess(Call<WsDraftResponseVo> call, Response<WsDraftResponseVo> response) {
                hideProgressBar();
                WsDraftResponseVo wsDraftResponseVo = response.body();
                if (wsDraftResponseVo != null) {
                    orderCode = wsDraftResponseVo.getOrderNumber();
                }
                if (!isDestroyed()) {
                    nextStepBuyCreditCard();
                }
            }

            @Override
            public void onError(String message) {
                hideProgressBar();
                // Re-enables the button so the user can retry. A null message becomes an empty
                // string before the error dialog.
                binding.btnRecharge.setEnabled(true);
                if (message == null) message = "";
                if (!isDestroyed()) {
                    Log.e("recharge confirmation", " sendDraftPaymentWS");
                    showErrorRecharge(message);
                }
            }

            @Override
            public void onExpiredSession(String message) {
                // Handled in onActivityResult, which finishes this screen when the dialog returns.
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Example mapping: card with "REQUIRED" gives REQUEST_SAVE_CARD, card with a reference gives
     * SAVED_CARD, card with null gives NOT_SAVED_CARD, and Bizum gives BIZUM whatever
     * merchantIdentify is. getTypePay must not be null here.
     */
    private String getOperationType(String merchantIdentify) {
        String result;
        if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_card")) {

            if (merchantIdentify != null) {
                if (merchantIdentify.equals("REQUIRED")) {
                    result = REQUEST_SAVE_CARD;
                } else {
                    result = SAVED_CARD;
                }
            } else {
                result = NOT_SAVED_CARD;
            }
        } else if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {
            result = BIZUM;
        } else {
            result = "TIPO_ERROR";
        }
        return result;
    }

    /**
     * Sends the recharge in currency units for the selected card and proceeds to the TPVV step on
     * success. It relies on amount having been set by configureDraftPayment.
     */
    private void sendRechargeRegisterWS() {
        showProgressBar();
        String clientJWT = stateStorage.getClientJWT();
        WsRechargeRegisterRequestVo requestVo = new WsRechargeRegisterRequestVo(amount / 100, stateStorage.getClientIdCardSelected());
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().rechargeRegisterWS("CODE100", clientJWT, requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "REGISTER REFOUNDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                hideProgressBar();
                if (!isDestroyed()) {
                    nextStepBuyCreditCard();
                }
            }

            @Override
            public void onError(String message) {
                hideProgressBar();
                if (message == null) message = "";
                if (!isDestroyed()) {
                    showErrorRecharge(message);
                }
            }

            @Override
            public void onExpiredSession(String message) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * Configures the payment library, then starts the web payment with the draft's orderCode. The
     * FUC defaults to the AREA_CATALONIA value; build flags are tested in order and the first true
     * one wins. In isAlliance builds the area picks the value, with Granada and Malaga sharing
     * one, and a null or unknown area using the AREA_MADRID value.
     */
    private void nextStepBuyCreditCard() {
        Integer idArea = stateStorage.getClientIdArea();
        String paramsLicense = getString(R.string.pay_licence);
        String paramsFuc = getString(R.string.pay_arbitrade_sau_catalonia_cc);
        String paramsTerminal = getString(R.string.pay_terminal);
        String paramsCurrency = getString(R.string.pay_coin);
        if (BuildConfig.isAlliance) {
            if (idArea != null && idArea == AREA_CATALONIA) {
                paramsFuc = getString(R.string.pay_arbitrade_sau_catalonia_cc);
            } else if (idArea != null && idArea == AREA_MADRID) {
                paramsFuc = getString(R.string.pay_gestion_maquinas_sau_madrid_cc);
            } else if (idArea != null && idArea == AREA_GRANADA) {
                paramsFuc = getString(R.string.pay_caserven_vending_slu_andalucia_cc);
            } else if (idArea != null && idArea == AREA_MALAGA) {
                paramsFuc = getString(R.string.pay_caserven_vending_slu_andalucia_cc);
            }else if (idArea != null && idArea == AREA_LEVANTE) {
                paramsFuc = getString(R.string.pay_ledelven_valencia_cc);
            } else {
                paramsFuc = getString(R.string.pay_gestion_maquinas_sau_madrid_cc);
            }
        } else if (BuildConfig.isAndorra) {
            paramsFuc = getString(R.string.pay_andorra);
        } else if (BuildConfig.isIzaga) {
            paramsFuc = getString(R.string.pay_izaga);
        } else if (BuildConfig.isAMFM) {
            paramsFuc = getString(R.string.pay_amfm);
        }

        // TPVVConfiguration is configured through static setters, so each payment rewrites every
        // value before the call below.
        TPVVConfiguration.setLicense(paramsLicense);

        if (BuildConfig.isDebug) {
            TPVVConfiguration.setEnvironment("3");
        } else {
            TPVVConfiguration.setEnvironment("2");
        }
        TPVVConfiguration.setEnvironment("2");

        // FUC, terminal and currency come from string resources. Only the FUC varies by build or
        // area.
        TPVVConfiguration.setFuc(paramsFuc);
        TPVVConfiguration.setTerminal(paramsTerminal);
        TPVVConfiguration.setCurrency(paramsCurrency);
        TPVVConfiguration.setEnableRedirection(true);

        // Production confirmation URLs are recognised by their first 25 characters
        if ("https://tpv.shop.example/".equalsIgnoreCase(getString(R.string.redsys_confirm_ok).substring(0,25))) {
            // The production check picks matching OK, KO and merchant URLs; otherwise the three
            // pre-production URLs are used together.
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

        UIDirectPaymentConfig uiDirectPaymentConfig = new UIDirectPaymentConfig();
        // setLogo is called on the class, not on the instance. The instance is then registered in
        // the configuration.
        UIDirectPaymentConfig.setLogo(BitmapFactory.decodeResource(getResources(),R.drawable.ic_splash_logo));
        TPVVConfiguration.setUiDirectPaymentConfig(uiDirectPaymentConfig);

        // The payment method code passed to the library follows the stored type: Bizum gets one
        // code, anything else the card code.
        if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {
            TPVVConfiguration.setPaymentMethods("z");
        } else {
            TPVVConfiguration.setPaymentMethods("T");
        }

        // Builds a JSON-like text of the request fields for the log entries. The operationType
        // part is fixed text.
        requestLog = "TPV\n" +
                "param = " +
                "{\"orderCode\":\"" + orderCode + "\"" +
                ",\"amount\":\"" + amount + "\"" +
                ",\"description\":\"" + description + "\"" +
                ",\"merchanIdentify\":\"" + merchantIdentify + "\"" +
                ",\"operationType\":\"TPVVConstants.PAYMENT_TYPE_NORMAL}";

        // Taken just before the web payment starts, so the logged duration covers the user's time
        // in it.
        timeInitial = System.currentTimeMillis();

        HashMap<String, String> additionalParam = new HashMap<>();
        TPVV.doWebViewPayment(this, orderCode, amount, "0", merchantIdentify, description, additionalParam,
            new IPaymentResult() {
                @Override
                public void paymentResultOK(ResultResponse resultResponse) {
                    // Logs the success before anything else. getClientCard(...).getCard() needs
                    // the stored selected id to match a card.
                    String email = stateStorage.getClientEmail();
                    Integer idCardSelected = stateStorage.getClientIdCardSelected();
                    String nameCardSelect = stateStorage.getClientCard(stateStorage.getClientIdCardSelected()).getCard();
                    String typeLog = " Response (" + resultResponse + ")";
                    sendLog(email, idCardSelected, nameCardSelect, false, requestLog, typeLog, System.currentTimeMillis() - timeInitial, getApplicationContext());
                    // A card is remembered only when saving was requested and the library returned
                    // a non-empty identifier. The typed alias, that identifier and the use flag
                    // are then stored, so the next configureDraftPayment sends the reference.
                    if (binding.swtSaveCard.isChecked()) {
                        if (resultResponse.getIdentifier() != null && !resultResponse.getIdentifier().isEmpty()) {
                            stateStorage.setCardAlias(binding.edtAliasCard.getText().toString());
                            stateStorage.setCardReference(resultResponse.getIdentifier());
                            stateStorage.setUseCardAlias(true);
                            stateStorage.saveState(getApplicationContext());
                        }
                    }
                    if (!isDestroyed()) {
                        showDialogRechargeOK();
                    }
                }

                @Override
                public void paymentResultKO(ErrorResponse error) {
                    // Everything is inside a try, so an exception here is only printed and the
                    // remaining steps, including the log, are skipped.
                    try {
                        hideProgressBar();
                        binding.btnRecharge.setEnabled(true);
                        String email = stateStorage.getClientEmail();
                        Integer idCardSelected = stateStorage.getClientIdCardSelected();
                        String nameCardSelect = stateStorage.getClientCard(stateStorage.getClientIdCardSelected()).getCard();
                        String typeLog;
                        // Error 9321 clears the stored reference and calls goToPayment again. The
                        // new draft therefore carries "REQUIRED" or null instead of the old
                        // reference.
                        if (error != null && error.getDesc() != null && error.getDesc().equalsIgnoreCase("9321")) {
                            stateStorage.setCardReference(null);
                            stateStorage.setUseCardAlias(true);
                            stateStorage.saveState(getApplicationContext());
                            typeLog = " Response (" + error + ") Error ( Error tarjeta memorizada ) - se reintenta sin la tarjeta memorizada";
                            goToPayment();
                        } else if (error != null && error.getDesc() != null && error.getDesc().equalsIgnoreCase("9915")) {
                            typeLog = " Response (" + error + ") Error (Pago cancelado por el usuario )";
                        } else {
                            typeLog = " Response (" + error + ") Error (error de TPV)";
                            showErrorRecharge(typeLog);
                        }

                        // One log entry per KO result, flagged as an error, with the branch's
                        // description.
                        sendLog(email, idCardSelected, nameCardSelect, true, requestLog, typeLog, System.currentTimeMillis() - timeInitial, getApplicationContext());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Opens a non-cancelable error dialog without a request code, so no result returns to this
     * activity.
     */
    private void showErrorRecharge(String message) {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.recharge_dialog_error_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.recharge_dialog_error_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivity(intent);
    }

    private void rechargeCancelWs() {
        // No se ejecuta....
        String clientJWT = stateStorage.getClientJWT();
        // Sends a cancel request for the selected card. Success and error are ignored; only an
        // expired session is acted on.
        WsRechargeCancelRequestVo requestVo = new WsRechargeCancelRequestVo(stateStorage.getClientIdCardSelected());
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().rechargeCancelWS("CODE100", clientJWT, requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "CREATE REFOUNDS", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
            }

            @Override
            public void onError(String message) {
            }

            @Override
            public void onExpiredSession(String message) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * interMedium loads the regular font resource. interRegular is kept in a field for the spinner
     * listener and the delayed styling.
     */
    private void setFont() {
        Typeface interBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface interMedium = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        Typeface interSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_semi_bold);
        interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        binding.txvSubtitle.setTypeface(interMedium);

        binding.txvCircle1.setTypeface(interMedium);
        binding.txvSelectorCardTitle.setTypeface(interBold);
        binding.txvSelectedCard.setTypeface(interMedium);
        binding.txvCardSelected.setTypeface(interMedium);
        binding.txvDescription.setTypeface(interMedium);
        binding.txvModifyCard.setTypeface(interMedium);

        binding.txvCircle2.setTypeface(interMedium);
        binding.txvSelectorPayTitle.setTypeface(interBold);
        binding.txvSelectPay.setTypeface(interMedium);
        binding.rbtSelectPayTypeCreditCard.setTypeface(interMedium);
        binding.rbtSelectPayBizum.setTypeface(interMedium);
        binding.txvPaySelected.setTypeface(interMedium);
        binding.txvModifyPay.setTypeface(interMedium);
        binding.txvConfirmPay.setTypeface(interMedium);

        binding.txvLegal.setTypeface(interMedium);
        binding.txvSalesPolicy.setTypeface(interMedium);
        binding.btnRecharge.setTypeface(interSemiBold);

        // The spinner has no selected view before layout, hence the null check.
        if (binding.spnCard.getSelectedView() != null)
            ((TextView) binding.spnCard.getSelectedView()).setTypeface(interMedium);

        binding.swtSaveCard.setTypeface(interBold);
        binding.edtAliasCard.setTypeface(interMedium);
        binding.txvDescriptionSaveCard.setTypeface(interMedium);

        binding.swtSavedCard.setTypeface(interMedium);
        binding.txvCardSaved.setTypeface(interMedium);
        binding.txvDeleteCard.setTypeface(interMedium);


    }

    /**
     * The message embeds the amount and the selected card's text, so a card must be found for the
     * stored id. The answer returns with REQUEST_CODE_CONFIRM_PAYMENT.
     */
    private void showDialogConfirmPayment() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.recharge_dialog_confirmation_payment_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.recharge_dialog_confirmation_payment_msg, value, stateStorage.getClientCard(stateStorage.getClientIdCardSelected()).getCard()));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.recharge_dialog_confirmation_payment_button_pos));
        intent.putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.recharge_dialog_confirmation_payment_button_neg));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PAYMENT);
    }

    /**
     * Shares REQUEST_CODE_CONFIRM_PAYMENT, so onActivityResult handles both confirmations the same
     * way.
     */
    private void showDialogConfirmPaymentBizum() {
        Intent intent = new Intent(getApplicationContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.recharge_dialog_confirmation_payment_bizum_title));
        intent.putExtra("ExtraNameAlertDialogMessage", getString(R.string.recharge_dialog_confirmation_payment_bizum_msg));
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.recharge_dialog_confirmation_payment_bizum_button_pos));
        intent.putExtra("ExtraNameAlertDialogButtonNeg", getString(R.string.recharge_dialog_confirmation_payment_bizum_button_neg));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, REQUEST_CODE_CONFIRM_PAYMENT);
    }

    /**
     * Checks the token against the client's email and starts goToPayment when it is accepted.
     * Errors hide the progress bar and show the message.
     */
    private void checkTokenForUpdateBalance() {
        showProgressBar();
        String clientJWT = stateStorage.getClientJWT();
        WsCheckTokenRequestVo requestVo = new WsCheckTokenRequestVo(stateStorage.getClientEmail());
        Call<WsResponseVo> call = ApiAllianceAdapter.getApiService().checkToken("CODE100", clientJWT, requestVo);
        call.enqueue(new ApiAllianceCallback<WsResponseVo>(call.request(), "CHECK TOKEN", getApplicationContext()) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                goToPayment();
            }

            @Override
            public void onError(String message) {
                hideProgressBar();
                Log.e("checkTokenForUpdateBalance", "error checkTokenForUpdateBalance");
                showErrorRecharge(message);
            }

            @Override
            public void onExpiredSession(String message) {
                showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
            }
        });
    }

    /**
     * isError is false for a successful payment and true for a failed one. The current time is
     * sent as the entry timestamp.
     */
    private void sendLog(String email, Integer idCardSelected, String nameCardSelect, Boolean isError, String requestLog, String responseLog, Long duration, Context context) {
        // Every entry uses the fixed tag "rechargeredsys". duration is in milliseconds, computed
        // by the callers from timeInitial.
        CloudFirebase.getInstance().addData(
                email,
                idCardSelected,
                nameCardSelect,
                "rechargeredsys",
                isError,
                requestLog,
                responseLog,
                duration,
                System.currentTimeMillis(),
                context);
    }
}
