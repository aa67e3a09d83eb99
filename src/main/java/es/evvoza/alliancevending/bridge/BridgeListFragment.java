/*
 * Shows a list of bridge items passed in through the fragment's arguments. The host activity must
 * implement the list listener, and attaching fails when it does not. newInstance stores the list
 * in a Bundle and onCreate reads it back. onViewCreated then attaches a BridgeListAdapter, fills
 * it, and sends each clicked item to the host. The binding exists only between onCreateView and
 * onDestroyView.
 */
package es.evvoza.alliancevending.bridge;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.databinding.FragmentBridgeListBinding;
import es.evvoza.alliancevending.model.BridgeItem;

import java.util.ArrayList;
import java.util.List;

public class BridgeListFragment extends Fragment {

    /**
     * The Bundle key under which newInstance stores the items and onCreate reads them back.
     */
    private static final String EXTRA_ITEM = "extra_item";
    private OnFragmentBridgeListInteractionListener listener;

    private FragmentBridgeListBinding binding;
    private List<BridgeItem> items;

    /*********************************************
     * Override Methods
     *********************************************/

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentBridgeListInteractionListener) {
            listener = (OnFragmentBridgeListInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement " + OnFragmentBridgeListInteractionListener.class.getSimpleName());
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The items are read once in onCreate and survive view recreation, since the arguments
            // stay with the fragment.
            items = bundle.getParcelableArrayList(EXTRA_ITEM);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBridgeListBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        BridgeListAdapter adapter = new BridgeListAdapter();
        binding.idRecyclerViewBridges.setAdapter(adapter);
        adapter.update(items);
        // A row click is passed straight to the host with the clicked BridgeItem.
        adapter.setOnItemClickListener(bridgeItem -> listener.onBridgeListInteractionListener(bridgeItem));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released with the view so the destroyed view tree is not held.
        binding = null;
    }

    /*********************************************
     * Builders
     *********************************************/

    public static BridgeListFragment newInstance(List<BridgeItem> bridgeItems) {
        BridgeListFragment fragment = new BridgeListFragment();
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList of Parcelable items, and any other
        // List implementation throws ClassCastException here.
        bundle.putParcelableArrayList(EXTRA_ITEM, (ArrayList<? extends Parcelable>) bridgeItems);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*********************************************
     * Interaction Listener
     *********************************************/

    public interface OnFragmentBridgeListInteractionListener {
        void onBridgeListInteractionListener(BridgeItem bridgeItem);
    }
}
