/*
 * Binds the activity_card_company_qr_scan layout: a nested AppbarBinding for the view with id
 * app_bar and a FragmentContainerView. An inflate overload passes the new root to bind, or bind
 * takes an existing root. bind checks the app bar first and the container second. It throws a
 * NullPointerException naming the first one it cannot find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityCardCompanyQrScanBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding, so the app bar's children are reached through this object.
     */
    @NonNull
    public final AppbarBinding appBar;

    /**
     * Non-null once constructed. It is the view whose id a fragment transaction or layout tag
     * would use as its container.
     */
    @NonNull
    public final FragmentContainerView fcvScan;

    private ActivityCardCompanyQrScanBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppbarBinding appBar,
            @NonNull FragmentContainerView fcvScan
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.fcvScan = fcvScan;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityCardCompanyQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardCompanyQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout's own root for bind. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.activity_card_company_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public static ActivityCardCompanyQrScanBinding bind(@NonNull View rootView) {
        // id holds the first required view that could not be found
        int id;
        missingId:
        {
            // If the app bar and the container are both missing, the app bar is checked first, so
            // its id is the one reported.
            id = R.id.app_bar;
            View viewapp_bar = ViewBindings.findChildViewById(rootView, id);
            if (viewapp_bar == null) {
                break missingId;
            }
            // The nested bind runs before fcv_scan is checked, so any exception it raises comes
            // first.
            AppbarBinding app_bar = AppbarBinding.bind(viewapp_bar);

            id = R.id.fcv_scan;
            FragmentContainerView fcvScan = ViewBindings.findChildViewById(rootView, id);
            if (fcvScan == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the root is not a ConstraintLayout, even after
            // both lookups succeed.
            return new ActivityCardCompanyQrScanBinding((ConstraintLayout) rootView, app_bar, fcvScan);
        }
        // E.g. "es.evvoza.alliancevending:id/fcv_scan" when the container is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
