/*
 * Provides typed fields for the activity_incidents_suggestion layout: a Button, one EditText, a
 * TextView and the app bar. inflate builds the layout and passes its root to bind, and bind can
 * also wrap a tree built elsewhere. bind looks up the four views in order and returns a binding
 * only if each one is found, otherwise it throws naming the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * View binding for the {@code activity_incidents_suggestion} layout.
 */
public final class ActivityIncidentsSuggestionBinding implements ViewBinding {
    /**
     * Handed out by getRoot, and bind's cast requires the layout root to be a CoordinatorLayout.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button idButtonIncidentsSuggestionsSend;

    @NonNull
    public final EditText idEditTextIncidentsSuggestionsDescription;

    @NonNull
    public final TextView idTextViewIncidentsSuggestionAsk;

    /**
     * Holds the AppbarBinding built from the toolbar view instead of the view.
     */
    @NonNull
    public final AppbarBinding idToolbarIncidentsSuggestions;

    /**
     * Called only by bind after all four lookups succeeded.
     */
    private ActivityIncidentsSuggestionBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button idButtonIncidentsSuggestionsSend,
            @NonNull EditText idEditTextIncidentsSuggestionsDescription,
            @NonNull TextView idTextViewIncidentsSuggestionAsk,
            @NonNull AppbarBinding idToolbarIncidentsSuggestions) {
        this.rootView = rootView;
        this.idButtonIncidentsSuggestionsSend = idButtonIncidentsSuggestionsSend;
        this.idEditTextIncidentsSuggestionsDescription = idEditTextIncidentsSuggestionsDescription;
        this.idTextViewIncidentsSuggestionAsk = idTextViewIncidentsSuggestionAsk;
        this.idToolbarIncidentsSuggestions = idToolbarIncidentsSuggestions;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentsSuggestionBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is used, so the returned root is detached and the caller must add it to a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncidentsSuggestionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and passed to
        // bind.
        View root = inflater.inflate(R.layout.activity_incidents_suggestion, parent, false);
        // This path requires a non-null parent, since it calls addView on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentsSuggestionBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // Any failed lookup breaks here with id set to that lookup, which the code after the block
        // reports.
        missingId: {
            id = R.id.id_button_incidents_suggestions_send;
            // A view under this id that is not a Button makes this assignment throw
            // ClassCastException, not the missing-view error.
            Button idButtonIncidentsSuggestionsSend = ViewBindings.findChildViewById(rootView, id);
            if (idButtonIncidentsSuggestionsSend == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_suggestions_description;
            EditText idEditTextIncidentsSuggestionsDescription = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsSuggestionsDescription == null) {
                break missingId;
            }

            id = R.id.id_text_view_incidents_suggestion_ask;
            TextView idTextViewIncidentsSuggestionAsk = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewIncidentsSuggestionAsk == null) {
                break missingId;
            }

            id = R.id.id_toolbar_incidents_suggestions;
            // Kept as a View because AppbarBinding.bind turns it into the stored field.
            View idToolbarIncidentsSuggestions = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarIncidentsSuggestions == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarIncidentsSuggestions = AppbarBinding.bind(idToolbarIncidentsSuggestions);

            return new ActivityIncidentsSuggestionBinding((CoordinatorLayout) rootView,
                    idButtonIncidentsSuggestionsSend, idEditTextIncidentsSuggestionsDescription,
                    idTextViewIncidentsSuggestionAsk, binding_idToolbarIncidentsSuggestions);
        }
        // A missing toolbar, for example, leaves id at R.id.id_toolbar_incidents_suggestions,
        // reported as package:id/id_toolbar_incidents_suggestions.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
