/*
 * Gives typed references to the views of the item_charity_coffee layout: a button, a card, an
 * image and three text views under a ConstraintLayout root. Both inflate methods build the view
 * tree and pass it to bind. bind can also be called on a view that is already inflated; it finds
 * each required child by id and throws on the first one missing. Once an instance exists, none of
 * its fields is null.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ItemCharityCoffeeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendSms;

  @NonNull
  public final CardView cvwOng;

  @NonNull
  public final ImageView imvOng;

  @NonNull
  public final TextView txvLegal;

  @NonNull
  public final TextView txvSubtitle;

  @NonNull
  public final TextView txvTitle;

  /**
   * Private, so instances come only from bind, which has already null-checked every argument.
   */
  private ItemCharityCoffeeBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSendSms,
      @NonNull CardView cvwOng, @NonNull ImageView imvOng, @NonNull TextView txvLegal,
      @NonNull TextView txvSubtitle, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.btnSendSms = btnSendSms;
    this.cvwOng = cvwOng;
    this.imvOng = imvOng;
    this.txvLegal = txvLegal;
    this.txvSubtitle = txvSubtitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater creates no layout params for the root, and the root is not
   * attached anywhere.
   */
  @NonNull
  public static ItemCharityCoffeeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCharityCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed so its layout params apply, but false is forced and attaching is
    // done once by addView below. A caller passing true must also pass a non-null parent.
    View root = inflater.inflate(R.layout.item_charity_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCharityCoffeeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_send_sms;
      Button btnSendSms = ViewBindings.findChildViewById(rootView, id);
      if (btnSendSms == null) {
        break missingId;
      }

      id = R.id.cvw_ong;
      CardView cvwOng = ViewBindings.findChildViewById(rootView, id);
      if (cvwOng == null) {
        break missingId;
      }

      id = R.id.imv_ong;
      ImageView imvOng = ViewBindings.findChildViewById(rootView, id);
      if (imvOng == null) {
        break missingId;
      }

      id = R.id.txv_legal;
      TextView txvLegal = ViewBindings.findChildViewById(rootView, id);
      if (txvLegal == null) {
        break missingId;
      }

      id = R.id.txv_subtitle;
      TextView txvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (txvSubtitle == null) {
        break missingId;
      }

      id = R.id.txv_title;
      TextView txvTitle = ViewBindings.findChildViewById(rootView, id);
      if (txvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top view to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemCharityCoffeeBinding((ConstraintLayout) rootView, btnSendSms, cvwOng, imvOng,
          txvLegal, txvSubtitle, txvTitle);
    }
    // Reached only through a break, so id holds the first of the six lookups that returned null.
    // getResourceName turns it into a readable name such as the package followed by :id/txv_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
