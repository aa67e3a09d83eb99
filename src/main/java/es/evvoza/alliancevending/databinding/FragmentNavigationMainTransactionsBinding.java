/*
 * Gives typed access to the 14 child views of the fragment_navigation_main_transactions layout,
 * whose root must be a CoordinatorLayout. Both inflate methods build the tree and hand it to bind.
 * bind finds each child by id in a fixed order, builds the binding only when all are present, and
 * otherwise throws a NullPointerException naming the first absent id. The instance only holds the
 * found views, in final fields set by the private constructor.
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

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainTransactionsBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to CoordinatorLayout; getRoot returns it, and every other field
   * is a view found beneath it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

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
   * Typed as plain View, so a view of any class with the line_month id is accepted and only its
   * absence makes bind fail; for the typed fields, a view of the wrong class throws
   * ClassCastException at the lookup.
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
  public final TextView tvSelectMonthConfiguration;

  @NonNull
  public final TextView tvTitleAlliancePay;

  @NonNull
  public final TextView txvSelectMonth;

  /**
   * Parameter order follows bind's lookup order; the four LinearLayout and three TextView
   * parameters can be swapped with no compile error, so the call at the end of bind must match
   * this list.
   */
  private FragmentNavigationMainTransactionsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout clSelectMonthCard,
      @NonNull Button idButtonTransactionsMoreTransactions,
      @NonNull RecyclerView idRecyclerViewTransactions,
      @NonNull LinearLayout idViewTransactionsNoExist,
      @NonNull LinearLayout idViewTransactionsProgressBar,
      @NonNull WebView idWebViewTransactionsProgressBar, @NonNull ImageView ivMonthConfig,
      @NonNull View lineMonth, @NonNull LinearLayout llContentHeader,
      @NonNull LinearLayout llSelectMonthClose, @NonNull Spinner spnSelectMonthAlliancePay,
      @NonNull TextView tvSelectMonthConfiguration, @NonNull TextView tvTitleAlliancePay,
      @NonNull TextView txvSelectMonth) {
    this.rootView = rootView;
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
    this.tvSelectMonthConfiguration = tvSelectMonthConfiguration;
    this.tvTitleAlliancePay = tvTitleAlliancePay;
    this.txvSelectMonth = txvSelectMonth;
  }

  /**
   * Returns CoordinatorLayout, narrowing ViewBinding's View type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is neither attached nor given parent layout parameters.
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true requires a non-null parent, which is dereferenced in that case.
   */
  @NonNull
  public static FragmentNavigationMainTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches, so the returned view is the layout root itself, which bind needs;
    // attaching, if asked for, happens in the next step, and parent is still used for layout
    // parameters.
    View root = inflater.inflate(R.layout.fragment_navigation_main_transactions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainTransactionsBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Any break skips the return and lands on the error path with id set to the lookup that
    // failed.
    missingId: {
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

      // Worked case: with no iv_month_config view, the six earlier checks pass, this one breaks,
      // and the remaining seven ids are never looked up.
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

      // Reached only with all 14 views found; the cast throws ClassCastException if the root is
      // not a CoordinatorLayout.
      return new FragmentNavigationMainTransactionsBinding((CoordinatorLayout) rootView,
          clSelectMonthCard, idButtonTransactionsMoreTransactions, idRecyclerViewTransactions,
          idViewTransactionsNoExist, idViewTransactionsProgressBar, idWebViewTransactionsProgressBar,
          ivMonthConfig, lineMonth, llContentHeader, llSelectMonthClose, spnSelectMonthAlliancePay,
          tvSelectMonthConfiguration, tvTitleAlliancePay, txvSelectMonth);
    }
    // Converts the stored id to its full resource name for the message; the NullPointerException
    // also propagates out of both inflate methods.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
