/*
 * Binds the activity_charity_coffee layout: a CoordinatorLayout root holding an included app bar
 * and a FragmentContainerView. bind resolves the app bar first, then the container, and throws a
 * NullPointerException naming whichever id it fails to find first.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityCharityCoffeeBinding implements ViewBinding {
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppbarBinding appBar;

    /**
     * Container view for fragments; the binding only holds the reference and does no fragment work
     * itself.
     */
    @NonNull
    public final FragmentContainerView container;

    private ActivityCharityCoffeeBinding(
            @NonNull CoordinatorLayout rootView,
            @NonNull AppbarBinding appBar,
            @NonNull FragmentContainerView container
    ) {
        this.rootView = rootView;
        this.appBar = appBar;
        this.container = container;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCharityCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCharityCoffeeBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // attachToRoot is false here even when attaching, so the parent only supplies layout
        // params; attachToParent true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.activity_charity_coffee, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCharityCoffeeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.app_bar;
            View appBar = ViewBindings.findChildViewById(rootView, id);
            if (appBar == null) {
                break missingId;
            }
            // Reached only after the app bar view was found, so AppbarBinding.bind is never given
            // null here.
            AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

            id = R.id.container;
            FragmentContainerView container = ViewBindings.findChildViewById(rootView, id);
            if (container == null) {
                break missingId;
            }

            // The cast requires a CoordinatorLayout root.
            return new ActivityCharityCoffeeBinding((CoordinatorLayout) rootView, binding_appBar,
                    container);
        }
        // Here id holds the lookup that failed, so the message names app_bar or container,
        // whichever was missing first.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
