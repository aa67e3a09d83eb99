/*
 * Collects the phone prefix and number for account creation and moves on to the phone code step
 * after the user confirms the number. Each value goes into the activity-scoped
 * CreateAccountSharedViewModel, which the other create-account screens also read. The prefix comes
 * from a dropdown filled with PhoneCountryCode entries. Two text watchers copy the current prefix
 * and number into the view model on every edit, and enable the send button once the number has
 * more than two non-blank characters. Clicking send checks both fields again, shows a toast if
 * either fails, and otherwise stores the phone and opens a confirmation dialog whose positive
 * button navigates.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import es.evvoza.alliancevending.AlertDialogActivity;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.adapter.PhoneCodeSpinnerAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsResponseVo;
import es.evvoza.alliancevending.databinding.FragmentCreateAccountPhoneBinding;
import es.evvoza.alliancevending.model.PhoneCountryCode;
import es.evvoza.alliancevending.viewmodels.CreateAccountSharedViewModel;

import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Holds the view binding and the shared view model, and writes every field change into that model.
 */
public class CreateAccountPhoneFragment extends Fragment {

    private FragmentCreateAccountPhoneBinding binding;
    private CreateAccountSharedViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentCreateAccountPhoneBinding.inflate(getLayoutInflater(), container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The provider is scoped to the host activity, so this fragment gets the same
        // CreateAccountSharedViewModel instance as CreateAccountUserDataFragment, and values
        // survive navigation between the steps. It is fetched before any listener is set up,
        // because every listener and click handler below writes to it.
        viewModel = new ViewModelProvider(requireActivity()).get(CreateAccountSharedViewModel.class);
        setPrefixSelector();
        // Records 4 as the last step in the shared model.
        viewModel.setLastStep(4);
        setListeners();
        setClicks();
        viewModel.setArea(2);
    }

    private void setListeners() {
        // The prefix watcher also rewrites the stored phone, so changing the prefix after typing
        // the number keeps the combined value current.
        binding.dropdownPrefix.addTextChangedListener(getPrefixTextWatcher());
        binding.etPhone.addTextChangedListener(getPhoneTextWatcher());
    }

    private void setClicks() {
        // Because of the && short-circuit, the prefix is only checked when the phone passes, so at
        // most one toast appears per click. The phone is stored again just before the dialog
        // opens, because the dialog message reads it back from the view model.
        binding.btnSendCode.setOnClickListener(v -> {
            if (isPhoneValid() && isPrefixValid()) {
                viewModel.setPhone(binding.dropdownPrefix.getText().toString(), binding.etPhone.getText().toString());
                openDialogConfirmNumber();
            }
        });
    }

