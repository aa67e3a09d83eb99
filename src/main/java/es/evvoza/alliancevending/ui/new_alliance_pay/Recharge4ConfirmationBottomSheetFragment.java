/*
 * Shows the fourth recharge step: a read-only summary of the selected card, its recharge amount
 * and the payment method, built from StateStorage, with buttons that reopen earlier step sheets
 * for editing. The confirm button starts disabled and follows the conditions checkbox. On confirm
 * the code routes by the stored method: Bizum, and a memorized card being reused, each ask first
 * in a non-cancelable dialog, while any other card payment goes straight to the payment sheet.
 * Moving to any other sheet shows it on the parent fragment manager and then dismisses this one.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.NewAccountPrivacyPolicyActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.FragmentRecharge4ConfirmationBottomSheetBinding;

public class Recharge4ConfirmationBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * View binding for the sheet layout, set in onCreateView and used by every handler.
     */
    private FragmentRecharge4ConfirmationBottomSheetBinding binding;
    private RechargeDialogBottomSheetInterface rechargeDialogBottomSheetInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecharge4ConfirmationBottomSheetBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws unless the host is NavigationMainActivity, and only then casts the context to the
        // recharge callback interface.
        if (!(requireContext() instanceof NavigationMainActivity)) {
            throw new RuntimeException(requireContext().toString() + " must implement RechargeDialogBottomSheetInterfaceListener");
        }
        rechargeDialogBottomSheetInterface = (RechargeDialogBottomSheetInterface) requireContext();

        setClicks();
        configureUI();
    }

    private void setClicks() {

        binding.btnBack.setOnClickListener(v -> backToSelectMethod());

        // Each modify button reopens the matching earlier step; those sheets restore their widgets
        // from StateStorage, so changes made there show up when this summary is built again.
        binding.rechargeConfirmationModifyArbitradePayButton.setOnClickListener(v -> goToSelectCard());

        binding.rechargeConfirmationModifyAmountButton.setOnClickListener(v -> goToAmount());

        binding.rechargeConfirmationModifyMethodButton.setOnClickListener(v -> goToMethod());

        binding.rechargeConfirmationConditionsCheckBox.setOnClickListener(v -> checkConditions());

        // Tapping the conditions text, not the checkbox, opens the legal notice.
        binding.rechargeConfirmationConditionsTextView.setOnClickListener(v -> goToPrivacyPolicy());

        binding.rechargeConfirmationButton.setOnClickListener(v -> continueNext());
    }

    /**
     * The confirm button mirrors the checkbox on every click; configureUI starts it disabled, so
     * nothing proceeds until the conditions are accepted.
     */
    private void checkConditions() {
        if (binding.rechargeConfirmationConditionsCheckBox.isChecked()) {
            binding.rechargeConfirmationButton.setEnabled(true);
        } else {
            binding.rechargeConfirmationButton.setEnabled(false);
        }
    }

    private void goToSelectCard() {

        Recharge1SelectCardBottomSheetFragment fragment = new Recharge1SelectCardBottomSheetFragment();
        if (!fragment.isAdded()) {
            fragment.show(getParentFragmentManager(), "RechargeDialogFragment1");
        }
        dismiss();
    }

    private void goToAmount() {

        Recharge2SelectAmountBottomSheetFragment fragment = new Recharge2SelectAmountBottomSheetFragment();
        if (!fragment.isAdded()) {
            fragment.show(getParentFragmentManager(), "RechargeDialogFragment2");
        }
        dismiss();
    }

    private void goToMethod() {

        Recharge3SelectMethodBottomSheetFragment fragment = new Recharge3SelectMethodBottomSheetFragment();
        if (!fragment.isAdded()) {
            fragment.show(getParentFragmentManager(), "RechargeDialogFragment3");
        }
        dismiss();
    }

    /**
     * Opens NewAccountPrivacyPolicyActivity, passing the legal-notice string resource under the
     * extra key extra_name_url.
     */
    private void goToPrivacyPolicy() {

        if (isAdded()) {

            Context context = getContext();

            Intent intent = new Intent(context, NewAccountPrivacyPolicyActivity.class);

            intent.putExtra("extra_name_url", getString(R.string.app_legal_notice));
            startActivity(intent);
        }
    }

    /**
     * Same launch as goToPrivacyPolicy, but it passes the cancellation-policy resource.
     */
    private void goToPolicyCancellation() {

        if (isAdded()) {

            Context context = getContext();

            Intent intent = new Intent(context, NewAccountPrivacyPolicyActivity.class);

            intent.putExtra("extra_name_url", getString(R.string.app_policy_cancellation));
            startActivity(intent);
        }
    }

    /**
     * Going back is the same as editing the method: it reopens step three.
     */
    private void backToSelectMethod() {
        goToMethod();
    }

    private void continueNext() {

        if (isAdded()) {

            StateStorage stateStorage = StateStorage.getInstance(getContext());
            // getTypePay is set by this point, because configureUI stores card as the default
            // whenever no type is stored.
            if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {

                showDialogConfirmPaymentBizum();
            } else if (stateStorage.getCardAlias() != null && stateStorage.getUseCardAlias()) {

                // A memorized card that is being reused asks first; for example, a non-null alias
                // with useCardAlias true lands here, while a new card with the flag off goes
                // straight to goToPayment.
                showDialogConfirmPayment();
            } else {
                goToPayment();
            }
        }
    }

    private void configureUI() {

        if (!isAdded()) {
            return;
        }

        Context context = getContext();

        StateStorage stateStorage = StateStorage.getInstance(context);
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());

        // Falls back to an empty card number and an amount of 0 when no card is selected or no
        // amount is stored; for example, card 1234 with a stored amount of 20 formats "20" into
        // the amount text, while no card gives "0".
        String cardNumber = "";
        if (cardVo != null && cardVo.getCard() != null) {
            cardNumber = cardVo.getCard();
        }
        binding.confirmationArbitradepayTextView.setText(cardNumber);

        Integer amount = 0;
        if (!cardNumber.isEmpty()) {

            Integer rechargeAmount = stateStorage.getRechargeAmountCardSelected(cardNumber);
            if (rechargeAmount != null) {

                amount = rechargeAmount;
            }
        }

        binding.confirmationAmountTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_amount_description, amount.toString()));

        if (stateStorage.getTypePay() != null) {

            if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_card")) {

                // Three card wordings: the reuse flag with a stored reference shows the memorized
                // alias, the flag without a reference means a new card to be memorized, and
                // anything else is a one-off card.
                if (stateStorage.getUseCardAlias() && stateStorage.getCardReference() != null && !stateStorage.getCardReference().isEmpty()) {

                    binding.confirmationMethodTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_method_description_card_memorized, stateStorage.getCardAlias()));
                } else if (stateStorage.getUseCardAlias() && (stateStorage.getCardReference() == null || stateStorage.getCardReference().isEmpty())) {

                    binding.confirmationMethodTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_method_description_card_saved));
                } else {

                    binding.confirmationMethodTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_method_description_card));
                }
            } else if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {

                binding.confirmationMethodTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_method_description_bizum));
            }
        } else {

            // With no method stored, the summary defaults to card and saves it, which is what
            // gives continueNext a non-null type later.
            stateStorage.setTypePay("pref_type_pay_credit_card");
            stateStorage.saveState(context);

            binding.confirmationMethodTextView.setText(getString(R.string.recharge_bottom_sheet_confirm_method_description_card));
        }

        // Conditions
        binding.rechargeConfirmationConditionsTextView.setText(Html.fromHtml(getString(R.string.recharge_bottom_sheet_confirm_method_description_condition), Html.FROM_HTML_MODE_LEGACY));

        // Disabled on every configure, so the conditions must be accepted each time this sheet
        // opens.
        binding.rechargeConfirmationButton.setEnabled(false);
    }

    private void showDialogConfirmPayment() {

        if (!isAdded()) {
            return;
        }

        Context context = getContext();

        StateStorage stateStorage = StateStorage.getInstance(context);
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());

        // Without a selected card there is nothing to confirm, so the dialog is skipped and the
        // tap does nothing.
        if (cardVo == null || cardVo.getCard() == null) {
            return;
        }

        // Non-cancelable, so the user must choose: the positive button moves on to goToPayment,
        // while the negative one only closes the dialog and leaves this sheet open.
        MaterialAlertDialogBuilder materialAlertDialogBuilder =
                new MaterialAlertDialogBuilder(context)
                        .setBackground(context.getDrawable(R.drawable.bg_alert_dialog_bg))
                        .setTitle(getString(R.string.recharge_dialog_confirmation_payment_title))
                        .setMessage(getString(R.string.recharge_dialog_confirmation_payment_msg,
                                stateStorage.getRechargeAmountCardSelected(cardVo.getCard()).toString(), cardVo.getCard()))
                        .setPositiveButton(R.string.recharge_dialog_confirmation_payment_button_pos, (dialogInterface, i) -> {

                            goToPayment();
                        })
                        .setNegativeButton(R.string.recharge_dialog_confirmation_payment_button_neg, (dialogInterface, i) -> {
                        })
                        .setCancelable(false);
        materialAlertDialogBuilder.show();
    }

    private void showDialogConfirmPaymentBizum() {

        if (!isAdded()) {
            return;
        }

        Context context = getContext();

        // Same confirm-or-stay pattern for Bizum, with a fixed message and no card data.
        MaterialAlertDialogBuilder materialAlertDialogBuilder =
                new MaterialAlertDialogBuilder(context)
                        .setBackground(context.getDrawable(R.drawable.bg_alert_dialog_bg))
                        .setTitle(getString(R.string.recharge_dialog_confirmation_payment_bizum_title))
                        .setMessage(R.string.recharge_dialog_confirmation_payment_bizum_msg)
                        .setPositiveButton(R.string.recharge_dialog_confirmation_payment_bizum_button_pos, (dialogInterface, i) -> {

                            goToPayment();
                        })
                        .setNegativeButton(R.string.recharge_dialog_confirmation_payment_bizum_button_neg, (dialogInterface, i) -> {
                        })
                        .setCancelable(false);
        materialAlertDialogBuilder.show();
    }

    private void goToPayment() {

        Log.i("PRUEBA", "PRUEBA --------->goToPayment");

        FragmentManager fm = getParentFragmentManager();
        // Any sheet still registered under the step-five tag is removed at once with commitNow, so
        // the new sheet is the only fragment with that tag.
        Fragment existingFragment = fm.findFragmentByTag("RechargeDialogFragment5");
        if (existingFragment != null) {
            fm.beginTransaction().remove(existingFragment).commitNow();
        }

        Recharge5DoRechargeBottomSheetFragment fragment = new Recharge5DoRechargeBottomSheetFragment();
        fragment.show(fm, "RechargeDialogFragment5");

        // Dismiss after the new sheet has been shown
        new Handler(Looper.getMainLooper()).post(() -> {
            if (isAdded()) {
                dismiss();
            }
        });
    }
}
