/*
 * Holds typed references to the views of the fragment_recharge_2_select_amount_bottom_sheet
 * layout, so callers need no lookups of their own. Either inflate overload builds the view tree
 * and hands its root to bind. bind finds fourteen views by id in a fixed order and passes them,
 * with the root cast to LinearLayout, to the private constructor. bind can also wrap a tree
 * inflated elsewhere. Once it returns, every reference is final and non-null for the life of that
 * tree.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRecharge2SelectAmountBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  /**
   * Six amount TextViews are named for 2, 3, 5, 10, 15 and 20. Fields and lookups follow the names
   * as strings, so 10 and 15 come before 2.
   */
  @NonNull
  public final TextView rechargeSelectAmount10;

  @NonNull
  public final TextView rechargeSelectAmount15;

  @NonNull
  public final TextView rechargeSelectAmount2;

  @NonNull
  public final TextView rechargeSelectAmount20;

  @NonNull
  public final TextView rechargeSelectAmount3;

  @NonNull
  public final TextView rechargeSelectAmount5;

  @NonNull
  public final Button rechargeSelectAmountButton;

  /**
   * The decrease and increase controls are typed as FrameLayout, not Button, so callers get the
   * container view with its children.
   */
  @NonNull
  public final FrameLayout rechargeSelectAmountDecrease;

  @NonNull
  public final TextView rechargeSelectAmountEuro;

  @NonNull
  public final FrameLayout rechargeSelectAmountIncrease;

  @NonNull
  public final TextView rechargeSelectCardDescription;

  @NonNull
  public final TextView rechargeSelectCardTitle;

  /**
   * Private, so bind is the only way to build an instance. Its arguments arrive in the order bind
   * performs its lookups.
   */
  private FragmentRecharge2SelectAmountBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ProgressBar idProgressBarContinue,
      @NonNull TextView rechargeSelectAmount10, @NonNull TextView rechargeSelectAmount15,
      @NonNull TextView rechargeSelectAmount2, @NonNull TextView rechargeSelectAmount20,
      @NonNull TextView rechargeSelectAmount3, @NonNull TextView rechargeSelectAmount5,
      @NonNull Button rechargeSelectAmountButton, @NonNull FrameLayout rechargeSelectAmountDecrease,
      @NonNull TextView rechargeSelectAmountEuro, @NonNull FrameLayout rechargeSelectAmountIncrease,
      @NonNull TextView rechargeSelectCardDescription, @NonNull TextView rechargeSelectCardTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.idProgressBarContinue = idProgressBarContinue;
    this.rechargeSelectAmount10 = rechargeSelectAmount10;
    this.rechargeSelectAmount15 = rechargeSelectAmount15;
    this.rechargeSelectAmount2 = rechargeSelectAmount2;
    this.rechargeSelectAmount20 = rechargeSelectAmount20;
    this.rechargeSelectAmount3 = rechargeSelectAmount3;
    this.rechargeSelectAmount5 = rechargeSelectAmount5;
    this.rechargeSelectAmountButton = rechargeSelectAmountButton;
    this.rechargeSelectAmountDecrease = rechargeSelectAmountDecrease;
    this.rechargeSelectAmountEuro = rechargeSelectAmountEuro;
    this.rechargeSelectAmountIncrease = rechargeSelectAmountIncrease;
    this.rechargeSelectCardDescription = rechargeSelectCardDescription;
    this.rechargeSelectCardTitle = rechargeSelectCardTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentRecharge2SelectAmountBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecharge2SelectAmountBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the branch below. This way the inflater returns the
    // layout's own root, not the parent it would return when told to attach, and bind always
    // receives the layout root.
    View root = inflater.inflate(R.layout.fragment_recharge_2_select_amount_bottom_sheet, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only if all fourteen lookups succeed. rootView must be a LinearLayout,
   * because it is cast before the constructor call. If a view's type in the layout stops matching
   * its local here, the typed assignment throws ClassCastException instead of the missing-view
   * message.
   */
  @NonNull
  public static FragmentRecharge2SelectAmountBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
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

      // Example: if rechargeSelectAmount2 and rechargeSelectAmount5 are both absent, the break
      // comes at rechargeSelectAmount2, which is checked first, so only that one is named.
      id = R.id.rechargeSelectAmount10;
      TextView rechargeSelectAmount10 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount10 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmount15;
      TextView rechargeSelectAmount15 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount15 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmount2;
      TextView rechargeSelectAmount2 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount2 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmount20;
      TextView rechargeSelectAmount20 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount20 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmount3;
      TextView rechargeSelectAmount3 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount3 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmount5;
      TextView rechargeSelectAmount5 = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmount5 == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmountButton;
      Button rechargeSelectAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmountButton == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmountDecrease;
      FrameLayout rechargeSelectAmountDecrease = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmountDecrease == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmountEuro;
      TextView rechargeSelectAmountEuro = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmountEuro == null) {
        break missingId;
      }

      id = R.id.rechargeSelectAmountIncrease;
      FrameLayout rechargeSelectAmountIncrease = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectAmountIncrease == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardDescription;
      TextView rechargeSelectCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardDescription == null) {
        break missingId;
      }

      id = R.id.rechargeSelectCardTitle;
      TextView rechargeSelectCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectCardTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. Falling out of the labelled block
      // therefore always means failure.
      return new FragmentRecharge2SelectAmountBottomSheetBinding((LinearLayout) rootView, btnBack,
          idProgressBarContinue, rechargeSelectAmount10, rechargeSelectAmount15,
          rechargeSelectAmount2, rechargeSelectAmount20, rechargeSelectAmount3,
          rechargeSelectAmount5, rechargeSelectAmountButton, rechargeSelectAmountDecrease,
          rechargeSelectAmountEuro, rechargeSelectAmountIncrease, rechargeSelectCardDescription,
          rechargeSelectCardTitle);
    }
    // This gives the full name for the message, for example
    // es.evvoza.alliancevending:id/btn_back.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails here rather than return a binding with a null field, since every field is declared
    // @NonNull and read without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
