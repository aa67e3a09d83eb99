/*
 * Binds the fragment_create_account_phone_code layout: a create-account button, a code EditText
 * with a check image, a dashed-underline LinearLayoutCompat, a progress bar and two text views,
 * under a ConstraintLayout root. inflate inflates the resource and calls bind. bind resolves each
 * required child in a fixed order and builds the instance, or throws a NullPointerException naming
 * the first id it cannot find. frameLayout2 and getRoot() return the same object.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentCreateAccountPhoneCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccount;

  @NonNull
  public final EditText etCode;

  /**
   * Refers to rootView itself; bind assigns it by casting the root, so it has no lookup that could
   * fail.
   */
  @NonNull
  public final ConstraintLayout frameLayout2;

  @NonNull
  public final ImageView ivCheckCode;

  @NonNull
  public final LinearLayoutCompat llDashedUnderline;

  @NonNull
  public final ProgressBar pbLoadingSignUp;

  @NonNull
  public final TextView tvCreateAccountPhoneCode;

  @NonNull
  public final TextView tvReSend;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private FragmentCreateAccountPhoneCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccount, @NonNull EditText etCode,
      @NonNull ConstraintLayout frameLayout2, @NonNull ImageView ivCheckCode,
      @NonNull LinearLayoutCompat llDashedUnderline, @NonNull ProgressBar pbLoadingSignUp,
      @NonNull TextView tvCreateAccountPhoneCode, @NonNull TextView tvReSend) {
    this.rootView = rootView;
    this.btnCreateAccount = btnCreateAccount;
    this.etCode = etCode;
    this.frameLayout2 = frameLayout2;
    this.ivCheckCode = ivCheckCode;
    this.llDashedUnderline = llDashedUnderline;
    this.pbLoadingSignUp = pbLoadingSignUp;
    this.tvCreateAccountPhoneCode = tvCreateAccountPhoneCode;
    this.tvReSend = tvReSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountPhoneCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPhoneCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent informs layout params only, and attaching is done below by addView, so the
    // returned binding always wraps the inflated root. If attachToParent is true, the parent must
    // not be null.
    View root = inflater.inflate(R.layout.fragment_create_account_phone_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPhoneCodeBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // With several ids missing, only the first in this order reaches the message; e.g. et_code
    // absent along with tv_re_send reports et_code.
    missingId: {
      id = R.id.btn_create_account;
      Button btnCreateAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccount == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      // The cast runs before iv_check_code and the later lookups, so a root of another type throws
      // a ClassCastException here even if those views are also absent.
      ConstraintLayout frameLayout2 = (ConstraintLayout) rootView;

      id = R.id.iv_check_code;
      ImageView ivCheckCode = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckCode == null) {
        break missingId;
      }

      id = R.id.ll_dashed_underline;
      LinearLayoutCompat llDashedUnderline = ViewBindings.findChildViewById(rootView, id);
      if (llDashedUnderline == null) {
        break missingId;
      }

      id = R.id.pb_loading_sign_up;
      ProgressBar pbLoadingSignUp = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingSignUp == null) {
        break missingId;
      }

      id = R.id.tv_create_account_phone_code;
      TextView tvCreateAccountPhoneCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountPhoneCode == null) {
        break missingId;
      }

      id = R.id.tv_re_send;
      TextView tvReSend = ViewBindings.findChildViewById(rootView, id);
      if (tvReSend == null) {
        break missingId;
      }

      // Reached only when all six lookups found their views.
      return new FragmentCreateAccountPhoneCodeBinding((ConstraintLayout) rootView,
          btnCreateAccount, etCode, frameLayout2, ivCheckCode, llDashedUnderline, pbLoadingSignUp,
          tvCreateAccountPhoneCode, tvReSend);
    }
    // getResourceName converts the stored id into its package:type/entry name for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
