/*
 * Binds the fragment_navigation_main_charity_coffee layout, a ConstraintLayout root with a header
 * ImageView, a RecyclerView and two TextViews, to typed references. inflate creates the view tree
 * and hands it to bind. bind checks the four children in order and returns an instance only when
 * all of them are present; otherwise it throws.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainCharityCoffeeBinding implements ViewBinding {
  /**
   * The same view that was given to bind; getRoot exposes it so it can be placed in a container.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imvHeader;

  @NonNull
  public final RecyclerView rcvCoffee;

  @NonNull
  public final TextView txvSubtitle;

  @NonNull
  public final TextView txvTitle;

  private FragmentNavigationMainCharityCoffeeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imvHeader, @NonNull RecyclerView rcvCoffee, @NonNull TextView txvSubtitle,
      @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.imvHeader = imvHeader;
    this.rcvCoffee = rcvCoffee;
    this.txvSubtitle = txvSubtitle;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainCharityCoffeeBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Uses no parent, so the root keeps default layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainCharityCoffeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is kept false here and applied below, so bind receives the layout's root rather
    // than the parent; a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.fragment_navigation_main_charity_coffee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainCharityCoffeeBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each search so that a break leaves it naming the missing view. For
    // example, if only rcv_coffee is absent, imv_header passes and the message names rcv_coffee.
    missingId: {
      id = R.id.imv_header;
      ImageView imvHeader = ViewBindings.findChildViewById(rootView, id);
      if (imvHeader == null) {
        break missingId;
      }

      id = R.id.rcv_coffee;
      RecyclerView rcvCoffee = ViewBindings.findChildViewById(rootView, id);
      if (rcvCoffee == null) {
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

      // Casting rootView fails with ClassCastException if bind was given a view that is not a
      // ConstraintLayout.
      return new FragmentNavigationMainCharityCoffeeBinding((ConstraintLayout) rootView, imvHeader,
          rcvCoffee, txvSubtitle, txvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
