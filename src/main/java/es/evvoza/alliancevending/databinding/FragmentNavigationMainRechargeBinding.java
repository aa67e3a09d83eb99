/*
 * Wraps the views of the fragment_navigation_main_recharge layout in one object so callers reach
 * them as typed fields instead of by repeated id lookups. A caller either inflates the layout
 * through one of the two inflate methods or hands an already inflated tree to bind, and both paths
 * end in bind. bind looks up 27 child views by id in a fixed order and, if all are found, passes
 * them with the root to the private constructor, which stores them in final fields. If any id is
 * not found, no binding is built and a NullPointerException naming that id is thrown.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Every instance comes from bind, since the constructor is private, so each field is set once to a
 * view that bind found; the object only keeps references and changes no view itself.
 */
public final class FragmentNavigationMainRechargeBinding implements ViewBinding {
  /**
   * The view given to bind, after a cast to RelativeLayout; it is the top of the tree the other
   * fields were found under, and getRoot returns it.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The six RelativeLayout fields are declared in the suffix order 10, 20, 2, 3, 4, 5, which is
   * also the order bind checks them in, so a missing 2 view is reported only after the 10 and 20
   * lookups succeeded.
   */
  @NonNull
  public final RelativeLayout idButtonRecharge10Euros;

  @NonNull
  public final RelativeLayout idButtonRecharge20Euros;

  @NonNull
  public final RelativeLayout idButtonRecharge2Euros;

  @NonNull
  public final RelativeLayout idButtonRecharge3Euros;

  @NonNull
  public final RelativeLayout idButtonRecharge4Euros;

  @NonNull
  public final RelativeLayout idButtonRecharge5Euros;

  /**
   * Looked up as an ImageButton: if the view with this id is of an unrelated class, bind fails
   * with a ClassCastException at the assignment rather than the missing-view error, because the
   * generic lookup casts at the call site.
   */
  @NonNull
  public final ImageButton idImageViewRechargeInfo;

  /**
   * The TextView fields form three families of six, Recharge, Field and Value, with the same
   * numeric suffixes as the RelativeLayout fields, plus single Ask and Title views; each one needs
   * its own id in the layout or bind throws.
   */
  @NonNull
  public final TextView idTextViewRecharge10Euros;

  @NonNull
  public final TextView idTextViewRecharge20Euros;

  @NonNull
  public final TextView idTextViewRecharge2Euros;

  @NonNull
  public final TextView idTextViewRecharge3Euros;

  @NonNull
  public final TextView idTextViewRecharge4Euros;

  @NonNull
  public final TextView idTextViewRecharge5Euros;

  @NonNull
  public final TextView idTextViewRechargeAsk;

  @NonNull
  public final TextView idTextViewRechargeField10Euros;

  @NonNull
  public final TextView idTextViewRechargeField20Euros;

  @NonNull
  public final TextView idTextViewRechargeField2Euros;

  @NonNull
  public final TextView idTextViewRechargeField3Euros;

  @NonNull
  public final TextView idTextViewRechargeField4Euros;

  @NonNull
  public final TextView idTextViewRechargeField5Euros;

  @NonNull
  public final TextView idTextViewRechargeTitle;

  @NonNull
  public final TextView idTextViewRechargeValue10Euros;

  @NonNull
  public final TextView idTextViewRechargeValue20Euros;

  @NonNull
  public final TextView idTextViewRechargeValue2Euros;

  @NonNull
  public final TextView idTextViewRechargeValue3Euros;

  @NonNull
  public final TextView idTextViewRechargeValue4Euros;

  @NonNull
  public final TextView idTextViewRechargeValue5Euros;

