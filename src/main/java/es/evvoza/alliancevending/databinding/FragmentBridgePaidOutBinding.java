/*
 * Gives typed access to the fragment_bridge_paid_out layout: a Button and two TextViews under a
 * ConstraintLayout root. inflate builds the tree and calls bind. bind resolves the three ids in
 * order and returns an instance only if all three exist. Otherwise it throws a
 * NullPointerException naming the first absent view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentBridgePaidOutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idButtonBridgePaidOut;

  @NonNull
  public final TextView idTextViewBridgePaidOutMessage;

  @NonNull
  public final TextView idTextViewBridgePaidOutTitle;

  /**
   * The constructor is private, so every instance comes from bind with all three views already
   * found.
   */
  private FragmentBridgePaidOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button idButtonBridgePaidOut, @NonNull TextView idTextViewBridgePaidOutMessage,
      @NonNull TextView idTextViewBridgePaidOutTitle) {
    this.rootView = rootView;
    this.idButtonBridgePaidOut = idButtonBridgePaidOut;
    this.idTextViewBridgePaidOutMessage = idTextViewBridgePaidOutMessage;
    this.idTextViewBridgePaidOutTitle = idTextViewBridgePaidOutTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgePaidOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgePaidOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout parameters can be generated for it. Attaching
    // is left to the step below.
    View root = inflater.inflate(R.layout.fragment_bridge_paid_out, parent, false);
    // A true flag with a null parent fails at addView before any binding happens.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgePaidOutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first, so a layout missing both the button and the message reports
      // only the button.
      id = R.id.id_button_bridge_paid_out;
      Button idButtonBridgePaidOut = ViewBindings.findChildViewById(rootView, id);
      if (idButtonBridgePaidOut == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_paid_out_message;
      TextView idTextViewBridgePaidOutMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgePaidOutMessage == null) {
        break missingId;
      }

      // Example: if the button and message resolve but the title does not, id still holds
      // id_text_view_bridge_paid_out_title when the break leaves the block, so the message names
      // the title.
      id = R.id.id_text_view_bridge_paid_out_title;
      TextView idTextViewBridgePaidOutTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgePaidOutTitle == null) {
        break missingId;
      }

      // Both TextViews share a type, so their order here must match the constructor's or the
      // message and title fields get each other's views.
      return new FragmentBridgePaidOutBinding((ConstraintLayout) rootView, idButtonBridgePaidOut,
          idTextViewBridgePaidOutMessage, idTextViewBridgePaidOutTitle);
    }
    // This runs only after a break, so id is always the id that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
