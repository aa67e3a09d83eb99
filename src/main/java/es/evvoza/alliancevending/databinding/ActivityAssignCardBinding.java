/*
 * Builds a typed holder for the views of the activity_assign_card layout. inflate creates the
 * tree, bind finds each required child by id in a fixed order, and the private constructor stores
 * the references in public final fields. The first absent view stops bind with a
 * NullPointerException that names its resource. The toolbar is wrapped in an AppbarBinding, and
 * getRoot returns the LinearLayout root.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * <p>Inflates and binds the layout file {@code activity_assign_card.xml}.</p>
 */
public final class ActivityAssignCardBinding implements ViewBinding {
    /**
     * Private and reachable only through getRoot. It holds the view that bind cast to
     * LinearLayout.
     */
    private final LinearLayout rootView;

    /**
     * Generated from {@code id_button_assign_card}.
     */
    public final Button idButtonAssignCard;

    /**
     * Generated from {@code id_edit_text_assign_card}.
     */
    public final EditText idEditTextAssignCard;

    /**
     * Generated from {@code id_toolbar_assign_card}.
     */
    public final AppbarBinding idToolbarAssignCard;

    /**
     * Generated from {@code id_toolbar_shadow_assign_card}.
     */
    public final View idToolbarShadowAssignCard;

    /**
     * Generated from {@code id_toolbar_shadow_assign_card_1}.
     */
    public final View idToolbarShadowAssignCard1;

    /**
     * Generated from {@code id_view_my_alliance_pay_progress_bar}.
     */
    public final LinearLayout idViewMyAlliancePayProgressBar;

    /**
     * Generated from {@code id_web_view_my_alliance_pay_progress_bar}.
     */
    public final WebView idWebViewMyAlliancePayProgressBar;

    /**
     * Called only from bind once all seven lookups have succeeded. It performs no checks of its
     * own.
     */
    private ActivityAssignCardBinding(LinearLayout rootView, Button idButtonAssignCard,
        EditText idEditTextAssignCard, AppbarBinding idToolbarAssignCard,
        View idToolbarShadowAssignCard, View idToolbarShadowAssignCard1,
        LinearLayout idViewMyAlliancePayProgressBar, WebView idWebViewMyAlliancePayProgressBar) {
        this.rootView = rootView;
        this.idButtonAssignCard = idButtonAssignCard;
        this.idEditTextAssignCard = idEditTextAssignCard;
        this.idToolbarAssignCard = idToolbarAssignCard;
        this.idToolbarShadowAssignCard = idToolbarShadowAssignCard;
        this.idToolbarShadowAssignCard1 = idToolbarShadowAssignCard1;
        this.idViewMyAlliancePayProgressBar = idViewMyAlliancePayProgressBar;
        this.idWebViewMyAlliancePayProgressBar = idWebViewMyAlliancePayProgressBar;
    }

    /**
     * Returns LinearLayout instead of View through a covariant override of ViewBinding.getRoot.
     */
    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAssignCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAssignCardBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater returning the layout root. The parent only shapes its layout
        // parameters, so bind always receives the layout's own root.
        View root = inflater.inflate(R.layout.activity_assign_card, parent, false);
        // When attachToParent is true, the parent must be non-null. The root is added before bind
        // runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAssignCardBinding bind(@NonNull View rootView) {
        int id;
        // Every failed lookup breaks out of this labeled block to the throw below, with id still
        // holding the id that was not found.
        missingId: {
            id = R.id.id_button_assign_card;
            Button idButtonAssignCard = ViewBindings.findChildViewById(rootView, id);
            if (idButtonAssignCard == null) {
                break missingId;
            }

            id = R.id.id_edit_text_assign_card;
            EditText idEditTextAssignCard = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextAssignCard == null) {
                break missingId;
            }

            // Fetched as a plain View and then passed to AppbarBinding.bind. It is the third
            // lookup, so it is checked before the shadow views.
            id = R.id.id_toolbar_assign_card;
            View idToolbarAssignCard = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarAssignCard == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarAssignCard = AppbarBinding.bind(idToolbarAssignCard);

            id = R.id.id_toolbar_shadow_assign_card;
            View idToolbarShadowAssignCard = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowAssignCard == null) {
                break missingId;
            }

            id = R.id.id_toolbar_shadow_assign_card_1;
            View idToolbarShadowAssignCard1 = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarShadowAssignCard1 == null) {
                break missingId;
            }

            id = R.id.id_view_my_alliance_pay_progress_bar;
            LinearLayout idViewMyAlliancePayProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (idViewMyAlliancePayProgressBar == null) {
                break missingId;
            }

            id = R.id.id_web_view_my_alliance_pay_progress_bar;
            WebView idWebViewMyAlliancePayProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (idWebViewMyAlliancePayProgressBar == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after all children have been found. A root of
            // another type fails here with a ClassCastException.
            return new ActivityAssignCardBinding((LinearLayout) rootView, idButtonAssignCard,
                idEditTextAssignCard, binding_idToolbarAssignCard, idToolbarShadowAssignCard,
                idToolbarShadowAssignCard1, idViewMyAlliancePayProgressBar,
                idWebViewMyAlliancePayProgressBar);
        }
        // Converts the numeric id into its package:id/entry name for the message. For example, if
        // the web view were absent, the message would end in
        // id/id_web_view_my_alliance_pay_progress_bar.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
