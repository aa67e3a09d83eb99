/*
 * Holds typed references to the views of the fragment_recharge_3_select_method_bottom_sheet
 * layout. These include two CardView and RadioButton pairs, two SwitchCompat toggles, an EditText,
 * three LinearLayout groups, a Button, a progress bar and several TextViews. inflate builds the
 * tree and passes its root to bind. bind finds seventeen views by id in a fixed order and gives
 * them, with the root cast to LinearLayout, to the private constructor. After bind returns, every
 * reference is final and non-null, so callers read them without checks.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentRecharge3SelectMethodBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ProgressBar idProgressBarContinue;

  @NonNull
  public final TextView rechargeSelectBizumDescription;

  /**
   * Both CardView fields use androidx.cardview, not a platform class, so code that works with them
   * must import the same type.
   */
  @NonNull
  public final CardView rechargeSelectMethodBizumCardView;

  /**
   * The field takes its spelling from the layout id. The lookup in bind uses
   * R.id.rechargeSelectMethodBizumdRadioButton, so the id in the layout must keep that exact name.
   */
  @NonNull
  public final RadioButton rechargeSelectMethodBizumdRadioButton;

  @NonNull
  public final Button rechargeSelectMethodButton;

  @NonNull
  public final CardView rechargeSelectMethodCardCardView;

  /**
   * Held as LinearLayout. If the layout element with this id becomes another ViewGroup type, the
   * typed assignment in bind throws ClassCastException.
   */
  @NonNull
  public final LinearLayout rechargeSelectMethodCardMemorizedOptionsView;

  /**
   * Both switch fields are androidx.appcompat SwitchCompat, not android.widget.Switch. They share
   * no compile-time type with a platform Switch, so code expecting one will not accept them.
   */
  @NonNull
  public final SwitchCompat rechargeSelectMethodCardMemorizedSwitch;

  @NonNull
  public final LinearLayout rechargeSelectMethodCardMemorizedView;

  /**
   * The only text input in this binding. Callers read its content through getText, which returns
   * an Editable rather than a String.
   */
  @NonNull
  public final EditText rechargeSelectMethodCardMemoryAliasEditText;

  @NonNull
  public final RadioButton rechargeSelectMethodCardRadioButton;

  @NonNull
  public final TextView rechargeSelectMethodCardSavedDeleted;

  @NonNull
  public final SwitchCompat rechargeSelectMethodCardSavedSwitch;

  @NonNull
  public final TextView rechargeSelectMethodCardSavedTextView;

  @NonNull
  public final LinearLayout rechargeSelectMethodCardSavedView;

  @NonNull
  public final TextView rechargeSelectMethodTitle;

  /**
   * Private, so instances come only from bind. The seventeen arguments follow the order of the
   * lookups in bind, not the order in the layout.
   */
  private FragmentRecharge3SelectMethodBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnBack, @NonNull ProgressBar idProgressBarContinue,
      @NonNull TextView rechargeSelectBizumDescription,
      @NonNull CardView rechargeSelectMethodBizumCardView,
      @NonNull RadioButton rechargeSelectMethodBizumdRadioButton,
      @NonNull Button rechargeSelectMethodButton,
      @NonNull CardView rechargeSelectMethodCardCardView,
      @NonNull LinearLayout rechargeSelectMethodCardMemorizedOptionsView,
      @NonNull SwitchCompat rechargeSelectMethodCardMemorizedSwitch,
      @NonNull LinearLayout rechargeSelectMethodCardMemorizedView,
      @NonNull EditText rechargeSelectMethodCardMemoryAliasEditText,
      @NonNull RadioButton rechargeSelectMethodCardRadioButton,
      @NonNull TextView rechargeSelectMethodCardSavedDeleted,
      @NonNull SwitchCompat rechargeSelectMethodCardSavedSwitch,
      @NonNull TextView rechargeSelectMethodCardSavedTextView,
      @NonNull LinearLayout rechargeSelectMethodCardSavedView,
      @NonNull TextView rechargeSelectMethodTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.idProgressBarContinue = idProgressBarContinue;
    this.rechargeSelectBizumDescription = rechargeSelectBizumDescription;
    this.rechargeSelectMethodBizumCardView = rechargeSelectMethodBizumCardView;
    this.rechargeSelectMethodBizumdRadioButton = rechargeSelectMethodBizumdRadioButton;
    this.rechargeSelectMethodButton = rechargeSelectMethodButton;
    this.rechargeSelectMethodCardCardView = rechargeSelectMethodCardCardView;
    this.rechargeSelectMethodCardMemorizedOptionsView = rechargeSelectMethodCardMemorizedOptionsView;
    this.rechargeSelectMethodCardMemorizedSwitch = rechargeSelectMethodCardMemorizedSwitch;
    this.rechargeSelectMethodCardMemorizedView = rechargeSelectMethodCardMemorizedView;
    this.rechargeSelectMethodCardMemoryAliasEditText = rechargeSelectMethodCardMemoryAliasEditText;
    this.rechargeSelectMethodCardRadioButton = rechargeSelectMethodCardRadioButton;
    this.rechargeSelectMethodCardSavedDeleted = rechargeSelectMethodCardSavedDeleted;
    this.rechargeSelectMethodCardSavedSwitch = rechargeSelectMethodCardSavedSwitch;
    this.rechargeSelectMethodCardSavedTextView = rechargeSelectMethodCardSavedTextView;
    this.rechargeSelectMethodCardSavedView = rechargeSelectMethodCardSavedView;
    this.rechargeSelectMethodTitle = rechargeSelectMethodTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root has no container layout params until a caller adds it
   * somewhere.
   */
  @NonNull
  public static FragmentRecharge3SelectMethodBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRecharge3SelectMethodBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to work out layout params. Attaching is done below, so the root
    // handed to bind is the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_recharge_3_select_method_bottom_sheet, parent, false);
    // Calls addView on parent without a null check, so a null parent with attachToParent true
    // throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding only when all seventeen lookups succeed. rootView must be a LinearLayout
   * because of the cast before the constructor. A view whose type no longer matches its local
   * throws ClassCastException at assignment instead of reaching the missing-view message.
   */
  @NonNull
  public static FragmentRecharge3SelectMethodBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // A failed check jumps past the return, leaving id set to that view's resource id for the code
    // after the block.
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

      // Lookups run in string order of their ids after the two lowercase ones. Example: if both
      // rechargeSelectMethodCardSavedSwitch and rechargeSelectMethodTitle are missing, the break
      // comes at the switch, so only it is reported.
      id = R.id.rechargeSelectBizumDescription;
      TextView rechargeSelectBizumDescription = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectBizumDescription == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodBizumCardView;
      CardView rechargeSelectMethodBizumCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodBizumCardView == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodBizumdRadioButton;
      RadioButton rechargeSelectMethodBizumdRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodBizumdRadioButton == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodButton;
      Button rechargeSelectMethodButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodButton == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardCardView;
      CardView rechargeSelectMethodCardCardView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardCardView == null) {
        break missingId;
      }

      // Three LinearLayout groups are looked up as separate views; finding one does not imply the
      // views nested inside it are present.
      id = R.id.rechargeSelectMethodCardMemorizedOptionsView;
      LinearLayout rechargeSelectMethodCardMemorizedOptionsView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardMemorizedOptionsView == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardMemorizedSwitch;
      SwitchCompat rechargeSelectMethodCardMemorizedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardMemorizedSwitch == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardMemorizedView;
      LinearLayout rechargeSelectMethodCardMemorizedView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardMemorizedView == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardMemoryAliasEditText;
      EditText rechargeSelectMethodCardMemoryAliasEditText = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardMemoryAliasEditText == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardRadioButton;
      RadioButton rechargeSelectMethodCardRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardRadioButton == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardSavedDeleted;
      TextView rechargeSelectMethodCardSavedDeleted = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardSavedDeleted == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardSavedSwitch;
      SwitchCompat rechargeSelectMethodCardSavedSwitch = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardSavedSwitch == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardSavedTextView;
      TextView rechargeSelectMethodCardSavedTextView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardSavedTextView == null) {
        break missingId;
      }

      id = R.id.rechargeSelectMethodCardSavedView;
      LinearLayout rechargeSelectMethodCardSavedView = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodCardSavedView == null) {
        break missingId;
      }

      // The last lookup. A layout missing only this view still runs all sixteen earlier lookups
      // before failing.
      id = R.id.rechargeSelectMethodTitle;
      TextView rechargeSelectMethodTitle = ViewBindings.findChildViewById(rootView, id);
      if (rechargeSelectMethodTitle == null) {
        break missingId;
      }

      // Reached only if every lookup returned non-null, so code after the block runs only when a
      // required view is absent.
      return new FragmentRecharge3SelectMethodBottomSheetBinding((LinearLayout) rootView, btnBack,
          idProgressBarContinue, rechargeSelectBizumDescription, rechargeSelectMethodBizumCardView,
          rechargeSelectMethodBizumdRadioButton, rechargeSelectMethodButton,
          rechargeSelectMethodCardCardView, rechargeSelectMethodCardMemorizedOptionsView,
          rechargeSelectMethodCardMemorizedSwitch, rechargeSelectMethodCardMemorizedView,
          rechargeSelectMethodCardMemoryAliasEditText, rechargeSelectMethodCardRadioButton,
          rechargeSelectMethodCardSavedDeleted, rechargeSelectMethodCardSavedSwitch,
          rechargeSelectMethodCardSavedTextView, rechargeSelectMethodCardSavedView,
          rechargeSelectMethodTitle);
    }
    // This turns the failing id into its full resource name, for example
    // es.evvoza.alliancevending:id/rechargeSelectMethodTitle, so the message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partly filled binding, since every field is @NonNull and
    // callers use them without checks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
