/*
 * Gives typed access to the views of the activity_incidents_no_product layout: a Button, four
 * EditText fields, a ProgressBar, a SwitchCompat, a TextView and the app bar. inflate creates the
 * layout from the resource and passes its root to bind, and bind can also be called directly on an
 * existing tree. bind resolves the nine views one after another and builds the binding only when
 * all of them exist. Otherwise it throws a NullPointerException carrying the resource name of the
 * first id that was missing. After construction the fields never change.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * View binding for the {@code activity_incidents_no_product} layout.
 */
public final class ActivityIncidentsNoProductBinding implements ViewBinding {
    /**
     * Returned by getRoot and cast from the view given to bind, so the layout root must be a
     * CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button idButtonIncidentsNoProductSend;

    @NonNull
    public final EditText idEditTextIncidentsNoProductCoin;

    @NonNull
    public final EditText idEditTextIncidentsNoProductDescription;

    @NonNull
    public final EditText idEditTextIncidentsNoProductNumMachine;

    @NonNull
    public final EditText idEditTextIncidentsNoProductProduct;

    @NonNull
    public final ProgressBar idProgressbarIncidentsNoProductSend;

    @NonNull
    public final SwitchCompat idSwitchIncidentsNoProductCoin;

    @NonNull
    public final TextView idTextViewIncidentsNoProductAsk;

    /**
     * Not a raw view: bind wraps the toolbar view with AppbarBinding.bind and keeps the result
     * here.
     */
    @NonNull
    public final AppbarBinding idToolbarIncidentsNoProduct;

    /**
     * Private so that instances come only from bind, which guarantees that each of the nine
     * arguments was found.
     */
    private ActivityIncidentsNoProductBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button idButtonIncidentsNoProductSend,
            @NonNull EditText idEditTextIncidentsNoProductCoin,
            @NonNull EditText idEditTextIncidentsNoProductDescription,
            @NonNull EditText idEditTextIncidentsNoProductNumMachine,
            @NonNull EditText idEditTextIncidentsNoProductProduct,
            @NonNull ProgressBar idProgressbarIncidentsNoProductSend,
            @NonNull SwitchCompat idSwitchIncidentsNoProductCoin,
            @NonNull TextView idTextViewIncidentsNoProductAsk,
            @NonNull AppbarBinding idToolbarIncidentsNoProduct) {
        this.rootView = rootView;
        this.idButtonIncidentsNoProductSend = idButtonIncidentsNoProductSend;
        this.idEditTextIncidentsNoProductCoin = idEditTextIncidentsNoProductCoin;
        this.idEditTextIncidentsNoProductDescription = idEditTextIncidentsNoProductDescription;
        this.idEditTextIncidentsNoProductNumMachine = idEditTextIncidentsNoProductNumMachine;
        this.idEditTextIncidentsNoProductProduct = idEditTextIncidentsNoProductProduct;
        this.idProgressbarIncidentsNoProductSend = idProgressbarIncidentsNoProductSend;
        this.idSwitchIncidentsNoProductCoin = idSwitchIncidentsNoProductCoin;
        this.idTextViewIncidentsNoProductAsk = idTextViewIncidentsNoProductAsk;
        this.idToolbarIncidentsNoProduct = idToolbarIncidentsNoProduct;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentsNoProductBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with no parent and no attaching, leaving the caller to place the returned
        // root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncidentsNoProductBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root itself, and the parent, when
        // given, still supplies the root's layout params.
        View root = inflater.inflate(R.layout.activity_incidents_no_product, parent, false);
        // The parent must not be null when attachToParent is true, since it receives the root
        // through addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentsNoProductBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Each failed lookup breaks out of this labelled block, and only the code after the block
        // throws, so a successful run always ends at the return inside.
        missingId: {
            id = R.id.id_button_incidents_no_product_send;
            // The result is cast to the declared type, so a view of a different class registered
            // under this id throws ClassCastException instead of being reported as missing.
            Button idButtonIncidentsNoProductSend = ViewBindings.findChildViewById(rootView, id);
            if (idButtonIncidentsNoProductSend == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_product_coin;
            EditText idEditTextIncidentsNoProductCoin = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoProductCoin == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_product_description;
            EditText idEditTextIncidentsNoProductDescription = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoProductDescription == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_product_num_machine;
            EditText idEditTextIncidentsNoProductNumMachine = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoProductNumMachine == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_product_product;
            EditText idEditTextIncidentsNoProductProduct = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoProductProduct == null) {
                break missingId;
            }

            id = R.id.id_progressbar_incidents_no_product_send;
            ProgressBar idProgressbarIncidentsNoProductSend = ViewBindings.findChildViewById(rootView, id);
            if (idProgressbarIncidentsNoProductSend == null) {
                break missingId;
            }

            id = R.id.id_switch_incidents_no_product_coin;
            // SwitchCompat is the AndroidX switch widget, and the layout's view under this id must
            // be one or a subclass of it.
            SwitchCompat idSwitchIncidentsNoProductCoin = ViewBindings.findChildViewById(rootView, id);
            if (idSwitchIncidentsNoProductCoin == null) {
                break missingId;
            }

            id = R.id.id_text_view_incidents_no_product_ask;
            TextView idTextViewIncidentsNoProductAsk = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewIncidentsNoProductAsk == null) {
                break missingId;
            }

            id = R.id.id_toolbar_incidents_no_product;
            // Kept as a View because only AppbarBinding.bind needs it, and its result replaces the
            // view in the binding.
            View idToolbarIncidentsNoProduct = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarIncidentsNoProduct == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarIncidentsNoProduct = AppbarBinding.bind(idToolbarIncidentsNoProduct);

            // The argument order here must match the constructor's parameter order, since several
            // of the parameters share the EditText type and a swap would still compile.
            return new ActivityIncidentsNoProductBinding((CoordinatorLayout) rootView,
                    idButtonIncidentsNoProductSend, idEditTextIncidentsNoProductCoin,
                    idEditTextIncidentsNoProductDescription, idEditTextIncidentsNoProductNumMachine,
                    idEditTextIncidentsNoProductProduct, idProgressbarIncidentsNoProductSend,
                    idSwitchIncidentsNoProductCoin, idTextViewIncidentsNoProductAsk,
                    binding_idToolbarIncidentsNoProduct);
        }
        // For example, a missing switch leaves id at R.id.id_switch_incidents_no_product_coin,
        // whose resource name takes the form package:id/id_switch_incidents_no_product_coin in the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
