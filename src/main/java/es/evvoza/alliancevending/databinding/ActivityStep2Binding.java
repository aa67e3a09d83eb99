/*
 * Binds the six named child views of the activity_step2 layout to typed fields of a binding whose
 * root is a LinearLayout. inflate builds the tree and hands its root to bind. bind looks up each
 * id in a fixed order and returns a fully populated binding, or throws with the resource name of
 * the first id it did not find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityStep2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleStatusStr;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final TextView hceStatusStr;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final EditText tokenBox;

  private ActivityStep2Binding(@NonNull LinearLayout rootView, @NonNull TextView bleStatusStr,
      @NonNull Button completeButton, @NonNull TextView hceStatusStr,
      @NonNull ScrollView logScrollView, @NonNull TextView logText, @NonNull EditText tokenBox) {
    this.rootView = rootView;
    this.bleStatusStr = bleStatusStr;
    this.completeButton = completeButton;
    this.hceStatusStr = hceStatusStr;
    this.logScrollView = logScrollView;
    this.logText = logText;
    this.tokenBox = tokenBox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent layout params and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned View is the inflated root, not parent; attaching, when
    // asked for, is done by hand below.
    View root = inflater.inflate(R.layout.activity_step2, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStep2Binding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // The lookups run in the order ble_status_str, complete_button, hce_status_str,
      // log_scroll_view, log_text, tokenBox. Each one assigns id first, so a break leaves id on
      // the view that was just searched for.
      id = R.id.ble_status_str;
      TextView bleStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (bleStatusStr == null) {
        break missingId;
      }

      id = R.id.complete_button;
      Button completeButton = ViewBindings.findChildViewById(rootView, id);
      if (completeButton == null) {
        break missingId;
      }

      id = R.id.hce_status_str;
      TextView hceStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (hceStatusStr == null) {
        break missingId;
      }

      id = R.id.log_scroll_view;
      ScrollView logScrollView = ViewBindings.findChildViewById(rootView, id);
      if (logScrollView == null) {
        break missingId;
      }

      id = R.id.log_text;
      TextView logText = ViewBindings.findChildViewById(rootView, id);
      if (logText == null) {
        break missingId;
      }

      id = R.id.tokenBox;
      EditText tokenBox = ViewBindings.findChildViewById(rootView, id);
      if (tokenBox == null) {
        break missingId;
      }

      // Reached only when all six lookups returned non-null; the cast throws ClassCastException if
      // the layout root is not a LinearLayout.
      return new ActivityStep2Binding((LinearLayout) rootView, bleStatusStr, completeButton,
          hceStatusStr, logScrollView, logText, tokenBox);
    }
    // Example: with tokenBox missing and the other five present, control passes the five earlier
    // checks, breaks at tokenBox, and getResourceName turns that id into its full name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
