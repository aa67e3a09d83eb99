/*
 * Holds typed references to fifteen views of a layout whose root is a ConstraintLayout: four
 * TextInputLayouts, four EditTexts, four ImageViews, a LinearLayout, a button and a TextView. The
 * inflate overloads create the tree from the layout resource and delegate to bind. bind resolves
 * each ID in a fixed sequence and builds the instance only when all fifteen are found. The first
 * ID that resolves to nothing ends the search and is reported by name in a NullPointerException.
 * The object keeps no other state.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentMyDataEditBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the view it receives to ConstraintLayout, so any other root type
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageView checkIconEmail;

  @NonNull
  public final ImageView checkIconName;

  @NonNull
  public final ImageView checkIconPhone;

  @NonNull
  public final ImageView checkIconSurname;

  @NonNull
  public final LinearLayout pendingVerificationEmail;

  /**
   * Declared as plain EditText, so only EditText methods are reachable through these four fields
   * without a cast.
   */
  @NonNull
  public final EditText tieEmail;

  @NonNull
  public final EditText tieName;

  @NonNull
  public final EditText tiePhone;

  @NonNull
  public final EditText tieSurname;

  /**
   * The TextInputLayout fields are looked up from rootView independently of the EditText fields,
   * each under its own ID.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextInputLayout tilPhone;

  @NonNull
  public final TextInputLayout tilSurname;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private; bind supplies the arguments in lookup order after confirming none is null.
   */
  private FragmentMyDataEditBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnUpdate,
      @NonNull ImageView checkIconEmail, @NonNull ImageView checkIconName,
      @NonNull ImageView checkIconPhone, @NonNull ImageView checkIconSurname,
      @NonNull LinearLayout pendingVerificationEmail, @NonNull EditText tieEmail,
      @NonNull EditText tieName, @NonNull EditText tiePhone, @NonNull EditText tieSurname,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilName,
      @NonNull TextInputLayout tilPhone, @NonNull TextInputLayout tilSurname,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.checkIconEmail = checkIconEmail;
    this.checkIconName = checkIconName;
    this.checkIconPhone = checkIconPhone;
    this.checkIconSurname = checkIconSurname;
    this.pendingVerificationEmail = pendingVerificationEmail;
    this.tieEmail = tieEmail;
    this.tieName = tieName;
    this.tiePhone = tiePhone;
    this.tieSurname = tieSurname;
    this.tilEmail = tilEmail;
    this.tilName = tilName;
    this.tilPhone = tilPhone;
    this.tilSurname = tilSurname;
    this.txvTitle = txvTitle;
  }

  /**
   * Returns the ConstraintLayout itself, so callers can use its API without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDataEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no attach, and LayoutInflater drops the root's layout_ attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDataEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root comes back rather than parent; a non-null parent
    // still shapes the root's layout params.
    View root = inflater.inflate(R.layout.fragment_my_data_edit, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can bind a tree inflated elsewhere, provided its root is a ConstraintLayout and all fifteen
   * IDs are present beneath it.
   */
  @NonNull
  public static FragmentMyDataEditBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      // IDs keep the layout's spelling: camelCase for the check icons and
      // pendingVerificationEmail, underscores for the others. The fields are camelCase throughout,
      // so search the layout by the R.id name, not the field name.
      id = R.id.checkIconEmail;
      ImageView checkIconEmail = ViewBindings.findChildViewById(rootView, id);
      if (checkIconEmail == null) {
        break missingId;
      }

      id = R.id.checkIconName;
      ImageView checkIconName = ViewBindings.findChildViewById(rootView, id);
      if (checkIconName == null) {
        break missingId;
      }

      id = R.id.checkIconPhone;
      ImageView checkIconPhone = ViewBindings.findChildViewById(rootView, id);
      if (checkIconPhone == null) {
        break missingId;
      }

      id = R.id.checkIconSurname;
      ImageView checkIconSurname = ViewBindings.findChildViewById(rootView, id);
      if (checkIconSurname == null) {
        break missingId;
      }

      id = R.id.pendingVerificationEmail;
      LinearLayout pendingVerificationEmail = ViewBindings.findChildViewById(rootView, id);
      if (pendingVerificationEmail == null) {
        break missingId;
      }

      id = R.id.tie_email;
      EditText tieEmail = ViewBindings.findChildViewById(rootView, id);
      if (tieEmail == null) {
        break missingId;
      }

      id = R.id.tie_name;
      EditText tieName = ViewBindings.findChildViewById(rootView, id);
      if (tieName == null) {
        break missingId;
      }

      id = R.id.tie_phone;
      EditText tiePhone = ViewBindings.findChildViewById(rootView, id);
      if (tiePhone == null) {
        break missingId;
      }

      id = R.id.tie_surname;
      EditText tieSurname = ViewBindings.findChildViewById(rootView, id);
      if (tieSurname == null) {
        break missingId;
      }

      id = R.id.til_email;
      TextInputLayout tilEmail = ViewBindings.findChildViewById(rootView, id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = ViewBindings.findChildViewById(rootView, id);
      if (tilName == null) {
        break missingId;
      }

      // If til_phone is the first absent ID, the twelve lookups before it have succeeded, id holds
      // R.id.til_phone at the break, and til_surname and txv_title are never searched.
      id = R.id.til_phone;
      TextInputLayout tilPhone = ViewBindings.findChildViewById(rootView, id);
      if (tilPhone == null) {
        break missingId;
      }

      id = R.id.til_surname;
      TextInputLayout tilSurname = ViewBindings.findChildViewById(rootView, id);
      if (tilSurname == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // Reached only once all fifteen lookups succeed; the cast assumes the root is a
      // ConstraintLayout.
      return new FragmentMyDataEditBinding((ConstraintLayout) rootView, btnUpdate, checkIconEmail,
          checkIconName, checkIconPhone, checkIconSurname, pendingVerificationEmail, tieEmail,
          tieName, tiePhone, tieSurname, tilEmail, tilName, tilPhone, tilSurname, txvTitle);
    }
    // Converts the failing numeric ID to its package:type/entry name, so the message names the
    // exact view missing from the tree.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
