/*
 * Binds the activity_incidents_other_incidence layout to typed fields: a Button, two EditText
 * fields, a TextView and the app bar. inflate creates the layout and forwards its root to bind,
 * while bind alone serves trees that already exist. bind checks the five views in order and
 * returns a binding only when all are present, and otherwise throws with the first missing id's
 * resource name.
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
 * View binding for the {@code activity_incidents_other_incidence} layout.
 */
public final class ActivityIncidentsOtherIncidenceBinding implements ViewBinding {
    /**
     * The layout root, exposed through getRoot, and it must be a CoordinatorLayout because bind
     * casts to that type.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button idButtonIncidentsOtherIncidenceSend;

    @NonNull
    public final EditText idEditTextIncidentsOtherIncidenceDescription;

    @NonNull
    public final EditText idEditTextIncidentsOtherIncidenceNumMachine;

    @NonNull
    public final TextView idTextViewIncidentsOtherIncidenceAsk;

    /**
     * Stores the AppbarBinding made from the toolbar view rather than the view itself.
     */
    @NonNull
    public final AppbarBinding idToolbarIncidentsOtherIncidence;

    /**
     * Reached only from bind after every lookup succeeded, so none of the fields is null.
     */
    private ActivityIncidentsOtherIncidenceBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button idButtonIncidentsOtherIncidenceSend,
            @NonNull EditText idEditTextIncidentsOtherIncidenceDescription,
            @NonNull EditText idEditTextIncidentsOtherIncidenceNumMachine,
            @NonNull TextView idTextViewIncidentsOtherIncidenceAsk,
            @NonNull AppbarBinding idToolbarIncidentsOtherIncidence) {
        this.rootView = rootView;
        this.idButtonIncidentsOtherIncidenceSend = idButtonIncidentsOtherIncidenceSend;
        this.idEditTextIncidentsOtherIncidenceDescription = idEditTextIncidentsOtherIncidenceDescription;
        this.idEditTextIncidentsOtherIncidenceNumMachine = idEditTextIncidentsOtherIncidenceNumMachine;
        this.idTextViewIncidentsOtherIncidenceAsk = idTextViewIncidentsOtherIncidenceAsk;
        this.idToolbarIncidentsOtherIncidence = idToolbarIncidentsOtherIncidence;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentsOtherIncidenceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root is created detached and receives no layout params from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncidentsOtherIncidenceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false keeps the return value as the layout's root instead of the parent, so
        // bind receives the right view.
        View root = inflater.inflate(R.layout.activity_incidents_other_incidence, parent, false);
        // A true attachToParent needs a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentsOtherIncidenceBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // id always holds the most recent lookup, so a break out of this block leaves behind the
        // id that was not found.
        missingId: {
            id = R.id.id_button_incidents_other_incidence_send;
            // A view with this id but of a type other than Button makes this assignment throw
            // ClassCastException.
            Button idButtonIncidentsOtherIncidenceSend = ViewBindings.findChildViewById(rootView, id);
            if (idButtonIncidentsOtherIncidenceSend == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_other_incidence_description;
            EditText idEditTextIncidentsOtherIncidenceDescription = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsOtherIncidenceDescription == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_other_incidence_num_machine;
            EditText idEditTextIncidentsOtherIncidenceNumMachine = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsOtherIncidenceNumMachine == null) {
                break missingId;
            }

            id = R.id.id_text_view_incidents_other_incidence_ask;
            TextView idTextViewIncidentsOtherIncidenceAsk = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewIncidentsOtherIncidenceAsk == null) {
                break missingId;
            }

            id = R.id.id_toolbar_incidents_other_incidence;
            // Taken as a plain View so that it can be wrapped by AppbarBinding.bind.
            View idToolbarIncidentsOtherIncidence = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarIncidentsOtherIncidence == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarIncidentsOtherIncidence = AppbarBinding.bind(idToolbarIncidentsOtherIncidence);

            // The two EditText arguments have the same type, so their order must follow the
            // constructor's parameters, or the fields would be swapped without any compile error.
            return new ActivityIncidentsOtherIncidenceBinding((CoordinatorLayout) rootView,
                    idButtonIncidentsOtherIncidenceSend, idEditTextIncidentsOtherIncidenceDescription,
                    idEditTextIncidentsOtherIncidenceNumMachine, idTextViewIncidentsOtherIncidenceAsk,
                    binding_idToolbarIncidentsOtherIncidence);
        }
        // If, for example, the machine-number field is absent, this reports a name of the form
        // package:id/id_edit_text_incidents_other_incidence_num_machine.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
