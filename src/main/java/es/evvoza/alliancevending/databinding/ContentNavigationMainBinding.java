/*
 * Binds the content_navigation_main screen, whose root is a CoordinatorLayout, and exposes
 * twenty-six of its child views. These include the app bar and toolbar, a fragment container, a
 * bottom navigation bar and a floating action button. They also include two panels (recharge-ok
 * and sent-ok) with their titles, messages and buttons, and groups for pending account
 * verification and installation-in-progress text. No included layout is wrapped in a nested
 * binding here, so every field is a plain view looked up directly. bind checks all twenty-six IDs
 * in a fixed order, and only a full set yields an instance.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import es.evvoza.alliancevending.R;

/**
 * A view binding class for the layout <code>content_navigation_main.xml</code>.
 */
public final class ContentNavigationMainBinding implements ViewBinding {
  /**
   * Private; reached through getRoot, which returns it typed as a CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final FloatingActionButton fabRecharge;

  @NonNull
  public final AppBarLayout idAppBarLayoutNavigationMain;

  @NonNull
  public final Button idButtonMainDialogRechargeOk;

  @NonNull
  public final Button idButtonMainDialogSentOk;

  /**
   * Typed AppCompatButton, unlike the two plain Button fields above, so AppCompat-specific calls
   * on it need no cast.
   */
  @NonNull
  public final AppCompatButton idButtonProfileNavigationMain;

  @NonNull
  public final ConstraintLayout idClNavigationMain;

  /**
   * Held as a FragmentContainerView; this binding only keeps the reference and never adds or
   * replaces fragments in it.
   */
  @NonNull
  public final FragmentContainerView idFrameContentNavigationMain;

  @NonNull
  public final ImageView idImageViewHeaderNavigationMain;

  @NonNull
  public final ImageView idImageViewNavigationMainMenu;

  @NonNull
  public final TextView idTextViewMainDialogRechargeOkMessage;

  @NonNull
  public final TextView idTextViewMainDialogRechargeOkMoreInfo;

  @NonNull
  public final TextView idTextViewMainDialogRechargeOkTitle;

  @NonNull
  public final Toolbar idToolbarNavigationMain;

  /**
   * The two RelativeLayout panel fields are containers only; their titles, messages and buttons
   * are separate fields, found directly from the root rather than through these panels.
   */
  @NonNull
  public final RelativeLayout idViewMainDialogRechargeOk;

  @NonNull
  public final RelativeLayout idViewMainDialogSentOk;

  /**
   * Despite View in its name this is a TextView, as is idViewMainDialogSentOkTitle below.
   */
  @NonNull
  public final TextView idViewMainDialogSentOkMessage;

  @NonNull
  public final TextView idViewMainDialogSentOkTitle;

  @NonNull
  public final BottomNavigationView idViewNavigationMainBottom;

  /**
   * Declared as plain View, so only View methods are available without a cast; the same holds for
   * line.
   */
  @NonNull
  public final View idViewNavigationMainButtonMain;

  @NonNull
  public final ImageView ivAccountPendingVerification;

  @NonNull
  public final View line;

  /**
   * A RelativeLayout despite the ll prefix, while llVtagInstallationInProgress below is a
   * LinearLayout.
   */
  @NonNull
  public final RelativeLayout llAccountPendingVerification;

  @NonNull
  public final LinearLayout llVtagInstallationInProgress;

  @NonNull
  public final TextView tvAccountPendingVerificationDescription;

  @NonNull
  public final TextView tvAccountPendingVerificationTitle;

  @NonNull
  public final TextView tvVtagInstallationInProgress;

