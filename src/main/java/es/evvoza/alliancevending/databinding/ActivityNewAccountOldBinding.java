/*
 * Binds the activity_new_account_old layout to typed references. Both inflate overloads build the
 * view tree and hand its root to bind. bind looks up each required child by resource id and passes
 * the results to the private constructor, which stores them in public final fields for callers to
 * read. The lookup stops at the first absent id and throws, so an instance exists only when all
 * sixteen children were found and the root is a LinearLayout. The child with id app_bar is stored
 * as the AppbarBinding built from it, not as the raw view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances are created only through bind, so every public field is set once and never reassigned.
 */
public final class ActivityNewAccountOldBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view bind received, cast to LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the result of AppbarBinding.bind over the app_bar child, not that child view itself.
   */
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final Button idButtonNewAccount;

  @NonNull
  public final CheckBox idCheckBoxNewAccount;

  @NonNull
  public final EditText idEditTextAreaNewAccount;

  @NonNull
  public final EditText idEditTextCardNewAccount;

  @NonNull
  public final EditText idEditTextEmailNewAccount;

  @NonNull
  public final EditText idEditTextNameNewAccount;

  /**
   * Typed as LinearLayout, so only layout methods are available here without a cast, whatever the
   * field name suggests.
   */
  @NonNull
  public final LinearLayout idEditTextPhoneCodeNewAccount;

  @NonNull
  public final EditText idEditTextPhoneNewAccount;

  @NonNull
  public final EditText idEditTextSurnameNewAccount;

  @NonNull
  public final ProgressBar idProgressBarNewAccount;

  @NonNull
  public final Spinner idSpinnerAreaNewAccount;

  @NonNull
  public final Spinner idSpinnerPhoneCodeNewAccount;

  @NonNull
  public final TextView idTextViewPrivacyPolicyNewAccount;

  @NonNull
  public final View idToolbarShadowNewAccount;

  @NonNull
  public final View idToolbarShadowNewAccount1;

  /**
   * Only bind calls this, after every lookup succeeded, so no argument is null here. The argument
   * order must match the call in bind exactly, because several neighbouring parameters share a
   * type and a swap would still compile.
   */
  private ActivityNewAccountOldBinding(@NonNull LinearLayout rootView, @NonNull AppbarBinding appBar,
      @NonNull Button idButtonNewAccount, @NonNull CheckBox idCheckBoxNewAccount,
      @NonNull EditText idEditTextAreaNewAccount, @NonNull EditText idEditTextCardNewAccount,
      @NonNull EditText idEditTextEmailNewAccount, @NonNull EditText idEditTextNameNewAccount,
      @NonNull LinearLayout idEditTextPhoneCodeNewAccount,
      @NonNull EditText idEditTextPhoneNewAccount, @NonNull EditText idEditTextSurnameNewAccount,
      @NonNull ProgressBar idProgressBarNewAccount, @NonNull Spinner idSpinnerAreaNewAccount,
      @NonNull Spinner idSpinnerPhoneCodeNewAccount,
      @NonNull TextView idTextViewPrivacyPolicyNewAccount, @NonNull View idToolbarShadowNewAccount,
      @NonNull View idToolbarShadowNewAccount1) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.idButtonNewAccount = idButtonNewAccount;
    this.idCheckBoxNewAccount = idCheckBoxNewAccount;
    this.idEditTextAreaNewAccount = idEditTextAreaNewAccount;
    this.idEditTextCardNewAccount = idEditTextCardNewAccount;
    this.idEditTextEmailNewAccount = idEditTextEmailNewAccount;
    this.idEditTextNameNewAccount = idEditTextNameNewAccount;
    this.idEditTextPhoneCodeNewAccount = idEditTextPhoneCodeNewAccount;
    this.idEditTextPhoneNewAccount = idEditTextPhoneNewAccount;
    this.idEditTextSurnameNewAccount = idEditTextSurnameNewAccount;
    this.idProgressBarNewAccount = idProgressBarNewAccount;
    this.idSpinnerAreaNewAccount = idSpinnerAreaNewAccount;
    this.idSpinnerPhoneCodeNewAccount = idSpinnerPhoneCodeNewAccount;
    this.idTextViewPrivacyPolicyNewAccount = idTextViewPrivacyPolicyNewAccount;
    this.idToolbarShadowNewAccount = idToolbarShadowNewAccount;
    this.idToolbarShadowNewAccount1 = idToolbarShadowNewAccount1;
  }

  /**
   * Returns the top of the inflated tree, which is the LinearLayout passed to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root receives no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ActivityNewAccountOldBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccountOldBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root and not the parent,
    // which bind needs. A non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_new_account_old, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere. rootView must be this layout's LinearLayout root, or
   * the cast at construction throws ClassCastException.
   */
  @NonNull
  public static ActivityNewAccountOldBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // Each step sets id before it searches, so after a break id still holds the id that failed.
    // The checks run in the order below, and the first missing view is the one reported. For
    // example, if app_bar and the button exist but the check box does not, the third check breaks
    // and the message names id_check_box_new_account.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // The nested binding is built as soon as its view is found, before the later ids are
      // checked, so it is created even when a later lookup fails and nothing is returned.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.id_button_newAccount;
      Button idButtonNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idButtonNewAccount == null) {
        break missingId;
      }

      id = R.id.id_check_box_new_account;
      CheckBox idCheckBoxNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idCheckBoxNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_area_new_account;
      EditText idEditTextAreaNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextAreaNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_card_new_account;
      EditText idEditTextCardNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextCardNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_email_new_account;
      EditText idEditTextEmailNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextEmailNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_name_new_account;
      EditText idEditTextNameNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextNameNewAccount == null) {
        break missingId;
      }

      // This id is looked up as a LinearLayout, matching the field type.
      id = R.id.id_edit_text_phone_code_new_account;
      LinearLayout idEditTextPhoneCodeNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextPhoneCodeNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_phone_new_account;
      EditText idEditTextPhoneNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextPhoneNewAccount == null) {
        break missingId;
      }

      id = R.id.id_edit_text_surname_new_account;
      EditText idEditTextSurnameNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextSurnameNewAccount == null) {
        break missingId;
      }

      id = R.id.id_progressBar_newAccount;
      ProgressBar idProgressBarNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarNewAccount == null) {
        break missingId;
      }

      id = R.id.id_spinner_area_new_account;
      Spinner idSpinnerAreaNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idSpinnerAreaNewAccount == null) {
        break missingId;
      }

      id = R.id.id_spinner_phone_code_new_account;
      Spinner idSpinnerPhoneCodeNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idSpinnerPhoneCodeNewAccount == null) {
        break missingId;
      }

      id = R.id.id_text_view_privacy_policy_new_account;
      TextView idTextViewPrivacyPolicyNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPrivacyPolicyNewAccount == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_new_account;
      View idToolbarShadowNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewAccount == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_new_account_1;
      View idToolbarShadowNewAccount1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewAccount1 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views.
      return new ActivityNewAccountOldBinding((LinearLayout) rootView, binding_appBar,
          idButtonNewAccount, idCheckBoxNewAccount, idEditTextAreaNewAccount,
          idEditTextCardNewAccount, idEditTextEmailNewAccount, idEditTextNameNewAccount,
          idEditTextPhoneCodeNewAccount, idEditTextPhoneNewAccount, idEditTextSurnameNewAccount,
          idProgressBarNewAccount, idSpinnerAreaNewAccount, idSpinnerPhoneCodeNewAccount,
          idTextViewPrivacyPolicyNewAccount, idToolbarShadowNewAccount, idToolbarShadowNewAccount1);
    }
    // getResourceName gives the full name in package:type/entry form, so the message shows a
    // readable id instead of the integer.
    String missingId = rootView.getResources().getResourceName(id);
    // No partial binding is returned. A missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
