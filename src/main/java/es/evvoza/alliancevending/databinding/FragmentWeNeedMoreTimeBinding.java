/*
 * Wraps a layout with one button, an image, and a title and a description text under a
 * NestedScrollView root, giving each as a typed field. inflate creates the view tree and passes it
 * to bind, and bind can also be called on a tree inflated elsewhere. bind checks the four ids in
 * turn and returns a binding only when all of them resolve. Otherwise it throws a
 * NullPointerException naming the first absent id.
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

public final class FragmentWeNeedMoreTimeBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Button btnMoreTimePositive;

  @NonNull
  public final ImageView ivWeNeedMoreTime;

  @NonNull
  public final TextView tvWeNeedMoreTimeDescription;

  @NonNull
  public final TextView tvWeNeedMoreTimeTitle;

  /**
   * Private: instances come only from bind, after every reference has been checked for null.
   */
  private FragmentWeNeedMoreTimeBinding(@NonNull NestedScrollView rootView,
      @NonNull Button btnMoreTimePositive, @NonNull ImageView ivWeNeedMoreTime,
      @NonNull TextView tvWeNeedMoreTimeDescription, @NonNull TextView tvWeNeedMoreTimeTitle) {
    this.rootView = rootView;
    this.btnMoreTimePositive = btnMoreTimePositive;
    this.ivWeNeedMoreTime = ivWeNeedMoreTime;
    this.tvWeNeedMoreTimeDescription = tvWeNeedMoreTimeDescription;
    this.tvWeNeedMoreTimeTitle = tvWeNeedMoreTimeTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWeNeedMoreTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWeNeedMoreTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching; attachToParent decides that below.
    View root = inflater.inflate(R.layout.fragment_we_need_more_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after any attach, so a failed lookup throws with the view already added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentWeNeedMoreTimeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // With the image missing, for instance, btn_more_time_positive is found, the image lookup
    // returns null, and id still holds R.id.iv_we_need_more_time when the block is left, so
    // neither text view is searched.
    missingId: {
      id = R.id.btn_more_time_positive;
      Button btnMoreTimePositive = ViewBindings.findChildViewById(rootView, id);
      if (btnMoreTimePositive == null) {
        break missingId;
      }

      id = R.id.iv_we_need_more_time;
      ImageView ivWeNeedMoreTime = ViewBindings.findChildViewById(rootView, id);
      if (ivWeNeedMoreTime == null) {
        break missingId;
      }

      id = R.id.tv_we_need_more_time_description;
      TextView tvWeNeedMoreTimeDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvWeNeedMoreTimeDescription == null) {
        break missingId;
      }

      id = R.id.tv_we_need_more_time_title;
      TextView tvWeNeedMoreTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWeNeedMoreTimeTitle == null) {
        break missingId;
      }

      // The root cast is the last check; a root other than NestedScrollView throws
      // ClassCastException.
      return new FragmentWeNeedMoreTimeBinding((NestedScrollView) rootView, btnMoreTimePositive,
          ivWeNeedMoreTime, tvWeNeedMoreTimeDescription, tvWeNeedMoreTimeTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
