/*
 * Binds every view of the recharge confirmation screen to a typed final field, so activity code
 * reaches each widget directly instead of looking it up again. Either inflate overload inflates
 * R.layout.activity_recharge_confirmation and passes the root to bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up each required id in a fixed order and
 * wraps the toolbar in an AppbarBinding. Only when every lookup succeeds does it build an instance
 * through the private constructor; otherwise it throws, naming the first id it could not find.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Instances come only from bind, because the constructor is private, so every field here is
 * non-null once an instance exists. The object holds references only and keeps no other state.
 */
public final class ActivityRechargeConfirmationBinding implements ViewBinding {
  /**
   * Set to the view that bind received, after a cast to RelativeLayout. The layout's top-level
   * element must therefore be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final CheckBox chbLegal;

  @NonNull
  public final CheckBox chbSalesPolicy;

  @NonNull
  public final EditText edtAliasCard;

  @NonNull
  public final TextView idTextViewRechargeConfirmationSavedCardDescription;

  /**
   * Unlike the other fields, this holds a nested binding rather than a raw view, so the toolbar's
   * own children are reached through it.
   */
  @NonNull
  public final AppbarBinding idToolbarRechargeConfirmation;

  /**
   * Both shadow fields are typed as plain View, so only View methods such as visibility or
   * elevation changes are available without a cast.
   */
  @NonNull
  public final View idToolbarShadowRechargeConfirmation;

  @NonNull
  public final View idToolbarShadowRechargeConfirmation1;

  @NonNull
  public final LinearLayout idViewRechargeConfirmationSavedCardList;

  @NonNull
  public final ImageView imvSelectedCardIcon;

  @NonNull
  public final ImageView imvSelectedPayIcon;

  /**
   * Holds a LinearLayout container, so only LinearLayout and View methods apply to it.
   */
  @NonNull
  public final LinearLayout progressBar;

  @NonNull
  public final RadioButton rbtSelectPayBizum;

  @NonNull
  public final RadioButton rbtSelectPayTypeCreditCard;

  @NonNull
  public final RadioButton rbtSelectPayTypeNone;

  @NonNull
  public final RadioGroup rgpSelectPayType;

  @NonNull
  public final Spinner spnCard;

  /**
   * swtSaveCard and swtSavedCard are separate switches bound to the ids swt_save_card and
   * swt_saved_card. Check which one a change is meant for.
   */
  @NonNull
  public final SwitchCompat swtSaveCard;

  @NonNull
  public final SwitchCompat swtSavedCard;

  @NonNull
  public final TextView txvCardSaved;

  @NonNull
  public final TextView txvCardSelected;

  /**
   * txvCircle1 and txvCircle2 map to txv_circle_1 and txv_circle_2 respectively.
   */
  @NonNull
  public final TextView txvCircle1;

  @NonNull
  public final TextView txvCircle2;

  @NonNull
  public final TextView txvConfirmPay;

  @NonNull
  public final TextView txvDeleteCard;

  @NonNull
  public final TextView txvDescription;

  @NonNull
  public final TextView txvDescriptionSaveCard;

  @NonNull
  public final TextView txvLegal;

  @NonNull
  public final TextView txvModifyCard;

  @NonNull
  public final TextView txvModifyPay;

  @NonNull
  public final TextView txvPaySelected;

  @NonNull
  public final TextView txvSalesPolicy;

  @NonNull
  public final TextView txvSelectPay;

  @NonNull
  public final TextView txvSelectedCard;

  @NonNull
  public final TextView txvSelectorCardTitle;

  @NonNull
  public final TextView txvSelectorPayTitle;

  @NonNull
  public final TextView txvSubtitle;

  @NonNull
  public final LinearLayout viewCardSaved;

  @NonNull
  public final LinearLayout viewSaveAliasPay;

  @NonNull
  public final LinearLayout viewSaveCard;

  @NonNull
  public final LinearLayout viewSelectPay;

