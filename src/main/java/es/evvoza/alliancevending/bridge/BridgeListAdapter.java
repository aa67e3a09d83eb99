/*
 * Feeds bridge items to a RecyclerView, starting from an empty list that the base adapter later
 * replaces. The base adapter holds the list and the click listener. Each row's holder shows two
 * text fields of an item and passes row clicks to that listener.
 */
package es.evvoza.alliancevending.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.databinding.ItemBridgeBinding;
import es.evvoza.alliancevending.model.BridgeItem;

import java.util.ArrayList;

public class BridgeListAdapter extends BaseAdapter<BridgeItem, BridgeListAdapter.ViewHolderBridge> {

    /**************************************************
     * CONSTRUCTORS
     **************************************************/

    public BridgeListAdapter() {
        // Starts empty, and the rows appear once the base adapter receives a list.
        super(new ArrayList<>());
    }

    /**************************************************
     * OVERRIDE METHODS
     **************************************************/

    @NonNull
    @Override
    public ViewHolderBridge onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return ViewHolderBridge.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBridge holder, int position) {
        final BridgeItem item = list.get(position);
        // Null entries in the list are not bound.
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    /**************************************************
     * VIEW HOLDER
     **************************************************/

    static class ViewHolderBridge extends BaseHolder {

        private final ItemBridgeBinding binding;

        private ViewHolderBridge(ItemBridgeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Inflates the row without attaching it, because the RecyclerView adds it itself.
         */
        public static ViewHolderBridge create(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemBridgeBinding binding = ItemBridgeBinding.inflate(inflater, parent, false);
            return new BridgeListAdapter.ViewHolderBridge(binding);
        }

        public void bind(BridgeItem item, BaseAdapter.OnItemClickListener<BridgeItem> onItemClickListener) {
            binding.idTextViewBridge1.setText(item.getField1());
            binding.idTextViewBridge2.setText(item.getField2());

            // The listener is captured at bind time, and a null listener simply makes the row
            // ignore clicks.
            itemView.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(item);
                }
            });
        }
    }
}
