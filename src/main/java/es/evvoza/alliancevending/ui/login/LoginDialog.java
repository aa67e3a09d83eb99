/*
 * Shows the login flow in a bottom sheet whose content hosts a nested navigation container,
 * fcvLogin. The back arrow either steps back inside that container or closes the sheet.
 * onCreateView inflates the binding and sets the keyboard mode on both windows. onViewCreated then
 * wires the back click, so the binding must already exist when setClick runs.
 */
package es.evvoza.alliancevending.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.Navigation;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.databinding.FragmentLoginBinding;

public class LoginDialog extends BottomSheetDialogFragment {

    private FragmentLoginBinding binding;

    public LoginDialog() {
        // Required empty public constructor
    }

    /**
     * Takes no arguments, so the dialog is built exactly as the empty constructor leaves it.
     */
    public static LoginDialog newInstance() {
        LoginDialog fragment = new LoginDialog();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginBinding.inflate(inflater, container, false);
        // Both the host activity window and the dialog window are set to resize, so the keyboard
        // shrinks the sheet instead of covering its input fields.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        getDialog().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClick();
    }

// --------------------------------------- OTHER  ---------------------------------------------

    private void setClick() {
        binding.ivBack.setOnClickListener((viewBack) -> backAction());
    }

    /**
     * A back-stack count of zero on the fragment hosted in fcvLogin means its first screen is
     * showing, so the whole dialog is closed. Otherwise the nested controller found from that
     * container pops one screen.
     */
    private void backAction() {
        if (binding.fcvLogin.getFragment()
                .getChildFragmentManager()
                .getBackStackEntryCount()
                ==
                0) {
            dismiss();
        } else {
            Navigation.findNavController(binding.fcvLogin).popBackStack();
        }
    }

}
