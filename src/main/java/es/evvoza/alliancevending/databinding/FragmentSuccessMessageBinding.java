/*
 * Holds final references to the four child views of the fragment_success_message layout, whose
 * root is a NestedScrollView. Both inflate methods inflate that layout and call bind. bind finds
 * each child by id in field order and throws NullPointerException with the name of the first
 * absent id. Otherwise it constructs the binding, so a returned binding has no null fields.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentSuccessMessageBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnSucessDialog;

  @NonNull
  public final ImageView ivSucessIcon;

  @NonNull
  public final TextView tvSuccessDescription;

  @NonNull
  public final TextView tvSuccessTitle;

  /**
   * Private. The only caller is bind, after all four lookups have succeeded.
   */
  private FragmentSuccessMessageBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnSucessDialog, @NonNull ImageView ivSucessIcon,
      @NonNull TextView tvSuccessDescription, @NonNull TextView tvSuccessTitle) {
    this.rootView = rootView;
    this.btnSucessDialog = btnSucessDialog;
    this.ivSucessIcon = ivSucessIcon;
    this.tvSuccessDescription = tvSuccessDescription;
    this.tvSuccessTitle = tvSuccessTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSuccessMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater drops the root's layout_ attributes and the root is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSuccessMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives parent-based layout params while still
    // returning the layout root. addView then attaches it, which requires the parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_success_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSuccessMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_sucess_dialog;
      // Matched by id only. A view of another type under btn_sucess_dialog makes the implicit cast
      // to Button throw ClassCastException.
      Button btnSucessDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnSucessDialog == null) {
        break missingId;
      }

      id = R.id.iv_sucess_icon;
      ImageView ivSucessIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSucessIcon == null) {
        break missingId;
      }

      id = R.id.tv_success_description;
      TextView tvSuccessDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessDescription == null) {
        break missingId;
      }

      id = R.id.tv_success_title;
      TextView tvSuccessTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessTitle == null) {
        break missingId;
      }

      // The root must be a NestedScrollView or this cast throws ClassCastException.
      return new FragmentSuccessMessageBinding((NestedScrollView) rootView, btnSucessDialog,
          ivSucessIcon, tvSuccessDescription, tvSuccessTitle);
    }
    // A missing tv_success_title, for instance, yields "Missing required view with ID:
    // es.evvoza.alliancevending:id/tv_success_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
