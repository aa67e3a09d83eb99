/*
 * Binds the views of the fragment_card_company_step4_sms layout to typed fields, among them an
 * edit text, a progress bar and a resend text view. Both inflate overloads finish in bind, which
 * looks up seven child views in a fixed order and throws, naming the view, at the first one not
 * found. When all seven exist, bind casts the root to ConstraintLayout and passes it with them to
 * the private constructor.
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

public final class FragmentCardCompanyStep4SmsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnCreateAccountLegick;

  @NonNull
  public final EditText etCodeLegick;

  @NonNull
  public final ImageView ivCheckCode;

  @NonNull
  public final LinearLayoutCompat llDashedUnderline;

  @NonNull
  public final ProgressBar pbLoadingLegick;

  @NonNull
  public final TextView tvCreateAccountPhoneCodeLegick;

  @NonNull
  public final TextView tvReSendLegick;

  /**
   * Only bind calls this, after checking each view, so no field can be null on a built instance.
   */
  private FragmentCardCompanyStep4SmsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnCreateAccountLegick, @NonNull EditText etCodeLegick,
      @NonNull ImageView ivCheckCode, @NonNull LinearLayoutCompat llDashedUnderline,
      @NonNull ProgressBar pbLoadingLegick, @NonNull TextView tvCreateAccountPhoneCodeLegick,
      @NonNull TextView tvReSendLegick) {
    this.rootView = rootView;
    this.btnCreateAccountLegick = btnCreateAccountLegick;
    this.etCodeLegick = etCodeLegick;
    this.ivCheckCode = ivCheckCode;
    this.llDashedUnderline = llDashedUnderline;
    this.pbLoadingLegick = pbLoadingLegick;
    this.tvCreateAccountPhoneCodeLegick = tvCreateAccountPhoneCodeLegick;
    this.tvReSendLegick = tvReSendLegick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCompanyStep4SmsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params; the caller adds getRoot to its
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCompanyStep4SmsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the layout root that bind expects,
    // and the parent only lends its layout params. Attaching, if asked for, is done by the addView
    // below.
    View root = inflater.inflate(R.layout.fragment_card_company_step4_sms, parent, false);
    // When attachToParent is true, parent must not be null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCompanyStep4SmsBinding bind(@NonNull View rootView) {
    // Reassigned before each lookup, so after a break it holds the id of the missing view.
    int id;
    // Breaking out of this labeled block skips the constructor call and goes straight to building
    // the exception.
    missingId: {
      id = R.id.btn_create_account_legick;
      Button btnCreateAccountLegick = ViewBindings.findChildViewById(rootView, id);
      if (btnCreateAccountLegick == null) {
        break missingId;
      }

      id = R.id.et_code_legick;
      EditText etCodeLegick = ViewBindings.findChildViewById(rootView, id);
      if (etCodeLegick == null) {
        break missingId;
      }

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

      id = R.id.pb_loading_legick;
      ProgressBar pbLoadingLegick = ViewBindings.findChildViewById(rootView, id);
      if (pbLoadingLegick == null) {
        break missingId;
      }

      id = R.id.tv_create_account_phone_code_legick;
      TextView tvCreateAccountPhoneCodeLegick = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateAccountPhoneCodeLegick == null) {
        break missingId;
      }

      id = R.id.tv_re_send_legick;
      TextView tvReSendLegick = ViewBindings.findChildViewById(rootView, id);
      if (tvReSendLegick == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new FragmentCardCompanyStep4SmsBinding((ConstraintLayout) rootView,
          btnCreateAccountLegick, etCodeLegick, ivCheckCode, llDashedUnderline, pbLoadingLegick,
          tvCreateAccountPhoneCodeLegick, tvReSendLegick);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The NullPointerException carries the missing view's resource name, not just its numeric id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
