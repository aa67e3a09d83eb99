/*
 * Binds the activity_faq layout: a RelativeLayout root with an ImageButton, a TextView, a Toolbar,
 * two plain Views and a WebView. Unlike the bindings with an included app bar, every field here is
 * a direct view, found by id under the root. bind checks the six ids in order and either builds
 * the binding or throws a NullPointerException naming the first id missing.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityFaqBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageButton idImageButtonBackFaq;

    @NonNull
    public final TextView idTextViewMainTitleFaq;

    /**
     * AndroidX Toolbar held directly, not wrapped in a nested binding.
     */
    @NonNull
    public final Toolbar idToolbarFaq;

    @NonNull
    public final View idToolbarShadowFaq;

    @NonNull
    public final View idToolbarShadowFaq1;

    @NonNull
    public final WebView idWebViewFaq;

    /**
     * Reached only from bind once all six views were found, so none of these arguments is null.
     */
    private ActivityFaqBinding(
            @NonNull RelativeLayout rootView,
            @NonNull ImageButton idImageButtonBackFaq,
            @NonNull TextView idTextViewMainTitleFaq,
            @NonNull Toolbar idToolbarFaq,
            @NonNull View idToolbarShadowFaq,
            @NonNull View idToolbarShadowFaq1,
            @NonNull WebView idWebViewFaq
    ) {
        this.rootView = rootView;
        this.idImageButtonBackFaq = idImageButtonBackFaq;
        this.idTextViewMainTitleFaq = idTextViewMainTitleFaq;
        this.idToolbarFaq = idToolbarFaq;
        this.idToolbarShadowFaq = idToolbarShadowFaq;
        this.idToolbarShadowFaq1 = idToolbarShadowFaq1;
        this.idWebViewFaq = idWebViewFaq;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    /**
     * Same as inflate(inflater, null, false): the root is left detached and gets no layout params
     * from a parent.
     */
    @NonNull
    public static ActivityFaqBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToRoot is always false in the LayoutInflater call; when attachToParent is true the
     * root is added afterwards with addView, so parent must not be null then.
     */
    @NonNull
    public static ActivityFaqBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        View root = inflater.inflate(R.layout.activity_faq, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaqBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Setting id before each lookup makes a break carry the failed id to the error code; the
        // first missing view in this order stops the search.
        missingId: {
            id = R.id.id_image_button_back_faq;
            ImageButton idImageButtonBackFaq = ViewBindings.findChildViewById(rootView, id);
            if (idImageButtonBackFaq == null) {
                break missingId;
            }

            id = R.id.id_text_view_main_title_faq;
            TextView idTextViewMainTitleFaq = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewMainTitleFaq == null) {
                break missingId;
            }

            id = R.id.id_toolbar_faq;
            // Assigned straight to a Toolbar variable, so a view with this id of a different class
            // would surface as a ClassCastException rather than the missing-view error.
            Toolbar idToolbarFaq = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarFaq == null) {
                break missingId;
            }

            id = R.id.id_toolbar_shadow_faq;
            View idToolbarShadowFaq = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowFaq == null) {
                break missingId;
            }

            id = R.id.id_toolbar_shadow_faq_1;
            View idToolbarShadowFaq1 = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowFaq1 == null) {
                break missingId;
            }

            id = R.id.id_web_view_faq;
            WebView idWebViewFaq = ViewBindings.findChildViewById(rootView, id);
            if (idWebViewFaq == null) {
                break missingId;
            }

            // The cast needs the layout root to be a RelativeLayout.
            return new ActivityFaqBinding((RelativeLayout) rootView, idImageButtonBackFaq,
                    idTextViewMainTitleFaq, idToolbarFaq, idToolbarShadowFaq, idToolbarShadowFaq1,
                    idWebViewFaq);
        }
        // The message ends with the full resource name. For example: "Missing required view with
        // ID: es.evvoza.alliancevending:id/id_web_view_faq".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
