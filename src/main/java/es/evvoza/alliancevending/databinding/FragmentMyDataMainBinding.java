/*
 * Wraps the inflated fragment_my_data_main layout and keeps typed references to three Button
 * views, one AppCompatButton, two TextViews and the ConstraintLayout root. inflate builds the view
 * tree from the layout and hands it to bind, or a caller can run bind on a tree it already has.
 * bind resolves every child by id and either returns a filled instance or throws, and the instance
 * keeps no other state.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentMyDataMainBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot; linearLayoutCompat refers to this same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDeleteAccount;

  @NonNull
  public final Button btnEdit;

  @NonNull
  public final Button btnPass;

  @NonNull
  public final AppCompatButton idButtonProfileNavigationMain;

  @NonNull
  public final ConstraintLayout linearLayoutCompat;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvName;

  private FragmentMyDataMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDeleteAccount, @NonNull Button btnEdit, @NonNull Button btnPass,
      @NonNull AppCompatButton idButtonProfileNavigationMain,
      @NonNull ConstraintLayout linearLayoutCompat, @NonNull TextView txvEmail,
      @NonNull TextView txvName) {
    this.rootView = rootView;
    this.btnDeleteAccount = btnDeleteAccount;
    this.btnEdit = btnEdit;
    this.btnPass = btnPass;
    this.idButtonProfileNavigationMain = idButtonProfileNavigationMain;
    this.linearLayoutCompat = linearLayoutCompat;
    this.txvEmail = txvEmail;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMyDataMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMyDataMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so the parent only supplies layout params; the root is
    // added just below, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_my_data_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMyDataMainBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the missing
    // view for the code after this block. Lookups run in field order, so only the first missing
    // view is named.
    missingId: {
      id = R.id.btn_delete_account;
      Button btnDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnDeleteAccount == null) {
        break missingId;
      }

      id = R.id.btn_edit;
      Button btnEdit = ViewBindings.findChildViewById(rootView, id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btn_pass;
      Button btnPass = ViewBindings.findChildViewById(rootView, id);
      if (btnPass == null) {
        break missingId;
      }

      id = R.id.id_button_profile_navigation_main;
      AppCompatButton idButtonProfileNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idButtonProfileNavigationMain == null) {
        break missingId;
      }

      // findChildViewById searches only the root's children, so a view whose id is on the root
      // itself is taken by casting rootView; a root that is not a ConstraintLayout throws
      // ClassCastException here.
      ConstraintLayout linearLayoutCompat = (ConstraintLayout) rootView;

      id = R.id.txv_email;
      TextView txvEmail = ViewBindings.findChildViewById(rootView, id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      return new FragmentMyDataMainBinding((ConstraintLayout) rootView, btnDeleteAccount, btnEdit,
          btnPass, idButtonProfileNavigationMain, linearLayoutCompat, txvEmail, txvName);
    }
    // Turns the saved numeric id into its resource name for the message, so a tree lacking only
    // btn_edit reports btn_edit.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
