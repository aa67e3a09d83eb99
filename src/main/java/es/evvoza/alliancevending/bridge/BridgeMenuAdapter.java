/*
 * Adapter for one list that mixes section headers and menu elements, choosing the row layout from
 * each item's runtime class. Header rows show a name. Element rows show name, price and image, and
 * report taps on the row and on the add button through two listeners set by the owner. Cart state
 * lives on the elements themselves: the add button raises an element's quantity,
 * getItemsInShoppingCart collects the elements in the cart, and unselectItems brings them in line
 * with an edited cart. Updates and images coming from elsewhere are matched to elements by article
 * id.
 */
package es.evvoza.alliancevending.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.databinding.ItemMenuElementBinding;
import es.evvoza.alliancevending.databinding.ItemMenuHeaderBinding;
import es.evvoza.alliancevending.model.MenuElementItem;
import es.evvoza.alliancevending.model.MenuItem;
import es.evvoza.alliancevending.model.MenuSectionItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.util.ArrayList;
import java.util.List;

public class BridgeMenuAdapter extends BaseAdapter<MenuItem, BridgeMenuAdapter.BridgeMenuHolder> {
    // #region Constants
    private static final int TYPE_MENU_HEADER = 1;
    /**
     * View types returned by getItemViewType and accepted by BridgeMenuHolder.create.
     */
    private static final int TYPE_MENU_ELEMENT = 2;
    // #endregion

    // #region Listeners
    private OnItemClickListener<MenuElementItem> onAddItemClickListener;
    /**
     * Either listener may be null; the matching taps then do nothing.
     */
    private OnItemClickListener<MenuElementItem> onElementItemClickListener;
    // #endregion

    public BridgeMenuAdapter() {
        super(new ArrayList<>());
    }

