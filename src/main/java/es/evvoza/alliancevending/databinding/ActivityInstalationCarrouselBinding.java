/*
 * Gives typed access to the tutorial screen of the activity_instalation_carrousel layout: a next
 * button, a tab strip and a ViewPager2. inflate builds the tree and passes its root to bind. bind
 * looks up the three views by ID, fails on the first one that is absent, and otherwise stores them
 * with the ConstraintLayout root in final fields.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import es.evvoza.alliancevending.R;

public final class ActivityInstalationCarrouselBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton btnVtagTutorialNext;

  @NonNull
  public final TabLayout tlTutorial;

  @NonNull
  public final ViewPager2 vpTutorial;

  private ActivityInstalationCarrouselBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton btnVtagTutorialNext, @NonNull TabLayout tlTutorial,
      @NonNull ViewPager2 vpTutorial) {
    this.rootView = rootView;
    this.btnVtagTutorialNext = btnVtagTutorialNext;
    this.tlTutorial = tlTutorial;
    this.vpTutorial = vpTutorial;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInstalationCarrouselBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a parent and attachToParent false, the root takes its layout parameters from parent but
   * stays detached. With attachToParent true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static ActivityInstalationCarrouselBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_instalation_carrousel, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInstalationCarrouselBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Lookups run button, then tabs, then pager; if the tab strip and the pager are both absent,
      // only the tab strip's ID is reported.
      id = R.id.btn_vtag_tutorial_next;
      MaterialButton btnVtagTutorialNext = ViewBindings.findChildViewById(rootView, id);
      if (btnVtagTutorialNext == null) {
        break missingId;
      }

      id = R.id.tl_tutorial;
      TabLayout tlTutorial = ViewBindings.findChildViewById(rootView, id);
      if (tlTutorial == null) {
        break missingId;
      }

      id = R.id.vp_tutorial;
      ViewPager2 vpTutorial = ViewBindings.findChildViewById(rootView, id);
      if (vpTutorial == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException even
      // after every child was found.
      return new ActivityInstalationCarrouselBinding((ConstraintLayout) rootView,
          btnVtagTutorialNext, tlTutorial, vpTutorial);
    }
    // id holds the ID that was not found, for example
    // "es.evvoza.alliancevending:id/vp_tutorial" when the pager is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the full resource name, so it identifies exactly
    // one absent view per failure.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
