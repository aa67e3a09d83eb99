/*
 * Lists OngItem charities, with at most one row expanded to show its legal text and send-SMS
 * button. Tapping a row moves selectedPosition through setSelectedItem, which redraws the old and
 * new rows so onBindViewHolder can show or hide the extra views. The send button reports to the
 * listener set with setOnSendSmsClickListener, not to the base item listener.
 */
package es.evvoza.alliancevending.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.databinding.ItemCharityCoffeeBinding;
import es.evvoza.alliancevending.model.OngItem;

import java.util.List;

public class CharityCoffeeAdapter extends BaseAdapter<OngItem, CharityCoffeeAdapter.CharityCoffeeViewHolder> {

    /**
     * NO_POSITION means no row is expanded, so every row starts collapsed.
     */
    private int selectedPosition = RecyclerView.NO_POSITION;

    /**
     * Called with the row's item when its send button is tapped. Rows bound before this is set
     * keep the earlier value until they are bound again.
     */
    private OnItemClickListener<OngItem> onSendSmsClickListener;

    public CharityCoffeeAdapter(List<OngItem> list) {
        super(list);
    }

    @Override
    public CharityCoffeeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return CharityCoffeeViewHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(CharityCoffeeViewHolder holder, int position) {
        OngItem item = list.get(position);
        if (item != null) {
            holder.bind(item, onSendSmsClickListener);
            // Visibility is set on every bind because holders are reused and could still be
            // expanded from another position.
            holder.switchUI((position == selectedPosition) ? View.VISIBLE : View.GONE);
            holder.itemView.setOnClickListener(l -> setSelectedItem(position));
        }
    }

    public void setOnSendSmsClickListener(OnItemClickListener<OngItem> onSendSmsClickListener) {
        this.onSendSmsClickListener = onSendSmsClickListener;
    }


    // Método para actualizar la selección
    private void setSelectedItem(int position) {
        // Tapping the row that is already expanded changes nothing, so it stays open.
        if (position != selectedPosition) {
            // Both rows are redrawn so the old one collapses and the new one expands when they
            // bind again.
            notifyItemChanged(selectedPosition);
            selectedPosition = position;
            notifyItemChanged(selectedPosition);
        }
    }

    static class CharityCoffeeViewHolder extends BaseHolder {

        private final ItemCharityCoffeeBinding binding;

        public CharityCoffeeViewHolder(ItemCharityCoffeeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(OngItem item, OnItemClickListener<OngItem> itemOnItemClickListener) {
            binding.imvOng.setImageDrawable(
                    ContextCompat.getDrawable(itemView.getContext(), item.getImgRes())
            );
            binding.txvTitle.setText(item.getName());
            binding.txvSubtitle.setText(item.getContent());
            binding.txvLegal.setText(item.getLegals());

            binding.btnSendSms.setOnClickListener(l -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });

            // Cambiar la escala
            if (item.getName().equals("Asociación Española Contra el Cáncer")) {
                binding.imvOng.setScaleType(ImageView.ScaleType.FIT_CENTER);
            }
        }

        /**
         * Applies one visibility to both views, so the legal text and the send button always show
         * and hide together.
         */
        public void switchUI(int visibility) {
            binding.txvLegal.setVisibility(visibility);
            binding.btnSendSms.setVisibility(visibility);
        }

        public static CharityCoffeeViewHolder create (ViewGroup parent) {
            ItemCharityCoffeeBinding binding = ItemCharityCoffeeBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new CharityCoffeeViewHolder(binding);
        }
    }
}
