/*
 * Binds the fragment_create_account_mail layout: a continue button, an email input with its
 * text-input container and a check image, under a LinearLayout root. inflate builds the tree from
 * the resource and defers to bind. bind resolves each required child by id and throws a
 * NullPointerException naming the first one absent. The root is reachable twice, through getRoot()
 * and through fragmentCreateAccountMail, and both refer to the same object.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentCreateAccountMailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueToUserData;

  @NonNull
  public final TextInputEditText etEmail;

  /**
   * Same object as rootView; bind fills it by casting the root itself, not by an id lookup.
   */
  @NonNull
  public final LinearLayout fragmentCreateAccountMail;

  @NonNull
  public final ImageView ivCheckEmail;

  @NonNull
  public final TextInputLayout tfEmailContainer;

  /**
   * Private, so every instance comes from bind after all lookups have succeeded.
   */
  private FragmentCreateAccountMailBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueToUserData, @NonNull TextInputEditText etEmail,
      @NonNull LinearLayout fragmentCreateAccountMail, @NonNull ImageView ivCheckEmail,
      @NonNull TextInputLayout tfEmailContainer) {
    this.rootView = rootView;
    this.btnContinueToUserData = btnContinueToUserData;
    this.etEmail = etEmail;
    this.fragmentCreateAccountMail = fragmentCreateAccountMail;
    this.ivCheckEmail = ivCheckEmail;
    this.tfEmailContainer = tfEmailContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountMailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountMailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attaching happens afterwards through addView, so the
    // returned binding always wraps the inflated root. A true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_create_account_mail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountMailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checked in order: if both et_email and tf_email_container are missing, the message names
    // et_email, because that lookup fails first.
    missingId: {
      id = R.id.btn_continue_to_user_data;
      Button btnContinueToUserData = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToUserData == null) {
        break missingId;
      }

      id = R.id.et_email;
      TextInputEditText etEmail = ViewBindings.findChildViewById(rootView, id);
      if (etEmail == null) {
        break missingId;
      }

      // No id is involved, so this step can never be reported as missing; a root that is not a
      // LinearLayout throws a ClassCastException here, before iv_check_email and
      // tf_email_container are checked.
      LinearLayout fragmentCreateAccountMail = (LinearLayout) rootView;

      id = R.id.iv_check_email;
      ImageView ivCheckEmail = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckEmail == null) {
        break missingId;
      }

      id = R.id.tf_email_container;
      TextInputLayout tfEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (tfEmailContainer == null) {
        break missingId;
      }

      return new FragmentCreateAccountMailBinding((LinearLayout) rootView,
          btnContinueToUserData, etEmail, fragmentCreateAccountMail, ivCheckEmail,
          tfEmailContainer);
    }
    // id holds the last value assigned before the break, which is the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
