/*
 * Shows ActionItem rows, each with an icon and a title taken from resource ids, and passes a
 * tapped card to the item listener held by the base adapter. onCreateViewHolder inflates one row
 * per holder through ActionHolder.create, and onBindViewHolder fills that row from the backing
 * list.
 */
package es.evvoza.alliancevending.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.databinding.ItemActionBinding;
import es.evvoza.alliancevending.model.ActionItem;

import java.util.List;

public class ActionAdapter extends BaseAdapter<ActionItem, ActionAdapter.ActionHolder> {

    public ActionAdapter(List<ActionItem> list) {
        super(list);
    }

    @Override
    public ActionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return ActionHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ActionAdapter.ActionHolder holder, int position) {
        // A null entry is not bound, so its row shows whatever the holder last displayed.
        ActionItem item = list.get(position);
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    static class ActionHolder extends BaseHolder {

        private final ItemActionBinding binding;

        public ActionHolder(ItemActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ActionHolder create (ViewGroup parent) {
            // The last argument is false because RecyclerView attaches the row itself; parent only
            // supplies the layout params.
            ItemActionBinding binding = ItemActionBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new ActionHolder(binding);
        }

        public void bind(ActionItem item, OnItemClickListener<ActionItem> itemOnItemClickListener) {
            binding.imvAction.setImageResource(item.getDrawableRes());
            binding.txvTitle.setText(item.getStringRes());

            // The listener passed at bind time is checked only when the card is tapped, so a null
            // listener makes the tap do nothing instead of failing.
            binding.cardView.setOnClickListener(l -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });

        }
    }
}
