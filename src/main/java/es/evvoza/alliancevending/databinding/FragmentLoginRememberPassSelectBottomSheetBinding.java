/*
 * Turns a layout resource into a view tree and keeps typed references to seven views inside it,
 * plus its LinearLayout root. Either inflate overload builds the tree and hands it to bind. bind
 * finds each child by ID in a fixed order and constructs the object only after every lookup has
 * returned a view. A missing child instead raises a NullPointerException naming that child's
 * resource, so a caller never receives a partly filled binding.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentLoginRememberPassSelectBottomSheetBinding implements ViewBinding {
  /**
   * Outermost view of the tree. bind casts the view it is given to LinearLayout, so a tree rooted
   * in any other type throws ClassCastException, and only after all seven lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final LinearLayoutCompat llRememberPassArbitradepay;

  @NonNull
  public final LinearLayoutCompat llRememberPassEmail;

  @NonNull
  public final TextView rememberPassSelectTitle;

  @NonNull
  public final TextView tvDescriptionRememberPass;

  @NonNull
  public final TextView tvRememberPassArbitradepay;

  @NonNull
  public final TextView tvRememberPassEmail;

  /**
   * Private, so instances come only from bind, which passes the views in the same order it looked
   * them up.
   */
  private FragmentLoginRememberPassSelectBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull LinearLayoutCompat llRememberPassArbitradepay,
      @NonNull LinearLayoutCompat llRememberPassEmail, @NonNull TextView rememberPassSelectTitle,
      @NonNull TextView tvDescriptionRememberPass, @NonNull TextView tvRememberPassArbitradepay,
      @NonNull TextView tvRememberPassEmail) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.llRememberPassArbitradepay = llRememberPassArbitradepay;
    this.llRememberPassEmail = llRememberPassEmail;
    this.rememberPassSelectTitle = rememberPassSelectTitle;
    this.tvDescriptionRememberPass = tvDescriptionRememberPass;
    this.tvRememberPassArbitradepay = tvRememberPassArbitradepay;
    this.tvRememberPassEmail = tvRememberPassEmail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginRememberPassSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater drops the root's layout_ attributes from the XML and
    // attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginRememberPassSelectBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than parent, while a non-null parent still supplies that root's layout params.
    View root = inflater.inflate(R.layout.fragment_login_remember_pass_select_bottom_sheet, parent, false);
    // A true attachToParent requires a non-null parent; with null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginRememberPassSelectBottomSheetBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // Suppose btn_back and ll_remember_pass_arbitradepay are found but ll_remember_pass_email is
      // not. Then id still holds R.id.ll_remember_pass_email at the break, and the remaining four
      // IDs are never searched.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.ll_remember_pass_arbitradepay;
      LinearLayoutCompat llRememberPassArbitradepay = ViewBindings.findChildViewById(rootView, id);
      if (llRememberPassArbitradepay == null) {
        break missingId;
      }

      id = R.id.ll_remember_pass_email;
      LinearLayoutCompat llRememberPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (llRememberPassEmail == null) {
        break missingId;
      }

      id = R.id.rememberPassSelectTitle;
      TextView rememberPassSelectTitle = ViewBindings.findChildViewById(rootView, id);
      if (rememberPassSelectTitle == null) {
        break missingId;
      }

      id = R.id.tv_description_remember_pass;
      TextView tvDescriptionRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionRememberPass == null) {
        break missingId;
      }

      id = R.id.tv_remember_pass_arbitradepay;
      TextView tvRememberPassArbitradepay = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassArbitradepay == null) {
        break missingId;
      }

      id = R.id.tv_remember_pass_email;
      TextView tvRememberPassEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvRememberPassEmail == null) {
        break missingId;
      }

      return new FragmentLoginRememberPassSelectBottomSheetBinding((LinearLayout) rootView, btnBack,
          llRememberPassArbitradepay, llRememberPassEmail, rememberPassSelectTitle,
          tvDescriptionRememberPass, tvRememberPassArbitradepay, tvRememberPassEmail);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows which view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