  private ContentNavigationMainBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FloatingActionButton fabRecharge,
      @NonNull AppBarLayout idAppBarLayoutNavigationMain,
      @NonNull Button idButtonMainDialogRechargeOk, @NonNull Button idButtonMainDialogSentOk,
      @NonNull AppCompatButton idButtonProfileNavigationMain,
      @NonNull ConstraintLayout idClNavigationMain,
      @NonNull FragmentContainerView idFrameContentNavigationMain,
      @NonNull ImageView idImageViewHeaderNavigationMain,
      @NonNull ImageView idImageViewNavigationMainMenu,
      @NonNull TextView idTextViewMainDialogRechargeOkMessage,
      @NonNull TextView idTextViewMainDialogRechargeOkMoreInfo,
      @NonNull TextView idTextViewMainDialogRechargeOkTitle, @NonNull Toolbar idToolbarNavigationMain,
      @NonNull RelativeLayout idViewMainDialogRechargeOk,
      @NonNull RelativeLayout idViewMainDialogSentOk,
      @NonNull TextView idViewMainDialogSentOkMessage,
      @NonNull TextView idViewMainDialogSentOkTitle,
      @NonNull BottomNavigationView idViewNavigationMainBottom,
      @NonNull View idViewNavigationMainButtonMain,
      @NonNull ImageView ivAccountPendingVerification, @NonNull View line,
      @NonNull RelativeLayout llAccountPendingVerification,
      @NonNull LinearLayout llVtagInstallationInProgress,
      @NonNull TextView tvAccountPendingVerificationDescription,
      @NonNull TextView tvAccountPendingVerificationTitle,
      @NonNull TextView tvVtagInstallationInProgress) {
    this.rootView = rootView;
    this.fabRecharge = fabRecharge;
    this.idAppBarLayoutNavigationMain = idAppBarLayoutNavigationMain;
    this.idButtonMainDialogRechargeOk = idButtonMainDialogRechargeOk;
    this.idButtonMainDialogSentOk = idButtonMainDialogSentOk;
    this.idButtonProfileNavigationMain = idButtonProfileNavigationMain;
    this.idClNavigationMain = idClNavigationMain;
    this.idFrameContentNavigationMain = idFrameContentNavigationMain;
    this.idImageViewHeaderNavigationMain = idImageViewHeaderNavigationMain;
    this.idImageViewNavigationMainMenu = idImageViewNavigationMainMenu;
    this.idTextViewMainDialogRechargeOkMessage = idTextViewMainDialogRechargeOkMessage;
    this.idTextViewMainDialogRechargeOkMoreInfo = idTextViewMainDialogRechargeOkMoreInfo;
    this.idTextViewMainDialogRechargeOkTitle = idTextViewMainDialogRechargeOkTitle;
    this.idToolbarNavigationMain = idToolbarNavigationMain;
    this.idViewMainDialogRechargeOk = idViewMainDialogRechargeOk;
    this.idViewMainDialogSentOk = idViewMainDialogSentOk;
    this.idViewMainDialogSentOkMessage = idViewMainDialogSentOkMessage;
    this.idViewMainDialogSentOkTitle = idViewMainDialogSentOkTitle;
    this.idViewNavigationMainBottom = idViewNavigationMainBottom;
    this.idViewNavigationMainButtonMain = idViewNavigationMainButtonMain;
    this.ivAccountPendingVerification = ivAccountPendingVerification;
    this.line = line;
    this.llAccountPendingVerification = llAccountPendingVerification;
    this.llVtagInstallationInProgress = llVtagInstallationInProgress;
    this.tvAccountPendingVerificationDescription = tvAccountPendingVerificationDescription;
    this.tvAccountPendingVerificationTitle = tvAccountPendingVerificationTitle;
    this.tvVtagInstallationInProgress = tvVtagInstallationInProgress;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container-specific layout parameters until the
    // caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavigationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only for layout parameters. Attaching happens in the next step, so a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.content_navigation_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root inflated from content_navigation_main; the final cast requires that root to be
   * a CoordinatorLayout.
   */
  @NonNull
  public static ContentNavigationMainBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Each lookup first stores its ID in id, then breaks out of this labelled block on null. The
    // label and the String declared after the block both use the name missingId, which Java allows
    // because labels have a separate namespace.
    missingId: {
      id = R.id.fab_recharge;
      // findChildViewById casts to the declared type on assignment, so a view of another class
      // under fab_recharge throws ClassCastException here instead of reaching the null check.
      FloatingActionButton fabRecharge = ViewBindings.findChildViewById(rootView, id);
      if (fabRecharge == null) {
        break missingId;
      }

      id = R.id.id_appBarLayout_navigation_main;
      // Order decides only which ID is reported: if both this app bar and the toolbar further down
      // were missing, the message would name id_appBarLayout_navigation_main, because it is
      // checked first.
      AppBarLayout idAppBarLayoutNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idAppBarLayoutNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_button_main_dialog_recharge_ok;
      Button idButtonMainDialogRechargeOk = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainDialogRechargeOk == null) {
        break missingId;
      }

      id = R.id.id_button_main_dialog_sent_ok;
      Button idButtonMainDialogSentOk = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainDialogSentOk == null) {
        break missingId;
      }

      id = R.id.id_button_profile_navigation_main;
      AppCompatButton idButtonProfileNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idButtonProfileNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_cl_navigation_main;
      ConstraintLayout idClNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idClNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_frame_content_navigation_main;
      // Found like any other child; nothing here inspects or requires the fragment it holds, only
      // that the container exists.
      FragmentContainerView idFrameContentNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idFrameContentNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_image_view_header_navigation_main;
      ImageView idImageViewHeaderNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewHeaderNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_image_view_navigation_main_menu;
      ImageView idImageViewNavigationMainMenu = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewNavigationMainMenu == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_dialog_recharge_ok_message;
      TextView idTextViewMainDialogRechargeOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainDialogRechargeOkMessage == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_dialog_recharge_ok_more_info;
      TextView idTextViewMainDialogRechargeOkMoreInfo = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainDialogRechargeOkMoreInfo == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_dialog_recharge_ok_title;
      TextView idTextViewMainDialogRechargeOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainDialogRechargeOkTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar_navigation_main;
      // The toolbar is looked up straight from the root rather than through a nested binding, so
      // its presence is checked in the same sequence as the rest.
      Toolbar idToolbarNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarNavigationMain == null) {
        break missingId;
      }

      id = R.id.id_view_main_dialog_recharge_ok;
      RelativeLayout idViewMainDialogRechargeOk = ViewBindings.findChildViewById(rootView, id);
      if (idViewMainDialogRechargeOk == null) {
        break missingId;
      }

      id = R.id.id_view_main_dialog_sent_ok;
      RelativeLayout idViewMainDialogSentOk = ViewBindings.findChildViewById(rootView, id);
      if (idViewMainDialogSentOk == null) {
        break missingId;
      }

      id = R.id.id_view_main_dialog_sent_ok_message;
      TextView idViewMainDialogSentOkMessage = ViewBindings.findChildViewById(rootView, id);
      if (idViewMainDialogSentOkMessage == null) {
        break missingId;
      }

      id = R.id.id_view_main_dialog_sent_ok_title;
      TextView idViewMainDialogSentOkTitle = ViewBindings.findChildViewById(rootView, id);
      if (idViewMainDialogSentOkTitle == null) {
        break missingId;
      }

      id = R.id.id_view_navigation_main_bottom;
      BottomNavigationView idViewNavigationMainBottom = ViewBindings.findChildViewById(rootView, id);
      if (idViewNavigationMainBottom == null) {
        break missingId;
      }

      id = R.id.id_view_navigation_main_button_main;
      // Assigned to a plain View, so any view class under this ID passes; only a missing view
      // stops the binding.
      View idViewNavigationMainButtonMain = ViewBindings.findChildViewById(rootView, id);
      if (idViewNavigationMainButtonMain == null) {
        break missingId;
      }

      id = R.id.iv_account_pending_verification;
      ImageView ivAccountPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (ivAccountPendingVerification == null) {
        break missingId;
      }

      id = R.id.line;
      // Like the view above, any view class is accepted under line; absence is the only failure.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.ll_account_pending_verification;
      RelativeLayout llAccountPendingVerification = ViewBindings.findChildViewById(rootView, id);
      if (llAccountPendingVerification == null) {
        break missingId;
      }

      id = R.id.ll_vtag_installation_in_progress;
      // Typed LinearLayout here, so this ID must point to a LinearLayout (or subclass) in the
      // layout or the assignment throws ClassCastException.
      LinearLayout llVtagInstallationInProgress = ViewBindings.findChildViewById(rootView, id);
      if (llVtagInstallationInProgress == null) {
        break missingId;
      }

      id = R.id.tv_account_pending_verification_description;
      TextView tvAccountPendingVerificationDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPendingVerificationDescription == null) {
        break missingId;
      }

      id = R.id.tv_account_pending_verification_title;
      TextView tvAccountPendingVerificationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountPendingVerificationTitle == null) {
        break missingId;
      }

      id = R.id.tv_vtag_installation_in_progress;
      TextView tvVtagInstallationInProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvVtagInstallationInProgress == null) {
        break missingId;
      }

      // Reached only when none of the twenty-six lookups broke out. The root is cast only after
      // every child was found, so a root of the wrong type surfaces only when the children are all
      // present.
      return new ContentNavigationMainBinding((CoordinatorLayout) rootView, fabRecharge,
          idAppBarLayoutNavigationMain, idButtonMainDialogRechargeOk, idButtonMainDialogSentOk,
          idButtonProfileNavigationMain, idClNavigationMain, idFrameContentNavigationMain,
          idImageViewHeaderNavigationMain, idImageViewNavigationMainMenu,
          idTextViewMainDialogRechargeOkMessage, idTextViewMainDialogRechargeOkMoreInfo,
          idTextViewMainDialogRechargeOkTitle, idToolbarNavigationMain, idViewMainDialogRechargeOk,
          idViewMainDialogSentOk, idViewMainDialogSentOkMessage, idViewMainDialogSentOkTitle,
          idViewNavigationMainBottom, idViewNavigationMainButtonMain, ivAccountPendingVerification,
          line, llAccountPendingVerification, llVtagInstallationInProgress,
          tvAccountPendingVerificationDescription, tvAccountPendingVerificationTitle,
          tvVtagInstallationInProgress);
    }
    // Converts the saved numeric ID into its package:id/name string; for example, if
    // tv_vtag_installation_in_progress is the only absent view, every earlier lookup passes and
    // the message ends in id/tv_vtag_installation_in_progress.
    String missingId = rootView.getResources().getResourceName(id);
    // Sits outside the labelled block, so it runs only after a break; a full pass returns before
    // getting here.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
