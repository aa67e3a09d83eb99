/*
 * Binds the activity_new_account_privacy_policy layout. The inflate overloads and bind find four
 * required children by id inside a RelativeLayout root and store them in public final fields
 * through the private constructor. The toolbar child is wrapped with AppbarBinding.bind. The first
 * id not found stops the lookup and raises a NullPointerException that names it, so a returned
 * instance holds every view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityNewAccountPrivacyPolicyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the AppbarBinding built from the child with id id_toolbar_new_account, not that raw
   * view.
   */
  @NonNull
  public final AppbarBinding idToolbarNewAccount;

  @NonNull
  public final View idToolbarShadowNewAccounttPrivacyPolicy;

  @NonNull
  public final View idToolbarShadowNewAccounttPrivacyPolicy1;

  @NonNull
  public final WebView idWebViewNewAccounttPrivacyPolicy;

  private ActivityNewAccountPrivacyPolicyBinding(@NonNull RelativeLayout rootView,
      @NonNull AppbarBinding idToolbarNewAccount,
      @NonNull View idToolbarShadowNewAccounttPrivacyPolicy,
      @NonNull View idToolbarShadowNewAccounttPrivacyPolicy1,
      @NonNull WebView idWebViewNewAccounttPrivacyPolicy) {
    this.rootView = rootView;
    this.idToolbarNewAccount = idToolbarNewAccount;
    this.idToolbarShadowNewAccounttPrivacyPolicy = idToolbarShadowNewAccounttPrivacyPolicy;
    this.idToolbarShadowNewAccounttPrivacyPolicy1 = idToolbarShadowNewAccounttPrivacyPolicy1;
    this.idWebViewNewAccounttPrivacyPolicy = idWebViewNewAccounttPrivacyPolicy;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAccountPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccountPrivacyPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached, so the return value is the layout root. parent only contributes layout
    // params.
    View root = inflater.inflate(R.layout.activity_new_account_privacy_policy, parent, false);
    // parent must be non-null whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAccountPrivacyPolicyBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // id is updated before each search, so a break leaves it naming the failed view. For example,
    // if the toolbar and the first shadow exist but the second shadow is absent, the message names
    // id_toolbar_shadow_new_accountt_privacy_policy_1.
    missingId: {
      id = R.id.id_toolbar_new_account;
      View idToolbarNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarNewAccount == null) {
        break missingId;
      }
      AppbarBinding binding_idToolbarNewAccount = AppbarBinding.bind(idToolbarNewAccount);

      id = R.id.id_toolbar_shadow_new_accountt_privacy_policy;
      View idToolbarShadowNewAccounttPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewAccounttPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_new_accountt_privacy_policy_1;
      View idToolbarShadowNewAccounttPrivacyPolicy1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewAccounttPrivacyPolicy1 == null) {
        break missingId;
      }

      id = R.id.id_web_view_new_accountt_privacy_policy;
      WebView idWebViewNewAccounttPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewNewAccounttPrivacyPolicy == null) {
        break missingId;
      }

      // The root itself must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityNewAccountPrivacyPolicyBinding((RelativeLayout) rootView,
          binding_idToolbarNewAccount, idToolbarShadowNewAccounttPrivacyPolicy,
          idToolbarShadowNewAccounttPrivacyPolicy1, idWebViewNewAccounttPrivacyPolicy);
    }
    // Turns the integer id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
