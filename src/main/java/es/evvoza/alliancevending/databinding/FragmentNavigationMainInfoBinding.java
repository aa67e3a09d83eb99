/*
 * Wraps the inflated fragment_navigation_main_info layout, a ScrollView with five ImageButtons and
 * eleven TextViews beneath it, and exposes each child as a non-null public final field. The
 * inflate methods build the view tree from the layout resource and hand its root to bind. bind
 * looks every child up by resource id and builds an instance only when all sixteen are present. A
 * missing child ends in a NullPointerException naming that id, so a caller gets either a complete
 * binding or none. Instances only hold these references and add no behaviour of their own.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances come only from bind, since the constructor is private; every field is assigned once
 * and never changes afterwards.
 */
public final class FragmentNavigationMainInfoBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and reached only through getRoot, which returns it as a
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * The five contact ImageButtons are matched to ids of the id_button_main_info_contact_ family,
   * and bind fails if any one of them is absent.
   */
  @NonNull
  public final ImageButton idButtonMainInfoContactFacebook;

  @NonNull
  public final ImageButton idButtonMainInfoContactInstagram;

  @NonNull
  public final ImageButton idButtonMainInfoContactLinkedin;

  @NonNull
  public final ImageButton idButtonMainInfoContactTwitter;

  @NonNull
  public final ImageButton idButtonMainInfoContactWhatsapp;

  /**
   * Six FAQ entries come first, then two legal entries and three section titles, all TextViews
   * found by their id_text_view_main_info_ ids.
   */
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
  public final TextView idTextViewMainInfoLegalPolicy;

  @NonNull
  public final TextView idTextViewMainInfoLegalWarning;

  @NonNull
  public final TextView idTextViewMainInfoTitleFaq;

  @NonNull
  public final TextView idTextViewMainInfoTitleLegals;

  @NonNull
  public final TextView idTextViewMainInfoTitleSocialNetwork;

  /**
   * Stores the views that bind has already found and does no lookups or null checks of its own, so
   * it relies on bind passing only non-null views.
   */
  private FragmentNavigationMainInfoBinding(@NonNull ScrollView rootView,
      @NonNull ImageButton idButtonMainInfoContactFacebook,
      @NonNull ImageButton idButtonMainInfoContactInstagram,
      @NonNull ImageButton idButtonMainInfoContactLinkedin,
      @NonNull ImageButton idButtonMainInfoContactTwitter,
      @NonNull ImageButton idButtonMainInfoContactWhatsapp,
      @NonNull TextView idTextViewMainInfoFaqLostCard,
      @NonNull TextView idTextViewMainInfoFaqMachine, @NonNull TextView idTextViewMainInfoFaqPay,
      @NonNull TextView idTextViewMainInfoFaqRecharge,
      @NonNull TextView idTextViewMainInfoFaqRegister,
      @NonNull TextView idTextViewMainInfoFaqUpdate,
      @NonNull TextView idTextViewMainInfoLegalPolicy,
      @NonNull TextView idTextViewMainInfoLegalWarning,
      @NonNull TextView idTextViewMainInfoTitleFaq,
      @NonNull TextView idTextViewMainInfoTitleLegals,
      @NonNull TextView idTextViewMainInfoTitleSocialNetwork) {
    this.rootView = rootView;
    this.idButtonMainInfoContactFacebook = idButtonMainInfoContactFacebook;
    this.idButtonMainInfoContactInstagram = idButtonMainInfoContactInstagram;
    this.idButtonMainInfoContactLinkedin = idButtonMainInfoContactLinkedin;
    this.idButtonMainInfoContactTwitter = idButtonMainInfoContactTwitter;
    this.idButtonMainInfoContactWhatsapp = idButtonMainInfoContactWhatsapp;
    this.idTextViewMainInfoFaqLostCard = idTextViewMainInfoFaqLostCard;
    this.idTextViewMainInfoFaqMachine = idTextViewMainInfoFaqMachine;
    this.idTextViewMainInfoFaqPay = idTextViewMainInfoFaqPay;
    this.idTextViewMainInfoFaqRecharge = idTextViewMainInfoFaqRecharge;
    this.idTextViewMainInfoFaqRegister = idTextViewMainInfoFaqRegister;
    this.idTextViewMainInfoFaqUpdate = idTextViewMainInfoFaqUpdate;
    this.idTextViewMainInfoLegalPolicy = idTextViewMainInfoLegalPolicy;
    this.idTextViewMainInfoLegalWarning = idTextViewMainInfoLegalWarning;
    this.idTextViewMainInfoTitleFaq = idTextViewMainInfoTitleFaq;
    this.idTextViewMainInfoTitleLegals = idTextViewMainInfoTitleLegals;
    this.idTextViewMainInfoTitleSocialNetwork = idTextViewMainInfoTitleSocialNetwork;
  }

  /**
   * Narrows the ViewBinding return type from View to ScrollView, so callers can use the root
   * without a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): the returned root has no parent, so it gets no layout
   * params from one.
   */
  @NonNull
  public static FragmentNavigationMainInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and binds it. When attachToParent is true, parent must be non-null,
   * because addView is called on it.
   */
  @NonNull
  public static FragmentNavigationMainInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false because with true the inflater would return parent instead of the
    // layout root, and bind would then search from the wrong view.
    View root = inflater.inflate(R.layout.fragment_navigation_main_info, parent, false);
    // Attaching after inflation adds the root as the last child of parent, which keeps the layout
    // params built from parent during inflation.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated tree, whose root must be a ScrollView with all sixteen ids beneath
   * it. A missing id throws a NullPointerException, and a root of another type throws a
   * ClassCastException.
   */
  @NonNull
  public static FragmentNavigationMainInfoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one aborts the binding.
    int id;
    // A break out of this labelled block skips the constructor call and falls through to the throw
    // below, so the return inside the block is the only successful exit.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed. For
      // example, if the Twitter button is absent, the first three lookups succeed and id ends as
      // R.id.id_button_main_info_contact_twitter.
      id = R.id.id_button_main_info_contact_facebook;
      ImageButton idButtonMainInfoContactFacebook = ViewBindings.findChildViewById(rootView, R.id.id_button_main_info_contact_facebook);
      if (idButtonMainInfoContactFacebook == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_instagram;
      ImageButton idButtonMainInfoContactInstagram = ViewBindings.findChildViewById(rootView, R.id.id_button_main_info_contact_instagram);
      if (idButtonMainInfoContactInstagram == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_linkedin;
      ImageButton idButtonMainInfoContactLinkedin = ViewBindings.findChildViewById(rootView, R.id.id_button_main_info_contact_linkedin);
      if (idButtonMainInfoContactLinkedin == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_twitter;
      ImageButton idButtonMainInfoContactTwitter = ViewBindings.findChildViewById(rootView, R.id.id_button_main_info_contact_twitter);
      if (idButtonMainInfoContactTwitter == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_whatsapp;
      ImageButton idButtonMainInfoContactWhatsapp = ViewBindings.findChildViewById(rootView, R.id.id_button_main_info_contact_whatsapp);
      if (idButtonMainInfoContactWhatsapp == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_lost_card;
      TextView idTextViewMainInfoFaqLostCard = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_lost_card);
      if (idTextViewMainInfoFaqLostCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_machine;
      TextView idTextViewMainInfoFaqMachine = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_machine);
      if (idTextViewMainInfoFaqMachine == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_pay;
      TextView idTextViewMainInfoFaqPay = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_pay);
      if (idTextViewMainInfoFaqPay == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_recharge;
      TextView idTextViewMainInfoFaqRecharge = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_recharge);
      if (idTextViewMainInfoFaqRecharge == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_register;
      TextView idTextViewMainInfoFaqRegister = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_register);
      if (idTextViewMainInfoFaqRegister == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_faq_update;
      TextView idTextViewMainInfoFaqUpdate = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_faq_update);
      if (idTextViewMainInfoFaqUpdate == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_legal_policy;
      TextView idTextViewMainInfoLegalPolicy = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_legal_policy);
      if (idTextViewMainInfoLegalPolicy == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_legal_warning;
      TextView idTextViewMainInfoLegalWarning = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_legal_warning);
      if (idTextViewMainInfoLegalWarning == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_faq;
      TextView idTextViewMainInfoTitleFaq = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_title_faq);
      if (idTextViewMainInfoTitleFaq == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_legals;
      TextView idTextViewMainInfoTitleLegals = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_title_legals);
      if (idTextViewMainInfoTitleLegals == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_social_network;
      TextView idTextViewMainInfoTitleSocialNetwork = ViewBindings.findChildViewById(rootView, R.id.id_text_view_main_info_title_social_network);
      if (idTextViewMainInfoTitleSocialNetwork == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed, so a root that is not a ScrollView
      // fails here with a ClassCastException rather than with the missing-id message.
      return new FragmentNavigationMainInfoBinding((ScrollView) rootView,
          idButtonMainInfoContactFacebook, idButtonMainInfoContactInstagram,
          idButtonMainInfoContactLinkedin, idButtonMainInfoContactTwitter,
          idButtonMainInfoContactWhatsapp, idTextViewMainInfoFaqLostCard, idTextViewMainInfoFaqMachine,
          idTextViewMainInfoFaqPay, idTextViewMainInfoFaqRecharge, idTextViewMainInfoFaqRegister,
          idTextViewMainInfoFaqUpdate, idTextViewMainInfoLegalPolicy, idTextViewMainInfoLegalWarning,
          idTextViewMainInfoTitleFaq, idTextViewMainInfoTitleLegals,
          idTextViewMainInfoTitleSocialNetwork);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as written in resources rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing here catches the exception, so it propagates out of bind and out of whichever
    // inflate call led to it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
