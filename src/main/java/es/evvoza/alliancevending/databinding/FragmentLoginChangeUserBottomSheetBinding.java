/*
 * Wraps the change-user bottom sheet layout, rooted in a NestedScrollView, with typed fields.
 * These are a LinearLayout, an image, two LinearLayoutCompat containers named for cancel and
 * continue, and four TextViews for their labels, the title and the description. Either inflate
 * overload builds the tree and passes it to bind. bind returns a binding only when all eight
 * children are found, and otherwise throws naming the first one missing.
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
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentLoginChangeUserBottomSheetBinding implements ViewBinding {
  /**
   * Private and returned through getRoot. bind casts the root to NestedScrollView, so a layout
   * with any other root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final LinearLayout fcvChangeUser;

  @NonNull
  public final ImageView ivChangeUser;

  @NonNull
  public final LinearLayoutCompat llChangeUserCancel;

  @NonNull
  public final LinearLayoutCompat llChangeUserContinue;

  @NonNull
  public final TextView tvChangeUserCancel;

  @NonNull
  public final TextView tvChangeUserPositive;

  @NonNull
  public final TextView tvDescriptionChangeUser;

  @NonNull
  public final TextView tvTitleChangeUser;

  private FragmentLoginChangeUserBottomSheetBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fcvChangeUser, @NonNull ImageView ivChangeUser,
      @NonNull LinearLayoutCompat llChangeUserCancel,
      @NonNull LinearLayoutCompat llChangeUserContinue, @NonNull TextView tvChangeUserCancel,
      @NonNull TextView tvChangeUserPositive, @NonNull TextView tvDescriptionChangeUser,
      @NonNull TextView tvTitleChangeUser) {
    this.rootView = rootView;
    this.fcvChangeUser = fcvChangeUser;
    this.ivChangeUser = ivChangeUser;
    this.llChangeUserCancel = llChangeUserCancel;
    this.llChangeUserContinue = llChangeUserContinue;
    this.tvChangeUserCancel = tvChangeUserCancel;
    this.tvChangeUserPositive = tvChangeUserPositive;
    this.tvDescriptionChangeUser = tvDescriptionChangeUser;
    this.tvTitleChangeUser = tvTitleChangeUser;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginChangeUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the root is not linked to any container and its
    // layout_ attributes are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginChangeUserBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; the addView below attaches instead. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_login_change_user_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginChangeUserBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    // The id is written before each lookup, in field order from fcv_change_user to
    // tv_title_change_user, so after a break it holds the earliest view not found. Later gaps stay
    // unreported until that one is fixed.
    missingId: {
      id = R.id.fcv_change_user;
      // findChildViewById searches below rootView, not rootView itself. The result is assigned
      // without a type check, so an id bound to a different widget class in the layout fails with
      // ClassCastException at this assignment.
      LinearLayout fcvChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (fcvChangeUser == null) {
        break missingId;
      }

      id = R.id.iv_change_user;
      ImageView ivChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (ivChangeUser == null) {
        break missingId;
      }

      id = R.id.ll_change_user_cancel;
      LinearLayoutCompat llChangeUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUserCancel == null) {
        break missingId;
      }

      id = R.id.ll_change_user_continue;
      LinearLayoutCompat llChangeUserContinue = ViewBindings.findChildViewById(rootView, id);
      if (llChangeUserContinue == null) {
        break missingId;
      }

      id = R.id.tv_change_user_cancel;
      TextView tvChangeUserCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUserCancel == null) {
        break missingId;
      }

      id = R.id.tv_change_user_positive;
      TextView tvChangeUserPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeUserPositive == null) {
        break missingId;
      }

      id = R.id.tv_description_change_user;
      TextView tvDescriptionChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionChangeUser == null) {
        break missingId;
      }

      id = R.id.tv_title_change_user;
      TextView tvTitleChangeUser = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeUser == null) {
        break missingId;
      }

      return new FragmentLoginChangeUserBottomSheetBinding((NestedScrollView) rootView, fcvChangeUser,
          ivChangeUser, llChangeUserCancel, llChangeUserContinue, tvChangeUserCancel,
          tvChangeUserPositive, tvDescriptionChangeUser, tvTitleChangeUser);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
