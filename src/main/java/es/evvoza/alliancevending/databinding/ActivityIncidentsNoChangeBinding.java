/*
 * Holds typed references to the views of the activity_incidents_no_change layout: a Button, three
 * EditText fields, a ProgressBar, a TextView and the app bar. A caller either uses inflate, which
 * builds the layout and hands its root to bind, or calls bind on a view tree it already has. bind
 * looks up each required child by id in a fixed order. It then either builds the immutable binding
 * through the private constructor or throws, naming the first id it could not find.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * View binding for the {@code activity_incidents_no_change} layout.
 */
public final class ActivityIncidentsNoChangeBinding implements ViewBinding {
    /**
     * Kept private and reached only through getRoot, the accessor that ViewBinding requires.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final Button idButtonIncidentsNoChangeSend;

    @NonNull
    public final EditText idEditTextIncidentsNoChangeCoin;

    @NonNull
    public final EditText idEditTextIncidentsNoChangeDescription;

    @NonNull
    public final EditText idEditTextIncidentsNoChangeNumMachine;

    @NonNull
    public final ProgressBar idProgressbarIncidentsNoChangeSend;

    @NonNull
    public final TextView idTextViewIncidentsNoChangeAsk;

    /**
     * Stores the AppbarBinding built from the toolbar view, not the toolbar view itself.
     */
    @NonNull
    public final AppbarBinding idToolbarIncidentsNoChange;

    /**
     * Only bind calls this, and only after every lookup succeeded, so every field is non-null once
     * an instance exists.
     */
    private ActivityIncidentsNoChangeBinding(@NonNull CoordinatorLayout rootView,
            @NonNull Button idButtonIncidentsNoChangeSend,
            @NonNull EditText idEditTextIncidentsNoChangeCoin,
            @NonNull EditText idEditTextIncidentsNoChangeDescription,
            @NonNull EditText idEditTextIncidentsNoChangeNumMachine,
            @NonNull ProgressBar idProgressbarIncidentsNoChangeSend,
            @NonNull TextView idTextViewIncidentsNoChangeAsk,
            @NonNull AppbarBinding idToolbarIncidentsNoChange) {
        this.rootView = rootView;
        this.idButtonIncidentsNoChangeSend = idButtonIncidentsNoChangeSend;
        this.idEditTextIncidentsNoChangeCoin = idEditTextIncidentsNoChangeCoin;
        this.idEditTextIncidentsNoChangeDescription = idEditTextIncidentsNoChangeDescription;
        this.idEditTextIncidentsNoChangeNumMachine = idEditTextIncidentsNoChangeNumMachine;
        this.idProgressbarIncidentsNoChangeSend = idProgressbarIncidentsNoChangeSend;
        this.idTextViewIncidentsNoChangeAsk = idTextViewIncidentsNoChangeAsk;
        this.idToolbarIncidentsNoChange = idToolbarIncidentsNoChange;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityIncidentsNoChangeBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a container and stays detached until
        // the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityIncidentsNoChangeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs, while the parent is still used to build the root's layout params.
        View root = inflater.inflate(R.layout.activity_incidents_no_change, parent, false);
        // A true attachToParent requires a non-null parent, because addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityIncidentsNoChangeBinding bind(@NonNull View rootView) {
        // Stops at the first missing view and reports its resource name.
        int id;
        // A break leaves the block with id still holding the lookup that failed, so reaching the
        // return below means all seven views were found.
        missingId: {
            id = R.id.id_button_incidents_no_change_send;
            // The lookup searches below rootView, and a view found under this id but of another
            // class fails this Button assignment with ClassCastException.
            Button idButtonIncidentsNoChangeSend = ViewBindings.findChildViewById(rootView, id);
            if (idButtonIncidentsNoChangeSend == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_change_coin;
            EditText idEditTextIncidentsNoChangeCoin = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoChangeCoin == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_change_description;
            EditText idEditTextIncidentsNoChangeDescription = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoChangeDescription == null) {
                break missingId;
            }

            id = R.id.id_edit_text_incidents_no_change_num_machine;
            EditText idEditTextIncidentsNoChangeNumMachine = ViewBindings.findChildViewById(rootView, id);
            if (idEditTextIncidentsNoChangeNumMachine == null) {
                break missingId;
            }

            id = R.id.id_progressbar_incidents_no_change_send;
            ProgressBar idProgressbarIncidentsNoChangeSend = ViewBindings.findChildViewById(rootView, id);
            if (idProgressbarIncidentsNoChangeSend == null) {
                break missingId;
            }

            id = R.id.id_text_view_incidents_no_change_ask;
            TextView idTextViewIncidentsNoChangeAsk = ViewBindings.findChildViewById(rootView, id);
            if (idTextViewIncidentsNoChangeAsk == null) {
                break missingId;
            }

            id = R.id.id_toolbar_incidents_no_change;
            // Fetched as a plain View because it is passed to AppbarBinding.bind rather than
            // stored directly.
            View idToolbarIncidentsNoChange = ViewBindings.findChildViewById(rootView, id);
            if (idToolbarIncidentsNoChange == null) {
                break missingId;
            }
            AppbarBinding binding_idToolbarIncidentsNoChange = AppbarBinding.bind(idToolbarIncidentsNoChange);

            // The cast assumes the layout root is a CoordinatorLayout, and any other root type
            // throws ClassCastException here.
            return new ActivityIncidentsNoChangeBinding((CoordinatorLayout) rootView,
                    idButtonIncidentsNoChangeSend, idEditTextIncidentsNoChangeCoin,
                    idEditTextIncidentsNoChangeDescription, idEditTextIncidentsNoChangeNumMachine,
                    idProgressbarIncidentsNoChangeSend, idTextViewIncidentsNoChangeAsk,
                    binding_idToolbarIncidentsNoChange);
        }
        // If the description field is absent, id holds
        // R.id.id_edit_text_incidents_no_change_description at this point, and getResourceName
        // turns it into a package:type/entry name such as
        // es.evvoza.alliancevending:id/id_edit_text_incidents_no_change_description for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
