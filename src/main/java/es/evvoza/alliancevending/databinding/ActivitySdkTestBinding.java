/*
 * Binds the views of the SDK test screen layout to typed fields. The inflate methods build the
 * tree from that layout and hand its root to bind. bind is the only caller of the private
 * constructor, so each instance holds a full set of six non-null views, or bind throws naming the
 * first id it could not find.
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

public final class ActivitySdkTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bleStatusStr;

  @NonNull
  public final TextView hceStatusStr;

  /**
   * logScrollView and logText are separate fields; bind finds each by its own id and does not
   * check that one contains the other.
   */
  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final EditText numberBox;

  @NonNull
  public final Button registerButton;

  private ActivitySdkTestBinding(@NonNull LinearLayout rootView, @NonNull TextView bleStatusStr,
      @NonNull TextView hceStatusStr, @NonNull ScrollView logScrollView, @NonNull TextView logText,
      @NonNull EditText numberBox, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.bleStatusStr = bleStatusStr;
    this.hceStatusStr = hceStatusStr;
    this.logScrollView = logScrollView;
    this.logText = logText;
    this.numberBox = numberBox;
    this.registerButton = registerButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySdkTestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySdkTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only for layout parameters. The view is added to it below, and only when
    // attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_sdk_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the six ids in declaration order and stops at the first one with no matching child;
   * rootView must be a LinearLayout because of the cast before construction.
   */
  @NonNull
  public static ActivitySdkTestBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.ble_status_str;
      TextView bleStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (bleStatusStr == null) {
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

      id = R.id.numberBox;
      EditText numberBox = ViewBindings.findChildViewById(rootView, id);
      if (numberBox == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = ViewBindings.findChildViewById(rootView, id);
      if (registerButton == null) {
        break missingId;
      }

      // All six lookups succeeded here, so the constructor receives only non-null views.
      return new ActivitySdkTestBinding((LinearLayout) rootView, bleStatusStr, hceStatusStr,
          logScrollView, logText, numberBox, registerButton);
    }
    // The resource name of the first missing id becomes part of the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
