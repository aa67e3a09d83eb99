/*
 * Holds typed references to the views of the activity_info layout, so callers can use them without
 * looking each one up. An inflate call builds the view tree from that layout and passes its root
 * to bind. bind finds each required child by ID in a fixed order and hands all of them to the
 * private constructor. If any of them is absent, it throws a NullPointerException naming the ID.
 * The resulting object only stores references: every field is final, set once, and exposes views
 * that the caller then configures.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances come only from bind, because the constructor is private and bind is the only code here
 * that calls it.
 */
public final class ActivityInfoBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, which returns the narrower RelativeLayout type
   * rather than a plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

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

  @NonNull
  public final LinearLayout idDivider;

  @NonNull
  public final LinearLayout idLinearLayoutSocialNetworks;

  @NonNull
  public final TextView idTextViewMainInfoLegalPolicy;

  @NonNull
  public final TextView idTextViewMainInfoLegalWarning;

  @NonNull
  public final TextView idTextViewMainInfoTitleLegals;

  @NonNull
  public final TextView idTextViewMainInfoTitleSocialNetwork;

  /**
   * Holds a nested binding for the included toolbar rather than the raw view, so the toolbar's own
   * views are reached through this object.
   */
  @NonNull
  public final AppbarBinding idToolbarInfo;

  /**
   * The two shadow fields are typed as plain View, so only View methods are available on them
   * without a cast.
   */
  @NonNull
  public final View idToolbarShadowInfo;

  @NonNull
  public final View idToolbarShadowInfo1;

  /**
   * Stores references only and performs no lookup or check, so every argument must already be
   * non-null; bind guarantees this by breaking out on any null before reaching the constructor.
   */
  private ActivityInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idButtonMainInfoContactFacebook,
      @NonNull ImageButton idButtonMainInfoContactInstagram,
      @NonNull ImageButton idButtonMainInfoContactLinkedin,
      @NonNull ImageButton idButtonMainInfoContactTwitter,
      @NonNull ImageButton idButtonMainInfoContactWhatsapp, @NonNull LinearLayout idDivider,
      @NonNull LinearLayout idLinearLayoutSocialNetworks,
      @NonNull TextView idTextViewMainInfoLegalPolicy,
      @NonNull TextView idTextViewMainInfoLegalWarning,
      @NonNull TextView idTextViewMainInfoTitleLegals,
      @NonNull TextView idTextViewMainInfoTitleSocialNetwork,
      @NonNull AppbarBinding idToolbarInfo, @NonNull View idToolbarShadowInfo,
      @NonNull View idToolbarShadowInfo1) {
    this.rootView = rootView;
    this.idButtonMainInfoContactFacebook = idButtonMainInfoContactFacebook;
    this.idButtonMainInfoContactInstagram = idButtonMainInfoContactInstagram;
    this.idButtonMainInfoContactLinkedin = idButtonMainInfoContactLinkedin;
    this.idButtonMainInfoContactTwitter = idButtonMainInfoContactTwitter;
    this.idButtonMainInfoContactWhatsapp = idButtonMainInfoContactWhatsapp;
    this.idDivider = idDivider;
    this.idLinearLayoutSocialNetworks = idLinearLayoutSocialNetworks;
    this.idTextViewMainInfoLegalPolicy = idTextViewMainInfoLegalPolicy;
    this.idTextViewMainInfoLegalWarning = idTextViewMainInfoLegalWarning;
    this.idTextViewMainInfoTitleLegals = idTextViewMainInfoTitleLegals;
    this.idTextViewMainInfoTitleSocialNetwork = idTextViewMainInfoTitleSocialNetwork;
    this.idToolbarInfo = idToolbarInfo;
    this.idToolbarShadowInfo = idToolbarShadowInfo;
    this.idToolbarShadowInfo1 = idToolbarShadowInfo1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, addView is skipped and the root
   * gets no layout parameters from a parent before bind(root) runs.
   */
  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here, so the inflater returns the layout's own root rather than the
    // parent and bind receives the right view; parent is used only to build the root's layout
    // parameters, and attaching happens on the next lines.
    View root = inflater.inflate(R.layout.activity_info, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that already contains the activity_info views, not only one made by
   * inflate; each lookup yields null when no view under rootView has the ID.
   */
  @NonNull
  public static ActivityInfoBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // The lookup order decides which ID is reported when several views are absent. For example,
      // if both the divider and the social networks layout are missing, the divider's ID is named
      // because it is checked first.
      id = R.id.id_button_main_info_contact_facebook;
      ImageButton idButtonMainInfoContactFacebook = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainInfoContactFacebook == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_instagram;
      ImageButton idButtonMainInfoContactInstagram = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainInfoContactInstagram == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_linkedin;
      ImageButton idButtonMainInfoContactLinkedin = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainInfoContactLinkedin == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_twitter;
      ImageButton idButtonMainInfoContactTwitter = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainInfoContactTwitter == null) {
        break missingId;
      }

      id = R.id.id_button_main_info_contact_whatsapp;
      ImageButton idButtonMainInfoContactWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainInfoContactWhatsapp == null) {
        break missingId;
      }

      id = R.id.id_divider;
      LinearLayout idDivider = ViewBindings.findChildViewById(rootView, id);
      if (idDivider == null) {
        break missingId;
      }

      id = R.id.id_linear_layout_social_networks;
      LinearLayout idLinearLayoutSocialNetworks = ViewBindings.findChildViewById(rootView, id);
      if (idLinearLayoutSocialNetworks == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_legal_policy;
      TextView idTextViewMainInfoLegalPolicy = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoLegalPolicy == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_legal_warning;
      TextView idTextViewMainInfoLegalWarning = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoLegalWarning == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_legals;
      TextView idTextViewMainInfoTitleLegals = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoTitleLegals == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_info_title_social_network;
      TextView idTextViewMainInfoTitleSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainInfoTitleSocialNetwork == null) {
        break missingId;
      }

      id = R.id.id_toolbar_info;
      View idToolbarInfo = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarInfo == null) {
        break missingId;
      }
      // The included toolbar is wrapped right after it is found, before the later lookups run, and
      // this wrapper, not the raw view, is what the constructor stores.
      AppbarBinding binding_idToolbarInfo = AppbarBinding.bind(idToolbarInfo);

      id = R.id.id_toolbar_shadow_info;
      View idToolbarShadowInfo = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowInfo == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_info_1;
      View idToolbarShadowInfo1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowInfo1 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a RelativeLayout; any other root type raises
      // ClassCastException here, even when all fourteen children were found.
      return new ActivityInfoBinding((RelativeLayout) rootView, idButtonMainInfoContactFacebook,
          idButtonMainInfoContactInstagram, idButtonMainInfoContactLinkedin,
          idButtonMainInfoContactTwitter, idButtonMainInfoContactWhatsapp, idDivider,
          idLinearLayoutSocialNetworks, idTextViewMainInfoLegalPolicy,
          idTextViewMainInfoLegalWarning, idTextViewMainInfoTitleLegals,
          idTextViewMainInfoTitleSocialNetwork, binding_idToolbarInfo, idToolbarShadowInfo,
          idToolbarShadowInfo1);
    }
    // This is reached only through a break, so id still holds the ID that was not found.
    // getResourceName gives the full form, for example
    // "es.evvoza.alliancevending:id/id_divider" when the divider is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, not a custom type, so code that wants to
    // handle a missing view must catch that exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
