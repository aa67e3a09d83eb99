package es.evvoza.alliancevending;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Base list adapter of the app: it holds the rows in a mutable list and one item click listener.
 * Subclasses create and bind the holders.
 */
public abstract class BaseAdapter<T, H extends BaseHolder> extends RecyclerView.Adapter<H> {

    protected List<T> list;
    protected OnItemClickListener<T> onItemClickListener;

    public BaseAdapter(List<T> list) {
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Replaces the rows with the given ones. Null leaves the list empty.
     */
    public void update(List<T> list) {
        this.list.clear();
        if (list != null) {
            this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return list.get(position);
    }

    public boolean hasItem() {
        return !list.isEmpty();
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickListener<T> {
        void onItemClick(T item);
    }
}
