/*
 * Binds the layout shown after a payment method is added, whose root is a NestedScrollView, to
 * four typed references: one button, one image and two texts. The inflate overloads create the
 * tree and delegate to bind. bind resolves the IDs in order and either builds the object or
 * throws, naming the first absent view. The references are final, so one binding instance always
 * points at the same views.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNewPhysicalAlliancePayDoneBinding implements ViewBinding {
  /**
   * bind obtains this field by casting the view passed to it, so the layout root must be a
   * NestedScrollView or bind fails with a ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnAlliancePayAddedDone;

  @NonNull
  public final ImageView ivAlliancePayAdded;

  @NonNull
  public final TextView tvAlliancePayAdded;

  @NonNull
  public final TextView tvAlliancePayDescription;

  private FragmentNewPhysicalAlliancePayDoneBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnAlliancePayAddedDone, @NonNull ImageView ivAlliancePayAdded,
      @NonNull TextView tvAlliancePayAdded, @NonNull TextView tvAlliancePayDescription) {
    this.rootView = rootView;
    this.btnAlliancePayAddedDone = btnAlliancePayAddedDone;
    this.ivAlliancePayAdded = ivAlliancePayAdded;
    this.tvAlliancePayAdded = tvAlliancePayAdded;
    this.tvAlliancePayDescription = tvAlliancePayDescription;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayDoneBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the caller must place getRoot() into a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayDoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater returns the inflated root rather than the parent, which
    // keeps the argument to bind the layout's own root.
    View root = inflater.inflate(R.layout.fragment_new_physical_alliance_pay_done, parent, false);
    if (attachToParent) {
      // Adding the view here needs a non-null parent, and it happens before the view IDs are
      // checked.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewPhysicalAlliancePayDoneBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    // Worked case: a layout lacking only tv_alliance_pay_description passes three lookups, then
    // breaks with id set to that fourth ID, and the exception names it.
    missingId: {
      id = R.id.btn_alliance_pay_added_done;
      Button btnAlliancePayAddedDone = ViewBindings.findChildViewById(rootView, id);
      if (btnAlliancePayAddedDone == null) {
        break missingId;
      }

      id = R.id.iv_alliance_pay_added;
      ImageView ivAlliancePayAdded = ViewBindings.findChildViewById(rootView, id);
      if (ivAlliancePayAdded == null) {
        break missingId;
      }

      id = R.id.tv_alliance_pay_added;
      TextView tvAlliancePayAdded = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliancePayAdded == null) {
        break missingId;
      }

      id = R.id.tv_alliance_pay_description;
      TextView tvAlliancePayDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvAlliancePayDescription == null) {
        break missingId;
      }

      // This line runs only when none of the four lookups returned null.
      return new FragmentNewPhysicalAlliancePayDoneBinding((NestedScrollView) rootView,
          btnAlliancePayAddedDone, ivAlliancePayAdded, tvAlliancePayAdded, tvAlliancePayDescription);
    }
    // getResourceName converts the failing numeric ID back into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
