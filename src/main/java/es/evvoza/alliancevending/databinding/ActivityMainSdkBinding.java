/*
 * Gives typed access to the twelve views of the activity_main_sdk layout, whose root is a
 * LinearLayout: seven Buttons, four TextViews and one ScrollView. Both inflate overloads end in
 * bind, and bind is the only place that calls the private constructor. So any instance holds
 * either every view or none, because bind throws before building one when a single id is absent.
 * Every field is final, so the view references are fixed once bind returns.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances are only built by bind after all twelve lookups succeed, so no public field is ever
 * null.
 */
public final class ActivityMainSdkBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with its LinearLayout type so
   * callers can use layout-specific methods without casting.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button activateAllFilesButton;

  @NonNull
  public final Button activateDeactivateBleCentralButton;

  @NonNull
  public final TextView bleCentralStatusStr;

  @NonNull
  public final TextView bleStatusStr;

  @NonNull
  public final Button completeButton;

  @NonNull
  public final Button getAllFilesButton;

  @NonNull
  public final TextView hceStatusStr;

  @NonNull
  public final ScrollView logScrollView;

  @NonNull
  public final TextView logText;

  @NonNull
  public final Button sendCheckVtagStatus;

  @NonNull
  public final Button sendMessageToBackendButton;

  @NonNull
  public final Button syncButton;

  private ActivityMainSdkBinding(@NonNull LinearLayout rootView,
      @NonNull Button activateAllFilesButton, @NonNull Button activateDeactivateBleCentralButton,
      @NonNull TextView bleCentralStatusStr, @NonNull TextView bleStatusStr,
      @NonNull Button completeButton, @NonNull Button getAllFilesButton,
      @NonNull TextView hceStatusStr, @NonNull ScrollView logScrollView, @NonNull TextView logText,
      @NonNull Button sendCheckVtagStatus, @NonNull Button sendMessageToBackendButton,
      @NonNull Button syncButton) {
    this.rootView = rootView;
    this.activateAllFilesButton = activateAllFilesButton;
    this.activateDeactivateBleCentralButton = activateDeactivateBleCentralButton;
    this.bleCentralStatusStr = bleCentralStatusStr;
    this.bleStatusStr = bleStatusStr;
    this.completeButton = completeButton;
    this.getAllFilesButton = getAllFilesButton;
    this.hceStatusStr = hceStatusStr;
    this.logScrollView = logScrollView;
    this.logText = logText;
    this.sendCheckVtagStatus = sendCheckVtagStatus;
    this.sendMessageToBackendButton = sendMessageToBackendButton;
    this.syncButton = syncButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has no container to build layout params from, so the layout_*
   * attributes on the layout's root are not applied.
   */
  @NonNull
  public static ActivityMainSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent but attachToRoot false lets the parent supply layout params while inflate
    // still returns the layout's own root; with true it would return parent, and bind would then
    // search the wrong view.
    View root = inflater.inflate(R.layout.activity_main_sdk, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a LinearLayout holding all twelve ids below, or this throws instead
   * of returning.
   */
  @NonNull
  public static ActivityMainSdkBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup leaves the labelled block with id still set to that lookup's id. The
    // error therefore names the first missing view in this order: if complete_button and
    // sync_button are both absent, the message names complete_button.
    missingId: {
      id = R.id.activate_all_files_button;
      Button activateAllFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (activateAllFilesButton == null) {
        break missingId;
      }

      id = R.id.activate_deactivate_ble_central_button;
      Button activateDeactivateBleCentralButton = ViewBindings.findChildViewById(rootView, id);
      if (activateDeactivateBleCentralButton == null) {
        break missingId;
      }

      id = R.id.ble_central_status_str;
      TextView bleCentralStatusStr = ViewBindings.findChildViewById(rootView, id);
      if (bleCentralStatusStr == null) {
        break missingId;
      }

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

      id = R.id.get_all_files_button;
      Button getAllFilesButton = ViewBindings.findChildViewById(rootView, id);
      if (getAllFilesButton == null) {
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

      id = R.id.send_check_vtag_status;
      Button sendCheckVtagStatus = ViewBindings.findChildViewById(rootView, id);
      if (sendCheckVtagStatus == null) {
        break missingId;
      }

      id = R.id.send_message_to_backend_button;
      Button sendMessageToBackendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendMessageToBackendButton == null) {
        break missingId;
      }

      id = R.id.sync_button;
      Button syncButton = ViewBindings.findChildViewById(rootView, id);
      if (syncButton == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeds, so a root of another type fails with
      // ClassCastException rather than the missing-view error.
      return new ActivityMainSdkBinding((LinearLayout) rootView, activateAllFilesButton,
          activateDeactivateBleCentralButton, bleCentralStatusStr, bleStatusStr, completeButton,
          getAllFilesButton, hceStatusStr, logScrollView, logText, sendCheckVtagStatus,
          sendMessageToBackendButton, syncButton);
    }
    // getResourceName gives a full name such as "es.evvoza.alliancevending:id/sync_button",
    // which ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException, so callers that catch by type must catch that class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
