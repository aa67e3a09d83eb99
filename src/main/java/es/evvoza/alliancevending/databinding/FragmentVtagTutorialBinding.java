/*
 * Gives typed access to the tutorial layout's title and description text views and its image, plus
 * the ConstraintLayout root exposed a second time as frameLayout. The inflate overloads inflate
 * the layout and hand it to bind. bind casts the root first and then requires each of the three
 * children by id. A missing child ends bind with a NullPointerException naming that id; nothing is
 * stored beyond the references.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentVtagTutorialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, but as a public field rather than behind getRoot.
   */
  @NonNull
  public final ConstraintLayout frameLayout;

  @NonNull
  public final ImageView ivTutorial;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTutorialTitle;

  private FragmentVtagTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout frameLayout, @NonNull ImageView ivTutorial,
      @NonNull TextView tvDescription, @NonNull TextView tvTutorialTitle) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.ivTutorial = ivTutorial;
    this.tvDescription = tvDescription;
    this.tvTutorialTitle = tvTutorialTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVtagTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVtagTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_vtag_tutorial, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast to ConstraintLayout before any lookup, so a root of another type throws
   * ClassCastException even when all three children exist.
   */
  @NonNull
  public static FragmentVtagTutorialBinding bind(@NonNull View rootView) {
    // The root view itself is the frame layout.
    ConstraintLayout frameLayout = (ConstraintLayout) rootView;

    // id records which lookup is in progress, so after a break it holds the id of the view that
    // was not found.
    int id;
    missingId: {
      id = R.id.iv_tutorial;
      ImageView ivTutorial = ViewBindings.findChildViewById(rootView, id);
      if (ivTutorial == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_tutorial_title;
      TextView tvTutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTutorialTitle == null) {
        break missingId;
      }

      // rootView is passed again next to frameLayout, so both constructor arguments are one
      // object.
      return new FragmentVtagTutorialBinding((ConstraintLayout) rootView, frameLayout, ivTutorial,
          tvDescription, tvTutorialTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
