/*
 * Binds the activity_bridge_pay layout to typed fields, including a nested AppbarBinding for the
 * view with id id_toolbar_bridge_pay. Callers go through either inflate overload, which passes the
 * new root to bind, or call bind on a root they already hold. bind checks fifteen required ids in
 * declaration order and wraps the toolbar view in its own binding as soon as it is found. It
 * constructs the instance only when every lookup succeeds. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances are created only by bind, since the constructor is private.
 */
public final class ActivityBridgePayBinding implements ViewBinding {

    /**
     * Handed back by getRoot. bind casts the root to ConstraintLayout, which is why the field has
     * that type.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Each public field is non-null once constructed, because bind reaches the constructor only
     * after all fifteen lookups succeed.
     */
    @NonNull
    public final Button idButtonBridgePay;

    @NonNull
    public final CardView idCardViewBridgeCheckout;

    @NonNull
    public final CardView idCardViewBridgeCheckouta;

    @NonNull
    public final CardView idCardViewBridgeConditions;

    @NonNull
    public final CardView idCardViewBridgeResume;

    @NonNull
    public final CheckBox idCheckBoxBridgeConditions;

    @NonNull
    public final ImageView idImageViewRechargeConfirmationSelectedCard;

    @NonNull
    public final LinearLayoutCompat idLinearLayoutBridgePay;

    @NonNull
    public final TextView idTextViewBridgeCheckoutIcon;

    @NonNull
    public final TextView idTextViewBridgeConditions;

    @NonNull
    public final TextView idTextViewBridgePayClickAndCollect;

    @NonNull
    public final TextView idTextViewBridgePayMachineCode;

    @NonNull
    public final TextView idTextViewBridgePayTitle;

    /**
     * Holds a nested binding, not a raw view. Callers reach the toolbar's children through this
     * object rather than through fields of this class.
     */
    @NonNull
    public final AppbarBinding idToolbarBridgePay;

