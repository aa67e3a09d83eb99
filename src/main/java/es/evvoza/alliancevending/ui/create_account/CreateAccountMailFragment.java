/*
 * First sign-up step: collects the email, copies every keystroke into the shared view model, and
 * on continue checks the address before moving to the user data step. A length rule enables the
 * button while the user types, and the platform email pattern drives the check icon. Addresses
 * ending in ".con" are rejected with their own message.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsNewAccountRequestVo;
import es.evvoza.alliancevending.databinding.FragmentCreateAccountMailBinding;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

public class CreateAccountMailFragment extends Fragment {

    private FragmentCreateAccountMailBinding binding;
    private CreateAccountSharedViewModel viewModel;

    public CreateAccountMailFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateAccountMailBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);
        setUI();
        setClicks();
        setListeners();
        // Set both here and in onResume, so a later step that recorded a higher number is undone
        // when the user comes back here.
        viewModel.setLastStep(1);
    }


    @Override
    public void onResume() {
        super.onResume();
        viewModel.setLastStep(1);
    }

    private void setUI() {
        // Expects the view model to already hold a request object; the field is prefilled from it.
        WsNewAccountRequestVo userData = viewModel.getUserData().getValue();
        binding.etEmail.setText(userData.getEmail());
        // Runs before setListeners, so prefilling does not trigger the watcher. More than 3
        // characters enables the button: "a@b" leaves it disabled and "a@bc" enables it.
        binding.btnContinueToUserData.setEnabled(binding.etEmail.getText().length() > 3);
    }


    private void setListeners() {

        binding.etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                binding.btnContinueToUserData.setEnabled(s.length() > 3);
                // The raw text is stored whether or not it passes the pattern.
                viewModel.setEmail(s.toString());
                if (isEmailValid(s.toString())) {
                    binding.ivCheckEmail.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCheckEmail.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void setClicks() {
        binding.btnContinueToUserData.setOnClickListener(view -> checkFieldAndGoNext());
    }

    private void checkFieldAndGoNext() {
        if (checkEmail(binding.etEmail.getText().toString())) {
            navigateNext();
        }
    }

    private boolean checkEmail(String email) {
        if (isEmailEndingValid(email)) {
            if (isEmailValid(email)) {
                return true;
            } else {
                showToast(R.string.new_account_valid_email);
            }
        } else {
            showToast(R.string.new_account_need_email_con);
        }
        return false;

    }


    //region NAVIGATE
    private void navigateNext() {
        NavDirections action = CreateAccountMailFragmentDirections.actionCreateAccountMailFragment2ToCreateAccountUserDataFragment();
        Navigation.findNavController(getView()).navigate(action);
    }

    //endregion

    //region VALIDATORS
    private boolean isEmailValid(String email) {
        // Also rejects ".con" so the check icon stays hidden for such addresses while the user
        // types.
        return Patterns.EMAIL_ADDRESS.matcher(email).matches() && !email.endsWith(".con");
    }

    private boolean isEmailEndingValid(String email) {
        return !email.endsWith(".con");
    }
    //endregion

    private void showToast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }
}
