/*
 * Builds the card part of a bridge checkout screen, and the host activity must implement the
 * interaction listener or attaching fails. When the view is created, a stored card reference in
 * StateStorage decides which controls start visible. After that, click, switch and text listeners
 * swap the card editing panel with the confirmation tick. The saved-card switch reports each
 * change straight to the host. The binding exists only between onCreateView and onDestroyView, so
 * the public getters work only while the view is alive.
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
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.StateStorage;
import es.evvoza.alliancevending.databinding.FragmentBridgeCheckoutBinding;

public class BridgeCheckoutFragment extends Fragment {

    public static final String TAG = BridgeCheckoutFragment.class.getSimpleName();
    private OnFragmentBridgeCheckoutInteractionListener listener;

    private FragmentBridgeCheckoutBinding binding;
    private boolean isCardSaved;

    /*********************************************
     * Override Methods
     *********************************************/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host is cast once here and kept, and the switch listener below calls it without a
        // null check.
        if (context instanceof OnFragmentBridgeCheckoutInteractionListener) {
            listener = (OnFragmentBridgeCheckoutInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + OnFragmentBridgeCheckoutInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root itself.
        binding = FragmentBridgeCheckoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Only one of the saved-card row and the change-card link is made visible when the view is
        // created: the row when a card reference is stored.
        isCardSaved = StateStorage.getInstance(requireContext()).getCardReference() != null;
        if (isCardSaved) {
            binding.idLinearLayoutBridgeCheckoutSaved.setVisibility(View.VISIBLE);
        } else {
            binding.idTextViewBridgeCheckoutChangeCard.setVisibility(View.VISIBLE);
        }
        // "Change card" opens the editing panel, hides the tick and swaps this link for the
        // "confirm" link.
        binding.idTextViewBridgeCheckoutChangeCard.setOnClickListener(view1 -> {
            binding.idImageViewRechargeConfirmationSelectedCard.setVisibility(View.INVISIBLE);
            binding.idLinearLayoutBridgeCheckout.setVisibility(View.VISIBLE);
            binding.idTextViewBridgeCheckoutChangeCard.setVisibility(View.GONE);
            binding.idTextViewBridgeCheckoutConfirmCard.setVisibility(View.VISIBLE);
        });
        // The panel collapses back only when checkAlias passes; otherwise a toast is shown and the
        // panel stays open.
        binding.idTextViewBridgeCheckoutConfirmCard.setOnClickListener(view1 -> {
            if (checkAlias()) {
                binding.idImageViewRechargeConfirmationSelectedCard.setVisibility(View.VISIBLE);
                binding.idLinearLayoutBridgeCheckout.setVisibility(View.GONE);
                binding.idTextViewBridgeCheckoutChangeCard.setVisibility(View.VISIBLE);
                binding.idTextViewBridgeCheckoutConfirmCard.setVisibility(View.GONE);
            }
        });
        // Turning the switch off hides and empties the alias field, so getAliasCard then returns
        // an empty string.
        binding.idSwitchBridgeCheckout.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                binding.idEditTextBridgeCheckout.setVisibility(View.VISIBLE);
            } else {
                binding.idEditTextBridgeCheckout.setVisibility(View.GONE);
                binding.idEditTextBridgeCheckout.setText("");
                // This has to follow setText(""): clearing the text fires afterTextChanged while
                // the field is already GONE, so isAliasValid returns true and the tick turns
                // VISIBLE; this line hides it again.
                binding.idImageViewRechargeConfirmationSelectedCard.setVisibility(View.INVISIBLE);
            }
        });
        binding.idSwitchBridgeCheckoutSaved.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Every toggle sends the alias currently typed together with the new checked state.
            listener.useCardSaved(binding.idEditTextBridgeCheckout.getText().toString(), isChecked);
        });
        binding.idEditTextBridgeCheckout.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // NO ACTION IS NEEDED
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // NO ACTION IS NEEDED
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // The tick follows the alias as it is typed, for example visible after "a" and
                // hidden again once the text is deleted.
                binding.idImageViewRechargeConfirmationSelectedCard.setVisibility(isAliasValid(editable) ? View.VISIBLE : View.INVISIBLE);
            }
        });
        binding.idTextViewBridgeCheckoutQuitCard.setOnClickListener(v -> quitCard());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is dropped so the destroyed view tree is not held, and getAliasCard and
        // isCardSaved must not be called after this.
        binding = null;
    }

    /*********************************************
     * Private Methods
     *********************************************/

    private boolean isAliasValid(Editable editable) {
        // && binds tighter than ||, so this reads (text is non-null and non-empty) or (the field
        // is GONE). A hidden field therefore counts as valid with any text.
        return editable != null && !editable.toString().isEmpty()
                || binding.idEditTextBridgeCheckout.getVisibility() == View.GONE;
    }

    private void quitCard() {

    }

    private boolean checkAlias() {
        boolean isRightAlias = true;
        // An alias is required only while the switch that shows the alias field is on. With the
        // switch off, an empty alias passes.
        if (binding.idSwitchBridgeCheckout.isChecked()
                && binding.idEditTextBridgeCheckout.getText().toString().isEmpty()) {
            isRightAlias = false;
            Toast.makeText(requireContext(), R.string.bridge_confirmation_card_alias_need, Toast.LENGTH_LONG).show();
        }
        return isRightAlias;
    }

    /*********************************************
     * Getters & Setters
     *********************************************/

    public String getAliasCard() {
        // Reads the live field, so it needs the view to exist; it gives "" once the alias switch
        // has been turned off.
        return binding.idEditTextBridgeCheckout.getText().toString();
    }

    public boolean isCardSaved() {
        // Returns the state of the saved-card switch, not the isCardSaved field computed from
        // StateStorage.
        return binding.idSwitchBridgeCheckoutSaved.isChecked();
    }

    /*********************************************
     * Builders
     *********************************************/

    public static Fragment newInstance() {
        // Takes no arguments; the fragment reads everything it needs from StateStorage and from
        // the host.
        return new BridgeCheckoutFragment();
    }

    /*********************************************
     * Interaction Listener
     *********************************************/

    interface OnFragmentBridgeCheckoutInteractionListener {

        void onCardAdded();

        /**
         * Called from the saved-card switch with the alias text at the moment of the toggle.
         */
        void useCardSaved(String currentAlias, boolean currentSavedChecked);
    }
}
