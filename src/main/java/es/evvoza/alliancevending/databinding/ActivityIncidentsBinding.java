/*
 * Binds the activity_incidents layout, rooted in a CoordinatorLayout, to eleven final fields.
 * These are five choice buttons, a prompt TextView, an AppbarBinding, and a RelativeLayout
 * together with a title, a message and an OK button. The inflate overloads inflate the layout and
 * pass its root to bind. bind looks up every child in a fixed order and constructs the object only
 * when all are present; otherwise it throws NullPointerException with the first missing id's
 * resource name. The class only holds the views and does not show, hide or wire them.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Every public field is final and non-null once bind returns; callers change the views' state,
 * never the references.
 */
public final class ActivityIncidentsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button idButtonIncidentsApp;

  @NonNull
  public final Button idButtonIncidentsDialogSentOk;

  @NonNull
  public final Button idButtonIncidentsMachine;

  @NonNull
  public final Button idButtonIncidentsNoChange;

  @NonNull
  public final Button idButtonIncidentsNoProduct;

  @NonNull
  public final Button idButtonIncidentsOther;

  @NonNull
  public final TextView idTextViewIncidenceAsk;

  @NonNull
  public final AppbarBinding idToolbarIncidents;

  /**
   * Looked up from the root like every other child, so the title, message and OK button are found
   * wherever they sit under the root, not by searching inside this container.
   */
  @NonNull
  public final RelativeLayout idViewIncidentsDialogSentOk;

  @NonNull
  public final TextView idViewIncidentsDialogSentOkMessage;

  @NonNull
  public final TextView idViewIncidentsDialogSentOkTitle;

  /**
   * Private; bind is its only caller and passes eleven views that have already been null-checked,
   * in field order.
   */
  private ActivityIncidentsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button idButtonIncidentsApp, @NonNull Button idButtonIncidentsDialogSentOk,
      @NonNull Button idButtonIncidentsMachine, @NonNull Button idButtonIncidentsNoChange,
      @NonNull Button idButtonIncidentsNoProduct, @NonNull Button idButtonIncidentsOther,
      @NonNull TextView idTextViewIncidenceAsk, @NonNull AppbarBinding idToolbarIncidents,
      @NonNull RelativeLayout idViewIncidentsDialogSentOk,
      @NonNull TextView idViewIncidentsDialogSentOkMessage,
      @NonNull TextView idViewIncidentsDialogSentOkTitle) {
    this.rootView = rootView;
    this.idButtonIncidentsApp = idButtonIncidentsApp;
    this.idButtonIncidentsDialogSentOk = idButtonIncidentsDialogSentOk;
    this.idButtonIncidentsMachine = idButtonIncidentsMachine;
    this.idButtonIncidentsNoChange = idButtonIncidentsNoChange;
    this.idButtonIncidentsNoProduct = idButtonIncidentsNoProduct;
    this.idButtonIncidentsOther = idButtonIncidentsOther;
    this.idTextViewIncidenceAsk = idTextViewIncidenceAsk;
    this.idToolbarIncidents = idToolbarIncidents;
    this.idViewIncidentsDialogSentOk = idViewIncidentsDialogSentOk;
    this.idViewIncidentsDialogSentOkMessage = idViewIncidentsDialogSentOkMessage;
    this.idViewIncidentsDialogSentOkTitle = idViewIncidentsDialogSentOkTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is this layout's CoordinatorLayout rather than
    // the parent. Attaching follows only when attachToParent is true, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.activity_incidents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Finishing this block always means returning, so the throw after it runs only when a view was
    // missing.
    missingId: {
      id = R.id.id_button_incidents_app;
      Button idButtonIncidentsApp = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsApp == null) {
        break missingId;
      }

      // Looked up second, although its container comes later. When several views are missing, this
      // order decides which id gets reported.
      id = R.id.id_button_incidents_dialog_sent_ok;
      Button idButtonIncidentsDialogSentOk = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsDialogSentOk == null) {
        break missingId;
      }

      id = R.id.id_button_incidents_machine;
      Button idButtonIncidentsMachine = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsMachine == null) {
        break missingId;
      }

      id = R.id.id_button_incidents_no_change;
      Button idButtonIncidentsNoChange = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsNoChange == null) {
        break missingId;
      }

      id = R.id.id_button_incidents_no_product;
      Button idButtonIncidentsNoProduct = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsNoProduct == null) {
        break missingId;
      }

      id = R.id.id_button_incidents_other;
      Button idButtonIncidentsOther = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsOther == null) {
        break missingId;
      }

      id = R.id.id_text_view_incidence_ask;
      TextView idTextViewIncidenceAsk = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewIncidenceAsk == null) {
        break missingId;
      }

      id = R.id.id_toolbar_incidents;
      View idToolbarIncidents = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarIncidents == null) {
        break missingId;
      }
      // Builds the toolbar binding before the container views are checked, so anything thrown by
      // this call comes ahead of a missing-id error for the later views.
      AppbarBinding binding_idToolbarIncidents = AppbarBinding.bind(idToolbarIncidents);

      id = R.id.id_view_incidents_dialog_sent_ok;
      RelativeLayout idViewIncidentsDialogSentOk = ViewBindings.findChildViewById(rootView, id);
      if (idViewIncidentsDialogSentOk == null) {
        break missingId;
      }

      id = R.id.id_view_incidents_dialog_sent_ok_message;
      TextView idViewIncidentsDialogSentOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (idViewIncidentsDialogSentOkMessage == null) {
        break missingId;
      }

      id = R.id.id_view_incidents_dialog_sent_ok_title;
      TextView idViewIncidentsDialogSentOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (idViewIncidentsDialogSentOkTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; casts the root to CoordinatorLayout, which
      // throws ClassCastException for any other root type.
      return new ActivityIncidentsBinding((CoordinatorLayout) rootView, idButtonIncidentsApp,
          idButtonIncidentsDialogSentOk, idButtonIncidentsMachine, idButtonIncidentsNoChange,
          idButtonIncidentsNoProduct, idButtonIncidentsOther, idTextViewIncidenceAsk,
          binding_idToolbarIncidents, idViewIncidentsDialogSentOk, idViewIncidentsDialogSentOkMessage,
          idViewIncidentsDialogSentOkTitle);
    }
    // Example: with every view present except the title TextView, the last id assigned is
    // id_view_incidents_dialog_sent_ok_title, so that name is the one in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
