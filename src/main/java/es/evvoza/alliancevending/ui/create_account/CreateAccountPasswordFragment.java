/*
 * Third sign-up step: the user types a password twice and accepts the terms, whose text opens a
 * terms dialog when tapped. Continue first requires the checkbox, then runs the password checks.
 * Only after both pass does it store the first password in the shared view model and move to the
 * phone step. Step 3 is recorded when the view is created and on each resume.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentCreateAccountPasswordBinding;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

public class CreateAccountPasswordFragment extends Fragment {


    private FragmentCreateAccountPasswordBinding binding;
    private CreateAccountSharedViewModel viewModel;

    public CreateAccountPasswordFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateAccountPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);
        setListeners();
        setClicks();
        setText();
        // Because this also runs in onResume, a later step that recorded a higher number is undone
        // when the user comes back here.
        viewModel.setLastStep(3);
    }

    private void setText() {
        // The string resource is parsed as HTML so its markup renders as styled text.
        binding.tvTerms.setText(Html.fromHtml(getString(R.string.new_account_text_license), Html.FROM_HTML_MODE_LEGACY));
    }


    @Override
    public void onResume() {
        super.onResume();
        viewModel.setLastStep(3);
    }


    private void setClicks() {
        binding.btnContinueToPhone.setOnClickListener(view -> {
                    // The && short-circuits: with the box unchecked, the password checks and their
                    // toasts do not run.
                    if (isTermsAccepted() && isPasswordValid()) {
                        // Only the first field is saved; isPasswordValid has already required both
                        // fields to be equal.
                        viewModel.setPass(binding.etPassword1.getText().toString());
                        navigateNext();
                    }
                }
        );

        binding.tvTerms.setOnClickListener(view -> openTerms()
        );
    }

    //region TERMS
    private void openTerms() {
        // Shown on the child fragment manager under this tag, so it is tied to this fragment.
        new TermsFragmentDialog().show(getChildFragmentManager(), "TermsFragmentDialog");
    }

    //endregion

    private void setListeners() {
        binding.etPassword1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon shows from 6 characters, the minimum isPasswordValid asks for, while
                // the button turns on from 4 characters.
                checkVisibility(s, binding.ivCheckPassword1);
                if (s.length() > 3) {
                    binding.btnContinueToPhone.setEnabled(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        binding.etPassword2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                checkVisibility(s, binding.ivCheckPassword2);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

    }


    private void checkVisibility(CharSequence s, ImageView imageView) {
        // For example, "abcde" hides the icon and "abcdef" shows it.
        if (s.length() >= 6) {
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.INVISIBLE);
        }
    }

    private void showToast(int message) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_LONG).show();
    }

    //region VALIDATORS
    private boolean isTermsAccepted() {
        return binding.cbTerms.isChecked();

    }

    private boolean isPasswordValid() {
        // Checks run in order and the first failure shows its toast: "secret1" with an empty
        // repeat gives the repeat message, and "secret1" against "secret2" gives the mismatch
        // message.
        if (binding.etPassword1.getText().length() < 6) {
            showToast(R.string.active_account_pass_format);
            return false;
        } else if (binding.etPassword2.getText().toString().isEmpty()) {
            showToast(R.string.active_account_need_pass_repeat);
            return false;
        } else if (!(binding.etPassword1.getText().toString().equals(binding.etPassword2.getText().toString()))) {
            showToast(R.string.active_account_need_pass_no_check);
            return false;
        }
        return true;
    }

    private void navigateNext() {
        NavDirections action = CreateAccountPasswordFragmentDirections.actionCreateAccountPasswordFragmentToCreateAccountPhoneFragment();
        // getView is non-null here because this runs from a click on this fragment's view.
        Navigation.findNavController(getView()).navigate(action);
    }

    //endregion

}
