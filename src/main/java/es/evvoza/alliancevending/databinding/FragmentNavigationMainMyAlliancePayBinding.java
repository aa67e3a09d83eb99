/*
 * Binds the fragment_navigation_main_my_alliance_pay layout, rooted at a ConstraintLayout, to
 * three required children: a Button, a RecyclerView and a TextView. inflate builds the tree and
 * passes its root to bind. bind finds each child by id in the order btn_add_alliance_pay,
 * rcv_alliance_pay, txv_title. It constructs the binding only when all three exist; otherwise it
 * throws a NullPointerException naming the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainMyAlliancePayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddAlliancePay;

  @NonNull
  public final RecyclerView rcvAlliancePay;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so bind is the only way to obtain an instance.
   */
  private FragmentNavigationMainMyAlliancePayBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddAlliancePay, @NonNull RecyclerView rcvAlliancePay,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnAddAlliancePay = btnAddAlliancePay;
    this.rcvAlliancePay = rcvAlliancePay;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainMyAlliancePayBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainMyAlliancePayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root rather than parent; the
    // optional attach follows just below.
    View root = inflater.inflate(R.layout.fragment_navigation_main_my_alliance_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainMyAlliancePayBinding bind(@NonNull View rootView) {
    // Each required child is looked up in order; the first missing one aborts the binding.
    int id;
    missingId: {
      id = R.id.btn_add_alliance_pay;
      Button btnAddAlliancePay = ViewBindings.findChildViewById(rootView, R.id.btn_add_alliance_pay);
      if (btnAddAlliancePay == null) {
        break missingId;
      }

      // If the button was found but this lookup fails, id already holds R.id.rcv_alliance_pay, and
      // the error message names that id.
      id = R.id.rcv_alliance_pay;
      RecyclerView rcvAlliancePay = ViewBindings.findChildViewById(rootView, R.id.rcv_alliance_pay);
      if (rcvAlliancePay == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, R.id.txv_title);
      if (txvTitle == null) {
        break missingId;
      }

      // A root other than a ConstraintLayout throws a ClassCastException here, but only after all
      // three children were found.
      return new FragmentNavigationMainMyAlliancePayBinding((ConstraintLayout) rootView,
          btnAddAlliancePay, rcvAlliancePay, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
