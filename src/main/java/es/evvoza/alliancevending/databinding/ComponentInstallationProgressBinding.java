/*
 * Binds one progress row built from component_installation_progress: a ConstraintLayout holding a
 * status image, a ProgressBar and a CircularProgressIndicator. bind looks the three children up in
 * that order and stops at the first one absent, reporting its name; otherwise it builds the
 * object. The installation screen creates one instance per included row, so four instances can
 * coexist, each over its own subtree.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import es.evvoza.alliancevending.R;

/**
 * A view binding class for the layout <code>component_installation_progress.xml</code>.
 */
public final class ComponentInstallationProgressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivStatus;

  /**
   * Typed as a ProgressBar even though its name starts with iv, so it takes ProgressBar calls, not
   * ImageView ones.
   */
  @NonNull
  public final ProgressBar ivStatusUndefined;

  @NonNull
  public final CircularProgressIndicator pbWiP;

  private ComponentInstallationProgressBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivStatus, @NonNull ProgressBar ivStatusUndefined,
      @NonNull CircularProgressIndicator pbWiP) {
    this.rootView = rootView;
    this.ivStatus = ivStatus;
    this.ivStatusUndefined = ivStatusUndefined;
    this.pbWiP = pbWiP;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComponentInstallationProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComponentInstallationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.component_installation_progress, parent, false);
    // When attachToParent is true, parent must not be null, because the root is added to it
    // directly here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComponentInstallationProgressBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    missingId: {
      id = R.id.iv_status;
      ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.iv_status_undefined;
      ProgressBar ivStatusUndefined = ViewBindings.findChildViewById(rootView, id);
      if (ivStatusUndefined == null) {
        break missingId;
      }

      id = R.id.pb_wiP;
      // Looked up last, so it is reported as missing only when the image and the ProgressBar were
      // both found.
      CircularProgressIndicator pbWiP = ViewBindings.findChildViewById(rootView, id);
      if (pbWiP == null) {
        break missingId;
      }

      return new ComponentInstallationProgressBinding((ConstraintLayout) rootView, ivStatus,
          ivStatusUndefined, pbWiP);
    }
    // Example: a row whose layout lacks iv_status breaks on the first check, so the message names
    // iv_status even if the other two views are missing too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
