/*
 * Shows a bottom sheet that offers to register a card, cancel, or open help. The flag passed at
 * construction travels in the arguments bundle and is read when the view is built; it decides
 * whether AssignCardActivity is started for a result. On a successful result the host activity,
 * obtained in onViewCreated, is told through CardAskDialogInterface before the sheet closes; any
 * other outcome just closes it.
 */
package es.evvoza.alliancevending.ui.recharge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.AssignCardActivity;
import es.evvoza.alliancevending.MoreInfoWebViewActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentCardAskDialogBinding;

public class CardAskDialogFragment extends BottomSheetDialogFragment {

    private static final String CAME_FROM_RECHARGE_BTN = "came_from_recharge_btn";

    private FragmentCardAskDialogBinding binding;

    /**
     * Registered as a field so it exists before the fragment starts, as the result API requires;
     * it calls cardAskDialogInterface, which onViewCreated sets, and dismisses in both branches.
     */
    private final ActivityResultLauncher<Intent> assignCardForResult = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
        if (result.getResultCode() == Activity.RESULT_OK) {
            this.cardAskDialogInterface.cameFromRecharge();
            dismiss();
        } else {
            dismiss();
        }
    });
    private Boolean cameFromRechargeBtn;
    private CardAskDialogInterface cardAskDialogInterface;

    public CardAskDialogFragment() {
    }

    /**
     * The flag goes into the arguments rather than a field so it survives the framework recreating
     * the fragment through the empty constructor; a null flag fails when unboxed.
     */
    public CardAskDialogFragment(Boolean cameFromRechargeBtn) {
        Bundle arguments = new Bundle();
        arguments.putBoolean(CAME_FROM_RECHARGE_BTN, cameFromRechargeBtn);
        setArguments(arguments);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // A missing key reads as false, but with no arguments bundle at all requireArguments
        // throws.
        cameFromRechargeBtn = requireArguments().getBoolean(CAME_FROM_RECHARGE_BTN);
        binding = FragmentCardAskDialogBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Only NavigationMainActivity is accepted as host; any other context throws here before
        // the clicks are wired.
        if (requireContext() instanceof NavigationMainActivity) {
            cardAskDialogInterface = (CardAskDialogInterface) requireContext();
        } else {
            throw new RuntimeException(requireContext().toString() + " must implement OnFragmentBalanceInteractionListener");
        }

        setClicks();
    }

    private void setClicks() {
        binding.llCancelRecharge.setOnClickListener(view -> dismiss());
        binding.llGoToRecharge.setOnClickListener(view -> navigateToRegisterCard());
        binding.ivHelpPanelado.setOnClickListener(view -> goToHelp());
    }

    private void navigateToRegisterCard() {
        Intent intent = new Intent(requireContext(), AssignCardActivity.class);
        // Only the recharge path waits for a result.
        // Otherwise the sheet closes at once and the outcome is never reported.
        if (cameFromRechargeBtn) {
            intent.putExtra(CAME_FROM_RECHARGE_BTN, true);
            assignCardForResult.launch(intent);
        } else {
            startActivity(intent);
            dismiss();
        }
    }

    private void goToHelp() {
        Intent intent = new Intent(requireContext(), MoreInfoWebViewActivity.class);
        // The web view screen receives its title and URL through these two extras.
        intent.putExtra("extra_name_title", getResources().getString(R.string.help_title_card));
        intent.putExtra("extra_name_url", getResources().getString(R.string.app_help_card));
        startActivity(intent);
    }
}
