/*
 * Lets the user type a machine code and hands it to the hosting Activity. onAttach requires that
 * Activity to implement the listener interface. onViewCreated adds a text watcher that enables the
 * send button only while MachineItem.isIdValid accepts the current text. The button's click runs
 * checkData, which shows a toast for blank input and otherwise passes the raw text to
 * onMachineFound. The view binding is usable only between onCreateView and onDestroyView.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.databinding.FragmentBridgeSearchBinding;
import es.evvoza.alliancevending.model.MachineItem;

public class BridgeSearchFragment extends Fragment {

    private OnFragmentBridgeSearchInteractionListener listener;

    private FragmentBridgeSearchBinding binding;

    public interface OnFragmentBridgeSearchInteractionListener {
        void onBridgeSearchSuccessfulInteractionListener();

        void onMachineFound(String machineCode);
    }

    public static Fragment newInstance() {
        return new BridgeSearchFragment();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Checking here means listener is set before any view exists; an Activity without the
        // interface crashes at attach time instead of on the first click.
        if (context instanceof OnFragmentBridgeSearchInteractionListener) {
            this.listener = (OnFragmentBridgeSearchInteractionListener) context;
        } else {
            throw new RuntimeException(context + " must implement " + OnFragmentBridgeSearchInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBridgeSearchBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.idEditTextBridge.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Re-evaluated after every edit, so the button state follows the latest text,
                // including after deletions.
                binding.idButtonBridgeIdSend.setEnabled(MachineItem.isIdValid(editable.toString()));
            }
        });
        binding.idButtonBridgeIdSend.setOnClickListener(view1 -> checkData());
    }

    private void checkData() {
        Editable text = binding.idEditTextBridge.getText();
        String s = "";
        if (text != null) {
            s = text.toString();
        }
        // Text that is only whitespace counts as empty and shows the error. Any other text is
        // passed untrimmed, so " 123 " reaches onMachineFound with its spaces.
        if (s.trim().isEmpty()) {
            showError();
        } else {
            listener.onMachineFound(s);
        }
    }

    private void goToScan() {

    }

    private void showError() {
        Toast.makeText(requireContext(), "El código de la máquina no es correcto", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the binding is dropped here and must not be
        // touched until onCreateView runs again.
        binding = null;
    }
}
