/*
 * Binds the activity_incidents_fault_machine layout, rooted in a CoordinatorLayout. Its final
 * fields hold a send Button, two EditTexts, a prompt TextView and an AppbarBinding for the
 * toolbar. Both inflate methods end in bind. bind searches for the five children in order and
 * builds the object, or throws NullPointerException carrying the resource name of the first one it
 * cannot find.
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

public final class ActivityIncidentsFaultMachineBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button idButtonIncidentsFaultMachineSend;

  @NonNull
  public final EditText idEditTextIncidentsFaultMachineDescription;

  /**
   * A second EditText alongside the description; for bind to succeed, both must be present and
   * both must be EditText instances.
   */
  @NonNull
  public final EditText idEditTextIncidentsFaultMachineNumMachine;

  @NonNull
  public final TextView idTextViewIncidentsFaultMachineAsk;

  @NonNull
  public final AppbarBinding idToolbarIncidentsFaultMachine;

  /**
   * Private and only called from bind, with views that passed their null checks, so no field is
   * ever null.
   */
  private ActivityIncidentsFaultMachineBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button idButtonIncidentsFaultMachineSend,
      @NonNull EditText idEditTextIncidentsFaultMachineDescription,
      @NonNull EditText idEditTextIncidentsFaultMachineNumMachine,
      @NonNull TextView idTextViewIncidentsFaultMachineAsk,
      @NonNull AppbarBinding idToolbarIncidentsFaultMachine) {
    this.rootView = rootView;
    this.idButtonIncidentsFaultMachineSend = idButtonIncidentsFaultMachineSend;
    this.idEditTextIncidentsFaultMachineDescription = idEditTextIncidentsFaultMachineDescription;
    this.idEditTextIncidentsFaultMachineNumMachine = idEditTextIncidentsFaultMachineNumMachine;
    this.idTextViewIncidentsFaultMachineAsk = idTextViewIncidentsFaultMachineAsk;
    this.idToolbarIncidentsFaultMachine = idToolbarIncidentsFaultMachine;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIncidentsFaultMachineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIncidentsFaultMachineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root for bind, while passing parent still
    // gives that root layout params. Attaching happens next and needs parent to be non-null.
    View root = inflater.inflate(R.layout.activity_incidents_fault_machine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIncidentsFaultMachineBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The send button is checked first, so its id is the one reported whenever it is missing,
      // whatever else is absent.
      id = R.id.id_button_incidents_fault_machine_send;
      Button idButtonIncidentsFaultMachineSend = ViewBindings.findChildViewById(rootView, id);
      if (idButtonIncidentsFaultMachineSend == null) {
        break missingId;
      }

      id = R.id.id_edit_text_incidents_fault_machine_description;
      EditText idEditTextIncidentsFaultMachineDescription = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextIncidentsFaultMachineDescription == null) {
        break missingId;
      }

      id = R.id.id_edit_text_incidents_fault_machine_num_machine;
      EditText idEditTextIncidentsFaultMachineNumMachine = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextIncidentsFaultMachineNumMachine == null) {
        break missingId;
      }

      id = R.id.id_text_view_incidents_fault_machine_ask;
      TextView idTextViewIncidentsFaultMachineAsk = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewIncidentsFaultMachineAsk == null) {
        break missingId;
      }

      id = R.id.id_toolbar_incidents_fault_machine;
      View idToolbarIncidentsFaultMachine = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarIncidentsFaultMachine == null) {
        break missingId;
      }
      // Runs after the null check and builds the toolbar's binding before the constructor call.
      AppbarBinding binding_idToolbarIncidentsFaultMachine = AppbarBinding.bind(idToolbarIncidentsFaultMachine);

      // Reached only with all five views found; rootView must be a CoordinatorLayout or this cast
      // throws ClassCastException.
      return new ActivityIncidentsFaultMachineBinding((CoordinatorLayout) rootView,
          idButtonIncidentsFaultMachineSend, idEditTextIncidentsFaultMachineDescription,
          idEditTextIncidentsFaultMachineNumMachine, idTextViewIncidentsFaultMachineAsk,
          binding_idToolbarIncidentsFaultMachine);
    }
    // Example: if the description is missing, id holds
    // id_edit_text_incidents_fault_machine_description, and the machine-number field is never
    // searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
