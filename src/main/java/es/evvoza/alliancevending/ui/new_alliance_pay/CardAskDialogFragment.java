/*
 * Shows a bottom sheet that asks the user whether to register a card. Cancel closes the sheet. The
 * go-to button opens the card type selection sheet on the parent fragment manager and then
 * dismisses this one. The help icon opens MoreInfoWebViewActivity with a title and URL taken from
 * string resources. onViewCreated requires the host to be NavigationMainActivity, casts it to
 * CardAskDialogInterface, and only then wires the clicks.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.MoreInfoWebViewActivity;
import es.evvoza.alliancevending.NavigationMainActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentCardAskDialogBinding;

public class CardAskDialogFragment extends BottomSheetDialogFragment {

    //region STATIC VARIABLES
    private static final String CAME_FROM_RECHARGE_BTN = "came_from_recharge_btn";
    //endregion

    private CardAskDialogInterface cardAskDialogInterface;
    /**
     * Set only by the one-argument constructor, so it stays null when the no-argument constructor
     * is used.
     */
    private Boolean cameFromRechargeBtn;
    private FragmentCardAskDialogBinding binding;

    public CardAskDialogFragment() {
    }

    public CardAskDialogFragment(Boolean fromRecharge) {

        cameFromRechargeBtn = fromRecharge;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding is inflated here and read later by setClicks, so onCreateView has to run
        // before onViewCreated wires the listeners.
        binding = FragmentCardAskDialogBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Only a NavigationMainActivity host passes this check, and any other host throws here.
        // The cast below also assumes that activity implements CardAskDialogInterface; if it does
        // not, the cast throws ClassCastException.
        if (!(requireContext() instanceof NavigationMainActivity)) {
            throw new RuntimeException(requireContext().toString() + " must implement OnFragmentBalanceInteractionListener");
        }


        cardAskDialogInterface = (CardAskDialogInterface) requireContext();

        setClicks();
    }

    private void setClicks() {

        binding.llCancelRecharge.setOnClickListener(view -> dismiss());

        binding.llGoToRecharge.setOnClickListener(view -> navigateToRegisterCard());

        binding.ivHelpPanelado.setOnClickListener(view -> goToHelp());
    }

    private void navigateToRegisterCard() {

        CardTypeSelectionFragment cardTypeSelectionFragment = new CardTypeSelectionFragment();
        // The sheet returned by newInstance() is shown on the parent fragment manager, so it stays
        // up after dismiss() removes this sheet.
        cardTypeSelectionFragment.newInstance().show(getParentFragmentManager(), null);

        dismiss();
    }

    private void goToHelp() {

        // MoreInfoWebViewActivity reads the page title and URL from these two extras.
        Intent i = new Intent(requireContext(), MoreInfoWebViewActivity.class);
        i.putExtra("extra_name_title", getResources().getString(R.string.help_title_card));
        i.putExtra("extra_name_url", getResources().getString(R.string.app_help_card));

        startActivity(i);
    }
}
