/*
 * Wraps the login layout, rooted in a NestedScrollView, with typed fields for its fragment
 * container, back image and title. Both inflate overloads build the view tree and pass it to bind.
 * bind can also be called on an existing tree, and it returns a binding only when all three child
 * views are found, so no field of a returned binding is ever null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvLogin;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleLogin;

  private FragmentLoginBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvLogin, @NonNull ImageView ivBack,
      @NonNull TextView tvTitleLogin) {
    this.rootView = rootView;
    this.fcvLogin = fcvLogin;
    this.ivBack = ivBack;
    this.tvTitleLogin = tvTitleLogin;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The addView call below does the attaching, and the parent is passed here only to shape the
    // root's layout parameters. If attachToParent is true and parent is null, the addView call
    // throws.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, it names the first view not found. The
    // views are checked in the order fcv_login, iv_back, tv_title_login.
    missingId: {
      id = R.id.fcv_login;
      FragmentContainerView fcvLogin = ViewBindings.findChildViewById(rootView, id);
      if (fcvLogin == null) {
        break missingId;
      }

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

      return new FragmentLoginBinding((NestedScrollView) rootView, fcvLogin, ivBack, tvTitleLogin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
