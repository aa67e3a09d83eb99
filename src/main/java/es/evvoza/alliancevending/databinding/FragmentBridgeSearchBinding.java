/*
 * Gives typed access to the fragment_bridge_search layout: a Button, an EditText and a TextView
 * under a ConstraintLayout root. inflate builds the tree and passes the root to bind. bind
 * resolves the three ids in order and builds an instance only if all three are found. Otherwise it
 * throws a NullPointerException naming the first missing one.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentBridgeSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button idButtonBridgeIdSend;

  @NonNull
  public final EditText idEditTextBridge;

  @NonNull
  public final TextView idTextViewBridgeInfo;

  /**
   * The constructor is private, so every instance comes from bind with all three views confirmed.
   */
  private FragmentBridgeSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button idButtonBridgeIdSend, @NonNull EditText idEditTextBridge,
      @NonNull TextView idTextViewBridgeInfo) {
    this.rootView = rootView;
    this.idButtonBridgeIdSend = idButtonBridgeIdSend;
    this.idEditTextBridge = idEditTextBridge;
    this.idTextViewBridgeInfo = idTextViewBridgeInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // This is a shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only. Whether the root is attached is decided by
    // the flag below.
    View root = inflater.inflate(R.layout.fragment_bridge_search, parent, false);
    // Passing true with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeSearchBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The button is checked first, so if several views are missing, only the button's id is
      // reported.
      id = R.id.id_button_bridge_id_send;
      Button idButtonBridgeIdSend = ViewBindings.findChildViewById(rootView, id);
      if (idButtonBridgeIdSend == null) {
        break missingId;
      }

      id = R.id.id_edit_text_bridge;
      EditText idEditTextBridge = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextBridge == null) {
        break missingId;
      }

      // Example: if the button and edit text resolve but id_text_view_bridge_info does not, the
      // break keeps id set to it, and the message names the info view.
      id = R.id.id_text_view_bridge_info;
      TextView idTextViewBridgeInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeInfo == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout. Any other root type throws
      // ClassCastException here.
      return new FragmentBridgeSearchBinding((ConstraintLayout) rootView, idButtonBridgeIdSend,
          idEditTextBridge, idTextViewBridgeInfo);
    }
    // This runs only after a break, so id always holds the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
