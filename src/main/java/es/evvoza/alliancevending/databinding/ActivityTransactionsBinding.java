/*
 * Binds the activity_transactions layout, whose root is a CoordinatorLayout, to seventeen typed
 * child-view fields. inflate produces the view tree and passes the root to bind. bind looks up the
 * seventeen ids one after another, keeping the current id in a local so a failed lookup can report
 * it, and builds a binding only when every view is found. The fields are final and set once in the
 * private constructor, which bind alone calls, so a binding never holds a partial set of views.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import es.evvoza.alliancevending.R;

public final class ActivityTransactionsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object bind received, cast to
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout ablTransactions;

  @NonNull
  public final ConstraintLayout clSelectMonthCard;

  @NonNull
  public final Button idButtonTransactionsMoreTransactions;

  @NonNull
  public final RecyclerView idRecyclerViewTransactions;

  @NonNull
  public final LinearLayout idViewTransactionsNoExist;

  @NonNull
  public final LinearLayout idViewTransactionsProgressBar;

  @NonNull
  public final WebView idWebViewTransactionsProgressBar;

  @NonNull
  public final ImageView ivMonthConfig;

  /**
   * Declared as a plain View, so the layout may use any view class for this id without breaking
   * the binding.
   */
  @NonNull
  public final View lineMonth;

  @NonNull
  public final LinearLayout llContentHeader;

  @NonNull
  public final LinearLayout llSelectMonthClose;

  @NonNull
  public final Spinner spnSelectMonthAlliancePay;

  @NonNull
  public final MaterialToolbar tbTransactions;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView tvSelectMonthConfiguration;

  @NonNull
  public final TextView tvTitleAlliancePay;

  @NonNull
  public final TextView txvSelectMonth;

  /**
   * The parameter order matches the field order and the lookup order in bind; a new view has to be
   * added in all three places.
   */
  private ActivityTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout ablTransactions, @NonNull ConstraintLayout clSelectMonthCard,
      @NonNull Button idButtonTransactionsMoreTransactions,
      @NonNull RecyclerView idRecyclerViewTransactions,
      @NonNull LinearLayout idViewTransactionsNoExist,
      @NonNull LinearLayout idViewTransactionsProgressBar,
      @NonNull WebView idWebViewTransactionsProgressBar, @NonNull ImageView ivMonthConfig,
      @NonNull View lineMonth, @NonNull LinearLayout llContentHeader,
      @NonNull LinearLayout llSelectMonthClose, @NonNull Spinner spnSelectMonthAlliancePay,
      @NonNull MaterialToolbar tbTransactions, @NonNull TextView textView,
      @NonNull TextView tvSelectMonthConfiguration, @NonNull TextView tvTitleAlliancePay,
      @NonNull TextView txvSelectMonth) {
    this.rootView = rootView;
    this.ablTransactions = ablTransactions;
    this.clSelectMonthCard = clSelectMonthCard;
    this.idButtonTransactionsMoreTransactions = idButtonTransactionsMoreTransactions;
    this.idRecyclerViewTransactions = idRecyclerViewTransactions;
    this.idViewTransactionsNoExist = idViewTransactionsNoExist;
    this.idViewTransactionsProgressBar = idViewTransactionsProgressBar;
    this.idWebViewTransactionsProgressBar = idWebViewTransactionsProgressBar;
    this.ivMonthConfig = ivMonthConfig;
    this.lineMonth = lineMonth;
    this.llContentHeader = llContentHeader;
    this.llSelectMonthClose = llSelectMonthClose;
    this.spnSelectMonthAlliancePay = spnSelectMonthAlliancePay;
    this.tbTransactions = tbTransactions;
    this.textView = textView;
    this.tvSelectMonthConfiguration = tvSelectMonthConfiguration;
    this.tvTitleAlliancePay = tvTitleAlliancePay;
    this.txvSelectMonth = txvSelectMonth;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching; the root then has no parent layout params
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the inflated root rather than parent, which bind
    // requires.
    View root = inflater.inflate(R.layout.activity_transactions, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTransactionsBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Each block stores the id before the lookup; if that order changes, a break would report
      // the previous view's id.
      id = R.id.abl_transactions;
      // findChildViewById returns the view as the type it is assigned to; if the view under
      // abl_transactions is not an AppBarLayout, this assignment throws ClassCastException instead
      // of reaching the missing-view path.
      AppBarLayout ablTransactions = ViewBindings.findChildViewById(rootView, id);
      if (ablTransactions == null) {
        break missingId;
      }

      id = R.id.cl_select_month_card;
      ConstraintLayout clSelectMonthCard = ViewBindings.findChildViewById(rootView, id);
      if (clSelectMonthCard == null) {
        break missingId;
      }

      id = R.id.id_button_transactions_more_transactions;
      Button idButtonTransactionsMoreTransactions = ViewBindings.findChildViewById(rootView, id);
      if (idButtonTransactionsMoreTransactions == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_transactions;
      RecyclerView idRecyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewTransactions == null) {
        break missingId;
      }

      id = R.id.id_view_transactions_no_exist;
      LinearLayout idViewTransactionsNoExist = ViewBindings.findChildViewById(rootView, id);
      if (idViewTransactionsNoExist == null) {
        break missingId;
      }

      id = R.id.id_view_transactions_progress_bar;
      LinearLayout idViewTransactionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewTransactionsProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_transactions_progress_bar;
      WebView idWebViewTransactionsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewTransactionsProgressBar == null) {
        break missingId;
      }

      id = R.id.iv_month_config;
      ImageView ivMonthConfig = ViewBindings.findChildViewById(rootView, id);
      if (ivMonthConfig == null) {
        break missingId;
      }

      id = R.id.line_month;
      View lineMonth = ViewBindings.findChildViewById(rootView, id);
      if (lineMonth == null) {
        break missingId;
      }

      id = R.id.ll_content_header;
      LinearLayout llContentHeader = ViewBindings.findChildViewById(rootView, id);
      if (llContentHeader == null) {
        break missingId;
      }

      id = R.id.ll_select_month_close;
      LinearLayout llSelectMonthClose = ViewBindings.findChildViewById(rootView, id);
      if (llSelectMonthClose == null) {
        break missingId;
      }

      id = R.id.spn_select_month_alliance_pay;
      Spinner spnSelectMonthAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (spnSelectMonthAlliancePay == null) {
        break missingId;
      }

      id = R.id.tb_transactions;
      // If tb_transactions is the only missing id, the twelve checks before it pass, this one
      // breaks with id set to R.id.tb_transactions, and the four remaining lookups never run.
      MaterialToolbar tbTransactions = ViewBindings.findChildViewById(rootView, id);
      if (tbTransactions == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.tv_select_month_configuration;
      TextView tvSelectMonthConfiguration = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectMonthConfiguration == null) {
        break missingId;
      }

      id = R.id.tv_title_alliance_pay;
      TextView tvTitleAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_select_month;
      TextView txvSelectMonth = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectMonth == null) {
        break missingId;
      }

      // Reached only after all seventeen checks pass; the CoordinatorLayout cast comes last, so a
      // wrong root type surfaces as ClassCastException only once every child has been found.
      return new ActivityTransactionsBinding((CoordinatorLayout) rootView, ablTransactions,
          clSelectMonthCard, idButtonTransactionsMoreTransactions, idRecyclerViewTransactions,
          idViewTransactionsNoExist, idViewTransactionsProgressBar, idWebViewTransactionsProgressBar,
          ivMonthConfig, lineMonth, llContentHeader, llSelectMonthClose, spnSelectMonthAlliancePay,
          tbTransactions, textView, tvSelectMonthConfiguration, tvTitleAlliancePay, txvSelectMonth);
    }
    // getResourceName yields the package:type/entry form, for example
    // es.evvoza.alliancevending:id/tb_transactions when the toolbar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id is reported; if several are absent, fixing the reported one
    // exposes the next on the following bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
