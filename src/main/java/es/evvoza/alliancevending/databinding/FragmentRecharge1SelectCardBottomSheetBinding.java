/*
 * Binds the card-selection bottom sheet, whose root is a LinearLayout, to seven typed references,
 * among them a Spinner, two separate ProgressBars, a button and two texts. inflate builds the view
 * tree and delegates to bind. bind resolves each ID in order and builds the instance only when all
 * of them are present. The fields are final and public, so a caller reads and updates the views
 * through one binding for the lifetime of that view tree.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRecharge1SelectCardBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  /**
   * This is one of two ProgressBars. idProgressBarContinue and
   * rechargeSelectCardSpinnerProgressBar are distinct views resolved by distinct IDs.
   */
  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final Button rechargeSelectCardButton;

  @NonNull
  public final TextView rechargeSelectCardDescription;

  @NonNull
  public final Spinner rechargeSelectCardSpinner;

  @NonNull
  public final ProgressBar rechargeSelectCardSpinnerProgressBar;

  @NonNull
  public final TextView rechargeSelectCardTitle;

  private FragmentRecharge1SelectCardBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ProgressBar idProgressBarContinue,
      @NonNull Button rechargeSelectCardButton, @NonNull TextView rechargeSelectCardDescription,
      @NonNull Spinner rechargeSelectCardSpinner,
      @NonNull ProgressBar rechargeSelectCardSpinnerProgressBar,
      @NonNull TextView rechargeSelectCardTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.idProgressBarContinue = idProgressBarContinue;
    this.rechargeSelectCardButton = rechargeSelectCardButton;
    this.rechargeSelectCardDescription = rechargeSelectCardDescription;
    this.rechargeSelectCardSpinner = rechargeSelectCardSpinner;
    this.rechargeSelectCardSpinnerProgressBar = rechargeSelectCardSpinnerProgressBar;
    this.rechargeSelectCardTitle = rechargeSelectCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRecharge1SelectCardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    // This overload is the same as the three-argument form with a null parent and false, so the
    // sheet's root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecharge1SelectCardBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the LinearLayout root and not the parent, and
    // bind searches beneath that root.
    View root = inflater.inflate(R.layout.fragment_recharge_1_select_card_bottom_sheet, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException, because addView is
      // called on the parent directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRecharge1SelectCardBottomSheetBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // R.id.btn_back also appears in the phone-code bottom sheet binding. The lookup is scoped to
      // this rootView, so the shared ID does not pick up a view from another layout.
      id = R.id.btn_back;
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardButton;
      Button rechargeSelectCardButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardButton == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardDescription;
      TextView rechargeSelectCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardDescription == null) {
        break missingId;
      }

      // Worked case: if rechargeSelectCardSpinner is missing, the four earlier lookups succeed, id
      // becomes R.id.rechargeSelectCardSpinner, and the last two lookups never run.
      id = R.id.rechargeSelectCardSpinner;
      Spinner rechargeSelectCardSpinner = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardSpinner == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardSpinnerProgressBar;
      ProgressBar rechargeSelectCardSpinnerProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardSpinnerProgressBar == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardTitle;
      TextView rechargeSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardTitle == null) {
        break missingId;
      }

      // All seven references are non-null here. The constructor is private, so this line is the
      // only way to obtain an instance.
      return new FragmentRecharge1SelectCardBottomSheetBinding((LinearLayout) rootView, btnBack,
          idProgressBarContinue, rechargeSelectCardButton, rechargeSelectCardDescription,
          rechargeSelectCardSpinner, rechargeSelectCardSpinnerProgressBar, rechargeSelectCardTitle);
    }
    // The message names only the first missing view in lookup order, even if later ones are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
