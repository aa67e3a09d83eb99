/*
 * Binds the payment-code layout, whose root is a NestedScrollView, to eight typed references
 * covering a button, a code EditText, two images, a title container, a progress bar and two texts.
 * The path is inflate, then bind, then the private constructor. bind is the only place that
 * resolves IDs, and it gives up at the first one it cannot find, so a caller gets either a fully
 * populated object or an exception. After construction the references never change, and getRoot
 * hands back the same NestedScrollView that bind was given.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNewPhysicalAlliancePayBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnPhysicalAlliancePay;

  /**
   * This field holds a plain EditText. Because the lookup is typed by the declared local variable,
   * a view of an unrelated class under this ID would fail with a ClassCastException at the
   * assignment, not with the missing-view exception.
   */
  @NonNull
  public final EditText etPhysicalAlliancePayCode;

  @NonNull
  public final ImageView ivCheck;

  @NonNull
  public final ImageView ivPhysicalAlliancePayBack;

  @NonNull
  public final LinearLayoutCompat llPhysicalAlliancePayTitle;

  @NonNull
  public final ProgressBar progressBarPhysicalAlliancePay;

  @NonNull
  public final TextView tvPhysicalAlliancePayDescription;

  @NonNull
  public final TextView tvPhysicalAlliancePayTitle;

  private FragmentNewPhysicalAlliancePayBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnPhysicalAlliancePay, @NonNull EditText etPhysicalAlliancePayCode,
      @NonNull ImageView ivCheck, @NonNull ImageView ivPhysicalAlliancePayBack,
      @NonNull LinearLayoutCompat llPhysicalAlliancePayTitle,
      @NonNull ProgressBar progressBarPhysicalAlliancePay,
      @NonNull TextView tvPhysicalAlliancePayDescription,
      @NonNull TextView tvPhysicalAlliancePayTitle) {
    this.rootView = rootView;
    this.btnPhysicalAlliancePay = btnPhysicalAlliancePay;
    this.etPhysicalAlliancePayCode = etPhysicalAlliancePayCode;
    this.ivCheck = ivCheck;
    this.ivPhysicalAlliancePayBack = ivPhysicalAlliancePayBack;
    this.llPhysicalAlliancePayTitle = llPhysicalAlliancePayTitle;
    this.progressBarPhysicalAlliancePay = progressBarPhysicalAlliancePay;
    this.tvPhysicalAlliancePayDescription = tvPhysicalAlliancePayDescription;
    this.tvPhysicalAlliancePayTitle = tvPhysicalAlliancePayTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument form with a null parent and false,
    // so the result is detached and has no parent-derived layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view itself, so root is always the
    // layout's own NestedScrollView, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_new_physical_alliance_pay, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true fails here with a
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Worked case: if the first five IDs resolve but progress_bar_physical_alliance_pay does not,
    // id equals R.id.progress_bar_physical_alliance_pay at the break. The message therefore names
    // that ID, and the two IDs after it are never checked.
    missingId: {
      id = R.id.btn_physical_alliance_pay;
      Button btnPhysicalAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (btnPhysicalAlliancePay == null) {
        break missingId;
      }

      id = R.id.et_physical_alliance_pay_code;
      EditText etPhysicalAlliancePayCode = ViewBindings.findChildViewById(rootView, id);
      if (etPhysicalAlliancePayCode == null) {
        break missingId;
      }

      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.iv_physical_alliance_pay_back;
      ImageView ivPhysicalAlliancePayBack = ViewBindings.findChildViewById(rootView, id);
      if (ivPhysicalAlliancePayBack == null) {
        break missingId;
      }

      id = R.id.ll_physical_alliance_pay_title;
      // The title container is typed as LinearLayoutCompat, so the view under this ID must be that
      // class or a subclass of it.
      LinearLayoutCompat llPhysicalAlliancePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (llPhysicalAlliancePayTitle == null) {
        break missingId;
      }

      id = R.id.progress_bar_physical_alliance_pay;
      ProgressBar progressBarPhysicalAlliancePay = ViewBindings.findChildViewById(rootView, id);
      if (progressBarPhysicalAlliancePay == null) {
        break missingId;
      }

      id = R.id.tv_physical_alliance_pay_description;
      TextView tvPhysicalAlliancePayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalAlliancePayDescription == null) {
        break missingId;
      }

      id = R.id.tv_physical_alliance_pay_title;
      TextView tvPhysicalAlliancePayTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhysicalAlliancePayTitle == null) {
        break missingId;
      }

      // This line is reached only after all eight lookups succeed. The found views go to the
      // constructor in the same order as its parameters.
      return new FragmentNewPhysicalAlliancePayBinding((NestedScrollView) rootView,
          btnPhysicalAlliancePay, etPhysicalAlliancePayCode, ivCheck, ivPhysicalAlliancePayBack,
          llPhysicalAlliancePayTitle, progressBarPhysicalAlliancePay,
          tvPhysicalAlliancePayDescription, tvPhysicalAlliancePayTitle);
    }
    // Only the first failing ID is reported. If several views are absent, fixing one can reveal
    // the next on a later run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
