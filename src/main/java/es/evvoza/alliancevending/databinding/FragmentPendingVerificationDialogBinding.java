/*
 * Binds the pending-verification dialog layout, whose root is a NestedScrollView, to eight typed
 * references: a LinearLayout, an image, two LinearLayoutCompat containers and four texts. Data
 * flows one way. The inflate overloads produce a view tree, bind resolves the eight IDs against it
 * in a fixed order, and the private constructor stores the found views in final public fields. A
 * missing ID stops bind at that point with an exception naming it, so no partly filled instance is
 * ever returned.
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

public final class FragmentPendingVerificationDialogBinding implements ViewBinding {
  /**
   * bind fills this field by casting its argument, so the layout root must be a NestedScrollView
   * or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * This field is typed as LinearLayout, so the view under fcv_pending_verification must be a
   * LinearLayout or a subclass of it, or the assignment in bind fails with a ClassCastException.
   */
  @NonNull
  public final LinearLayout fcvPendingVerification;

  @NonNull
  public final ImageView ivPendingVerification;

  @NonNull
  public final LinearLayoutCompat llPendingVerificationCancel;

  @NonNull
  public final LinearLayoutCompat llPendingVerificationResendMail;

  /**
   * textView5 is bound from R.id.textView5. The ID keeps its camel-case form, unlike the
   * underscore IDs around it.
   */
  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView tvDescriptionPendingVerification;

  @NonNull
  public final TextView tvPendingVerificationPositive;

  @NonNull
  public final TextView tvTitlePendingVerification;

  private FragmentPendingVerificationDialogBinding(@NonNull NestedScrollView rootView,
      @NonNull LinearLayout fcvPendingVerification, @NonNull ImageView ivPendingVerification,
      @NonNull LinearLayoutCompat llPendingVerificationCancel,
      @NonNull LinearLayoutCompat llPendingVerificationResendMail, @NonNull TextView textView5,
      @NonNull TextView tvDescriptionPendingVerification,
      @NonNull TextView tvPendingVerificationPositive,
      @NonNull TextView tvTitlePendingVerification) {
    this.rootView = rootView;
    this.fcvPendingVerification = fcvPendingVerification;
    this.ivPendingVerification = ivPendingVerification;
    this.llPendingVerificationCancel = llPendingVerificationCancel;
    this.llPendingVerificationResendMail = llPendingVerificationResendMail;
    this.textView5 = textView5;
    this.tvDescriptionPendingVerification = tvDescriptionPendingVerification;
    this.tvPendingVerificationPositive = tvPendingVerificationPositive;
    this.tvTitlePendingVerification = tvTitlePendingVerification;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPendingVerificationDialogBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the returned root is detached and the caller
    // decides where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPendingVerificationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is false, the inflater returns the NestedScrollView root itself and
    // never the parent, so bind receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_pending_verification_dialog, parent, false);
    if (attachToParent) {
      // This line dereferences parent, so callers that pass true must also pass a parent. The view
      // is attached before bind checks for missing views.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPendingVerificationDialogBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Worked case: a layout containing everything except tv_title_pending_verification passes
    // seven lookups and breaks on the eighth with id set to that ID. The seven views already found
    // are discarded.
    missingId: {
      id = R.id.fcv_pending_verification;
      LinearLayout fcvPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (fcvPendingVerification == null) {
        break missingId;
      }

      id = R.id.iv_pending_verification;
      ImageView ivPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivPendingVerification == null) {
        break missingId;
      }

      id = R.id.ll_pending_verification_cancel;
      // Both clickable containers are LinearLayoutCompat and are found by separate IDs, so the
      // type check does not tell them apart.
      LinearLayoutCompat llPendingVerificationCancel = ViewBindings.findChildViewById(rootView, id);
      if (llPendingVerificationCancel == null) {
        break missingId;
      }

      id = R.id.ll_pending_verification_resend_mail;
      LinearLayoutCompat llPendingVerificationResendMail = ViewBindings.findChildViewById(rootView, id);
      if (llPendingVerificationResendMail == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.tv_description_pending_verification;
      TextView tvDescriptionPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionPendingVerification == null) {
        break missingId;
      }

      id = R.id.tv_pending_verification_positive;
      TextView tvPendingVerificationPositive = ViewBindings.findChildViewById(rootView, id);
      if (tvPendingVerificationPositive == null) {
        break missingId;
      }

      id = R.id.tv_title_pending_verification;
      TextView tvTitlePendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (tvTitlePendingVerification == null) {
        break missingId;
      }

      // The constructor argument order matches its parameter list, and the caller never sees the
      // binding unless all eight views were found.
      return new FragmentPendingVerificationDialogBinding((NestedScrollView) rootView,
          fcvPendingVerification, ivPendingVerification, llPendingVerificationCancel,
          llPendingVerificationResendMail, textView5, tvDescriptionPendingVerification,
          tvPendingVerificationPositive, tvTitlePendingVerification);
    }
    // getResourceName maps the failing numeric ID to its resource name, so the message shows a
    // readable ID instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
