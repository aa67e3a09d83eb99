/*
 * Binds the activity_transaction_detail layout: a RelativeLayout root, a button, a progress bar,
 * two plain Views, a WebView, and one included layout exposed as an AppbarBinding rather than as a
 * raw View. inflate produces the tree and delegates to bind. bind looks up each id in turn, wraps
 * the included view through AppbarBinding.bind, and then either constructs the binding or throws,
 * naming the first absent id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityTransactionDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idButtonTransactionDetailDownload;

  @NonNull
  public final ProgressBar idProgressBarTransactionsDetail;

  /**
   * Typed as plain View, so any view class under this id satisfies the lookup, and only View
   * methods are available without a cast.
   */
  @NonNull
  public final View idToolbarShadowTransactionDetail;

  @NonNull
  public final View idToolbarShadowTransactionDetail1;

  /**
   * Holds the nested binding built from the view with id id_toolbar_social_network, not that view
   * itself.
   */
  @NonNull
  public final AppbarBinding idToolbarSocialNetwork;

  @NonNull
  public final WebView idWebViewTransactionDetail;

  private ActivityTransactionDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button idButtonTransactionDetailDownload,
      @NonNull ProgressBar idProgressBarTransactionsDetail,
      @NonNull View idToolbarShadowTransactionDetail,
      @NonNull View idToolbarShadowTransactionDetail1, @NonNull AppbarBinding idToolbarSocialNetwork,
      @NonNull WebView idWebViewTransactionDetail) {
    this.rootView = rootView;
    this.idButtonTransactionDetailDownload = idButtonTransactionDetailDownload;
    this.idProgressBarTransactionsDetail = idProgressBarTransactionsDetail;
    this.idToolbarShadowTransactionDetail = idToolbarShadowTransactionDetail;
    this.idToolbarShadowTransactionDetail1 = idToolbarShadowTransactionDetail1;
    this.idToolbarSocialNetwork = idToolbarSocialNetwork;
    this.idWebViewTransactionDetail = idWebViewTransactionDetail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent or attaching, so the root carries no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of parent; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.activity_transaction_detail, parent, false);
    if (attachToParent) {
      // parent must be non-null here, as addView is called on it without a check.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionDetailBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_button_transaction_detail_download;
      Button idButtonTransactionDetailDownload = ViewBindings.findChildViewById(rootView, id);
      if (idButtonTransactionDetailDownload == null) {
        break missingId;
      }

      id = R.id.id_progressBar_transactions_detail;
      ProgressBar idProgressBarTransactionsDetail = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarTransactionsDetail == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_transaction_detail;
      View idToolbarShadowTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowTransactionDetail == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_transaction_detail_1;
      View idToolbarShadowTransactionDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowTransactionDetail1 == null) {
        break missingId;
      }

      id = R.id.id_toolbar_social_network;
      // Looked up as a plain View because it is only handed on to AppbarBinding.bind on the next
      // line.
      View idToolbarSocialNetwork = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarSocialNetwork == null) {
        break missingId;
      }
      // The nested bind runs before the WebView lookup; if the WebView then turns out to be
      // missing, this binding is discarded and the exception names id_web_view_transaction_detail.
      AppbarBinding binding_idToolbarSocialNetwork = AppbarBinding.bind(idToolbarSocialNetwork);

      id = R.id.id_web_view_transaction_detail;
      WebView idWebViewTransactionDetail = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewTransactionDetail == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded; a root that is not a RelativeLayout fails
      // this cast with ClassCastException.
      return new ActivityTransactionDetailBinding((RelativeLayout) rootView,
          idButtonTransactionDetailDownload, idProgressBarTransactionsDetail,
          idToolbarShadowTransactionDetail, idToolbarShadowTransactionDetail1,
          binding_idToolbarSocialNetwork, idWebViewTransactionDetail);
    }
    // id holds the last id assigned, which is the one whose lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
