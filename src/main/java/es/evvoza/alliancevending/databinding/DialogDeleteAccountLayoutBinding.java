/*
 * Gives typed access to the dialog_delete_account_layout view tree, which has a password
 * TextInputEditText and a TextInputLayout. inflate builds the tree and calls bind. bind looks the
 * two views up in a fixed order and builds an instance only if both exist. Otherwise it throws a
 * NullPointerException that names the first view it could not find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class DialogDeleteAccountLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText etDeleteAccountPassword;

  @NonNull
  public final TextInputLayout tilDeleteAccountPassword;

  /**
   * The constructor is private, so only bind creates instances, and both views are checked before
   * this runs.
   */
  private DialogDeleteAccountLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText etDeleteAccountPassword,
      @NonNull TextInputLayout tilDeleteAccountPassword) {
    this.rootView = rootView;
    this.etDeleteAccountPassword = etDeleteAccountPassword;
    this.tilDeleteAccountPassword = tilDeleteAccountPassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDeleteAccountLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed with attach set to false so the inflater can give the root layout
    // parameters that fit it. Attaching happens separately below.
    View root = inflater.inflate(R.layout.dialog_delete_account_layout, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this call throws before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDeleteAccountLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.et_delete_account_password;
      TextInputEditText etDeleteAccountPassword = ViewBindings.findChildViewById(rootView, id);
      // The lookups stop at the first missing view. If the password field is absent, the layout
      // lookup is never tried and the message names et_delete_account_password.
      if (etDeleteAccountPassword == null) {
        break missingId;
      }

      // id is overwritten before this lookup, so when only this view is missing, the message names
      // til_delete_account_password rather than the field found just before.
      id = R.id.til_delete_account_password;
      TextInputLayout tilDeleteAccountPassword = ViewBindings.findChildViewById(rootView, id);
      if (tilDeleteAccountPassword == null) {
        break missingId;
      }

      return new DialogDeleteAccountLayoutBinding((ConstraintLayout) rootView, etDeleteAccountPassword,
          tilDeleteAccountPassword);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
