/*
 * Binds the fragment_navigation_main_balance layout, whose root is a NestedScrollView, to typed
 * references for its button, card, ViewPager, image, LinearLayout, two RecyclerViews and three
 * TextViews. inflate produces the view tree and forwards it to bind, which resolves the ten
 * children by id in field order before calling the private constructor. No adapters or listeners
 * are set here; the fields are only handles for the calling code to configure.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainBalanceBinding implements ViewBinding {
  /**
   * The scrolling root; every other field is a view found beneath it.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnRecharge;

  @NonNull
  public final CardView cvwRecharge;

  @NonNull
  public final ViewPager idViewPagerBalanceCarousel;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final RecyclerView rcvOptions;

  @NonNull
  public final RecyclerView rcvPause;

  @NonNull
  public final TextView txvNeeds;

  @NonNull
  public final TextView txvPause;

  @NonNull
  public final TextView txvRecharge;

  private FragmentNavigationMainBalanceBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnRecharge, @NonNull CardView cvwRecharge,
      @NonNull ViewPager idViewPagerBalanceCarousel, @NonNull ImageView imageView,
      @NonNull LinearLayout linearLayout, @NonNull RecyclerView rcvOptions,
      @NonNull RecyclerView rcvPause, @NonNull TextView txvNeeds, @NonNull TextView txvPause,
      @NonNull TextView txvRecharge) {
    this.rootView = rootView;
    this.btnRecharge = btnRecharge;
    this.cvwRecharge = cvwRecharge;
    this.idViewPagerBalanceCarousel = idViewPagerBalanceCarousel;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.rcvOptions = rcvOptions;
    this.rcvPause = rcvPause;
    this.txvNeeds = txvNeeds;
    this.txvPause = txvPause;
    this.txvRecharge = txvRecharge;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainBalanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets default layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainBalanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater read layout params from the parent
    // while still returning the layout's own root, which bind must cast to NestedScrollView. The
    // root is attached below only on request, and a null parent with attachToParent true throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_navigation_main_balance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainBalanceBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id holding the failing id, and reaching the
    // return means all ten views were found.
    missingId: {
      id = R.id.btn_recharge;
      Button btnRecharge = ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      id = R.id.cvw_recharge;
      CardView cvwRecharge = ViewBindings.findChildViewById(rootView, id);
      if (cvwRecharge == null) {
        break missingId;
      }

      id = R.id.id_view_pager_balance_carousel;
      ViewPager idViewPagerBalanceCarousel = ViewBindings.findChildViewById(rootView, id);
      if (idViewPagerBalanceCarousel == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Both RecyclerViews are required; a tree lacking rcv_pause makes bind throw even when
      // rcv_options is present.
      id = R.id.rcv_options;
      RecyclerView rcvOptions = ViewBindings.findChildViewById(rootView, id);
      if (rcvOptions == null) {
        break missingId;
      }

      id = R.id.rcv_pause;
      RecyclerView rcvPause = ViewBindings.findChildViewById(rootView, id);
      if (rcvPause == null) {
        break missingId;
      }

      id = R.id.txv_needs;
      TextView txvNeeds = ViewBindings.findChildViewById(rootView, id);
      if (txvNeeds == null) {
        break missingId;
      }

      id = R.id.txv_pause;
      TextView txvPause = ViewBindings.findChildViewById(rootView, id);
      if (txvPause == null) {
        break missingId;
      }

      id = R.id.txv_recharge;
      TextView txvRecharge = ViewBindings.findChildViewById(rootView, id);
      if (txvRecharge == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if bind is given a view other than a
      // NestedScrollView, such as one of its children.
      return new FragmentNavigationMainBalanceBinding((NestedScrollView) rootView, btnRecharge,
          cvwRecharge, idViewPagerBalanceCarousel, imageView, linearLayout, rcvOptions, rcvPause,
          txvNeeds, txvPause, txvRecharge);
    }
    // Resolves the saved id to its resource name so the exception names the view that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
