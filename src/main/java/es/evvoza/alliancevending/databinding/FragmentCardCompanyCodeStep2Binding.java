/*
 * Binds the views of the fragment_card_company_code_step2 layout (a button, an edit text, an image
 * and a text view) to typed fields. inflate always ends in bind, which checks the four child views
 * in order and throws, naming the first missing one. Only when all four are found does bind cast
 * the root to ConstraintLayout and call the private constructor.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentCardCompanyCodeStep2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegisterVirtualTag;

  @NonNull
  public final EditText etCompanyCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final TextView tvCompanyCodeDescription;

  /**
   * Reached only from bind, so every field is non-null once the object exists.
   */
  private FragmentCardCompanyCodeStep2Binding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegisterVirtualTag, @NonNull EditText etCompanyCode,
      @NonNull ImageView ivCheck, @NonNull TextView tvCompanyCodeDescription) {
    this.rootView = rootView;
    this.btnRegisterVirtualTag = btnRegisterVirtualTag;
    this.etCompanyCode = etCompanyCode;
    this.ivCheck = ivCheck;
    this.tvCompanyCodeDescription = tvCompanyCodeDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCompanyCodeStep2Binding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root stays detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCompanyCodeStep2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_card_company_code_step2, parent, false);
    // Needs a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCompanyCodeStep2Binding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_register_virtual_tag and et_company_code exist but iv_check does not, the
    // third check breaks with id set to R.id.iv_check. tv_company_code_description is then never
    // looked up, and the message names iv_check.
    missingId: {
      id = R.id.btn_register_virtual_tag;
      Button btnRegisterVirtualTag = ViewBindings.findChildViewById(rootView, id);
      if (btnRegisterVirtualTag == null) {
        break missingId;
      }

      id = R.id.et_company_code;
      EditText etCompanyCode = ViewBindings.findChildViewById(rootView, id);
      if (etCompanyCode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.tv_company_code_description;
      TextView tvCompanyCodeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyCodeDescription == null) {
        break missingId;
      }

      return new FragmentCardCompanyCodeStep2Binding((ConstraintLayout) rootView,
          btnRegisterVirtualTag, etCompanyCode, ivCheck, tvCompanyCodeDescription);
    }
    // getResourceName gives the package:type/entry form of the failing id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
