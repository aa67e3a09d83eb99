/*
 * Hosts the account-creation steps in a bottom sheet whose nested navigation host moves between
 * the mail, user data, password, phone and code screens. It reads the same activity-scoped view
 * model that the step fragments write to. When the sheet opens, it replays the navigation actions
 * needed to rebuild the back stack up to the last recorded step. A destination listener keeps the
 * sheet title in step with the screen shown, and the back icon walks back through the nested stack
 * before it dismisses the sheet.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentCreateAccountDialogBinding;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

import java.util.Objects;

public class CreateAccountDialogFragment extends BottomSheetDialogFragment {

    /**
     * Set in onCreateView and read by the click handler and the title updates, so those run only
     * after the view exists.
     */
    private FragmentCreateAccountDialogBinding binding;
    private CreateAccountSharedViewModel viewModel;
    private NavHostFragment navHostFragment;

    /**
     * Controller of the nested host; every navigation in this sheet, including the progress
     * replay, goes through it.
     */
    private NavController navController;

    public CreateAccountDialogFragment() {
    }

    public static CreateAccountDialogFragment newInstance() {
        return new CreateAccountDialogFragment();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCreateAccountDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than this sheet, so this is the same instance the step
        // fragments get from requireActivity, and the recorded step outlives a dismissed sheet.
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);

        // requireNonNull fails at once if the layout has no child fragment with this id, rather
        // than failing later on a null dereference.
        navHostFragment = (NavHostFragment) Objects.requireNonNull(getChildFragmentManager().findFragmentById(R.id.fcv_create_account));
        navController = navHostFragment.getNavController();
        // The listener is added before checkProgress so that each replayed navigation also updates
        // the title, leaving the title of the last step reached.
        listenFCVDestination();
        setClick();
        checkProgress();
    }


    private void setClick() {
        binding.ivBack.setOnClickListener(view -> {
            // Back pops one step inside the nested graph. The sheet is dismissed only when the
            // controller reports no previous entry.
            if (navController.getPreviousBackStackEntry() != null) {
                Navigation.findNavController(binding.fcvCreateAccount).popBackStack();
            } else {
                dismiss();
            }


        });

    }


    private void checkProgress() {
        // Replays the actions in order because each action starts from a specific destination, so
        // each call must run on the screen the previous call reached. Example: last step 4 goes
        // from mail to user data, to password, to phone, leaving four entries so the back icon
        // returns through each one. For any other value the sheet stays on its start destination.
        if (viewModel.getLastStep().getValue() == 2) {
            goToUserData();
        } else if (viewModel.getLastStep().getValue() == 3) {
            goToUserData();
            goToPassword();
        } else if (viewModel.getLastStep().getValue() == 4) {
            goToUserData();
            goToPassword();
            goToPhone();
        } else if (viewModel.getLastStep().getValue() == 5) {
            goToUserData();
            goToPassword();
            goToPhone();
            goToVerifyCode();
        }
    }


    private void listenFCVDestination() {
        navController.addOnDestinationChangedListener(new NavController.OnDestinationChangedListener() {
            @Override
            public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
                // The destination label, not its id, selects the title.
                updateTitleAndBackAction(destination.getLabel().toString());

            }
        });

    }


    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);

    }


    /**
     * Labels are compared exactly; an unmatched label gets the same title as the mail step.
     */
    private void updateTitleAndBackAction(String nameFragment) {
        if (nameFragment.equals("fragment_create_account_user_data")) {
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_2));
        } else if (nameFragment.equals("fragment_create_account_mail")) {
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_1));
        } else if (nameFragment.equals("fragment_create_account_password")) {
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_3));
        } else if (nameFragment.equals("fragment_create_account_phone")) {
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_4));
        } else if (nameFragment.equals("fragment_create_account_phone_code")) {
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_5));
        } else {
            //Unknown step
            binding.tvTitleCreateAccount.setText(getResources().getString(R.string.sign_up_title_1));
        }
    }

    //region NAVIGATE
    private void goToVerifyCode() {
        // Each helper uses the action from its source screen's directions class, so it is valid
        // only while that screen is the current destination.
        NavDirections action = CreateAccountPhoneFragmentDirections.actionCreateAccountPhoneFragmentToCreateAccountPhoneCodeFragment();
        navController.navigate(action);
    }

    private void goToPhone() {
        NavDirections action = CreateAccountPasswordFragmentDirections.actionCreateAccountPasswordFragmentToCreateAccountPhoneFragment();
        navController.navigate(action);
    }

    private void goToUserData() {
        NavDirections action = CreateAccountMailFragmentDirections.actionCreateAccountMailFragment2ToCreateAccountUserDataFragment();
        navController.navigate(action);
    }

    private void goToPassword() {
        NavDirections action = CreateAccountUserDataFragmentDirections.actionCreateAccountUserDataFragmentToCreateAccountPasswordFragment();
        navController.navigate(action);
    }

    //endregion
}
