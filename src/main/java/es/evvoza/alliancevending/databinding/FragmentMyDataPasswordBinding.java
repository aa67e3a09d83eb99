/*
 * Holds typed references to the views of the fragment_my_data_password layout: one Button, three
 * EditTexts, three TextInputLayouts, a TextView and the ConstraintLayout root. inflate builds the
 * view tree from the layout and passes it to bind, and bind can also be called directly on an
 * existing tree. bind looks up each required child by id in a fixed order and throws as soon as
 * one is absent, so a returned instance has every field set.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentMyDataPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same view that was passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final EditText tieNewPass;

  @NonNull
  public final EditText tieOldPass;

  @NonNull
  public final EditText tieRepeat;

  @NonNull
  public final TextInputLayout tilNewPass;

  @NonNull
  public final TextInputLayout tilOldPass;

  @NonNull
  public final TextInputLayout tilRepeat;

  @NonNull
  public final TextView txvTitle;

  private FragmentMyDataPasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnUpdate, @NonNull EditText tieNewPass, @NonNull EditText tieOldPass,
      @NonNull EditText tieRepeat, @NonNull TextInputLayout tilNewPass,
      @NonNull TextInputLayout tilOldPass, @NonNull TextInputLayout tilRepeat,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnUpdate = btnUpdate;
    this.tieNewPass = tieNewPass;
    this.tieOldPass = tieOldPass;
    this.tieRepeat = tieRepeat;
    this.tilNewPass = tilNewPass;
    this.tilOldPass = tilOldPass;
    this.tilRepeat = tilRepeat;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDataPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the caller must add getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDataPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false in the inflater call and done afterwards, so bind receives the
    // layout's own root rather than the parent; asking to attach with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_my_data_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDataPasswordBinding bind(@NonNull View rootView) {
    int id;
    // Breaking out of this block skips the constructor and reaches the throw below; because id is
    // assigned before each search, it names the view that failed.
    missingId: {
      id = R.id.btn_update;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.tie_new_pass;
      EditText tieNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tieNewPass == null) {
        break missingId;
      }

      id = R.id.tie_old_pass;
      EditText tieOldPass = ViewBindings.findChildViewById(rootView, id);
      if (tieOldPass == null) {
        break missingId;
      }

      id = R.id.tie_repeat;
      EditText tieRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tieRepeat == null) {
        break missingId;
      }

      // The TextInputLayouts are looked up by their own ids, separate from the EditTexts. Lookups
      // stop at the first null, so if both tie_repeat and til_repeat were absent only tie_repeat
      // would be reported.
      id = R.id.til_new_pass;
      TextInputLayout tilNewPass = ViewBindings.findChildViewById(rootView, id);
      if (tilNewPass == null) {
        break missingId;
      }

      id = R.id.til_old_pass;
      TextInputLayout tilOldPass = ViewBindings.findChildViewById(rootView, id);
      if (tilOldPass == null) {
        break missingId;
      }

      id = R.id.til_repeat;
      TextInputLayout tilRepeat = ViewBindings.findChildViewById(rootView, id);
      if (tilRepeat == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The root cast works only if the view given to bind is a ConstraintLayout; otherwise
      // ClassCastException is thrown, even after every lookup has passed.
      return new FragmentMyDataPasswordBinding((ConstraintLayout) rootView, btnUpdate, tieNewPass,
          tieOldPass, tieRepeat, tilNewPass, tilOldPass, tilRepeat, txvTitle);
    }
    // getResourceName turns the saved id into a readable name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