  /**
   * A WebView, unlike the LinearLayout held in progressBar, so anything shown here is loaded as
   * web content rather than set as a view property.
   */
  @NonNull
  public final WebView wvwProgressBar;

  /**
   * Only stores references and checks nothing, because bind calls it after every lookup has
   * returned non-null. When a view is added or removed, the parameter order here and the argument
   * order in bind must change together; neighbouring parameters of the same type, such as the
   * TextViews, would otherwise be swapped silently.
   */
  private ActivityRechargeConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnRecharge, @NonNull CheckBox chbLegal, @NonNull CheckBox chbSalesPolicy,
      @NonNull EditText edtAliasCard,
      @NonNull TextView idTextViewRechargeConfirmationSavedCardDescription,
      @NonNull AppbarBinding idToolbarRechargeConfirmation,
      @NonNull View idToolbarShadowRechargeConfirmation,
      @NonNull View idToolbarShadowRechargeConfirmation1,
      @NonNull LinearLayout idViewRechargeConfirmationSavedCardList,
      @NonNull ImageView imvSelectedCardIcon, @NonNull ImageView imvSelectedPayIcon,
      @NonNull LinearLayout progressBar, @NonNull RadioButton rbtSelectPayBizum,
      @NonNull RadioButton rbtSelectPayTypeCreditCard,
      @NonNull RadioButton rbtSelectPayTypeNone, @NonNull RadioGroup rgpSelectPayType,
      @NonNull Spinner spnCard, @NonNull SwitchCompat swtSaveCard,
      @NonNull SwitchCompat swtSavedCard, @NonNull TextView txvCardSaved,
      @NonNull TextView txvCardSelected, @NonNull TextView txvCircle1, @NonNull TextView txvCircle2,
      @NonNull TextView txvConfirmPay, @NonNull TextView txvDeleteCard,
      @NonNull TextView txvDescription, @NonNull TextView txvDescriptionSaveCard,
      @NonNull TextView txvLegal, @NonNull TextView txvModifyCard, @NonNull TextView txvModifyPay,
      @NonNull TextView txvPaySelected, @NonNull TextView txvSalesPolicy,
      @NonNull TextView txvSelectPay, @NonNull TextView txvSelectedCard,
      @NonNull TextView txvSelectorCardTitle, @NonNull TextView txvSelectorPayTitle,
      @NonNull TextView txvSubtitle, @NonNull LinearLayout viewCardSaved,
      @NonNull LinearLayout viewSaveAliasPay, @NonNull LinearLayout viewSaveCard,
      @NonNull LinearLayout viewSelectPay, @NonNull WebView wvwProgressBar) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.chbLegal = chbLegal;
    this.chbSalesPolicy = chbSalesPolicy;
    this.edtAliasCard = edtAliasCard;
    this.idTextViewRechargeConfirmationSavedCardDescription = idTextViewRechargeConfirmationSavedCardDescription;
    this.idToolbarRechargeConfirmation = idToolbarRechargeConfirmation;
    this.idToolbarShadowRechargeConfirmation = idToolbarShadowRechargeConfirmation;
    this.idToolbarShadowRechargeConfirmation1 = idToolbarShadowRechargeConfirmation1;
    this.idViewRechargeConfirmationSavedCardList = idViewRechargeConfirmationSavedCardList;
    this.imvSelectedCardIcon = imvSelectedCardIcon;
    this.imvSelectedPayIcon = imvSelectedPayIcon;
    this.progressBar = progressBar;
    this.rbtSelectPayBizum = rbtSelectPayBizum;
    this.rbtSelectPayTypeCreditCard = rbtSelectPayTypeCreditCard;
    this.rbtSelectPayTypeNone = rbtSelectPayTypeNone;
    this.rgpSelectPayType = rgpSelectPayType;
    this.spnCard = spnCard;
    this.swtSaveCard = swtSaveCard;
    this.swtSavedCard = swtSavedCard;
    this.txvCardSaved = txvCardSaved;
    this.txvCardSelected = txvCardSelected;
    this.txvCircle1 = txvCircle1;
    this.txvCircle2 = txvCircle2;
    this.txvConfirmPay = txvConfirmPay;
    this.txvDeleteCard = txvDeleteCard;
    this.txvDescription = txvDescription;
    this.txvDescriptionSaveCard = txvDescriptionSaveCard;
    this.txvLegal = txvLegal;
    this.txvModifyCard = txvModifyCard;
    this.txvModifyPay = txvModifyPay;
    this.txvPaySelected = txvPaySelected;
    this.txvSalesPolicy = txvSalesPolicy;
    this.txvSelectPay = txvSelectPay;
    this.txvSelectedCard = txvSelectedCard;
    this.txvSelectorCardTitle = txvSelectorCardTitle;
    this.txvSelectorPayTitle = txvSelectorPayTitle;
    this.txvSubtitle = txvSubtitle;
    this.viewCardSaved = viewCardSaved;
    this.viewSaveAliasPay = viewSaveAliasPay;
    this.viewSaveCard = viewSaveCard;
    this.viewSelectPay = viewSelectPay;
    this.wvwProgressBar = wvwProgressBar;
  }

  /**
   * Returns the same RelativeLayout object that bind received, so adding it to a container or
   * setting it as content shows exactly the views these fields point at.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attachment. The inflater then has no container to build the root's
   * layout parameters against, so XML layout_width and layout_height on the root are not turned
   * into LayoutParams.
   */
  @NonNull
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Gives the inflater the parent only to create matching layout parameters, then attaches by
   * hand. If attachToParent is true, parent must be non-null, since addView is called on it
   * directly.
   */
  @NonNull
  public static ActivityRechargeConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here. With true, LayoutInflater returns the parent rather than
    // the inflated layout, and the RelativeLayout cast in bind would then be applied to the wrong
    // view.
    View root = inflater.inflate(R.layout.activity_recharge_confirmation, parent, false);
    // Adding happens after inflation with the parameters built above. If this step is left out
    // while the flag is true, the view is never shown.
    if (attachToParent) {
      parent.addView(root);
    }
    // Throws if the inflated layout lacks any required id; the view may already have been added to
    // parent by then.
    return bind(root);
  }

  /**
   * Lookups run in field order, and the first one that returns null ends the process. For example,
   * if the layout has btn_recharge but not chb_legal, the second lookup fails and the exception
   * names chb_legal, even if later ids are absent too. A view whose id exists but whose class does
   * not match the local variable's type fails with a ClassCastException at that assignment, not
   * with the message below.
   */
  @NonNull
  public static ActivityRechargeConfirmationBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error below.
    int id;
    // Each lookup first writes its id into id, so on any break id still holds the id that failed.
    // Code after the block runs only on a failure, because success always returns from inside it.
    missingId: {
      id = R.id.btn_recharge;
      // findChildViewById searches beneath rootView and does not match rootView itself, so no
      // required id may sit on the root element.
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.chb_legal;
      CheckBox chbLegal = ViewBindings.findChildViewById(rootView, id);
      if (chbLegal == null) {
        break missingId;
      }

      id = R.id.chb_sales_policy;
      CheckBox chbSalesPolicy = ViewBindings.findChildViewById(rootView, id);
      if (chbSalesPolicy == null) {
        break missingId;
      }

      id = R.id.edt_alias_card;
      EditText edtAliasCard = ViewBindings.findChildViewById(rootView, id);
      if (edtAliasCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_confirmation_saved_card_description;
      TextView idTextViewRechargeConfirmationSavedCardDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeConfirmationSavedCardDescription == null) {
        break missingId;
      }

      id = R.id.id_toolbar_recharge_confirmation;
      // The toolbar is found as a plain View so it can be handed to AppbarBinding.bind; the
      // constructor receives the resulting binding, not this View.
      View idToolbarRechargeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarRechargeConfirmation == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any failure inside AppbarBinding.bind surfaces
      // before later ids are checked.
      AppbarBinding binding_idToolbarRechargeConfirmation = AppbarBinding.bind(idToolbarRechargeConfirmation);

      id = R.id.id_toolbar_shadow_recharge_confirmation;
      View idToolbarShadowRechargeConfirmation = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowRechargeConfirmation == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_recharge_confirmation_1;
      View idToolbarShadowRechargeConfirmation1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowRechargeConfirmation1 == null) {
        break missingId;
      }

      id = R.id.id_view_recharge_confirmation_saved_card_list;
      LinearLayout idViewRechargeConfirmationSavedCardList = ViewBindings.findChildViewById(rootView, id);
      if (idViewRechargeConfirmationSavedCardList == null) {
        break missingId;
      }

      id = R.id.imv_selected_card_icon;
      ImageView imvSelectedCardIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectedCardIcon == null) {
        break missingId;
      }

      id = R.id.imv_selected_pay_icon;
      ImageView imvSelectedPayIcon = ViewBindings.findChildViewById(rootView, id);
      if (imvSelectedPayIcon == null) {
        break missingId;
      }

      // The view with id progress_bar must be a LinearLayout in the XML; the generic lookup
      // inserts that cast at this assignment.
      id = R.id.progress_bar;
      LinearLayout progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.rbt_select_pay_bizum;
      RadioButton rbtSelectPayBizum = ViewBindings.findChildViewById(rootView, id);
      if (rbtSelectPayBizum == null) {
        break missingId;
      }

      id = R.id.rbt_select_pay_type_credit_card;
      RadioButton rbtSelectPayTypeCreditCard = ViewBindings.findChildViewById(rootView, id);
      if (rbtSelectPayTypeCreditCard == null) {
        break missingId;
      }

      id = R.id.rbt_select_pay_type_none;
      RadioButton rbtSelectPayTypeNone = ViewBindings.findChildViewById(rootView, id);
      if (rbtSelectPayTypeNone == null) {
        break missingId;
      }

      // The group and its three radio buttons are each looked up by id on their own. Their nesting
      // in the XML is not checked here.
      id = R.id.rgp_select_pay_type;
      RadioGroup rgpSelectPayType = ViewBindings.findChildViewById(rootView, id);
      if (rgpSelectPayType == null) {
        break missingId;
      }

      id = R.id.spn_card;
      Spinner spnCard = ViewBindings.findChildViewById(rootView, id);
      if (spnCard == null) {
        break missingId;
      }

      id = R.id.swt_save_card;
      SwitchCompat swtSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (swtSaveCard == null) {
        break missingId;
      }

      id = R.id.swt_saved_card;
      SwitchCompat swtSavedCard = ViewBindings.findChildViewById(rootView, id);
      if (swtSavedCard == null) {
        break missingId;
      }

      id = R.id.txv_card_saved;
      TextView txvCardSaved = ViewBindings.findChildViewById(rootView, id);
      if (txvCardSaved == null) {
        break missingId;
      }

      id = R.id.txv_card_selected;
      TextView txvCardSelected = ViewBindings.findChildViewById(rootView, id);
      if (txvCardSelected == null) {
        break missingId;
      }

      id = R.id.txv_circle_1;
      TextView txvCircle1 = ViewBindings.findChildViewById(rootView, id);
      if (txvCircle1 == null) {
        break missingId;
      }

      id = R.id.txv_circle_2;
      TextView txvCircle2 = ViewBindings.findChildViewById(rootView, id);
      if (txvCircle2 == null) {
        break missingId;
      }

      id = R.id.txv_confirm_pay;
      TextView txvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (txvConfirmPay == null) {
        break missingId;
      }

      id = R.id.txv_delete_card;
      TextView txvDeleteCard = ViewBindings.findChildViewById(rootView, id);
      if (txvDeleteCard == null) {
        break missingId;
      }

      id = R.id.txv_description;
      TextView txvDescription = ViewBindings.findChildViewById(rootView, id);
      if (txvDescription == null) {
        break missingId;
      }

      id = R.id.txv_description_save_card;
      TextView txvDescriptionSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (txvDescriptionSaveCard == null) {
        break missingId;
      }

      id = R.id.txv_legal;
      TextView txvLegal = ViewBindings.findChildViewById(rootView, id);
      if (txvLegal == null) {
        break missingId;
      }

      id = R.id.txv_modify_card;
      TextView txvModifyCard = ViewBindings.findChildViewById(rootView, id);
      if (txvModifyCard == null) {
        break missingId;
      }

      id = R.id.txv_modify_pay;
      TextView txvModifyPay = ViewBindings.findChildViewById(rootView, id);
      if (txvModifyPay == null) {
        break missingId;
      }

      id = R.id.txv_pay_selected;
      TextView txvPaySelected = ViewBindings.findChildViewById(rootView, id);
      if (txvPaySelected == null) {
        break missingId;
      }

      id = R.id.txv_sales_policy;
      TextView txvSalesPolicy = ViewBindings.findChildViewById(rootView, id);
      if (txvSalesPolicy == null) {
        break missingId;
      }

      id = R.id.txv_select_pay;
      TextView txvSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectPay == null) {
        break missingId;
      }

      id = R.id.txv_selected_card;
      TextView txvSelectedCard = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectedCard == null) {
        break missingId;
      }

      id = R.id.txv_selector_card_title;
      TextView txvSelectorCardTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectorCardTitle == null) {
        break missingId;
      }

      id = R.id.txv_selector_pay_title;
      TextView txvSelectorPayTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSelectorPayTitle == null) {
        break missingId;
      }

      id = R.id.txv_subtitle;
      TextView txvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSubtitle == null) {
        break missingId;
      }

      id = R.id.view_card_saved;
      LinearLayout viewCardSaved = ViewBindings.findChildViewById(rootView, id);
      if (viewCardSaved == null) {
        break missingId;
      }

      id = R.id.view_save_alias_pay;
      LinearLayout viewSaveAliasPay = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveAliasPay == null) {
        break missingId;
      }

      id = R.id.view_save_card;
      LinearLayout viewSaveCard = ViewBindings.findChildViewById(rootView, id);
      if (viewSaveCard == null) {
        break missingId;
      }

      id = R.id.view_select_pay;
      LinearLayout viewSelectPay = ViewBindings.findChildViewById(rootView, id);
      if (viewSelectPay == null) {
        break missingId;
      }

      // This is the last required lookup, so reaching the return below means every id was found.
      id = R.id.wvw_progress_bar;
      WebView wvwProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (wvwProgressBar == null) {
        break missingId;
      }

      // A ClassCastException here means the layout's root element is not a RelativeLayout.
      return new ActivityRechargeConfirmationBinding((RelativeLayout) rootView, btnRecharge,
          chbLegal, chbSalesPolicy, edtAliasCard, idTextViewRechargeConfirmationSavedCardDescription,
          binding_idToolbarRechargeConfirmation, idToolbarShadowRechargeConfirmation,
          idToolbarShadowRechargeConfirmation1, idViewRechargeConfirmationSavedCardList,
          imvSelectedCardIcon, imvSelectedPayIcon, progressBar, rbtSelectPayBizum,
          rbtSelectPayTypeCreditCard, rbtSelectPayTypeNone, rgpSelectPayType, spnCard,
          swtSaveCard, swtSavedCard, txvCardSaved, txvCardSelected, txvCircle1, txvCircle2,
          txvConfirmPay, txvDeleteCard, txvDescription, txvDescriptionSaveCard, txvLegal,
          txvModifyCard, txvModifyPay, txvPaySelected, txvSalesPolicy, txvSelectPay,
          txvSelectedCard, txvSelectorCardTitle, txvSelectorPayTitle, txvSubtitle, viewCardSaved,
          viewSaveAliasPay, viewSaveCard, viewSelectPay, wvwProgressBar);
    }
    // Reached only through a break. getResourceName turns the failing int id back into its full
    // resource name in package:type/entry form, for example an entry of chb_legal for the case
    // traced above.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers see a NullPointerException rather than a dedicated exception type, so catching it
    // would also catch unrelated null dereferences.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
