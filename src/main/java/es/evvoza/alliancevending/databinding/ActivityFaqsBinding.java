/*
 * Wraps the views of the activity_faqs layout in one object with a final field per view: six FAQ
 * text views, a title text view, an AppbarBinding for the toolbar and two plain shadow views.
 * Callers either use an inflate method, which always ends in bind, or pass an already inflated
 * root straight to bind. bind looks up every required child in a fixed order. It then either
 * builds the object through the private constructor or throws, naming the first id it could not
 * find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances come only from bind, so every field is non-null once an object exists, and no field is
 * reassigned afterwards.
 */
public final class ActivityFaqsBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the same view handed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView idTextViewMainInfoFaqLostCard;

  @NonNull
  public final TextView idTextViewMainInfoFaqMachine;

  @NonNull
  public final TextView idTextViewMainInfoFaqPay;

  @NonNull
  public final TextView idTextViewMainInfoFaqRecharge;

  @NonNull
  public final TextView idTextViewMainInfoFaqRegister;

  @NonNull
  public final TextView idTextViewMainInfoFaqUpdate;

  @NonNull
  public final TextView idTextViewMainInfoTitleFaq;

  /**
   * Holds the AppbarBinding that bind builds over the view with id id_toolbar_faqs, not that raw
   * view.
   */
  @NonNull
  public final AppbarBinding idToolbarFaqs;

  @NonNull
  public final View idToolbarShadowFaqs;

  @NonNull
  public final View idToolbarShadowFaqs1;

  /**
   * Private; bind has already null-checked every argument before it calls here.
   */
  private ActivityFaqsBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView idTextViewMainInfoFaqLostCard, @NonNull TextView idTextViewMainInfoFaqMachine,
      @NonNull TextView idTextViewMainInfoFaqPay, @NonNull TextView idTextViewMainInfoFaqRecharge,
      @NonNull TextView idTextViewMainInfoFaqRegister, @NonNull TextView idTextViewMainInfoFaqUpdate,
      @NonNull TextView idTextViewMainInfoTitleFaq, @NonNull AppbarBinding idToolbarFaqs,
      @NonNull View idToolbarShadowFaqs, @NonNull View idToolbarShadowFaqs1) {
    this.rootView = rootView;
    this.idTextViewMainInfoFaqLostCard = idTextViewMainInfoFaqLostCard;
    this.idTextViewMainInfoFaqMachine = idTextViewMainInfoFaqMachine;
    this.idTextViewMainInfoFaqPay = idTextViewMainInfoFaqPay;
    this.idTextViewMainInfoFaqRecharge = idTextViewMainInfoFaqRecharge;
    this.idTextViewMainInfoFaqRegister = idTextViewMainInfoFaqRegister;
    this.idTextViewMainInfoFaqUpdate = idTextViewMainInfoFaqUpdate;
    this.idTextViewMainInfoTitleFaq = idTextViewMainInfoTitleFaq;
    this.idToolbarFaqs = idToolbarFaqs;
    this.idToolbarShadowFaqs = idToolbarShadowFaqs;
    this.idToolbarShadowFaqs1 = idToolbarShadowFaqs1;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot, so callers get the RelativeLayout without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * parent.
   */
  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller wants the root attached. Passing
    // parent still lets the inflater build layout params for it. Attaching separately below means
    // inflate returns the layout root rather than the parent, and that root is what bind needs.
    View root = inflater.inflate(R.layout.activity_faqs, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is then called on
    // it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // id is declared outside the labeled block so the code after the block can still read the id
    // assigned last.
    missingId: {
      id = R.id.id_text_view_main_info_faq_lost_card;
      // The generic result is cast to TextView on assignment, so a view of another class under
      // this id throws ClassCastException instead of giving null.
      TextView idTextViewMainInfoFaqLostCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqLostCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_machine;
      TextView idTextViewMainInfoFaqMachine = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqMachine == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_pay;
      TextView idTextViewMainInfoFaqPay = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqPay == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_recharge;
      TextView idTextViewMainInfoFaqRecharge = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqRecharge == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_register;
      TextView idTextViewMainInfoFaqRegister = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqRegister == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_update;
      TextView idTextViewMainInfoFaqUpdate = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoFaqUpdate == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_faq;
      TextView idTextViewMainInfoTitleFaq = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoTitleFaq == null) {
        break missingId;
      }

      id = R.id.id_toolbar_faqs;
      View idToolbarFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarFaqs == null) {
        break missingId;
      }
      // Runs only after the toolbar view was found, and before the shadow views are checked, so
      // anything thrown by AppbarBinding.bind surfaces ahead of later lookups.
      AppbarBinding binding_idToolbarFaqs = AppbarBinding.bind(idToolbarFaqs);

      id = R.id.id_toolbar_shadow_faqs;
      View idToolbarShadowFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowFaqs == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_faqs_1;
      View idToolbarShadowFaqs1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowFaqs1 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root itself must be a RelativeLayout or
      // this cast throws ClassCastException.
      return new ActivityFaqsBinding((RelativeLayout) rootView, idTextViewMainInfoFaqLostCard,
          idTextViewMainInfoFaqMachine, idTextViewMainInfoFaqPay, idTextViewMainInfoFaqRecharge,
          idTextViewMainInfoFaqRegister, idTextViewMainInfoFaqUpdate, idTextViewMainInfoTitleFaq,
          binding_idToolbarFaqs, idToolbarShadowFaqs, idToolbarShadowFaqs1);
    }
    // Example: if the lost-card view is found but id_text_view_main_info_faq_machine is not, id
    // still holds that second id. The message is then the prefix followed by its resource name in
    // package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
