/*
 * Holds typed references to the views of fragment_create_account_password: two password inputs,
 * each with a text-input container and a check image, a terms checkbox with its text, an inner
 * content layout and a continue button. inflate turns the layout resource into a view tree and
 * passes it to bind. bind resolves ten ids in a fixed order and either builds the instance through
 * the private constructor or throws a NullPointerException naming the first id it cannot find.
 * Every field is final and non-null, so the references never change after construction.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentCreateAccountPasswordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnContinueToPhone;

  @NonNull
  public final CheckBox cbTerms;

  /**
   * The numbered fields come in sets of input, container and check image, each matched by its own
   * id (e.g. etPassword2 by et_password_2). A view carries one id, so the two sets never share a
   * view.
   */
  @NonNull
  public final TextInputEditText etPassword1;

  @NonNull
  public final TextInputEditText etPassword2;

  @NonNull
  public final ImageView ivCheckPassword1;

  @NonNull
  public final ImageView ivCheckPassword2;

  /**
   * Looked up among the root's descendants by ll_content, so it is a separate LinearLayout from
   * rootView even though both share the type.
   */
  @NonNull
  public final LinearLayout llContent;

  @NonNull
  public final TextInputLayout tfPasswordContainer1;

  @NonNull
  public final TextInputLayout tfPasswordContainer2;

  @NonNull
  public final TextView tvTerms;

  /**
   * Private, so instances are created only by bind, after each argument has passed its null check.
   */
  private FragmentCreateAccountPasswordBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnContinueToPhone, @NonNull CheckBox cbTerms,
      @NonNull TextInputEditText etPassword1, @NonNull TextInputEditText etPassword2,
      @NonNull ImageView ivCheckPassword1, @NonNull ImageView ivCheckPassword2,
      @NonNull LinearLayout llContent, @NonNull TextInputLayout tfPasswordContainer1,
      @NonNull TextInputLayout tfPasswordContainer2, @NonNull TextView tvTerms) {
    this.rootView = rootView;
    this.btnContinueToPhone = btnContinueToPhone;
    this.cbTerms = cbTerms;
    this.etPassword1 = etPassword1;
    this.etPassword2 = etPassword2;
    this.ivCheckPassword1 = ivCheckPassword1;
    this.ivCheckPassword2 = ivCheckPassword2;
    this.llContent = llContent;
    this.tfPasswordContainer1 = tfPasswordContainer1;
    this.tfPasswordContainer2 = tfPasswordContainer2;
    this.tvTerms = tvTerms;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but false builds correct layout params without attaching; the
    // explicit addView then attaches when asked, and the method still returns a binding over the
    // inflated root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_create_account_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPasswordBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The ten lookups stop at the first failure. With both et_password_2 and tv_terms absent, id
    // is left as et_password_2, and that is the name in the exception.
    missingId: {
      id = R.id.btn_continue_to_phone;
      Button btnContinueToPhone = ViewBindings.findChildViewById(rootView, id);
      if (btnContinueToPhone == null) {
        break missingId;
      }

      id = R.id.cb_terms;
      CheckBox cbTerms = ViewBindings.findChildViewById(rootView, id);
      if (cbTerms == null) {
        break missingId;
      }

      id = R.id.et_password_1;
      TextInputEditText etPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword1 == null) {
        break missingId;
      }

      id = R.id.et_password_2;
      TextInputEditText etPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (etPassword2 == null) {
        break missingId;
      }

      id = R.id.iv_check_password_1;
      ImageView ivCheckPassword1 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPassword1 == null) {
        break missingId;
      }

      id = R.id.iv_check_password_2;
      ImageView ivCheckPassword2 = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckPassword2 == null) {
        break missingId;
      }

      id = R.id.ll_content;
      LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tf_password_container_1;
      TextInputLayout tfPasswordContainer1 = ViewBindings.findChildViewById(rootView, id);
      if (tfPasswordContainer1 == null) {
        break missingId;
      }

      id = R.id.tf_password_container_2;
      TextInputLayout tfPasswordContainer2 = ViewBindings.findChildViewById(rootView, id);
      if (tfPasswordContainer2 == null) {
        break missingId;
      }

      id = R.id.tv_terms;
      TextView tvTerms = ViewBindings.findChildViewById(rootView, id);
      if (tvTerms == null) {
        break missingId;
      }

      // The cast comes only after all ten lookups succeed, so a root of the wrong type throws a
      // ClassCastException rather than the missing-view message.
      return new FragmentCreateAccountPasswordBinding((LinearLayout) rootView,
          btnContinueToPhone, cbTerms, etPassword1, etPassword2, ivCheckPassword1, ivCheckPassword2,
          llContent, tfPasswordContainer1, tfPasswordContainer2, tvTerms);
    }
    // getResourceName yields the full package:type/entry name for the failed id; an id that no
    // resource defines would instead throw Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
