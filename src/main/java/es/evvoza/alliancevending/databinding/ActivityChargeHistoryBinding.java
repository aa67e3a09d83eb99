/*
 * Binds the activity_charge_history layout, whose CoordinatorLayout root holds a Button, a
 * RecyclerView, two LinearLayouts, a WebView and an included app bar. The inflate overloads create
 * the views and pass the root to bind. bind resolves all six ids in a fixed order and either
 * builds the binding or throws a NullPointerException naming the first missing one. The app bar is
 * exposed as a nested AppbarBinding rather than a raw view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityChargeHistoryBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button idButtonMoreCharges;

    @NonNull
    public final RecyclerView idRecyclerViewCharge;

    /**
     * Held as a nested binding rather than a View; what it exposes is defined by AppbarBinding.
     */
    @NonNull
    public final AppbarBinding idToolbarCharges;

    @NonNull
    public final LinearLayout idViewChargeNoExist;

    @NonNull
    public final LinearLayout idViewChargeProgressBar;

    @NonNull
    public final WebView idWebViewChargeProgressBar;

    /**
     * Only bind calls this, after every lookup succeeded, so no argument is null.
     */
    private ActivityChargeHistoryBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull Button idButtonMoreCharges,
            @NonNull RecyclerView idRecyclerViewCharge,
            @NonNull AppbarBinding idToolbarCharges,
            @NonNull LinearLayout idViewChargeNoExist,
            @NonNull LinearLayout idViewChargeProgressBar,
            @NonNull WebView idWebViewChargeProgressBar
    ) {
        this.rootView = rootView;
        this.idButtonMoreCharges = idButtonMoreCharges;
        this.idRecyclerViewCharge = idRecyclerViewCharge;
        this.idToolbarCharges = idToolbarCharges;
        this.idViewChargeNoExist = idViewChargeNoExist;
        this.idViewChargeProgressBar = idViewChargeProgressBar;
        this.idWebViewChargeProgressBar = idWebViewChargeProgressBar;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): no parent, so the root gets no parent-derived layout
     * params and is attached nowhere.
     */
    @NonNull
    public static ActivityChargeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Always passes false to LayoutInflater so the parent only shapes the root's layout params;
     * attaching, if asked, is done by addView afterwards, which needs parent to be non-null.
     */
    @NonNull
    public static ActivityChargeHistoryBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_charge_history, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityChargeHistoryBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the id before looking it up, so a break leaves id pointing at the view
        // that was missing; the error path below depends on that.
        missingId: {
            id = R.id.id_button_more_charges;
            Button idButtonMoreCharges = ViewBindings.findChildViewById(rootView, id);
            if (idButtonMoreCharges == null) {
                break missingId;
            }

            id = R.id.id_recycler_view_charge;
            RecyclerView idRecyclerViewCharge = ViewBindings.findChildViewById(rootView, id);
            if (idRecyclerViewCharge == null) {
                break missingId;
            }

            // The app bar is found as a plain View first so a missing include takes the same break
            // path as the other views; only a found view is handed to AppbarBinding.bind.
            id = R.id.id_toolbar_charges;
            View idToolbarCharges = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarCharges == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarCharges = AppbarBinding.bind(idToolbarCharges);

            id = R.id.id_view_charge_no_exist;
            LinearLayout idViewChargeNoExist = ViewBindings.findChildViewById(rootView, id);
            if (idViewChargeNoExist == null) {
                break missingId;
            }

            id = R.id.id_view_charge_progress_bar;
            LinearLayout idViewChargeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (idViewChargeProgressBar == null) {
                break missingId;
            }

            id = R.id.id_web_view_charge_progress_bar;
            WebView idWebViewChargeProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (idWebViewChargeProgressBar == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded; the cast requires the layout's root to
            // be a CoordinatorLayout.
            return new ActivityChargeHistoryBinding((CoordinatorLayout) rootView,
                    idButtonMoreCharges, idRecyclerViewCharge, binding_idToolbarCharges,
                    idViewChargeNoExist, idViewChargeProgressBar, idWebViewChargeProgressBar);
        }
        // getResourceName returns package:type/entry. For example: "Missing required view with ID:
        // es.evvoza.alliancevending:id/id_web_view_charge_progress_bar".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
