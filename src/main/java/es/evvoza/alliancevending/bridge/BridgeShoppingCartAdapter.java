/*
 * Renders editable cart rows for MenuElementItem entries. The adapter keeps its own list, which
 * update replaces wholesale. The quantity buttons change the item objects in place and redraw
 * every row. Removal is left to the listener set by the owner, which changes its data and calls
 * update. Holders are recycled, so each bind resets the image, the texts and all three click
 * handlers.
 */
package es.evvoza.alliancevending.bridge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.ItemShoppingCartBinding;
import es.evvoza.alliancevending.model.MenuElementItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.util.ArrayList;
import java.util.List;

public class BridgeShoppingCartAdapter extends BaseAdapter<MenuElementItem, BridgeShoppingCartAdapter.BridgeShoppingCartHolder> {

    /**
     * May be null, in which case the remove button does nothing.
     */
    private OnItemClickListener<MenuElementItem> onRemoveItemListener;

    public BridgeShoppingCartAdapter() {
        super(new ArrayList<>());
    }

    @NonNull
    @Override
    public BridgeShoppingCartHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BridgeShoppingCartHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(@NonNull BridgeShoppingCartHolder holder, int position) {
        final MenuElementItem item = list.get(position);
        // A null entry gets no bind call.
        if (item != null) {
            // The lambdas capture this row's item object rather than its position, so each handler
            // acts on the item that was shown.
            holder.bind(item, onRemoveItemListener, view -> decrementItem(item), view -> incrementItem(item));
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    @Override
    public void update(List<MenuElementItem> list) {
        // Clearing first, then copying, keeps removed items from lingering. Later changes to the
        // passed list are not seen until update is called again.
        this.list.clear();
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public void decrementItem(MenuElementItem item) {
        // Changes the MenuElementItem itself, which is the same object the owner's list holds, so
        // the owner sees the new quantity. Redrawing all rows refreshes both the quantity and the
        // total price.
        item.decrementQuantity();
        notifyDataSetChanged();
    }

    public void incrementItem(MenuElementItem item) {
        item.incrementQuantity();
        notifyDataSetChanged();
    }

    public void setOnRemoveItemListener(OnItemClickListener<MenuElementItem> onRemoveItemListener) {
        this.onRemoveItemListener = onRemoveItemListener;
    }

    public boolean isEmpty() {
        return list.isEmpty();
    }

    static class BridgeShoppingCartHolder extends BaseHolder {

        private final ItemShoppingCartBinding binding;

        private BridgeShoppingCartHolder(@NonNull ItemShoppingCartBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @NonNull
        public static BridgeShoppingCartHolder create(@NonNull ViewGroup parent) {
            ItemShoppingCartBinding binding = ItemShoppingCartBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BridgeShoppingCartHolder(binding);
        }

        public void bind(MenuElementItem item, OnItemClickListener<MenuElementItem> listener, View.OnClickListener decrementListener, View.OnClickListener incrementListener) {
            final String image = item.getImage();
            // A non-empty image string is decoded from hex into bytes, and Glide loads those bytes
            // as a bitmap.
            if (image != null && !image.isEmpty()) {
                Glide.with(itemView)
                        .asBitmap()
                        .load(FnCommons.hexStringToByteArray(image))
                        .into(binding.idImageViewShoppingCart);
            } else {
                // Clearing cancels any pending load on this recycled view, so a late image from an
                // earlier row cannot overwrite the resource set below.
                Glide.with(itemView).clear(binding.idImageViewShoppingCart);
                if (item.isMenu()) {
                    binding.idImageViewShoppingCart.setImageResource(item.getMenuImageResource());
                } else {
                    // Items that are neither menus nor have an image show no picture instead of a
                    // previous row's.
                    binding.idImageViewShoppingCart.setImageDrawable(null);
                }
            }
            binding.idTextViewShoppingCartTitle.setText(item.getSectionName());
            binding.idImageViewBridgeShoppingCartRemove.setOnClickListener(view -> {
                if (listener != null) {
                    listener.onItemClick(item);
                }
            });
            binding.idTextViewShoppingCartSubtitle.setText(item.getArticleName());
            // The delivery line always shows today's date from FnCommons.getToday.
            binding.idTextViewShoppingCartDelivery.setText(itemView.getContext().getString(R.string.bridge_shopping_cart_delivery, FnCommons.getToday()));
            binding.idImageViewBridgeShoppingCartDecrement.setOnClickListener(decrementListener);
            binding.idTextViewShoppingCartQuantity.setText(String.valueOf(item.getQuantity()));
            binding.idImageViewBridgeShoppingCartIncrement.setOnClickListener(incrementListener);
            // Shows the item's total price, which changes with the quantity after each redraw.
            binding.idTextViewShoppingCartPrice.setText(FnCommons.formatPrice(item.getTotalPrice()));
        }
    }
}
