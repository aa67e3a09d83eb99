/*
 * Binds the fourteen child views of the fragment_card_type_selection layout, among them two
 * MaterialCardViews, two RadioButtons and a continue button, to typed fields. Both inflate
 * overloads go through bind, which looks up the fourteen views in a fixed order and throws, naming
 * the view, at the first that is missing. Only when all fourteen are found does bind cast the root
 * to NestedScrollView and call the private constructor, so every public field of a built instance
 * is non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import es.evvoza.alliancevending.R;

public final class FragmentCardTypeSelectionBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnCardTypeContinue;

  @NonNull
  public final ImageView ivCardPhysicalIcon;

  @NonNull
  public final ImageView ivCardTypeSelectionBack;

  @NonNull
  public final ImageView ivCardVirtualIcon;

  @NonNull
  public final LinearLayoutCompat llCardSelectionTitle;

  @NonNull
  public final MaterialCardView mcvPhysicalTag;

  @NonNull
  public final MaterialCardView mcvVirtualTag;

  /**
   * rbPhysical and rbVirtual are separate fields; nothing in this class links their checked
   * states, so that is left to the caller.
   */
  @NonNull
  public final RadioButton rbPhysical;

  @NonNull
  public final RadioButton rbVirtual;

  @NonNull
  public final TextView tvCardPhysicalDescription;

  @NonNull
  public final TextView tvCardPhysicalTitle;

  @NonNull
  public final TextView tvCardTypeSelectionTitle;

  @NonNull
  public final TextView tvCardVirtualDescription;

  @NonNull
  public final TextView tvCardVirtualTitle;

  /**
   * Private, and called only from bind after all fourteen lookups succeed; the arguments are
   * stored unchanged in the final fields.
   */
  private FragmentCardTypeSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnCardTypeContinue, @NonNull ImageView ivCardPhysicalIcon,
      @NonNull ImageView ivCardTypeSelectionBack, @NonNull ImageView ivCardVirtualIcon,
      @NonNull LinearLayoutCompat llCardSelectionTitle, @NonNull MaterialCardView mcvPhysicalTag,
      @NonNull MaterialCardView mcvVirtualTag, @NonNull RadioButton rbPhysical,
      @NonNull RadioButton rbVirtual, @NonNull TextView tvCardPhysicalDescription,
      @NonNull TextView tvCardPhysicalTitle, @NonNull TextView tvCardTypeSelectionTitle,
      @NonNull TextView tvCardVirtualDescription, @NonNull TextView tvCardVirtualTitle) {
    this.rootView = rootView;
    this.btnCardTypeContinue = btnCardTypeContinue;
    this.ivCardPhysicalIcon = ivCardPhysicalIcon;
    this.ivCardTypeSelectionBack = ivCardTypeSelectionBack;
    this.ivCardVirtualIcon = ivCardVirtualIcon;
    this.llCardSelectionTitle = llCardSelectionTitle;
    this.mcvPhysicalTag = mcvPhysicalTag;
    this.mcvVirtualTag = mcvVirtualTag;
    this.rbPhysical = rbPhysical;
    this.rbVirtual = rbVirtual;
    this.tvCardPhysicalDescription = tvCardPhysicalDescription;
    this.tvCardPhysicalTitle = tvCardPhysicalTitle;
    this.tvCardTypeSelectionTitle = tvCardTypeSelectionTitle;
    this.tvCardVirtualDescription = tvCardVirtualDescription;
    this.tvCardVirtualTitle = tvCardVirtualTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardTypeSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardTypeSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root, which bind must receive.
    // parent only supplies layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_card_type_selection, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardTypeSelectionBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break happens it still holds the id that was not found.
    int id;
    // Any null lookup breaks out of this labeled block, skipping the later lookups and the
    // constructor and falling through to the throw.
    missingId: {
      id = R.id.btn_card_type_continue;
      Button btnCardTypeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCardTypeContinue == null) {
        break missingId;
      }

      id = R.id.iv_card_physical_icon;
      ImageView ivCardPhysicalIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardPhysicalIcon == null) {
        break missingId;
      }

      id = R.id.iv_card_type_selection_back;
      ImageView ivCardTypeSelectionBack = ViewBindings.findChildViewById(rootView, id);
      if (ivCardTypeSelectionBack == null) {
        break missingId;
      }

      id = R.id.iv_card_virtual_icon;
      ImageView ivCardVirtualIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCardVirtualIcon == null) {
        break missingId;
      }

      id = R.id.ll_card_selection_title;
      LinearLayoutCompat llCardSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardSelectionTitle == null) {
        break missingId;
      }

      id = R.id.mcv_physical_tag;
      MaterialCardView mcvPhysicalTag = ViewBindings.findChildViewById(rootView, id);
      if (mcvPhysicalTag == null) {
        break missingId;
      }

      id = R.id.mcv_virtual_tag;
      MaterialCardView mcvVirtualTag = ViewBindings.findChildViewById(rootView, id);
      if (mcvVirtualTag == null) {
        break missingId;
      }

      // Example: if the first seven views are found but rb_physical is absent, the break happens
      // at this check with id equal to R.id.rb_physical. The six lookups after it never run, and
      // the message names rb_physical.
      id = R.id.rb_physical;
      RadioButton rbPhysical = ViewBindings.findChildViewById(rootView, id);
      if (rbPhysical == null) {
        break missingId;
      }

      id = R.id.rb_virtual;
      RadioButton rbVirtual = ViewBindings.findChildViewById(rootView, id);
      if (rbVirtual == null) {
        break missingId;
      }

      id = R.id.tv_card_physical_description;
      TextView tvCardPhysicalDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPhysicalDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_physical_title;
      TextView tvCardPhysicalTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardPhysicalTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_type_selection_title;
      TextView tvCardTypeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_card_virtual_description;
      TextView tvCardVirtualDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvCardVirtualDescription == null) {
        break missingId;
      }

      id = R.id.tv_card_virtual_title;
      TextView tvCardVirtualTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardVirtualTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a NestedScrollView, even
      // after every child was found.
      return new FragmentCardTypeSelectionBinding((NestedScrollView) rootView, btnCardTypeContinue,
          ivCardPhysicalIcon, ivCardTypeSelectionBack, ivCardVirtualIcon, llCardSelectionTitle,
          mcvPhysicalTag, mcvVirtualTag, rbPhysical, rbVirtual, tvCardPhysicalDescription,
          tvCardPhysicalTitle, tvCardTypeSelectionTitle, tvCardVirtualDescription,
          tvCardVirtualTitle);
    }
    // getResourceName turns the failing id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
