/*
 * Holds typed references to the views of the fragment_recharge_4_confirmation_bottom_sheet layout
 * so callers can reach them without their own lookups. Either inflate method creates the layout
 * and passes its root on to bind. Callers that already have an inflated root can call bind
 * directly. bind finds the sixteen child views by id and checks each one before calling the
 * private constructor. A missing view stops binding with a NullPointerException naming the first
 * absent id, so no instance is built with a null field. The root must be a ScrollView, because
 * bind casts it without checking.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRecharge4ConfirmationBottomSheetBinding implements ViewBinding {
  /**
   * The view passed to bind, kept for getRoot. Unlike the public fields it is the layout's root
   * rather than one of its children, and the cast in bind fixes its type as ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below is final and set once by the constructor. Since bind builds an
   * instance only after every lookup has returned a view, none of them is null on a returned
   * binding.
   */
  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final TextView confirmationAmountTextView;

  @NonNull
  public final TextView confirmationArbitradepayTextView;

  @NonNull
  public final TextView confirmationMethodTextView;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final CardView rechargeConfirmationAmoundCardView;

  @NonNull
  public final CardView rechargeConfirmationArbitradePayCardView;

  @NonNull
  public final Button rechargeConfirmationButton;

  @NonNull
  public final CardView rechargeConfirmationConditionsCardView;

  @NonNull
  public final CheckBox rechargeConfirmationConditionsCheckBox;

  @NonNull
  public final TextView rechargeConfirmationConditionsTextView;

  @NonNull
  public final CardView rechargeConfirmationMethodCardView;

  @NonNull
  public final Button rechargeConfirmationModifyAmountButton;

  @NonNull
  public final Button rechargeConfirmationModifyArbitradePayButton;

  @NonNull
  public final Button rechargeConfirmationModifyMethodButton;

  @NonNull
  public final TextView rechargeConfirmationTitle;

  /**
   * Private, so instances come only from bind, directly or through inflate. It stores each
   * argument without further checks because bind has already rejected nulls.
   */
  private FragmentRecharge4ConfirmationBottomSheetBinding(@NonNull ScrollView rootView,
      @NonNull ImageView btnBack, @NonNull TextView confirmationAmountTextView,
      @NonNull TextView confirmationArbitradepayTextView,
      @NonNull TextView confirmationMethodTextView, @NonNull ProgressBar idProgressBarContinue,
      @NonNull CardView rechargeConfirmationAmoundCardView,
      @NonNull CardView rechargeConfirmationArbitradePayCardView,
      @NonNull Button rechargeConfirmationButton,
      @NonNull CardView rechargeConfirmationConditionsCardView,
      @NonNull CheckBox rechargeConfirmationConditionsCheckBox,
      @NonNull TextView rechargeConfirmationConditionsTextView,
      @NonNull CardView rechargeConfirmationMethodCardView,
      @NonNull Button rechargeConfirmationModifyAmountButton,
      @NonNull Button rechargeConfirmationModifyArbitradePayButton,
      @NonNull Button rechargeConfirmationModifyMethodButton,
      @NonNull TextView rechargeConfirmationTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.confirmationAmountTextView = confirmationAmountTextView;
    this.confirmationArbitradepayTextView = confirmationArbitradepayTextView;
    this.confirmationMethodTextView = confirmationMethodTextView;
    this.idProgressBarContinue = idProgressBarContinue;
    this.rechargeConfirmationAmoundCardView = rechargeConfirmationAmoundCardView;
    this.rechargeConfirmationArbitradePayCardView = rechargeConfirmationArbitradePayCardView;
    this.rechargeConfirmationButton = rechargeConfirmationButton;
    this.rechargeConfirmationConditionsCardView = rechargeConfirmationConditionsCardView;
    this.rechargeConfirmationConditionsCheckBox = rechargeConfirmationConditionsCheckBox;
    this.rechargeConfirmationConditionsTextView = rechargeConfirmationConditionsTextView;
    this.rechargeConfirmationMethodCardView = rechargeConfirmationMethodCardView;
    this.rechargeConfirmationModifyAmountButton = rechargeConfirmationModifyAmountButton;
    this.rechargeConfirmationModifyArbitradePayButton = rechargeConfirmationModifyArbitradePayButton;
    this.rechargeConfirmationModifyMethodButton = rechargeConfirmationModifyMethodButton;
    this.rechargeConfirmationTitle = rechargeConfirmationTitle;
  }

  /**
   * Returns the ScrollView stored at construction, the same object on every call.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent and without attaching. With no parent, LayoutInflater does not apply
   * the root's layout_ attributes, so whoever adds the root later must supply its layout params.
   */
  @NonNull
  public static FragmentRecharge4ConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Setting attachToParent to true requires a non-null parent, because the root is then added with
   * parent.addView.
   */
  @NonNull
  public static FragmentRecharge4ConfirmationBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. attachToRoot
    // stays false so the check below decides attachment, and bind receives the layout's own root
    // rather than the parent.
    View root = inflater.inflate(R.layout.fragment_recharge_4_confirmation_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws when the root has already been added
    // to the parent.
    return bind(root);
  }

  /**
   * Lookups run in field order, so when several ids are absent the exception names the earliest
   * one. For example, with both btn_back and rechargeConfirmationTitle absent it reports btn_back
   * and never checks the rest.
   */
  @NonNull
  public static FragmentRecharge4ConfirmationBottomSheetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_back;
      // findChildViewById searches below rootView and skips rootView itself, so a root carrying
      // this id would not count as found.
      ImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.confirmationAmountTextView;
      TextView confirmationAmountTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationAmountTextView == null) {
        break missingId;
      }

      id = R.id.confirmationArbitradepayTextView;
      TextView confirmationArbitradepayTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationArbitradepayTextView == null) {
        break missingId;
      }

      id = R.id.confirmationMethodTextView;
      TextView confirmationMethodTextView = ViewBindings.findChildViewById(rootView, id);
      if (confirmationMethodTextView == null) {
        break missingId;
      }

      id = R.id.id_progress_bar_continue;
      ProgressBar idProgressBarContinue = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarContinue == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationAmoundCardView;
      CardView rechargeConfirmationAmoundCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationAmoundCardView == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationArbitradePayCardView;
      CardView rechargeConfirmationArbitradePayCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationArbitradePayCardView == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationButton;
      Button rechargeConfirmationButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationButton == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationConditionsCardView;
      CardView rechargeConfirmationConditionsCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationConditionsCardView == null) {
        break missingId;
      }

      // The checkbox is matched by id alone, since findChildViewById returns whatever view has
      // that id. A view of another type under this id makes the implicit cast on assignment throw
      // ClassCastException.
      id = R.id.rechargeConfirmationConditionsCheckBox;
      CheckBox rechargeConfirmationConditionsCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationConditionsCheckBox == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationConditionsTextView;
      TextView rechargeConfirmationConditionsTextView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationConditionsTextView == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationMethodCardView;
      CardView rechargeConfirmationMethodCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationMethodCardView == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationModifyAmountButton;
      Button rechargeConfirmationModifyAmountButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationModifyAmountButton == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationModifyArbitradePayButton;
      Button rechargeConfirmationModifyArbitradePayButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationModifyArbitradePayButton == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationModifyMethodButton;
      Button rechargeConfirmationModifyMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationModifyMethodButton == null) {
        break missingId;
      }

      id = R.id.rechargeConfirmationTitle;
      TextView rechargeConfirmationTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeConfirmationTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast throws ClassCastException if the
      // root passed to bind is not a ScrollView.
      return new FragmentRecharge4ConfirmationBottomSheetBinding((ScrollView) rootView, btnBack,
          confirmationAmountTextView, confirmationArbitradepayTextView, confirmationMethodTextView,
          idProgressBarContinue, rechargeConfirmationAmoundCardView,
          rechargeConfirmationArbitradePayCardView, rechargeConfirmationButton,
          rechargeConfirmationConditionsCardView, rechargeConfirmationConditionsCheckBox,
          rechargeConfirmationConditionsTextView, rechargeConfirmationMethodCardView,
          rechargeConfirmationModifyAmountButton, rechargeConfirmationModifyArbitradePayButton,
          rechargeConfirmationModifyMethodButton, rechargeConfirmationTitle);
    }
    // getResourceName gives the full name, so a missing btn_back produces "Missing required view
    // with ID: es.evvoza.alliancevending:id/btn_back".
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing NullPointerException here makes an incomplete layout fail during binding instead of
    // handing out a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
