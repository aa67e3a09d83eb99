/*
 * Binds the profile screen's layout to typed fields so an activity can reach its views without
 * repeated lookups. Callers either use inflate, which builds the layout and hands its root to
 * bind, or pass an already inflated root straight to bind. bind finds each child by resource id in
 * a fixed order and wraps the toolbar's subtree in its own AppbarBinding. It constructs the
 * binding only when every lookup succeeds, and otherwise throws, naming the first id it could not
 * find. All fields are final, so an instance never changes after it is built.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Holds one final reference per required child view, plus the root; instances exist only when bind
 * has found all of them.
 */
public final class ActivityProfileBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageViewProfileNotifications;

  @NonNull
  public final Spinner idSpinnerProfileSelectCard;

  @NonNull
  public final TextView idTextViewNavigationMainNotificationsPending;

  @NonNull
  public final TextView idTextViewProfileAddAlliancePay;

  @NonNull
  public final TextView idTextViewProfileAlliancePaySelected;

  @NonNull
  public final TextView idTextViewProfileEdit;

  @NonNull
  public final TextView idTextViewProfileExit;

  @NonNull
  public final TextView idTextViewProfileFaqs;

  @NonNull
  public final TextView idTextViewProfileInfo;

  @NonNull
  public final TextView idTextViewProfileNews;

  @NonNull
  public final TextView idTextViewProfileNotifications;

  @NonNull
  public final TextView idTextViewProfilePause;

  @NonNull
  public final TextView idTextViewProfileSelectCard;

  @NonNull
  public final TextView idTextViewProfileSubtitle;

  @NonNull
  public final TextView idTextViewProfileSubtitleAlliancePay;

  @NonNull
  public final TextView idTextViewProfileSubtitleAllianceVending;

  @NonNull
  public final TextView idTextViewProfileTransactions;

  /**
   * Stores a nested binding rather than a View, so the toolbar's own children are reached through
   * it.
   */
  @NonNull
  public final AppbarBinding idToolbarProfile;

  /**
   * Typed as plain View because bind only checks that this id exists, without relying on a
   * subclass.
   */
  @NonNull
  public final View idToolbarShadowProfile;

  @NonNull
  public final View idToolbarShadowProfile1;

  @NonNull
  public final LinearLayout idViewProfileSelectCard;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewProfileNotifications,
      @NonNull Spinner idSpinnerProfileSelectCard,
      @NonNull TextView idTextViewNavigationMainNotificationsPending,
      @NonNull TextView idTextViewProfileAddAlliancePay,
      @NonNull TextView idTextViewProfileAlliancePaySelected, @NonNull TextView idTextViewProfileEdit,
      @NonNull TextView idTextViewProfileExit, @NonNull TextView idTextViewProfileFaqs,
      @NonNull TextView idTextViewProfileInfo, @NonNull TextView idTextViewProfileNews,
      @NonNull TextView idTextViewProfileNotifications, @NonNull TextView idTextViewProfilePause,
      @NonNull TextView idTextViewProfileSelectCard, @NonNull TextView idTextViewProfileSubtitle,
      @NonNull TextView idTextViewProfileSubtitleAlliancePay,
      @NonNull TextView idTextViewProfileSubtitleAllianceVending,
      @NonNull TextView idTextViewProfileTransactions, @NonNull AppbarBinding idToolbarProfile,
      @NonNull View idToolbarShadowProfile, @NonNull View idToolbarShadowProfile1,
      @NonNull LinearLayout idViewProfileSelectCard) {
    this.rootView = rootView;
    this.idImageViewProfileNotifications = idImageViewProfileNotifications;
    this.idSpinnerProfileSelectCard = idSpinnerProfileSelectCard;
    this.idTextViewNavigationMainNotificationsPending = idTextViewNavigationMainNotificationsPending;
    this.idTextViewProfileAddAlliancePay = idTextViewProfileAddAlliancePay;
    this.idTextViewProfileAlliancePaySelected = idTextViewProfileAlliancePaySelected;
    this.idTextViewProfileEdit = idTextViewProfileEdit;
    this.idTextViewProfileExit = idTextViewProfileExit;
    this.idTextViewProfileFaqs = idTextViewProfileFaqs;
    this.idTextViewProfileInfo = idTextViewProfileInfo;
    this.idTextViewProfileNews = idTextViewProfileNews;
    this.idTextViewProfileNotifications = idTextViewProfileNotifications;
    this.idTextViewProfilePause = idTextViewProfilePause;
    this.idTextViewProfileSelectCard = idTextViewProfileSelectCard;
    this.idTextViewProfileSubtitle = idTextViewProfileSubtitle;
    this.idTextViewProfileSubtitleAlliancePay = idTextViewProfileSubtitleAlliancePay;
    this.idTextViewProfileSubtitleAllianceVending = idTextViewProfileSubtitleAllianceVending;
    this.idTextViewProfileTransactions = idTextViewProfileTransactions;
    this.idToolbarProfile = idToolbarProfile;
    this.idToolbarShadowProfile = idToolbarShadowProfile;
    this.idToolbarShadowProfile1 = idToolbarShadowProfile1;
    this.idViewProfileSelectCard = idViewProfileSelectCard;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same view object that was given to bind, not a copy or a new layout.
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater ignores the layout_ attributes on the XML root, so the
    // caller must attach the view and supply layout params itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root instead of the parent, which bind
    // needs; passing parent still lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    // Precondition: attachToParent true requires a non-null parent, since parent.addView is called
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups always run after inflation, so a layout that lacks a required id fails at this point
    // rather than later in the activity.
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the exception below can name the missing view.
    int id;
    // Every break leaves this labeled block and skips the return, so the code after the block runs
    // only when a lookup has come back null.
    missingId: {
      id = R.id.id_image_view_profile_notifications;
      // findChildViewById searches beneath the root, and its generic result is cast to the
      // declared local type, so a view with this id but another class would throw
      // ClassCastException instead of breaking.
      ImageView idImageViewProfileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewProfileNotifications == null) {
        break missingId;
      }

      id = R.id.id_spinner_profile_select_card;
      Spinner idSpinnerProfileSelectCard = ViewBindings.findChildViewById(rootView, id);
      // For example, if the spinner is missing, id still holds R.id.id_spinner_profile_select_card
      // when the break runs, and none of the later lookups are attempted.
      if (idSpinnerProfileSelectCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_navigation_main_notifications_pending;
      TextView idTextViewNavigationMainNotificationsPending = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNavigationMainNotificationsPending == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_add_alliance_pay;
      TextView idTextViewProfileAddAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileAddAlliancePay == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_alliance_pay_selected;
      TextView idTextViewProfileAlliancePaySelected = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileAlliancePaySelected == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_edit;
      TextView idTextViewProfileEdit = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileEdit == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_exit;
      TextView idTextViewProfileExit = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileExit == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_faqs;
      TextView idTextViewProfileFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileFaqs == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_info;
      TextView idTextViewProfileInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileInfo == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_news;
      TextView idTextViewProfileNews = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileNews == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_notifications;
      TextView idTextViewProfileNotifications = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileNotifications == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_pause;
      TextView idTextViewProfilePause = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfilePause == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_select_card;
      TextView idTextViewProfileSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileSelectCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_subtitle;
      TextView idTextViewProfileSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileSubtitle == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_subtitle_alliance_pay;
      TextView idTextViewProfileSubtitleAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileSubtitleAlliancePay == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_subtitle_alliance_vending;
      TextView idTextViewProfileSubtitleAllianceVending = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileSubtitleAllianceVending == null) {
        break missingId;
      }

      id = R.id.id_text_view_profile_transactions;
      TextView idTextViewProfileTransactions = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewProfileTransactions == null) {
        break missingId;
      }

      id = R.id.id_toolbar_profile;
      // Fetched as a plain View because only the nested binding built from it is kept.
      View idToolbarProfile = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarProfile == null) {
        break missingId;
      }
      // The toolbar binding is built here, in lookup order, so any failure it raises comes before
      // the shadow and select-card views are checked.
      AppbarBinding binding_idToolbarProfile = AppbarBinding.bind(idToolbarProfile);

      id = R.id.id_toolbar_shadow_profile;
      View idToolbarShadowProfile = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowProfile == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_profile_1;
      View idToolbarShadowProfile1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowProfile1 == null) {
        break missingId;
      }

      id = R.id.id_view_profile_select_card;
      // This is the last lookup; once it passes, all required views are known to be non-null.
      LinearLayout idViewProfileSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idViewProfileSelectCard == null) {
        break missingId;
      }

      // Uses the root the caller passed in, so it must itself be a RelativeLayout; its children
      // were already checked one by one above.
      return new ActivityProfileBinding((RelativeLayout) rootView, idImageViewProfileNotifications,
          idSpinnerProfileSelectCard, idTextViewNavigationMainNotificationsPending,
          idTextViewProfileAddAlliancePay, idTextViewProfileAlliancePaySelected,
          idTextViewProfileEdit, idTextViewProfileExit, idTextViewProfileFaqs,
          idTextViewProfileInfo, idTextViewProfileNews, idTextViewProfileNotifications,
          idTextViewProfilePause, idTextViewProfileSelectCard, idTextViewProfileSubtitle,
          idTextViewProfileSubtitleAlliancePay, idTextViewProfileSubtitleAllianceVending,
          idTextViewProfileTransactions, binding_idToolbarProfile, idToolbarShadowProfile,
          idToolbarShadowProfile1, idViewProfileSelectCard);
    }
    // id holds the value set just before the failing lookup; getResourceName turns it into a
    // package:type/entry string and throws Resources.NotFoundException if the id is not a known
    // resource.
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, e.g.
    // "es.evvoza.alliancevending:id/id_text_view_profile_exit" when the exit text view is
    // absent. Only the first missing id in lookup order is reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
