/*
 * Collects the user's first and last name and continues to the password step once both have more
 * than one character. The names are prefilled from the shared view model's user data. Each edit is
 * then copied back through setFirstName and setLastName, and the check icon beside the field is
 * toggled. The step is recorded as 2 both when the view is created and on each resume.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import es.evvoza.alliancevending.databinding.FragmentCreateAccountUserDataBinding;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

/**
 * Shares CreateAccountSharedViewModel with the other create-account screens through the
 * activity-scoped provider.
 */
public class CreateAccountUserDataFragment extends Fragment {

    private FragmentCreateAccountUserDataBinding binding;
    private CreateAccountSharedViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateAccountUserDataBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);
        // setUI runs before setListeners, so filling in the stored names does not trigger the
        // watchers. The view model is not written back, and the check icons keep their layout
        // state for prefilled text.
        setUI();
        setClicks();
        setListeners();
        viewModel.setLastStep(2);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Sets the step to 2 again on every resume, not only when the view is created, so the
        // shared step reads 2 whenever this screen returns to the foreground.
        viewModel.setLastStep(2);
    }

    private void setUI(){
        binding.etFirstName.setText(viewModel.getUserData().getValue().getName());
        binding.etLastName.setText(viewModel.getUserData().getValue().getSurname());
        // Length is counted without trimming, so "Al" and "Li" enable the button, "A" does not,
        // and two spaces count as a valid name.
        binding.btnContinueToPassword.setEnabled(binding.etFirstName.getText().length() > 1 && binding.etLastName.getText().length() > 1);
    }

    private void setClicks() {
        binding.btnContinueToPassword.setOnClickListener(v -> {
            // Checks the same rule again on click, so the toast appears only if the button was
            // enabled while a name was too short.
            if(binding.etFirstName.getText().length() > 1 && binding.etLastName.getText().length() > 1){
                navigateNext();
            } else {
                showToast(R.string.new_account_need_name);
            }
        });
    }

    private void setListeners() {
        binding.etLastName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The button rule reads both fields, so an edit to either one re-evaluates the
                // pair.
                binding.btnContinueToPassword.setEnabled(binding.etFirstName.getText().length() > 1 && binding.etLastName.getText().length() > 1);
                if(binding.etLastName.getText().length() > 1){
                    binding.ivCheckLastName.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the icon's space in the layout, so the row
                    // does not shift as the icon toggles.
                    binding.ivCheckLastName.setVisibility(View.INVISIBLE);
                }
                // Stores the raw text on each change, including leading or trailing spaces.
                viewModel.setLastName(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        binding.etFirstName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.btnContinueToPassword.setEnabled(binding.etFirstName.getText().length() > 1 && binding.etLastName.getText().length() > 1);
                viewModel.setFirstName(charSequence.toString());
                if(binding.etFirstName.getText().length() > 1){
                    binding.ivCheckFirstName.setVisibility(View.VISIBLE);
                } else {
                    binding.ivCheckFirstName.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    private void showToast(int messageId){
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Uses getView(), so it is only valid while this fragment's view exists, as it does inside the
     * click handler.
     */
    private void navigateNext(){
        NavDirections action = CreateAccountUserDataFragmentDirections.actionCreateAccountUserDataFragmentToCreateAccountPasswordFragment();
        Navigation.findNavController(getView()).navigate(action);
    }
}
