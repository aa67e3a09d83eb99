/*
 * Exposes the views of the fragment_create_account_dialog layout as typed final fields: a
 * NestedScrollView root, a fragment container, a back image and a title text. Callers either use
 * inflate, which builds the view tree from the layout resource and passes it to bind, or call bind
 * on a tree inflated elsewhere. Both routes end in the private constructor, so an instance exists
 * only once every required view has been found.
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

public final class FragmentCreateAccountDialogBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final FragmentContainerView fcvCreateAccount;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final TextView tvTitleCreateAccount;

  private FragmentCreateAccountDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull FragmentContainerView fcvCreateAccount, @NonNull ImageView ivBack,
      @NonNull TextView tvTitleCreateAccount) {
    this.rootView = rootView;
    this.fcvCreateAccount = fcvCreateAccount;
    this.ivBack = ivBack;
    this.tvTitleCreateAccount = tvTitleCreateAccount;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater derive layout params from it without
    // attaching; the view is added by hand below so that the returned root is the inflated view
    // and not the parent. attachToParent true with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_create_account_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order, so when several ids are missing only the first in this order
    // is reported, e.g. iv_back before tv_title_create_account.
    missingId: {
      id = R.id.fcv_create_account;
      FragmentContainerView fcvCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (fcvCreateAccount == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.tv_title_create_account;
      TextView tvTitleCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCreateAccount == null) {
        break missingId;
      }

      // The root is cast rather than searched for, so a layout whose root is not a
      // NestedScrollView fails here with a ClassCastException instead of the missing-view message.
      return new FragmentCreateAccountDialogBinding((NestedScrollView) rootView,
          fcvCreateAccount, ivBack, tvTitleCreateAccount);
    }
    // Reached only through a break; id still holds the value from the lookup that failed, and
    // getResourceName turns it into the package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
