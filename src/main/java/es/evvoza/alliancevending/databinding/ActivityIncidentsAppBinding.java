/*
 * Binds the activity_incidents_app layout, whose root is a CoordinatorLayout. It gives fields for
 * a send Button, a description EditText, a prompt TextView and an AppbarBinding. Both inflate
 * methods route to bind. bind checks the four children in order and either builds the object or
 * throws NullPointerException naming the first absent id.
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

public final class ActivityIncidentsAppBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button idButtonIncidentsAppSend;

  @NonNull
  public final EditText idEditTextIncidentsAppDescription;

  @NonNull
  public final TextView idTextViewIncidentsAppAsk;

  /**
   * Stored as the AppbarBinding built over the toolbar view, not as the raw view.
   */
  @NonNull
  public final AppbarBinding idToolbarIncidentsApp;

  private ActivityIncidentsAppBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button idButtonIncidentsAppSend,
      @NonNull EditText idEditTextIncidentsAppDescription,
      @NonNull TextView idTextViewIncidentsAppAsk, @NonNull AppbarBinding idToolbarIncidentsApp) {
    this.rootView = rootView;
    this.idButtonIncidentsAppSend = idButtonIncidentsAppSend;
    this.idEditTextIncidentsAppDescription = idEditTextIncidentsAppDescription;
    this.idTextViewIncidentsAppAsk = idTextViewIncidentsAppAsk;
    this.idToolbarIncidentsApp = idToolbarIncidentsApp;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentsAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root, so bind can cast it to
    // CoordinatorLayout; passing parent only supplies layout params. parent must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(R.layout.activity_incidents_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentsAppBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_button_incidents_app_send;
      Button idButtonIncidentsAppSend = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsAppSend == null) {
        break missingId;
      }

      id = R.id.id_edit_text_incidents_app_description;
      // Requires an EditText under this id; a view of a different class throws ClassCastException
      // on this assignment.
      EditText idEditTextIncidentsAppDescription = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextIncidentsAppDescription == null) {
        break missingId;
      }

      id = R.id.id_text_view_incidents_app_ask;
      TextView idTextViewIncidentsAppAsk = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewIncidentsAppAsk == null) {
        break missingId;
      }

      id = R.id.id_toolbar_incidents_app;
      View idToolbarIncidentsApp = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarIncidentsApp == null) {
        break missingId;
      }
      // Called only after the null check above, so AppbarBinding.bind never receives null from
      // here.
      AppbarBinding binding_idToolbarIncidentsApp = AppbarBinding.bind(idToolbarIncidentsApp);

      // Reached only once all four views are found; a root that is not a CoordinatorLayout throws
      // ClassCastException here.
      return new ActivityIncidentsAppBinding((CoordinatorLayout) rootView, idButtonIncidentsAppSend,
          idEditTextIncidentsAppDescription, idTextViewIncidentsAppAsk, binding_idToolbarIncidentsApp);
    }
    // id holds the last id tried. For example, it is id_text_view_incidents_app_ask when the send
    // button and description were found but the prompt was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
