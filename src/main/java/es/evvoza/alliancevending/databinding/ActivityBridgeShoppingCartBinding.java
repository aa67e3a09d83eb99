/*
 * Binds the activity_bridge_shopping_cart layout to typed fields, with the toolbar view wrapped in
 * a nested AppbarBinding. Either inflate overload hands the new root to bind, and bind can also be
 * called on an existing root. bind checks nine required ids in order and returns an instance only
 * if all are found. Otherwise it throws a NullPointerException naming the first absent one.
 * Several ids here also appear in the menu and pay bindings. Each lookup searches only below the
 * root it is given, so the same id in different layouts resolves independently.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances exist only through bind, as the constructor is private.
 */
public final class ActivityBridgeShoppingCartBinding implements ViewBinding {

    /**
     * Returned by getRoot. Its type follows from the cast bind applies to the root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Every public field is non-null, since the constructor runs only after each lookup has found
     * its view.
     */
    @NonNull
    public final ConstraintLayout idConstraintLayoutBridgeMenuShopping;

    @NonNull
    public final LinearLayoutCompat idLinearLayoutBridgeShoppingCart;

    @NonNull
    public final RecyclerView idRecyclerViewBridgeShoppingCart;

    @NonNull
    public final TextView idTextViewBridgeShoppingCartTitle;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenuShoppingCart;

    @NonNull
    public final TextView idTextViewMainTitleBridgeMenuShoppingIcon;

    /**
     * A nested binding over the view with id id_toolbar_bridge_pay. The toolbar's children are
     * reached through it, not through this class.
     */
    @NonNull
    public final AppbarBinding idToolbarBridgePay;

    @NonNull
    public final View idViewLine;

    /**
     * Held as a bare View, so only View methods apply without a cast.
     */
    @NonNull
    public final View idViewSpace;

    /**
     * Plain assignment with no checks. It relies on bind having verified every argument.
     */
    private ActivityBridgeShoppingCartBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout idConstraintLayoutBridgeMenuShopping,
            @NonNull LinearLayoutCompat idLinearLayoutBridgeShoppingCart,
            @NonNull RecyclerView idRecyclerViewBridgeShoppingCart,
            @NonNull TextView idTextViewBridgeShoppingCartTitle,
            @NonNull TextView idTextViewMainTitleBridgeMenuShoppingCart,
            @NonNull TextView idTextViewMainTitleBridgeMenuShoppingIcon,
            @NonNull AppbarBinding idToolbarBridgePay,
            @NonNull View idViewLine,
            @NonNull View idViewSpace
    ) {
        this.rootView = rootView;
        this.idConstraintLayoutBridgeMenuShopping = idConstraintLayoutBridgeMenuShopping;
        this.idLinearLayoutBridgeShoppingCart = idLinearLayoutBridgeShoppingCart;
        this.idRecyclerViewBridgeShoppingCart = idRecyclerViewBridgeShoppingCart;
        this.idTextViewBridgeShoppingCartTitle = idTextViewBridgeShoppingCartTitle;
        this.idTextViewMainTitleBridgeMenuShoppingCart = idTextViewMainTitleBridgeMenuShoppingCart;
        this.idTextViewMainTitleBridgeMenuShoppingIcon = idTextViewMainTitleBridgeMenuShoppingIcon;
        this.idToolbarBridgePay = idToolbarBridgePay;
        this.idViewLine = idViewLine;
        this.idViewSpace = idViewSpace;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBridgeShoppingCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgeShoppingCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot false makes inflate return the layout's own root for bind, while a non-null
        // parent still supplies layout params. If attachToParent is true, parent must not be null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_bridge_shopping_cart, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityBridgeShoppingCartBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // Each failed check breaks out of this block to the throw below, skipping the return. id
        // keeps the value set just before that check.
        missingId:
        {
            // Order matters for the message. With both the recycler view and the space missing,
            // break fires at the recycler view, so the message names
            // id_recycler_view_bridge_shopping_cart.
            id = R.id.id_constraint_layout_bridge_menu_shopping;
            ConstraintLayout idConstraintLayoutBridgeMenuShopping = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutBridgeMenuShopping == null) {
                break missingId;
            }

            id = R.id.id_linear_layout_bridge_shopping_cart;
            LinearLayoutCompat idLinearLayoutBridgeShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutBridgeShoppingCart == null) {
                break missingId;
            }

            id = R.id.id_recycler_view_bridge_shopping_cart;
            RecyclerView idRecyclerViewBridgeShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerViewBridgeShoppingCart == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_shopping_cart_title;
            TextView idTextViewBridgeShoppingCartTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeShoppingCartTitle == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu_shopping_cart;
            TextView idTextViewMainTitleBridgeMenuShoppingCart = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenuShoppingCart == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_bridge_menu_shopping_icon;
            TextView idTextViewMainTitleBridgeMenuShoppingIcon = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleBridgeMenuShoppingIcon == null) {
                break missingId;
            }

            id = R.id.id_toolbar_bridge_pay;
            // Found as a plain View and typed only by wrapping it in the nested binding.
            View viewidToolbarBridgePay = ViewBindings.findChildViewById(rootView, id);
            if (viewidToolbarBridgePay == null) {
                break missingId;
            }
            // The nested bind runs before the line and space are checked. So an exception it
            // raises takes precedence over a later missing id.
            AppbarBinding idToolbarBridgePay = AppbarBinding.bind(viewidToolbarBridgePay);

            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            id = R.id.id_view_space;
            View idViewSpace = ViewBindings.findChildViewById(rootView, id);
            if (idViewSpace == null) {
                break missingId;
            }

            // All nine lookups succeeded by this point, so the constructor receives no nulls.
            return new ActivityBridgeShoppingCartBinding((ConstraintLayout) rootView,
                    idConstraintLayoutBridgeMenuShopping, idLinearLayoutBridgeShoppingCart,
                    idRecyclerViewBridgeShoppingCart, idTextViewBridgeShoppingCartTitle,
                    idTextViewMainTitleBridgeMenuShoppingCart, idTextViewMainTitleBridgeMenuShoppingIcon,
                    idToolbarBridgePay, idViewLine, idViewSpace);
        }
        // Full resource name, e.g. "es.evvoza.alliancevending:id/id_view_space" when that
        // view is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // Only the first missing id in search order appears in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
