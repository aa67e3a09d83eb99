/*
 * Shows a non-scrolling summary of a cart's elements and its formatted total, with a link asking
 * the host to modify the cart. newInstance puts the cart in the fragment arguments and onCreate
 * reads it back, so recreation restores the same cart. onViewCreated builds the list and then
 * calls bind once. onAttach throws unless the host Activity implements the listener interface.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import es.evvoza.alliancevending.databinding.FragmentBridgeResumeBinding;
import es.evvoza.alliancevending.model.ShoppingCartItem;
import es.evvoza.alliancevending.utils.FnCommons;

public class BridgeShoppingCartResumeFragment extends Fragment {

    public static final String TAG = "BridgeShoppingCartResumeFragment";

    private static final String ARG_SHOPPING_CART = "arg_shopping_cart";

    private OnFragmentBridgeResumeInteractionListener listener;

    private BridgeShoppingCartResumeAdapter adapter;

    private FragmentBridgeResumeBinding binding;

    private ShoppingCartItem shoppingCartItem;

    /**
     * Package-private, so only classes in this package can implement it.
     */
    interface OnFragmentBridgeResumeInteractionListener {
        void modifyShoppingCartElements();
    }

    /**
     * Returns the unformatted total, unlike the formatted text shown on screen. It needs a
     * non-null cart: if none was passed it throws NullPointerException.
     */
    public String getTotalPrice() {
        return String.valueOf(shoppingCartItem.getTotalPrice());
    }

    public static Fragment newInstance(ShoppingCartItem shoppingCartItem) {
        final Fragment fragment = new BridgeShoppingCartResumeFragment();
        final Bundle args = new Bundle();
        // Kept in the arguments rather than only a field, so the system can rebuild the fragment
        // with the same cart.
        args.putParcelable(ARG_SHOPPING_CART, shoppingCartItem);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentBridgeResumeInteractionListener) {
            this.listener = (OnFragmentBridgeResumeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement " + OnFragmentBridgeResumeInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the cart stays null and bind leaves the list and total empty.
        if (getArguments() != null) {
            this.shoppingCartItem = getArguments().getParcelable(ARG_SHOPPING_CART);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentBridgeResumeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.idTextViewBridgeShoppingCartResumeModify.setOnClickListener(view1 -> listener.modifyShoppingCartElements());
        adapter = new BridgeShoppingCartResumeAdapter();
        binding.idRecyclerViewBridgeShoppingCartResume.setAdapter(adapter);
        // The RecyclerView never scrolls vertically by itself.
        binding.idRecyclerViewBridgeShoppingCartResume.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // bind uses both the adapter and the binding, so it must run after both are set above.
        bind();
    }

    private void bind() {
        if (shoppingCartItem != null) {
            // The summary lists getElements, while the editable cart screen lists getMenuElements.
            adapter.update(shoppingCartItem.getElements());
            binding.idTextViewBridgeShoppingCartResumeTotalValue.setText(FnCommons.formatPrice(shoppingCartItem.getTotalPrice()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the view is gone; the binding must not be used until onCreateView runs
        // again.
        binding = null;
    }
}