    /**
     * Typed as plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View idViewLine;

    /**
     * Stores the references without checking them. The non-null rule holds only because bind is
     * the only caller.
     */
    private ActivityBridgePayBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button idButtonBridgePay,
            @NonNull CardView idCardViewBridgeCheckout,
            @NonNull CardView idCardViewBridgeCheckouta,
            @NonNull CardView idCardViewBridgeConditions,
            @NonNull CardView idCardViewBridgeResume,
            @NonNull CheckBox idCheckBoxBridgeConditions,
            @NonNull ImageView idImageViewRechargeConfirmationSelectedCard,
            @NonNull LinearLayoutCompat idLinearLayoutBridgePay,
            @NonNull TextView idTextViewBridgeCheckoutIcon,
            @NonNull TextView idTextViewBridgeConditions,
            @NonNull TextView idTextViewBridgePayClickAndCollect,
            @NonNull TextView idTextViewBridgePayMachineCode,
            @NonNull TextView idTextViewBridgePayTitle,
            @NonNull AppbarBinding idToolbarBridgePay,
            @NonNull View idViewLine
    ) {
        this.rootView = rootView;
        this.idButtonBridgePay = idButtonBridgePay;
        this.idCardViewBridgeCheckout = idCardViewBridgeCheckout;
        this.idCardViewBridgeCheckouta = idCardViewBridgeCheckouta;
        this.idCardViewBridgeConditions = idCardViewBridgeConditions;
        this.idCardViewBridgeResume = idCardViewBridgeResume;
        this.idCheckBoxBridgeConditions = idCheckBoxBridgeConditions;
        this.idImageViewRechargeConfirmationSelectedCard = idImageViewRechargeConfirmationSelectedCard;
        this.idLinearLayoutBridgePay = idLinearLayoutBridgePay;
        this.idTextViewBridgeCheckoutIcon = idTextViewBridgeCheckoutIcon;
        this.idTextViewBridgeConditions = idTextViewBridgeConditions;
        this.idTextViewBridgePayClickAndCollect = idTextViewBridgePayClickAndCollect;
        this.idTextViewBridgePayMachineCode = idTextViewBridgePayMachineCode;
        this.idTextViewBridgePayTitle = idTextViewBridgePayTitle;
        this.idToolbarBridgePay = idToolbarBridgePay;
        this.idViewLine = idViewLine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityBridgePayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityBridgePayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root rather than parent, which is what
        // bind expects. A given parent still shapes the root's layout params. parent must be
        // non-null when attachToParent is true, because addView is then called on it.
        View root = inflater.inflate(R.layout.activity_bridge_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityBridgePayBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        // On a failed lookup, break jumps past the return to the throw. id then names the lookup
        // that failed, since each id is assigned just before its search.
        missingId:
        {
            // The search order fixes the reported id. If the button and the line are both missing,
            // break fires at the button, so the message names id_button_bridge_pay.
            id = R.id.id_button_bridge_pay;
            Button idButtonBridgePay = ViewBindings.findChildViewById(rootView, id);
            if (idButtonBridgePay == null) {
                break missingId;
            }

            id = R.id.id_card_view_bridge_checkout;
            CardView idCardViewBridgeCheckout = ViewBindings.findChildViewById(rootView, id);
            if (idCardViewBridgeCheckout == null) {
                break missingId;
            }

            // This id is checked separately from id_card_view_bridge_checkout, so both views must
            // be present.
            id = R.id.id_card_view_bridge_checkouta;
            CardView idCardViewBridgeCheckouta = ViewBindings.findChildViewById(rootView, id);
            if (idCardViewBridgeCheckouta == null) {
                break missingId;
            }

            id = R.id.id_card_view_bridge_conditions;
            CardView idCardViewBridgeConditions = ViewBindings.findChildViewById(rootView, id);
            if (idCardViewBridgeConditions == null) {
                break missingId;
            }

            id = R.id.id_card_view_bridge_resume;
            CardView idCardViewBridgeResume = ViewBindings.findChildViewById(rootView, id);
            if (idCardViewBridgeResume == null) {
                break missingId;
            }

            id = R.id.id_check_box_bridge_conditions;
            CheckBox idCheckBoxBridgeConditions = ViewBindings.findChildViewById(rootView, id);
            if (idCheckBoxBridgeConditions == null) {
                break missingId;
            }

            id = R.id.id_image_view_recharge_confirmation_selected_card;
            ImageView idImageViewRechargeConfirmationSelectedCard = ViewBindings.findChildViewById(rootView, id);
            if (idImageViewRechargeConfirmationSelectedCard == null) {
                break missingId;
            }

            id = R.id.id_linear_layout_bridge_pay;
            LinearLayoutCompat idLinearLayoutBridgePay = ViewBindings.findChildViewById(rootView, id);
            if (idLinearLayoutBridgePay == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_checkout_icon;
            TextView idTextViewBridgeCheckoutIcon = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeCheckoutIcon == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_conditions;
            TextView idTextViewBridgeConditions = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgeConditions == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_pay_click_and_collect;
            TextView idTextViewBridgePayClickAndCollect = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgePayClickAndCollect == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_pay_machine_code;
            TextView idTextViewBridgePayMachineCode = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgePayMachineCode == null) {
                break missingId;
            }

            id = R.id.id_text_view_bridge_pay_title;
            TextView idTextViewBridgePayTitle = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewBridgePayTitle == null) {
                break missingId;
            }

            id = R.id.id_toolbar_bridge_pay;
            // Looked up as a plain View. The typed access comes from the nested binding built
            // next.
            View viewidToolbarBridgePay = ViewBindings.findChildViewById(rootView, id);
            if (viewidToolbarBridgePay == null) {
                break missingId;
            }
            // The nested bind runs before id_view_line is checked. So any exception it raises
            // surfaces first, even when the line is also missing.
            AppbarBinding idToolbarBridgePay = AppbarBinding.bind(viewidToolbarBridgePay);

            id = R.id.id_view_line;
            View idViewLine = ViewBindings.findChildViewById(rootView, id);
            if (idViewLine == null) {
                break missingId;
            }

            // Only reached after all fifteen lookups succeed, so no argument can be null.
            return new ActivityBridgePayBinding((ConstraintLayout) rootView, idButtonBridgePay,
                    idCardViewBridgeCheckout, idCardViewBridgeCheckouta, idCardViewBridgeConditions,
                    idCardViewBridgeResume, idCheckBoxBridgeConditions, idImageViewRechargeConfirmationSelectedCard,
                    idLinearLayoutBridgePay, idTextViewBridgeCheckoutIcon, idTextViewBridgeConditions,
                    idTextViewBridgePayClickAndCollect, idTextViewBridgePayMachineCode,
                    idTextViewBridgePayTitle, idToolbarBridgePay, idViewLine);
        }
        // Full resource name, e.g. "es.evvoza.alliancevending:id/id_view_line" when only the
        // line is absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException here means the inflated layout lacks one of the required ids.
        // Only the first missing one, in search order, is named.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
