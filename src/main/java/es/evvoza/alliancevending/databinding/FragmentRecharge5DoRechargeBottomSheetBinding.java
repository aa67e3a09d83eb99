/*
 * Gives typed access to the seven child views of the fragment_recharge_5_do_recharge_bottom_sheet
 * layout, whose root is a ScrollView. Both inflate methods inflate the layout and hand the root to
 * bind. bind looks the children up by id in field order and stops at the first absent one with a
 * NullPointerException naming its id. Otherwise it builds the instance through the private
 * constructor. Because binding either succeeds completely or throws, every public field of a
 * returned instance is non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRecharge5DoRechargeBottomSheetBinding implements ViewBinding {
  /**
   * Root of the layout as passed to bind. It is never looked up among the children, only cast.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout rechargeDoProgressBar;

  @NonNull
  public final WebView rechargeDoProgressBarWebView;

  @NonNull
  public final Button rechargeDoneRechargeButton;

  @NonNull
  public final LinearLayout rechargeDoneRechargeDialogOk;

  @NonNull
  public final TextView rechargeDoneRechargeMessageOk;

  @NonNull
  public final TextView rechargeDoneRechargeMoreInfoOk;

  @NonNull
  public final TextView rechargeDoneRechargeTitleOk;

  /**
   * Private. bind calls it only after all seven child lookups have returned a view, so none of the
   * stored fields is null.
   */
  private FragmentRecharge5DoRechargeBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout rechargeDoProgressBar, @NonNull WebView rechargeDoProgressBarWebView,
      @NonNull Button rechargeDoneRechargeButton,
      @NonNull LinearLayout rechargeDoneRechargeDialogOk,
      @NonNull TextView rechargeDoneRechargeMessageOk,
      @NonNull TextView rechargeDoneRechargeMoreInfoOk,
      @NonNull TextView rechargeDoneRechargeTitleOk) {
    this.rootView = rootView;
    this.rechargeDoProgressBar = rechargeDoProgressBar;
    this.rechargeDoProgressBarWebView = rechargeDoProgressBarWebView;
    this.rechargeDoneRechargeButton = rechargeDoneRechargeButton;
    this.rechargeDoneRechargeDialogOk = rechargeDoneRechargeDialogOk;
    this.rechargeDoneRechargeMessageOk = rechargeDoneRechargeMessageOk;
    this.rechargeDoneRechargeMoreInfoOk = rechargeDoneRechargeMoreInfoOk;
    this.rechargeDoneRechargeTitleOk = rechargeDoneRechargeTitleOk;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecharge5DoRechargeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent and no attach. The inflater does not apply the root's layout_ attributes, so the
    // code that places the root must set its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecharge5DoRechargeBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives parent-based layout params without
    // attaching. It also keeps the returned view as the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_recharge_5_do_recharge_bottom_sheet, parent, false);
    // With attachToParent true the parent must be non-null, as addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecharge5DoRechargeBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rechargeDoProgressBar;
      LinearLayout rechargeDoProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoProgressBar == null) {
        break missingId;
      }

      id = R.id.rechargeDoProgressBarWebView;
      // The WebView is only found and stored here; nothing in this class loads content into it.
      WebView rechargeDoProgressBarWebView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoProgressBarWebView == null) {
        break missingId;
      }

      id = R.id.rechargeDoneRechargeButton;
      Button rechargeDoneRechargeButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneRechargeButton == null) {
        break missingId;
      }

      id = R.id.rechargeDoneRechargeDialogOk;
      LinearLayout rechargeDoneRechargeDialogOk = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneRechargeDialogOk == null) {
        break missingId;
      }

      id = R.id.rechargeDoneRechargeMessageOk;
      TextView rechargeDoneRechargeMessageOk = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneRechargeMessageOk == null) {
        break missingId;
      }

      id = R.id.rechargeDoneRechargeMoreInfoOk;
      TextView rechargeDoneRechargeMoreInfoOk = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneRechargeMoreInfoOk == null) {
        break missingId;
      }

      id = R.id.rechargeDoneRechargeTitleOk;
      TextView rechargeDoneRechargeTitleOk = ViewBindings.findChildViewById(rootView, id);
      if (rechargeDoneRechargeTitleOk == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root passed to bind is not a ScrollView, even
      // though every child was found.
      return new FragmentRecharge5DoRechargeBottomSheetBinding((ScrollView) rootView,
          rechargeDoProgressBar, rechargeDoProgressBarWebView, rechargeDoneRechargeButton,
          rechargeDoneRechargeDialogOk, rechargeDoneRechargeMessageOk,
          rechargeDoneRechargeMoreInfoOk, rechargeDoneRechargeTitleOk);
    }
    // For example, a missing rechargeDoProgressBarWebView gives "Missing required view with ID:
    // es.evvoza.alliancevending:id/rechargeDoProgressBarWebView".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
