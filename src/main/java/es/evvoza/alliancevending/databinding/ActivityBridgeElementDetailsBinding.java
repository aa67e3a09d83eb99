/*
 * Builds a typed holder for the views of the activity_bridge_element_details layout. inflate
 * creates the tree from the resource, bind finds sixteen required children by id in a fixed order,
 * and the private constructor stores them in public final fields. Lookups stop at the first absent
 * view, whose resource name goes into a NullPointerException, so a returned binding has no null
 * fields. The toolbar is looked up last and wrapped in an AppbarBinding, and getRoot returns the
 * ConstraintLayout root.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * <p>Inflates and binds the layout file {@code activity_bridge_element_details.xml}.</p>
 */
public final class ActivityBridgeElementDetailsBinding implements ViewBinding {
    /**
     * The layout root is private and exposed through getRoot. It has the same type as
     * idConstraintLayoutQuantity, but it is a different view, because the child lookups never
     * match the root itself.
     */
    private final ConstraintLayout rootView;

    /**
     * Generated from {@code id_button_bridge_details_add}.
     */
    public final Button idButtonBridgeDetailsAdd;

    /**
     * Generated from {@code id_button_show_menu_details}.
     */
    public final Button idButtonShowMenuDetails;

    /**
     * Generated from {@code id_card_view_bridge_details}.
     */
    public final CardView idCardViewBridgeDetails;

    /**
     * Generated from {@code id_constraint_layout_quantity}.
     */
    public final ConstraintLayout idConstraintLayoutQuantity;

    /**
     * Generated from {@code id_guide_line_bridge_details}.
     */
    public final Guideline idGuideLineBridgeDetails;

    /**
     * Generated from {@code id_guide_line_bridge_details_left}.
     */
    public final Guideline idGuideLineBridgeDetailsLeft;

    /**
     * Generated from {@code id_guide_line_bridge_details_right}.
     */
    public final Guideline idGuideLineBridgeDetailsRight;

    /**
     * Generated from {@code id_image_view_bridge_details}.
     */
    public final ImageView idImageViewBridgeDetails;

    /**
     * Generated from {@code id_image_view_bridge_details_decrement}.
     */
    public final ImageView idImageViewBridgeDetailsDecrement;

    /**
     * Generated from {@code id_image_view_bridge_details_increment}.
     */
    public final ImageView idImageViewBridgeDetailsIncrement;

    /**
     * Generated from {@code id_text_view_bridge_details_price}.
     */
    public final TextView idTextViewBridgeDetailsPrice;

    /**
     * Generated from {@code id_text_view_bridge_details_quantity_text}.
     */
    public final TextView idTextViewBridgeDetailsQuantityText;

    /**
     * Generated from {@code id_text_view_bridge_details_quantity_value}.
     */
    public final TextView idTextViewBridgeDetailsQuantityValue;

    /**
     * Generated from {@code id_text_view_bridge_details_subtitle}.
     */
    public final TextView idTextViewBridgeDetailsSubtitle;

    /**
     * Generated from {@code id_text_view_bridge_details_title}.
     */
    public final TextView idTextViewBridgeDetailsTitle;

    /**
     * Generated from {@code id_toolbar_bridge_menu}.
     */
    public final AppbarBinding idToolbarBridgeMenu;

    /**
     * Only bind calls this, after every lookup has returned a view. It stores the references
     * unchecked.
     */
    private ActivityBridgeElementDetailsBinding(ConstraintLayout rootView,
        Button idButtonBridgeDetailsAdd, Button idButtonShowMenuDetails,
        CardView idCardViewBridgeDetails, ConstraintLayout idConstraintLayoutQuantity,
        Guideline idGuideLineBridgeDetails, Guideline idGuideLineBridgeDetailsLeft,
        Guideline idGuideLineBridgeDetailsRight, ImageView idImageViewBridgeDetails,
        ImageView idImageViewBridgeDetailsDecrement, ImageView idImageViewBridgeDetailsIncrement,
        TextView idTextViewBridgeDetailsPrice, TextView idTextViewBridgeDetailsQuantityText,
        TextView idTextViewBridgeDetailsQuantityValue, TextView idTextViewBridgeDetailsSubtitle,
        TextView idTextViewBridgeDetailsTitle, AppbarBinding idToolbarBridgeMenu) {
        this.rootView = rootView;
        this.idButtonBridgeDetailsAdd = idButtonBridgeDetailsAdd;
        this.idButtonShowMenuDetails = idButtonShowMenuDetails;
        this.idCardViewBridgeDetails = idCardViewBridgeDetails;
        this.idConstraintLayoutQuantity = idConstraintLayoutQuantity;
        this.idGuideLineBridgeDetails = idGuideLineBridgeDetails;
        this.idGuideLineBridgeDetailsLeft = idGuideLineBridgeDetailsLeft;
        this.idGuideLineBridgeDetailsRight = idGuideLineBridgeDetailsRight;
        this.idImageViewBridgeDetails = idImageViewBridgeDetails;
        this.idImageViewBridgeDetailsDecrement = idImageViewBridgeDetailsDecrement;
        this.idImageViewBridgeDetailsIncrement = idImageViewBridgeDetailsIncrement;
        this.idTextViewBridgeDetailsPrice = idTextViewBridgeDetailsPrice;
        this.idTextViewBridgeDetailsQuantityText = idTextViewBridgeDetailsQuantityText;
        this.idTextViewBridgeDetailsQuantityValue = idTextViewBridgeDetailsQuantityValue;
        this.idTextViewBridgeDetailsSubtitle = idTextViewBridgeDetailsSubtitle;
        this.idTextViewBridgeDetailsTitle = idTextViewBridgeDetailsTitle;
        this.idToolbarBridgeMenu = idToolbarBridgeMenu;
    }

