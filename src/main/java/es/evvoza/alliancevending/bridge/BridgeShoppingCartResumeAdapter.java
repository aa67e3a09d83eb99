/*
 * Read-only adapter listing each ElementItem's name and price in the cart summary. Its list lives
 * in BaseAdapter and is filled by the owner through update. It sets no click handlers.
 */
package es.evvoza.alliancevending.bridge;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.databinding.ItemBridgeShoppingCartResumeBinding;
import es.evvoza.alliancevending.model.ElementItem;

import java.util.ArrayList;

public class BridgeShoppingCartResumeAdapter extends BaseAdapter<ElementItem, BridgeShoppingCartResumeAdapter.BridgeShoppingCartResumeViewHolder> {

    public BridgeShoppingCartResumeAdapter() {
        super(new ArrayList<>());
    }

    @NonNull
    @Override
    public BridgeShoppingCartResumeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each view type gets the same holder; the layout is inflated against the parent but not
        // attached, as RecyclerView attaches it.
        return BridgeShoppingCartResumeViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BridgeShoppingCartResumeViewHolder holder, int position) {
        final ElementItem item = list.get(position);
        // A null entry gets no bind call.
        if (item != null) {
            holder.bind(item);
        }
    }

    static class BridgeShoppingCartResumeViewHolder extends BaseHolder {

        private final ItemBridgeShoppingCartResumeBinding binding;

        public BridgeShoppingCartResumeViewHolder(@NonNull ItemBridgeShoppingCartResumeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public static BridgeShoppingCartResumeViewHolder create(@NonNull ViewGroup parent) {
            ItemBridgeShoppingCartResumeBinding binding = ItemBridgeShoppingCartResumeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BridgeShoppingCartResumeViewHolder(binding);
        }

        /**
         * Only the name and price are written, so a recycled row shows exactly the current
         * element's two values.
         */
        public void bind(ElementItem element) {
            binding.idTextViewBridgeShoppingCartResumeName.setText(element.getName());
            binding.idTextViewBridgeShoppingCartResumePrice.setText(element.getPrice());
        }
    }

}
