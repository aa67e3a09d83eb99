/*
 * Shows the third recharge step as a bottom sheet where the user picks card or Bizum as the
 * payment method and manages a memorized card alias. Each choice is written straight into the
 * shared StateStorage instance and saved, and the sheet rebuilds itself from that storage each
 * time it opens, so the step sheets pass nothing to each other directly. onViewCreated attaches
 * the listeners first and then runs configureUI, which restores the radio buttons, the alias rows
 * and the continue button from the stored payment type, card reference and alias. Continuing opens
 * the confirmation sheet and going back opens the amount sheet; either way this sheet is
 * dismissed.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.FragmentRecharge3SelectMethodBottomSheetBinding;

public class Recharge3SelectMethodBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * View binding for the sheet layout, set in onCreateView; every handler reads and writes
     * widgets through it.
     */
    private FragmentRecharge3SelectMethodBottomSheetBinding binding;
    private RechargeDialogBottomSheetInterface rechargeDialogBottomSheetInterface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRecharge3SelectMethodBottomSheetBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Throws unless the sheet is hosted by NavigationMainActivity; only after that check is
        // the context cast to RechargeDialogBottomSheetInterface.
        if (!(requireContext() instanceof NavigationMainActivity)) {
            throw new RuntimeException(requireContext().toString() + " must implement RechargeDialogBottomSheetInterfaceListener");
        }
        rechargeDialogBottomSheetInterface = (RechargeDialogBottomSheetInterface) requireContext();

        // Order matters: listeners are attached before configureUI, so when configureUI sets the
        // alias text, the watcher below already runs selectMemorizedCard, which can rewrite the
        // stored alias and reuse flag.
        setClicks();
        configureUI();
    }

    private void setClicks() {

        binding.btnBack.setOnClickListener(v -> backToSelectAmount());

        // The whole card view and its radio button share one handler per method, so tapping either
        // one keeps the two radios mutually exclusive and the stored type in step.
        binding.rechargeSelectMethodCardCardView.setOnClickListener(v -> selectCard());
        binding.rechargeSelectMethodBizumCardView.setOnClickListener(v -> selectBizum());

        binding.rechargeSelectMethodCardRadioButton.setOnClickListener(v -> selectCard());
        binding.rechargeSelectMethodBizumdRadioButton.setOnClickListener(v -> selectBizum());

        // The memorize switch decides whether a new card's alias should be stored for reuse.
        binding.rechargeSelectMethodCardMemorizedSwitch.setOnClickListener(v -> selectMemorizedCard());

        binding.rechargeSelectMethodCardSavedSwitch.setOnClickListener(v -> selectUseSavedCard());

        // Wipes the stored alias and reference of the memorized card.
        binding.rechargeSelectMethodCardSavedDeleted.setOnClickListener(v -> deletedMemorizedCard());

        binding.rechargeSelectMethodButton.setOnClickListener(v -> continueConfirmationNext());

        // EDIT TEXT TEXT WATCHER
        binding.rechargeSelectMethodCardMemoryAliasEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {

                // Runs after every edit, including programmatic setText calls, so the stored alias
                // and the continue button follow the field keystroke by keystroke; for example,
                // clearing the field while the memorize switch is on stores an empty alias with
                // useCardAlias false and disables continue.
                selectMemorizedCard();
            }
        });
    }

    private void configureUI() {

        // Skips everything when detached, because StateStorage is built from the fragment's
        // context.
        if (!isAdded()) {
            return;
        }

        StateStorage stateStorage = StateStorage.getInstance(getContext());
        // The selected card comes from the client card id stored by earlier steps, and its number
        // keys the recharge amount chosen for it.
        WsCardVo cardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());

        // Bizum is offered only when the chosen amount reaches PREFS_RECHARGE_MIN_AMOUNT_BIZUM;
        // any smaller amount hides the Bizum option entirely.
        if (stateStorage.getRechargeAmountCardSelected(cardVo.getCard()) < StateStorage.PREFS_RECHARGE_MIN_AMOUNT_BIZUM) {

            binding.rechargeSelectMethodBizumCardView.setVisibility(View.GONE);
        }

        // Restores the previously chosen method; when none is stored, both radios are cleared and
        // continue stays disabled until the user picks one.
        if (stateStorage.getTypePay() != null) {

            if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_card")) {

                binding.rechargeSelectMethodCardRadioButton.setChecked(true);
                binding.rechargeSelectMethodBizumdRadioButton.setChecked(false);

                binding.rechargeSelectMethodCardMemorizedOptionsView.setVisibility(View.VISIBLE);

                // A non-empty stored card reference plus a non-null alias means a card was
                // memorized earlier, so the saved-card row replaces the alias-entry row and its
                // switch shows whether to reuse that card.
                if (stateStorage.getCardReference() != null && !stateStorage.getCardReference().isEmpty() && stateStorage.getCardAlias() != null) {

                    binding.rechargeSelectMethodCardMemorizedView.setVisibility(View.GONE);
                    binding.rechargeSelectMethodCardSavedView.setVisibility(View.VISIBLE);

                    binding.rechargeSelectMethodCardSavedTextView.setText(getString(R.string.recharge_bottom_sheet_select_method_card_saved_alias, stateStorage.getCardAlias()));

                    binding.rechargeSelectMethodCardSavedSwitch.setChecked(stateStorage.getUseCardAlias());
                } else {
                    // Introducir alias
                    binding.rechargeSelectMethodCardMemorizedView.setVisibility(View.VISIBLE);
                    binding.rechargeSelectMethodCardSavedView.setVisibility(View.GONE);

                    if (stateStorage.getCardAlias() != null) {

                        // setText fires the alias watcher, which calls selectMemorizedCard with
                        // the current state of the memorize switch.
                        binding.rechargeSelectMethodCardMemoryAliasEditText.setText(stateStorage.getCardAlias());
                    }
                }

                binding.rechargeSelectMethodButton.setEnabled(true);
            } else if (stateStorage.getTypePay().equalsIgnoreCase("pref_type_pay_credit_bizum")) {

                // A Bizum choice left from a larger amount is no longer valid here, so selectCard
                // switches the radios and overwrites the stored type with card.
                if (stateStorage.getRechargeAmountCardSelected(cardVo.getCard()) < StateStorage.PREFS_RECHARGE_MIN_AMOUNT_BIZUM) {

                    selectCard();
                } else {

                    binding.rechargeSelectMethodCardRadioButton.setChecked(false);
                    binding.rechargeSelectMethodBizumdRadioButton.setChecked(true);

                    binding.rechargeSelectMethodCardMemorizedOptionsView.setVisibility(View.GONE);
                }
            }
        } else {

            binding.rechargeSelectMethodCardRadioButton.setChecked(false);
            binding.rechargeSelectMethodBizumdRadioButton.setChecked(false);

            binding.rechargeSelectMethodCardMemorizedOptionsView.setVisibility(View.GONE);

            binding.rechargeSelectMethodButton.setEnabled(false);
        }
    }

    /**
     * Marks card as the method, saves it at once and shows the memorize options; which row appears
     * depends on whether a memorized card reference exists.
     */
    private void selectCard() {

        if (isAdded()) {

            Context context = getContext();

            binding.rechargeSelectMethodCardRadioButton.setChecked(true);
            binding.rechargeSelectMethodBizumdRadioButton.setChecked(false);

            StateStorage stateStorage = StateStorage.getInstance(context);
            stateStorage.setTypePay("pref_type_pay_credit_card");
            stateStorage.saveState(context);

            binding.rechargeSelectMethodCardMemorizedOptionsView.setVisibility(View.VISIBLE);

            // The saved-card view needs a non-empty card reference and a non-null alias, as in
            // configureUI.
            if (stateStorage.getCardReference() != null && !stateStorage.getCardReference().isEmpty() && stateStorage.getCardAlias() != null) {

                binding.rechargeSelectMethodCardMemorizedView.setVisibility(View.GONE);
                binding.rechargeSelectMethodCardSavedView.setVisibility(View.VISIBLE);

                binding.rechargeSelectMethodCardSavedTextView.setText(getString(R.string.recharge_bottom_sheet_select_method_card_saved_alias, stateStorage.getCardAlias()));

                binding.rechargeSelectMethodCardSavedSwitch.setChecked(stateStorage.getUseCardAlias());

                binding.rechargeSelectMethodButton.setEnabled(true);
            } else {
                // Introducir alias
                binding.rechargeSelectMethodCardMemorizedView.setVisibility(View.VISIBLE);
                binding.rechargeSelectMethodCardSavedView.setVisibility(View.GONE);

                // For a new card with the memorize switch on, continue needs a non-empty alias;
                // with the switch off, a card payment can go ahead.
                if (binding.rechargeSelectMethodCardMemorizedSwitch.isChecked()) {
                    binding.rechargeSelectMethodButton.setEnabled(binding.rechargeSelectMethodCardMemoryAliasEditText.getText() != null && !binding.rechargeSelectMethodCardMemoryAliasEditText.getText().toString().isEmpty());
                } else {
                    binding.rechargeSelectMethodButton.setEnabled(true);
                }
            }
        }
    }

    /**
     * Marks Bizum, hides all card memorization options and saves the type; Bizum asks for nothing
     * more here, so continue is enabled at once.
     */
    private void selectBizum() {

        if (isAdded()) {

            Context context = getContext();

            binding.rechargeSelectMethodCardRadioButton.setChecked(false);
            binding.rechargeSelectMethodBizumdRadioButton.setChecked(true);

            binding.rechargeSelectMethodCardMemorizedOptionsView.setVisibility(View.GONE);

            StateStorage stateStorage = StateStorage.getInstance(context);
            stateStorage.setTypePay("pref_type_pay_credit_bizum");
            stateStorage.saveState(context);

            binding.rechargeSelectMethodButton.setEnabled(true);
        }
    }

    /**
     * Keeps the stored alias in step with the alias field for a card that is not yet memorized.
     */
    private void selectMemorizedCard() {

        if (isAdded()) {

            Context context = getContext();

            // Memorizamos la tarjeta?
            if (binding.rechargeSelectMethodCardMemorizedSwitch.isChecked()) {
                // Only a non-empty alias turns useCardAlias on; an empty field still stores the
                // empty string as the alias, with the flag off, and blocks continue.
                if (binding.rechargeSelectMethodCardMemoryAliasEditText.getText() != null && !binding.rechargeSelectMethodCardMemoryAliasEditText.getText().toString().isEmpty()) {

                    StateStorage stateStorage = StateStorage.getInstance(context);
                    stateStorage.setUseCardAlias(true);
                    stateStorage.setCardAlias(binding.rechargeSelectMethodCardMemoryAliasEditText.getText().toString());
                    stateStorage.saveState(context);

                    binding.rechargeSelectMethodButton.setEnabled(true);
                } else {
                    StateStorage stateStorage = StateStorage.getInstance(context);
                    stateStorage.setUseCardAlias(false);
                    stateStorage.setCardAlias(binding.rechargeSelectMethodCardMemoryAliasEditText.getText().toString());
                    stateStorage.saveState(context);

                    binding.rechargeSelectMethodButton.setEnabled(false);
                }

                binding.rechargeSelectMethodCardMemoryAliasEditText.setVisibility(View.VISIBLE);
            } else {

                // With the switch off nothing is written, so any alias and flag already stored
                // stay in StateStorage; only the field is hidden and continue enabled.
                binding.rechargeSelectMethodButton.setEnabled(true);

                binding.rechargeSelectMethodCardMemoryAliasEditText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Saves the saved-card switch as useCardAlias, which the confirmation step reads to choose its
     * wording and whether to ask before paying.
     */
    private void selectUseSavedCard() {

        if (isAdded()) {

            Context context = getContext();

            if (binding.rechargeSelectMethodCardSavedSwitch.isChecked()) {

                StateStorage stateStorage = StateStorage.getInstance(context);
                stateStorage.setUseCardAlias(true);
                stateStorage.saveState(context);

            } else {

                StateStorage stateStorage = StateStorage.getInstance(context);
                stateStorage.setUseCardAlias(false);
                stateStorage.saveState(context);
            }
        }
    }

    /**
     * Forgets the memorized card by clearing the alias, the reference and the reuse flag, then
     * returns to the alias-entry row with the memorize switch off.
     */
    private void deletedMemorizedCard() {

        if (isAdded()) {

            Context context = getContext();

            StateStorage stateStorage = StateStorage.getInstance(context);
            stateStorage.setCardAlias(null);
            stateStorage.setUseCardAlias(false);
            stateStorage.setCardReference(null);
            stateStorage.saveState(context);

            binding.rechargeSelectMethodCardMemorizedView.setVisibility(View.VISIBLE);
            binding.rechargeSelectMethodCardSavedView.setVisibility(View.GONE);

            binding.rechargeSelectMethodCardMemorizedSwitch.setChecked(false);
            binding.rechargeSelectMethodButton.setEnabled(true);

            // Clearing the field fires the watcher; because the switch was just turned off,
            // selectMemorizedCard only hides the alias field and keeps continue enabled, so no
            // empty alias is written back.
            binding.rechargeSelectMethodCardMemoryAliasEditText.setText("");
        }
    }

    private void continueConfirmationNext() {

        // Nothing is handed to the next sheet; it reads the amount, method and alias from
        // StateStorage, so the selections above must already be saved.
        Recharge4ConfirmationBottomSheetFragment fragment = new Recharge4ConfirmationBottomSheetFragment();
        if (!fragment.isAdded()) {
            fragment.show(getParentFragmentManager(), "RechargeDialogFragment4");
        }
        // This sheet closes only after the confirmation sheet has been shown on the parent
        // fragment manager.
        dismiss();
    }

    private void backToSelectAmount() {

        // Going back reopens the amount step under the tag RechargeDialogFragment2, and that sheet
        // restores its own state from storage.
        Recharge2SelectAmountBottomSheetFragment fragment2 = new Recharge2SelectAmountBottomSheetFragment();
        if (!fragment2.isAdded()) {
            fragment2.show(getParentFragmentManager(), "RechargeDialogFragment2");
        }
        dismiss();
    }
}
