/*
 * Lists PauseNiceRssItem news entries, each with a remote image loaded by Glide, a date and a
 * title, and reports a tapped row to the base item listener. The list starts empty and is filled
 * through the base class. Position 0 reports its own view type, so RecyclerView pools the first
 * row apart from the others, although both types are built from the same layout.
 */
package es.evvoza.alliancevending.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.ItemHomePauseNiceBinding;
import es.evvoza.alliancevending.model.PauseNiceRssItem;

import java.util.ArrayList;

public class PauseNiceAdapter extends BaseAdapter<PauseNiceRssItem, PauseNiceAdapter.PauseNiceHolder> {

    private final static int ITEM_VIEW_TYPE_HEADER = 1;
    private final static int ITEM_VIEW_TYPE_ITEM = 2;

    public PauseNiceAdapter() {
        super(new ArrayList<>());
    }


    @Override
    public PauseNiceHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return PauseNiceHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(PauseNiceAdapter.PauseNiceHolder holder, int position) {
        // Reads through the base class's getItem rather than the list directly; a null result
        // leaves the row unbound.
        PauseNiceRssItem item = getItem(position);
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Example: position 0 gives 1 (header), and position 5 gives 2 (item).
        return position == 0  ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
    }

    static class PauseNiceHolder extends BaseHolder {

        private final ItemHomePauseNiceBinding binding;

        public PauseNiceHolder(ItemHomePauseNiceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(PauseNiceRssItem item, OnItemClickListener<PauseNiceRssItem> itemOnItemClickListener) {

            // Glide ties the request to the target view, so a reused row's earlier request is
            // replaced. The image is scaled to fit inside the view without cropping, and a failed
            // load shows the default news image.
            Glide.with(itemView.getContext())
                    .load(item.getUrlImg())
                    .apply(new RequestOptions()
                            .centerInside()
                            .error(R.drawable.img_default_news))
                    .into(binding.imvAction);

            binding.idTextViewPauseNiceItemDate.setText(item.getDate());
            binding.txvContent.setText(item.getTitle());

            // The listener reference is fixed when the row is bound; a null one makes the tap do
            // nothing.
            itemView.setOnClickListener(view -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });
        }

        public static PauseNiceHolder create (ViewGroup parent) {
            ItemHomePauseNiceBinding binding = ItemHomePauseNiceBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );
            return new PauseNiceHolder(binding);
        }
    }
}