    // #region RecyclerView overrides
    @NonNull
    @Override
    public BridgeMenuHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return BridgeMenuHolder.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull BridgeMenuHolder holder, int position) {
        // A null entry is skipped, leaving whatever the recycled holder last showed.
        MenuItem item = list.get(position);
        if (item == null) {
            return;
        }

        if (holder instanceof BridgeMenuSectionHolder) {
            ((BridgeMenuSectionHolder) holder).bind(item);
        } else if (holder instanceof BridgeMenuElementHolder) {
            ((BridgeMenuElementHolder) holder).bind(item, view -> {
                // With no add listener the tap changes nothing, not even the quantity.
                if (onAddItemClickListener == null) {
                    return;
                }

                MenuElementItem menuElementItem = (MenuElementItem) item;
                // The quantity is raised on the bound item and copied to the first element with
                // its article id before the owner is told, so the owner's cart reads the new
                // quantity.
                menuElementItem.incrementQuantity();
                update(menuElementItem);
                onAddItemClickListener.onItemClick(menuElementItem);

            }, onElementItemClickListener);
        }
    }

    @Override
    public int getItemViewType(int position) {
        MenuItem item = list.get(position);

        if (item != null) {
            if (item instanceof MenuSectionItem) {
                return TYPE_MENU_HEADER;
            } else if (item instanceof MenuElementItem) {
                return TYPE_MENU_ELEMENT;
            }
        }

        // Any other type reaches BridgeMenuHolder.create, which throws.
        return super.getItemViewType(position);
    }
    // #endregion

    public void updateImages(List<MenuElementItem> elementItems) {
        // Each element row takes the image of the first entry in elementItems with the same
        // article id, and rows with no match keep theirs. For example, 3 rows checked against 10
        // entries take at most 30 comparisons.
        for (MenuItem item : list) {
            if (item instanceof MenuElementItem) {
                boolean found = false;

                for (int i = 0; i < elementItems.size() && !found; i++) {
                    MenuElementItem menuElementItem = (MenuElementItem) item;
                    MenuElementItem serviceElementItem = elementItems.get(i);

                    if (serviceElementItem.getArticleId() == menuElementItem.getArticleId()) {
                        menuElementItem.setImage(serviceElementItem.getImage());
                        found = true;
                    }
                }
            }
        }
        // One full refresh covers all rows, since any number of images may have changed.
        notifyDataSetChanged();
    }

    public boolean update(MenuElementItem element) {
        // Copies into the first element with the same article id and returns whether one was
        // found. Headers are skipped, and no row is redrawn here.
        boolean found = false;

        for (int i = 0; i < super.list.size() && !found; i++) {

            MenuElementItem item = null;
            if (super.list.get(i) instanceof MenuElementItem) {
                item = (MenuElementItem) super.list.get(i);
            }

            if (item != null && item.getArticleId() == element.getArticleId()) {
                item.update(element);
                found = true;
            }
        }

        return found;
    }

    public int findSection(int order) {
        // Headers are collected in list order, so order N means the Nth header. For example, for
        // the list header, element, element, header, element, order 1 gives 3.
        List<MenuSectionItem> headers = new ArrayList<>();

        for (MenuItem item : list) {
            if (item instanceof MenuSectionItem) {
                headers.add((MenuSectionItem) item);
            }
        }

        // An empty list gives 0; otherwise order must be below the header count, or get throws.
        return !list.isEmpty() ? list.indexOf(headers.get(order)) : 0;
    }

    public void setOnElementItemClickListener(OnItemClickListener<MenuElementItem> onElementItemClickListener) {
        this.onElementItemClickListener = onElementItemClickListener;
    }

    public List<MenuElementItem> getItemsInShoppingCart() {
        // Returns the in-cart elements in list order, as the same objects the adapter holds.
        List<MenuElementItem> result = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {

            MenuElementItem element = null;
            if (list.get(i) instanceof MenuElementItem) {
                element = (MenuElementItem) list.get(i);
            }

            if (element != null && element.isInShoppingCart()) {
                result.add(element);
            }
        }

        return result;
    }

    public void unselectItems(List<MenuElementItem> items) {
        // Only elements currently in the cart are touched: those that MenuElementItem.findElement
        // locates in items take its values, and the others are cleared. Rows are not redrawn here.
        for (int i = 0; i < list.size(); i++) {

            MenuElementItem element = null;
            if (list.get(i) instanceof MenuElementItem) {
                element = (MenuElementItem) list.get(i);
            }

            if (element != null && element.isInShoppingCart()) {
                MenuElementItem found = MenuElementItem.findElement(items, element);
                if (found != null) {
                    element.update(found);
                } else {
                    element.clear();
                }
            }
        }
    }

    public void setOnAddedItemClickListener(OnItemClickListener<MenuElementItem> onAddItemClickListener) {
        this.onAddItemClickListener = onAddItemClickListener;
    }

    // #region Holders
    static class BridgeMenuHolder extends BaseHolder {
        private BridgeMenuHolder(@NonNull View itemView) {
            super(itemView);
        }

        /**
         * Factory dispatched on the view type from getItemViewType; an unknown type throws instead
         * of returning a holder with no layout.
         */
        public static BridgeMenuHolder create(ViewGroup parent, int viewType) {
            switch (viewType) {
                case TYPE_MENU_HEADER:
                    return BridgeMenuSectionHolder.create(parent);
                case TYPE_MENU_ELEMENT:
                    return BridgeMenuElementHolder.create(parent);
            }

            throw new RuntimeException(viewType + " is not valid type");
        }
    }

    static class BridgeMenuSectionHolder extends BridgeMenuHolder {
        private final ItemMenuHeaderBinding binding;

        private BridgeMenuSectionHolder(@NonNull ItemMenuHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static BridgeMenuSectionHolder create(ViewGroup parent) {
            // Inflated with attachToParent false because RecyclerView attaches the row itself.
            ItemMenuHeaderBinding binding = ItemMenuHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BridgeMenuSectionHolder(binding);
        }

        public void bind(MenuItem item) {
            if (item instanceof MenuSectionItem) {
                binding.idTextViewMenuHeader.setText(((MenuSectionItem) item).getName());
            }
        }
    }

    static class BridgeMenuElementHolder extends BridgeMenuHolder {
        private final ItemMenuElementBinding binding;
        /**
         * Image loads are posted to the main looper so they run after binding; pendingImageLoad
         * remembers the one still queued.
         */
        private final Handler imageHandler = new Handler(Looper.getMainLooper());
        private Runnable pendingImageLoad;

        private BridgeMenuElementHolder(@NonNull ItemMenuElementBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static BridgeMenuElementHolder create(ViewGroup parent) {
            ItemMenuElementBinding binding = ItemMenuElementBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new BridgeMenuElementHolder(binding);
        }

        public void bind(MenuItem item, View.OnClickListener onAddItemClickListener, BaseAdapter.OnItemClickListener<MenuElementItem> onElementItemClickListener) {
            MenuElementItem element = null;
            if (item instanceof MenuElementItem) {
                element = (MenuElementItem) item;
            }

            if (element == null) {
                return;
            }

            binding.idTextViewMenuElementName.setText(element.getArticleName());
            binding.idTextViewMenuElementPrice.setText(FnCommons.formatPrice(element.getPrice()));
            binding.idImageViewMenuElementDetails.setOnClickListener(onAddItemClickListener);
            MenuElementItem finalElement = element;
            itemView.setOnClickListener((view) -> {
                if (onElementItemClickListener == null) {
                    return;
                }

                onElementItemClickListener.onItemClick(finalElement);
            });

            String image = element.getImage();
            // A recycled holder may still have a load queued for its previous item; removing it
            // keeps that image from landing on this row.
            if (pendingImageLoad != null) {
                imageHandler.removeCallbacks(pendingImageLoad);
                pendingImageLoad = null;
            }
            if (image == null || image.isEmpty()) {
                // Clearing the Glide request stops an earlier load from finishing into this view.
                // Menus then show their built-in image, and other elements show none.
                Glide.with(itemView).clear(binding.idImageViewMenuElement);
                if (element.isMenu()) {
                    binding.idImageViewMenuElement.setImageResource(element.getMenuImageResource());
                } else {
                    binding.idImageViewMenuElement.setImageDrawable(null);
                }
            } else {
                pendingImageLoad = () -> {
                    // The image string is converted to bytes with FnCommons.hexStringToByteArray
                    // before Glide decodes it as a bitmap.
                    Glide.with(itemView)
                            .asBitmap()
                            .load(FnCommons.hexStringToByteArray(image))
                            .into(binding.idImageViewMenuElement);
                };
                imageHandler.post(pendingImageLoad);
            }
        }
    }
    // #endregion
}
