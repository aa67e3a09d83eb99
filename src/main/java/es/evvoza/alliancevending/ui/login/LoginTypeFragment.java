/*
 * First login screen, where the user picks a sign-in method. Only the email card has a handler. It
 * navigates to the first email step through the navigation controller found from the clicked view.
 */
package es.evvoza.alliancevending.ui.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import es.evvoza.alliancevending.databinding.FragmentLoginTypeBinding;

public class LoginTypeFragment extends Fragment {

    private FragmentLoginTypeBinding binding;

    public LoginTypeFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentLoginTypeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setClicks();
    }

// ----------------------------------- CLICK LISTENERS ----------------------------------------------------

    private void setClicks() {
        // The method reference passes the clicked view, which goLoginEmail uses to locate the
        // navigation controller.
        binding.cvEmail.setOnClickListener(this::goLoginEmail);
    }


// --------------------------------------- OTHER  ---------------------------------------------

    private void goLoginEmail(View view) {
        NavDirections action =
                LoginTypeFragmentDirections.actionLoginTypeFragmentToLoginEmailStep1Fragment();
        // findNavController searches up from the view for the nearest enclosing navigation host
        // and follows the action id held in the directions object.
        Navigation.findNavController(view).navigate(action);
    }
}