    /**
     * Returns ConstraintLayout instead of View through a covariant override, so callers need no
     * cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityBridgeElementDetailsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgeElementDetailsBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false so that the inflater returns the layout root. With true it would
        // return the parent, and bind would search and cast the wrong view. The parent here only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_bridge_element_details, parent, false);
        // A true flag needs a non-null parent. The root is attached before bind, so it stays
        // attached even if bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityBridgeElementDetailsBinding bind(@NonNull View rootView) {
        // Lives outside the labeled block so that after a break it still identifies which lookup
        // failed.
        int id;
        // Every null result breaks out of this block. That skips the return and reaches the throw
        // with id set to the failing id.
        missingId: {
            id = R.id.id_button_bridge_details_add;
            // findChildViewById searches the descendants of rootView, and its result is cast to
            // the variable's type. A view that has this id but another class fails with a
            // ClassCastException, not with the missing-view error.
            Button idButtonBridgeDetailsAdd = ViewBindings.findChildViewById(rootView, id);
            if (idButtonBridgeDetailsAdd == null) {
                break missingId;
            }

            id = R.id.id_button_show_menu_details;
            Button idButtonShowMenuDetails = ViewBindings.findChildViewById(rootView, id);
            if (idButtonShowMenuDetails == null) {
                break missingId;
            }

            id = R.id.id_card_view_bridge_details;
            CardView idCardViewBridgeDetails = ViewBindings.findChildViewById(rootView, id);
            if (idCardViewBridgeDetails == null) {
                break missingId;
            }

            id = R.id.id_constraint_layout_quantity;
            ConstraintLayout idConstraintLayoutQuantity = ViewBindings.findChildViewById(rootView, id);
            if (idConstraintLayoutQuantity == null) {
                break missingId;
            }

            // Guideline lookups follow the same rule as the widgets. A guideline absent from the
            // tree stops bind here, before the image and text lookups.
            id = R.id.id_guide_line_bridge_details;
            Guideline idGuideLineBridgeDetails = ViewBindings.findChildViewById(rootView, id);
            if (idGuideLineBridgeDetails == null) {
                break missingId;
            }

            id = R.id.id_guide_line_bridge_details_left;
            Guideline idGuideLineBridgeDetailsLeft = ViewBindings.findChildViewById(rootView, id);
            if (idGuideLineBridgeDetailsLeft == null) {
                break missingId;
            }

            id = R.id.id_guide_line_bridge_details_right;
            Guideline idGuideLineBridgeDetailsRight = ViewBindings.findChildViewById(rootView, id);
            if (idGuideLineBridgeDetailsRight == null) {
                break missingId;
            }

            id = R.id.id_image_view_bridge_details;
            ImageView idImageViewBridgeDetails = ViewBindings.findChildViewById(rootView, id);
            if (idImageViewBridgeDetails == null) {
                break missingId;
            }

            id = R.id.id_image_view_bridge_details_decrement;
            ImageView idImageViewBridgeDetailsDecrement = ViewBindings.findChildViewById(rootView, id);
            if (idImageViewBridgeDetailsDecrement == null) {
                break missingId;
            }

            id = R.id.id_image_view_bridge_details_increment;
            ImageView idImageViewBridgeDetailsIncrement = ViewBindings.findChildViewById(rootView, id);
            if (idImageViewBridgeDetailsIncrement == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_details_price;
            TextView idTextViewBridgeDetailsPrice = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeDetailsPrice == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_details_quantity_text;
            TextView idTextViewBridgeDetailsQuantityText = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeDetailsQuantityText == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_details_quantity_value;
            TextView idTextViewBridgeDetailsQuantityValue = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeDetailsQuantityValue == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_details_subtitle;
            TextView idTextViewBridgeDetailsSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeDetailsSubtitle == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_details_title;
            TextView idTextViewBridgeDetailsTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeDetailsTitle == null) {
                break missingId;
            }

            // The toolbar is the sixteenth and last lookup. If only it is absent, fifteen lookups
            // succeed, this one returns null, and the message names id_toolbar_bridge_menu.
            id = R.id.id_toolbar_bridge_menu;
            View idToolbarBridgeMenu = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarBridgeMenu == null) {
                break missingId;
            }
            // AppbarBinding.bind runs only after every other child has been found, so anything it
            // throws cannot hide a missing view elsewhere in this layout.
            AppbarBinding binding_idToolbarBridgeMenu = AppbarBinding.bind(idToolbarBridgeMenu);

            // The cast to ConstraintLayout is checked only here, at the end. A root of another
            // type passes all the lookups and then fails with a ClassCastException.
            return new ActivityBridgeElementDetailsBinding((ConstraintLayout) rootView,
                idButtonBridgeDetailsAdd, idButtonShowMenuDetails, idCardViewBridgeDetails,
                idConstraintLayoutQuantity, idGuideLineBridgeDetails, idGuideLineBridgeDetailsLeft,
                idGuideLineBridgeDetailsRight, idImageViewBridgeDetails,
                idImageViewBridgeDetailsDecrement, idImageViewBridgeDetailsIncrement,
                idTextViewBridgeDetailsPrice, idTextViewBridgeDetailsQuantityText,
                idTextViewBridgeDetailsQuantityValue, idTextViewBridgeDetailsSubtitle,
                idTextViewBridgeDetailsTitle, binding_idToolbarBridgeMenu);
        }
        // getResourceName yields the package:id/entry form of the failing id, for example
        // es.evvoza.alliancevending:id/id_card_view_bridge_details.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException carries the resource name, which marks a layout that lacks a view
        // this binding requires.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
