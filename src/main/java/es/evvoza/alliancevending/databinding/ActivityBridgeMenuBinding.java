/*
 * Binds the views of the activity_bridge_menu layout to typed final fields so callers skip
 * repeated lookups. Callers either use an inflate overload, which hands the new root to bind, or
 * pass an already inflated root straight to bind. bind looks up ten required ids in a fixed order
 * and builds the instance only when all are found. Otherwise it throws a NullPointerException
 * naming the first id it failed to find. An instance keeps no state beyond these references, which
 * are final and set once in the constructor.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import es.evvoza.alliancevending.R;

/**
 * Instances come only from bind, because the constructor is private, so every instance has passed
 * the lookups.
 */
public final class ActivityBridgeMenuBinding implements ViewBinding {

    /**
     * Returned by getRoot. It is typed as ConstraintLayout because bind casts the root it receives
     * to that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is non-null, since bind calls the constructor only after every lookup has
     * returned a view.
     */
    @NonNull
    public final ConstraintLayout idConstraintLayoutBridgeMenu;

    @NonNull
    public final ImageButton idImageButtonBackBridgeMenu;

    @NonNull
    public final LinearLayoutCompat idLinearLayoutBridgeShoppingCart;

    @NonNull
    public final RecyclerView idRecyclerViewMenu;

    @NonNull
    public final TabLayout idTabLayoutBridgeMenu;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenu;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenuIcon;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenuPrice;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenuShoppingCart;

    @NonNull
    public final Toolbar idToolbarBridgeMenu;

    /**
     * Only stores references and checks nothing itself, so the non-null guarantee depends on bind
     * being its sole caller.
     */
    private ActivityBridgeMenuBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout idConstraintLayoutBridgeMenu,
            @NonNull ImageButton idImageButtonBackBridgeMenu,
            @NonNull LinearLayoutCompat idLinearLayoutBridgeShoppingCart,
            @NonNull RecyclerView idRecyclerViewMenu,
            @NonNull TabLayout idTabLayoutBridgeMenu,
            @NonNull TextView idTextViewMainTitleBridgeMenu,
            @NonNull TextView idTextViewMainTitleBridgeMenuIcon,
            @NonNull TextView idTextViewMainTitleBridgeMenuPrice,
            @NonNull TextView idTextViewMainTitleBridgeMenuShoppingCart,
            @NonNull Toolbar idToolbarBridgeMenu
    ) {
        this.rootView = rootView;
        this.idConstraintLayoutBridgeMenu = idConstraintLayoutBridgeMenu;
        this.idImageButtonBackBridgeMenu = idImageButtonBackBridgeMenu;
        this.idLinearLayoutBridgeShoppingCart = idLinearLayoutBridgeShoppingCart;
        this.idRecyclerViewMenu = idRecyclerViewMenu;
        this.idTabLayoutBridgeMenu = idTabLayoutBridgeMenu;
        this.idTextViewMainTitleBridgeMenu = idTextViewMainTitleBridgeMenu;
        this.idTextViewMainTitleBridgeMenuIcon = idTextViewMainTitleBridgeMenuIcon;
        this.idTextViewMainTitleBridgeMenuPrice = idTextViewMainTitleBridgeMenuPrice;
        this.idTextViewMainTitleBridgeMenuShoppingCart = idTextViewMainTitleBridgeMenuShoppingCart;
        this.idToolbarBridgeMenu = idToolbarBridgeMenu;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBridgeMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgeMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false, LayoutInflater returns the layout's own root rather than
        // parent, and bind needs that root. A non-null parent is still used to build the root's
        // layout params. When attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_bridge_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityBridgeMenuBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Every failed lookup exits through this labeled block. break skips the return and falls
        // through to the throw, with id still holding the lookup that failed.
        missingId:
        {
            // The lookup order decides which id is reported. If both the back button and the
            // toolbar are missing, break fires at the button, so the message names
            // id_image_button_back_bridge_menu.
            id = R.id.id_constraint_layout_bridge_menu;
            // findChildViewById searches below rootView and returns null when no view has the id.
            // The result is cast to the local's type, so a view of another class carrying this id
            // throws ClassCastException here.
            ConstraintLayout idConstraintLayoutBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutBridgeMenu == null) {
                break missingId;
            }

            id = R.id.id_image_button_back_bridge_menu;
            ImageButton idImageButtonBackBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idImageButtonBackBridgeMenu == null) {
                break missingId;
            }

            id = R.id.id_linear_layout_bridge_shopping_cart;
            LinearLayoutCompat idLinearLayoutBridgeShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutBridgeShoppingCart == null) {
                break missingId;
            }

            id = R.id.id_recycler_view_menu;
            RecyclerView idRecyclerViewMenu = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerViewMenu == null) {
                break missingId;
            }

            id = R.id.id_tab_layout_bridge_menu;
            TabLayout idTabLayoutBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idTabLayoutBridgeMenu == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu;
            TextView idTextViewMainTitleBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenu == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu_icon;
            TextView idTextViewMainTitleBridgeMenuIcon = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenuIcon == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu_price;
            TextView idTextViewMainTitleBridgeMenuPrice = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenuPrice == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu_shopping_cart;
            TextView idTextViewMainTitleBridgeMenuShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenuShoppingCart == null) {
                break missingId;
            }

            id = R.id.id_toolbar_bridge_menu;
            Toolbar idToolbarBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarBridgeMenu == null) {
                break missingId;
            }

            // Reached only when all ten lookups returned a view, so every argument is non-null.
            return new ActivityBridgeMenuBinding((ConstraintLayout) rootView, idConstraintLayoutBridgeMenu,
                    idImageButtonBackBridgeMenu, idLinearLayoutBridgeShoppingCart, idRecyclerViewMenu,
                    idTabLayoutBridgeMenu, idTextViewMainTitleBridgeMenu, idTextViewMainTitleBridgeMenuIcon,
                    idTextViewMainTitleBridgeMenuPrice, idTextViewMainTitleBridgeMenuShoppingCart,
                    idToolbarBridgeMenu);
        }
        // Gives the full resource name, e.g.
        // "es.evvoza.alliancevending:id/id_toolbar_bridge_menu" when the toolbar is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // The message names one id only, even when several views are missing.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