  /**
   * Parameters arrive in the order bind looks views up; 26 of the 27 child views are
   * RelativeLayout or TextView, so swapping two arguments of the same type would still compile yet
   * store one view under the other's name, and this list and the call at the end of bind must stay
   * in step.
   */
  private FragmentNavigationMainRechargeBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout idButtonRecharge10Euros,
      @NonNull RelativeLayout idButtonRecharge20Euros,
      @NonNull RelativeLayout idButtonRecharge2Euros,
      @NonNull RelativeLayout idButtonRecharge3Euros,
      @NonNull RelativeLayout idButtonRecharge4Euros,
      @NonNull RelativeLayout idButtonRecharge5Euros,
      @NonNull ImageButton idImageViewRechargeInfo, @NonNull TextView idTextViewRecharge10Euros,
      @NonNull TextView idTextViewRecharge20Euros, @NonNull TextView idTextViewRecharge2Euros,
      @NonNull TextView idTextViewRecharge3Euros, @NonNull TextView idTextViewRecharge4Euros,
      @NonNull TextView idTextViewRecharge5Euros, @NonNull TextView idTextViewRechargeAsk,
      @NonNull TextView idTextViewRechargeField10Euros,
      @NonNull TextView idTextViewRechargeField20Euros,
      @NonNull TextView idTextViewRechargeField2Euros,
      @NonNull TextView idTextViewRechargeField3Euros,
      @NonNull TextView idTextViewRechargeField4Euros,
      @NonNull TextView idTextViewRechargeField5Euros, @NonNull TextView idTextViewRechargeTitle,
      @NonNull TextView idTextViewRechargeValue10Euros,
      @NonNull TextView idTextViewRechargeValue20Euros,
      @NonNull TextView idTextViewRechargeValue2Euros,
      @NonNull TextView idTextViewRechargeValue3Euros,
      @NonNull TextView idTextViewRechargeValue4Euros,
      @NonNull TextView idTextViewRechargeValue5Euros) {
    this.rootView = rootView;
    this.idButtonRecharge10Euros = idButtonRecharge10Euros;
    this.idButtonRecharge20Euros = idButtonRecharge20Euros;
    this.idButtonRecharge2Euros = idButtonRecharge2Euros;
    this.idButtonRecharge3Euros = idButtonRecharge3Euros;
    this.idButtonRecharge4Euros = idButtonRecharge4Euros;
    this.idButtonRecharge5Euros = idButtonRecharge5Euros;
    this.idImageViewRechargeInfo = idImageViewRechargeInfo;
    this.idTextViewRecharge10Euros = idTextViewRecharge10Euros;
    this.idTextViewRecharge20Euros = idTextViewRecharge20Euros;
    this.idTextViewRecharge2Euros = idTextViewRecharge2Euros;
    this.idTextViewRecharge3Euros = idTextViewRecharge3Euros;
    this.idTextViewRecharge4Euros = idTextViewRecharge4Euros;
    this.idTextViewRecharge5Euros = idTextViewRecharge5Euros;
    this.idTextViewRechargeAsk = idTextViewRechargeAsk;
    this.idTextViewRechargeField10Euros = idTextViewRechargeField10Euros;
    this.idTextViewRechargeField20Euros = idTextViewRechargeField20Euros;
    this.idTextViewRechargeField2Euros = idTextViewRechargeField2Euros;
    this.idTextViewRechargeField3Euros = idTextViewRechargeField3Euros;
    this.idTextViewRechargeField4Euros = idTextViewRechargeField4Euros;
    this.idTextViewRechargeField5Euros = idTextViewRechargeField5Euros;
    this.idTextViewRechargeTitle = idTextViewRechargeTitle;
    this.idTextViewRechargeValue10Euros = idTextViewRechargeValue10Euros;
    this.idTextViewRechargeValue20Euros = idTextViewRechargeValue20Euros;
    this.idTextViewRechargeValue2Euros = idTextViewRechargeValue2Euros;
    this.idTextViewRechargeValue3Euros = idTextViewRechargeValue3Euros;
    this.idTextViewRechargeValue4Euros = idTextViewRechargeValue4Euros;
    this.idTextViewRechargeValue5Euros = idTextViewRechargeValue5Euros;
  }

  /**
   * Narrows ViewBinding's View return type to RelativeLayout so callers get the root without a
   * cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the inflated root gets no layout parameters from a parent and is not
   * attached anywhere; the caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static FragmentNavigationMainRechargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null whenever attachToParent is true, since it is
   * dereferenced in that case; with a null parent and false, this behaves as the one-argument
   * form.
   */
  @NonNull
  public static FragmentNavigationMainRechargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here even when attaching is asked for: with true,
    // LayoutInflater returns the parent rather than the inflated view, and bind would then search
    // and cast the wrong view. The parent still supplies layout parameters for the root.
    View root = inflater.inflate(R.layout.fragment_navigation_main_recharge, parent, false);
    if (attachToParent) {
      // Attaching by hand after inflation appends the root as the parent's last child.
      parent.addView(root);
    }
    // Any missing id in the inflated layout surfaces here as the exception from bind; if
    // attachToParent was true, the root is already in the parent by then.
    return bind(root);
  }

  /**
   * Works on any already inflated tree, not just one from inflate. rootView must be a
   * RelativeLayout, or the cast at the end throws ClassCastException after all lookups have
   * succeeded.
   */
  @NonNull
  public static FragmentNavigationMainRechargeBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The labeled block has one normal exit, the return at its end; every break means a lookup
    // returned null, and control falls through to the error path with id still holding that
    // lookup's id.
    missingId: {
      id = R.id.id_button_recharge_10_euros;
      RelativeLayout idButtonRecharge10Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge10Euros == null) {
        break missingId;
      }

      id = R.id.id_button_recharge_20_euros;
      RelativeLayout idButtonRecharge20Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge20Euros == null) {
        break missingId;
      }

      // Worked case: if the layout has the 10 and 20 views but no id_button_recharge_2_euros, the
      // first two checks pass, this one breaks, the message names id_button_recharge_2_euros, and
      // none of the later lookups run.
      id = R.id.id_button_recharge_2_euros;
      RelativeLayout idButtonRecharge2Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge2Euros == null) {
        break missingId;
      }

      id = R.id.id_button_recharge_3_euros;
      RelativeLayout idButtonRecharge3Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge3Euros == null) {
        break missingId;
      }

      id = R.id.id_button_recharge_4_euros;
      RelativeLayout idButtonRecharge4Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge4Euros == null) {
        break missingId;
      }

      id = R.id.id_button_recharge_5_euros;
      RelativeLayout idButtonRecharge5Euros = ViewBindings.findChildViewById(rootView, id);
      if (idButtonRecharge5Euros == null) {
        break missingId;
      }

      id = R.id.id_image_view_recharge_info;
      ImageButton idImageViewRechargeInfo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewRechargeInfo == null) {
        break missingId;
      }

      // From here on every lookup is a TextView; a view with one of these ids that is not a
      // TextView fails with ClassCastException at the assignment.
      id = R.id.id_text_view_recharge_10_euros;
      TextView idTextViewRecharge10Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge10Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_20_euros;
      TextView idTextViewRecharge20Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge20Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_2_euros;
      TextView idTextViewRecharge2Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge2Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_3_euros;
      TextView idTextViewRecharge3Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge3Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_4_euros;
      TextView idTextViewRecharge4Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge4Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_5_euros;
      TextView idTextViewRecharge5Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRecharge5Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_ask;
      TextView idTextViewRechargeAsk = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeAsk == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_10_euros;
      TextView idTextViewRechargeField10Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField10Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_20_euros;
      TextView idTextViewRechargeField20Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField20Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_2_euros;
      TextView idTextViewRechargeField2Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField2Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_3_euros;
      TextView idTextViewRechargeField3Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField3Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_4_euros;
      TextView idTextViewRechargeField4Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField4Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_field_5_euros;
      TextView idTextViewRechargeField5Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeField5Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_title;
      TextView idTextViewRechargeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeTitle == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_10_euros;
      TextView idTextViewRechargeValue10Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue10Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_20_euros;
      TextView idTextViewRechargeValue20Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue20Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_2_euros;
      TextView idTextViewRechargeValue2Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue2Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_3_euros;
      TextView idTextViewRechargeValue3Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue3Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_4_euros;
      TextView idTextViewRechargeValue4Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue4Euros == null) {
        break missingId;
      }

      id = R.id.id_text_view_recharge_value_5_euros;
      TextView idTextViewRechargeValue5Euros = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewRechargeValue5Euros == null) {
        break missingId;
      }

      // Reached only when all 27 lookups found a view, so every constructor argument is non-null,
      // matching the @NonNull fields.
      return new FragmentNavigationMainRechargeBinding((RelativeLayout) rootView,
          idButtonRecharge10Euros, idButtonRecharge20Euros, idButtonRecharge2Euros,
          idButtonRecharge3Euros, idButtonRecharge4Euros, idButtonRecharge5Euros,
          idImageViewRechargeInfo, idTextViewRecharge10Euros, idTextViewRecharge20Euros,
          idTextViewRecharge2Euros, idTextViewRecharge3Euros, idTextViewRecharge4Euros,
          idTextViewRecharge5Euros, idTextViewRechargeAsk, idTextViewRechargeField10Euros,
          idTextViewRechargeField20Euros, idTextViewRechargeField2Euros,
          idTextViewRechargeField3Euros, idTextViewRechargeField4Euros,
          idTextViewRechargeField5Euros, idTextViewRechargeTitle, idTextViewRechargeValue10Euros,
          idTextViewRechargeValue20Euros, idTextViewRechargeValue2Euros,
          idTextViewRechargeValue3Euros, idTextViewRechargeValue4Euros,
          idTextViewRechargeValue5Euros);
    }
    // getResourceName turns the numeric id into its full resource name, in package:type/entry
    // form, so the message names the view rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get an unchecked NullPointerException instead of a null binding, so a layout that
    // lacks one of these ids fails at bind time.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