    /**
     * Fills the prefix dropdown from PhoneCountryCode.getList. When an entry is picked, the
     * dropdown's resulting text is stored as the prefix.
     */
    private void setPrefixSelector() {
        List<PhoneCountryCode> countryList = PhoneCountryCode.getList(requireContext());
        PhoneCodeSpinnerAdapter adapter = new PhoneCodeSpinnerAdapter(countryList, requireContext());
        binding.dropdownPrefix.setAdapter(adapter);
        binding.dropdownPrefix.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                PhoneCountryCode countryCode = countryList.get(i);
                viewModel.setPrefix(binding.dropdownPrefix.getText().toString());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    private void createAccount(){
        viewModel.getCreateAccountCall().enqueue(new ApiAllianceCallback<WsResponseVo>(
                viewModel.getCreateAccountCall().request(),
                "NEW ACCOUNT",
                requireContext()
        ) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                activateAccount();
            }

            @Override
            public void onError(@Nullable String msg) {
                showResponseSendCodeError(getResources().getString(R.string.new_account_dialog_error_new_account_title));
            }

            @Override
            public void onExpiredSession(@Nullable String msg) {
                showToast(R.string.new_account_dialog_error_new_account_title);
            }
        });
    }

    private void activateAccount(){
        viewModel.getActivateAccountCall().enqueue(new ApiAllianceCallback<WsResponseVo>(
                viewModel.getActivateAccountCall().request(),
                "ACTIVATE ACCOUNT",
                requireContext()
        ) {
            @Override
            public void onSuccess(Call<WsResponseVo> call, Response<WsResponseVo> response) {
                navigateNext();
            }

            @Override
            public void onError(@Nullable String msg) {
                showResponseSendCodeError(getResources().getString(R.string.active_account_send_code_dialog_error_activated_account_message, msg == null ? "" : msg));

            }

            @Override
            public void onExpiredSession(@Nullable String msg) {
                showResponseSendCodeError(getResources().getString(R.string.active_account_send_code_dialog_error_activated_account_message, msg == null ? "" : msg));
            }

        });
    }


    /**
     * Builds the number watcher. All the work happens in onTextChanged, so the view model and
     * button state follow each keystroke.
     */
    private TextWatcher getPhoneTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Stores the untrimmed text together with the current prefix text, so the view
                // model holds whatever the field shows, spaces included.
                viewModel.setPhone(binding.dropdownPrefix.getText().toString(), charSequence.toString());

                // The title label appears only once the field has non-blank text: "  " keeps it
                // hidden, "6" shows it.
                if (charSequence.toString().trim().length() > 0) {
                    binding.tvPhoneTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.tvPhoneTitle.setVisibility(View.GONE);
                }
                // The button is enabled only when the trimmed number has more than two characters:
                // "612" enables it, " 61 " does not.
                binding.btnSendCode.setEnabled(binding.etPhone.getText().toString().trim().length() > 2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    /**
     * Builds the prefix watcher. It uses the same enabling rule as the number watcher, so the
     * button state depends only on the number.
     */
    private TextWatcher getPrefixTextWatcher(){
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                viewModel.setPhone(binding.dropdownPrefix.getText().toString(), binding.etPhone.getText().toString());
                viewModel.setPrefix(binding.dropdownPrefix.getText().toString());
                binding.btnSendCode.setEnabled(binding.etPhone.getText().toString().trim().length() > 2);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
    }

    private void showResponseSendCodeError(String message){
        Intent intent = new Intent(requireContext(), AlertDialogActivity.class);
        intent.putExtra("ExtraNameAlertDialogTitle", getString(R.string.active_account_send_code_dialog_error_activated_account_title));
        intent.putExtra("ExtraNameAlertDialogMessage", message);
        intent.putExtra("ExtraNameAlertDialogButtonPos", getString(R.string.active_account_send_code_dialog_error_activated_account_button));
        intent.putExtra("ExtraNameAlertDialogIsCancelable", false);
        startActivityForResult(intent, 11);
    }

    /**
     * Stores the prefix once more from the dropdown text, then shows a dialog with the stored
     * phone. The negative button only closes it; the positive button goes to the code step.
     */
    private void openDialogConfirmNumber(){
        viewModel.setPrefix(binding.dropdownPrefix.getText().toString());
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        builder.setBackground(requireContext().getDrawable(R.drawable.bg_alert_dialog_bg));
        builder.setTitle(R.string.dialog_mobile_phone_title);
        // The message is the description, a blank line, and whatever getPhone returns from the
        // user data after the setPhone call in the click handler.
        builder.setMessage(getResources().getString(R.string.dialog_mobile_phone_description) + "\n\n" + viewModel.getUserData().getValue().getPhone());
        builder.setNegativeButton(R.string.dialog_mobile_phone_btn_negative, (dialogInterface, i) -> {
        });
        builder.setPositiveButton(R.string.dialog_mobile_phone_btn_positive, (dialogInterface, i) -> {
            navigateNext();
        });
        builder.show();
    }

    /**
     * Shows the given string resource as a long toast. The validators use it to explain why the
     * send click did nothing.
     */
    private void showToast(int messageId) {
        Toast.makeText(requireContext(), messageId, Toast.LENGTH_LONG).show();
    }

    /**
     * Trims the number first. Empty input fails. Input longer than 8 characters must also match
     * Patterns.PHONE. Input of 8 characters or fewer is accepted without the pattern check:
     * "12345678" passes directly, while "612345678" is matched.
     */
    private boolean isPhoneValid() {
        String newPhone = binding.etPhone.getText().toString().trim();
        if (newPhone.trim().isEmpty() || newPhone.length() == 0) {
            showToast(R.string.profile_edit_need_phone);
            return false;
        }
        if (newPhone.length() > 8 && !Patterns.PHONE.matcher(newPhone).matches()) {
            showToast(R.string.profile_edit_need_phone);
            return false;
        }
        return true;
    }

    /**
     * Needs at least 2 characters after trimming: "+34" and "+1" pass.
     */
    private boolean isPrefixValid() {
        String newPrefix = binding.dropdownPrefix.getText().toString().trim();
        if (newPrefix.length() < 2) {
            showToast(R.string.profile_edit_need_phone_prefix);
            return false;
        }
        return true;
    }

    /**
     * Uses getView(), so it only works while this fragment's view exists, as it does during the
     * dialog's button callback.
     */
    private void navigateNext() {
        NavDirections action = CreateAccountPhoneFragmentDirections.actionCreateAccountPhoneFragmentToCreateAccountPhoneCodeFragment();
        Navigation.findNavController(getView()).navigate(action);
    }
}
