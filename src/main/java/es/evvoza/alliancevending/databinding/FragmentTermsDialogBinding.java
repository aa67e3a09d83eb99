/*
 * Binds the fragment_terms_dialog layout to typed references: the ConstraintLayout root, which is
 * also exposed as frameLayout, and three children found by id. The inflate methods inflate the
 * layout and hand its root to bind. bind casts the root first, then looks the children up in
 * order. It throws NullPointerException naming the first absent id, so a returned binding holds no
 * nulls.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentTermsDialogBinding implements ViewBinding {
  /**
   * rootView and frameLayout refer to the same object, because bind passes the one cast root for
   * both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleLogin;

  @NonNull
  public final WebView wvNewAccountPrivacyPolicy;

  /**
   * Private. Only bind calls it, after every child lookup has returned a view.
   */
  private FragmentTermsDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivBack,
      @NonNull TextView tvTitleLogin, @NonNull WebView wvNewAccountPrivacyPolicy) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivBack = ivBack;
    this.tvTitleLogin = tvTitleLogin;
    this.wvNewAccountPrivacyPolicy = wvNewAccountPrivacyPolicy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTermsDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTermsDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. Attaching happens below when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_terms_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTermsDialogBinding bind(@NonNull View rootView) {
    // The root view is also the frameLayout view; the block is left with the id of the first
    // missing view.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;

    // The frameLayout cast runs before any lookup, so a root that is not a ConstraintLayout throws
    // ClassCastException even when all children are present.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_login;
      TextView tvTitleLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLogin == null) {
        break missingId;
      }

      id = R.id.wv_new_account_privacy_policy;
      WebView wvNewAccountPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (wvNewAccountPrivacyPolicy == null) {
        break missingId;
      }

      return new FragmentTermsDialogBinding((ConstraintLayout) rootView, frameLayout, ivBack,
          tvTitleLogin, wvNewAccountPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
