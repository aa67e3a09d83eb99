/*
 * Runs the second step of the recharge flow: a bottom sheet for choosing a whole-number recharge
 * amount. The amount can be picked with six preset chips (2, 3, 5, 10, 15, 20) or with the
 * increase and decrease buttons. configureUI restores the amount last stored for the selected
 * card, or 5 if none is stored. Each chip or button press goes through selectAmount, which updates
 * the highlight, stores the amount under the card number and refreshes the label. Back reopens
 * step one; continue opens step three or step four depending on whether a card reference and alias
 * are stored; both dismiss this sheet.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.FragmentRecharge2SelectAmountBottomSheetBinding;

public class Recharge2SelectAmountBottomSheetFragment extends BottomSheetDialogFragment {

    /**
     * Shown whenever storage, the selected card, its number or a stored amount is missing.
     */
    private static final int DEFAULT_AMOUNT = 5;

    private RechargeDialogBottomSheetInterface rechargeDialogBottomSheetInterface;
    private FragmentRecharge2SelectAmountBottomSheetBinding binding;
    /**
     * Holds the current amount, which the increase and decrease buttons start from.
     */
    private Integer amount = DEFAULT_AMOUNT;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FragmentRecharge2SelectAmountBottomSheetBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        if (!(requireContext() instanceof NavigationMainActivity)) {
            throw new RuntimeException(requireContext().toString() + " must implement RechargeDialogBottomSheetInterfaceListener");
        }

        rechargeDialogBottomSheetInterface = (RechargeDialogBottomSheetInterface) requireContext();

        setClicks();
        configureUI();
    }

    private void setClicks() {

        binding.btnBack.setOnClickListener(view -> backToSelectCard());

        binding.rechargeSelectAmountDecrease.setOnClickListener(view -> decreaseAmount());

        binding.rechargeSelectAmountIncrease.setOnClickListener(view -> increaseAmount());

        binding.rechargeSelectAmount2.setOnClickListener(view -> selectAmount(2, binding.rechargeSelectAmount2));

        binding.rechargeSelectAmount3.setOnClickListener(view -> selectAmount(3, binding.rechargeSelectAmount3));

        binding.rechargeSelectAmount5.setOnClickListener(view -> selectAmount(5, binding.rechargeSelectAmount5));

        binding.rechargeSelectAmount10.setOnClickListener(view -> selectAmount(10, binding.rechargeSelectAmount10));

        binding.rechargeSelectAmount15.setOnClickListener(view -> selectAmount(15, binding.rechargeSelectAmount15));

        binding.rechargeSelectAmount20.setOnClickListener(view -> selectAmount(20, binding.rechargeSelectAmount20));

        binding.rechargeSelectAmountButton.setOnClickListener(view -> continueNextSelectMethod());
    }

    /**
     * All chips are cleared first. Then the passed view is highlighted, or, when it is null, the
     * chip whose value equals amountSelected; an amount without a chip, such as 7, leaves none
     * highlighted.
     */
    private void selectAmount(int amountSelected, @Nullable View v) {

        if (isAdded()) {

            Context context = getContext();

            binding.rechargeSelectAmount2.setSelected(false);
            binding.rechargeSelectAmount3.setSelected(false);
            binding.rechargeSelectAmount5.setSelected(false);
            binding.rechargeSelectAmount10.setSelected(false);
            binding.rechargeSelectAmount15.setSelected(false);
            binding.rechargeSelectAmount20.setSelected(false);

            // Set new state
            if (v != null) {
                v.setSelected(true);

            } else {

                if (amountSelected == 2) {
                    binding.rechargeSelectAmount2.setSelected(true);

                } else if (amountSelected == 3) {
                    binding.rechargeSelectAmount3.setSelected(true);

                } else if (amountSelected == 5) {
                    binding.rechargeSelectAmount5.setSelected(true);

                } else if (amountSelected == 10) {
                    binding.rechargeSelectAmount10.setSelected(true);

                } else if (amountSelected == 15) {
                    binding.rechargeSelectAmount15.setSelected(true);

                } else if (amountSelected == 20) {
                    binding.rechargeSelectAmount20.setSelected(true);
                }
            }

            amount = amountSelected;

            final StateStorage stateStorage = StateStorage.getInstance(context);
            final Integer idCardSelected = stateStorage.getClientIdCardSelected();
            final WsCardVo wsCardVo = stateStorage.getClientCard(idCardSelected);
            // Keyed by card number, which configureUI uses to show this amount again. It is
            // skipped when no card is stored for the selected id.
            if (wsCardVo != null) {
                stateStorage.setRechargeAmountCardSelected(amount, wsCardVo.getCard());
                stateStorage.saveState(context);
            }

            // The label formats the amount as a string, for example 10 becomes "10" inside the
            // euro text.
            binding.rechargeSelectAmountEuro.setText(getString(R.string.recharge_bottom_sheet_select_amount_euro, amount.toString()));
        }
    }

    /**
     * Steps by 1 below 20 and by 10 from 20 upward, with 50 as the ceiling. For example 19 becomes
     * 20, 20 becomes 30, 40 becomes 50, and 45 or 50 becomes 50. An amount of 0 or less becomes 1.
     */
    private void increaseAmount() {

        if (amount <= 0) amount = 1;

        else if (amount >= 41) amount = 50;

        else if (amount >= 20) amount = amount + 10;

        else amount = amount + 1;

        // Passing null makes selectAmount find the chip by value.
        selectAmount(amount, null);
    }

    /**
     * Always steps down by 1, even above 20, and never below 1. For example 30 becomes 29, and 1
     * stays 1.
     */
    private void decreaseAmount() {

        if (amount <= 1) amount = 1;

        else amount = amount - 1;

        selectAmount(amount, null);
    }

    private void configureUI() {

        if (isAdded() && binding != null) {

            final StateStorage stateStorage = StateStorage.getInstance(requireContext());

            // Each missing piece (storage, card, card number) falls back to DEFAULT_AMOUNT without
            // writing anything to storage.
            if (stateStorage == null) {

                renderAmount(DEFAULT_AMOUNT);

                return;
            }

            final WsCardVo wsCardVo = stateStorage.getClientCard(stateStorage.getClientIdCardSelected());

            if (wsCardVo == null) {

                renderAmount(DEFAULT_AMOUNT);

                return;
            }

            final String card = wsCardVo.getCard();

            if (card == null || card.isEmpty()) {

                renderAmount(DEFAULT_AMOUNT);

                return;
            }

            // The amount was stored under the card string by selectAmount. A null result means
            // none was stored for this card.
            final Integer rechargeAmountCardSelected = stateStorage.getRechargeAmountCardSelected(card);

            renderAmount(rechargeAmountCardSelected != null ? rechargeAmountCardSelected : DEFAULT_AMOUNT);
        }
    }

    /**
     * Sets the field, the label and the chip highlight like selectAmount does, but does not write
     * to StateStorage, so restoring a value does not save it again.
     */
    private void renderAmount(final int amountSelected) {
        amount = amountSelected;

        binding.rechargeSelectAmountEuro.setText(getString(R.string.recharge_bottom_sheet_select_amount_euro, String.valueOf(amountSelected)));

        clearAmountSelection();

        // An amount with no matching chip leaves every chip cleared.
        switch (amountSelected) {

            case 2:

                binding.rechargeSelectAmount2.setSelected(true);

                break;

            case 3:

                binding.rechargeSelectAmount3.setSelected(true);

                break;

            case 5:

                binding.rechargeSelectAmount5.setSelected(true);

                break;

            case 10:

                binding.rechargeSelectAmount10.setSelected(true);

                break;

            case 15:

                binding.rechargeSelectAmount15.setSelected(true);

                break;

            case 20:

                binding.rechargeSelectAmount20.setSelected(true);

                break;
        }
    }

    private void clearAmountSelection() {

        binding.rechargeSelectAmount2.setSelected(false);
        binding.rechargeSelectAmount3.setSelected(false);
        binding.rechargeSelectAmount5.setSelected(false);
        binding.rechargeSelectAmount10.setSelected(false);
        binding.rechargeSelectAmount15.setSelected(false);
        binding.rechargeSelectAmount20.setSelected(false);
    }

    private void backToSelectCard() {

        // A fresh step-one sheet runs configureUI again, so the card list is reloaded from the
        // service.
        final Recharge1SelectCardBottomSheetFragment recharge1SelectCardBottomSheetFragment = new Recharge1SelectCardBottomSheetFragment();

        if (!recharge1SelectCardBottomSheetFragment.isAdded()) {
            recharge1SelectCardBottomSheetFragment.show(getParentFragmentManager(), "RechargeDialogFragment1");
        }

        dismiss();
    }

    private void continueNextSelectMethod() {

        final StateStorage stateStorage = StateStorage.getInstance(requireContext());

        // Step three opens when the stored card reference is null or empty, or the alias is null;
        // otherwise the flow goes straight to the confirmation step.
        if (stateStorage.getCardReference() == null || stateStorage.getCardReference().isEmpty() || stateStorage.getCardAlias() == null) {

            final Recharge3SelectMethodBottomSheetFragment recharge3SelectMethodBottomSheetFragment = new Recharge3SelectMethodBottomSheetFragment();

            if (!recharge3SelectMethodBottomSheetFragment.isAdded()) {
                recharge3SelectMethodBottomSheetFragment.show(getParentFragmentManager(), "RechargeDialogFragment3");
            }

        } else {

            final Recharge4ConfirmationBottomSheetFragment recharge4ConfirmationBottomSheetFragment = new Recharge4ConfirmationBottomSheetFragment();

            if (!recharge4ConfirmationBottomSheetFragment.isAdded()) {
                recharge4ConfirmationBottomSheetFragment.show(getParentFragmentManager(), "RechargeDialogFragment4");
            }
        }

        dismiss();
    }
}
