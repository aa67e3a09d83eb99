/*
 * Holds direct references to the views of the activity_vtag_installation layout so callers need no
 * repeated lookups. inflate builds the view tree and hands its root to bind. bind finds each
 * required child by ID in a fixed order and wraps the included app bar and the four progress rows
 * in their own binding objects. It then passes everything to the private constructor. An instance
 * exists only when every required view was found; otherwise bind throws before any object is
 * built, and getRoot returns the top ConstraintLayout.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import es.evvoza.alliancevending.R;

/**
 * A view binding class for the layout <code>activity_vtag_installation.xml</code>.
 */
public final class ActivityVtagInstallationBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, whose return type is narrowed from View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding for the included app bar layout rather than a raw view, so its toolbar is
   * reached as appBar.toolbar.
   */
  @NonNull
  public final AppbarBinding appBar;

  @NonNull
  public final Button btnGoToInstallationTutorial;

  @NonNull
  public final CircularProgressIndicator circularProgressIndicator;

  /**
   * Each of the four component fields wraps a separate subtree built from the same progress-row
   * layout, so they share member names such as ivStatus and pbWiP but refer to different views.
   */
  @NonNull
  public final ComponentInstallationProgressBinding componentStatusDownload;

  @NonNull
  public final ComponentInstallationProgressBinding componentStatusInstallation;

  @NonNull
  public final ComponentInstallationProgressBinding componentStatusInstallationCheck;

  @NonNull
  public final ComponentInstallationProgressBinding componentStatusLicense;

  @NonNull
  public final LinearLayout llDownload;

  @NonNull
  public final LinearLayout llInstallation;

  @NonNull
  public final LinearLayout llInstallationCheck;

  @NonNull
  public final LinearLayout llLicense;

  @NonNull
  public final ScrollView scrollView2;

  @NonNull
  public final TextView tvPercentageStatus;

  private ActivityVtagInstallationBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppbarBinding appBar, @NonNull Button btnGoToInstallationTutorial,
      @NonNull CircularProgressIndicator circularProgressIndicator,
      @NonNull ComponentInstallationProgressBinding componentStatusDownload,
      @NonNull ComponentInstallationProgressBinding componentStatusInstallation,
      @NonNull ComponentInstallationProgressBinding componentStatusInstallationCheck,
      @NonNull ComponentInstallationProgressBinding componentStatusLicense,
      @NonNull LinearLayout llDownload, @NonNull LinearLayout llInstallation,
      @NonNull LinearLayout llInstallationCheck, @NonNull LinearLayout llLicense,
      @NonNull ScrollView scrollView2, @NonNull TextView tvPercentageStatus) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.btnGoToInstallationTutorial = btnGoToInstallationTutorial;
    this.circularProgressIndicator = circularProgressIndicator;
    this.componentStatusDownload = componentStatusDownload;
    this.componentStatusInstallation = componentStatusInstallation;
    this.componentStatusInstallationCheck = componentStatusInstallationCheck;
    this.componentStatusLicense = componentStatusLicense;
    this.llDownload = llDownload;
    this.llInstallation = llInstallation;
    this.llInstallationCheck = llInstallationCheck;
    this.llLicense = llLicense;
    this.scrollView2 = scrollView2;
    this.tvPercentageStatus = tvPercentageStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVtagInstallationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root carries no container-specific layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVtagInstallationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed only so the inflater can build matching layout parameters. Attaching
    // happens in the next step and only on request, so a true attachToParent needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.activity_vtag_installation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a root already inflated from this layout; the final cast requires that root to be a
   * ConstraintLayout.
   */
  @NonNull
  public static ActivityVtagInstallationBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its ID.
    int id;
    // Labelled block: each failed lookup breaks out with id still holding the ID just sought, so
    // the code after the block knows which view was absent, while a full pass returns from inside
    // and never reaches the throw.
    missingId: {
      id = R.id.app_bar;
      View appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }
      // Binding the nested layout here checks its own children at once. For example, if app_bar
      // exists but its toolbar does not, the exception comes from AppbarBinding.bind and names
      // toolbar, before the button below is ever looked up.
      AppbarBinding binding_appBar = AppbarBinding.bind(appBar);

      id = R.id.btn_go_to_installation_tutorial;
      Button btnGoToInstallationTutorial = ViewBindings.findChildViewById(rootView, id);
      if (btnGoToInstallationTutorial == null) {
        break missingId;
      }

      id = R.id.circularProgressIndicator;
      // findChildViewById is generic, so its result is cast to the declared type on assignment; a
      // view of another class under this ID fails here with ClassCastException rather than at the
      // null check.
      CircularProgressIndicator circularProgressIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circularProgressIndicator == null) {
        break missingId;
      }

      id = R.id.component_status_download;
      View componentStatusDownload = ViewBindings.findChildViewById(rootView, id);
      if (componentStatusDownload == null) {
        break missingId;
      }
      // Each progress row is bound as soon as it is found, so a row missing one of its own three
      // views aborts the whole binding here, naming that inner view instead of any later outer
      // one.
      ComponentInstallationProgressBinding binding_componentStatusDownload = ComponentInstallationProgressBinding.bind(componentStatusDownload);

      id = R.id.component_status_installation;
      View componentStatusInstallation = ViewBindings.findChildViewById(rootView, id);
      if (componentStatusInstallation == null) {
        break missingId;
      }
      ComponentInstallationProgressBinding binding_componentStatusInstallation = ComponentInstallationProgressBinding.bind(componentStatusInstallation);

      id = R.id.component_status_installation_check;
      View componentStatusInstallationCheck = ViewBindings.findChildViewById(rootView, id);
      if (componentStatusInstallationCheck == null) {
        break missingId;
      }
      ComponentInstallationProgressBinding binding_componentStatusInstallationCheck = ComponentInstallationProgressBinding.bind(componentStatusInstallationCheck);

      id = R.id.component_status_license;
      View componentStatusLicense = ViewBindings.findChildViewById(rootView, id);
      if (componentStatusLicense == null) {
        break missingId;
      }
      ComponentInstallationProgressBinding binding_componentStatusLicense = ComponentInstallationProgressBinding.bind(componentStatusLicense);

      id = R.id.ll_download;
      LinearLayout llDownload = ViewBindings.findChildViewById(rootView, id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_installation;
      LinearLayout llInstallation = ViewBindings.findChildViewById(rootView, id);
      if (llInstallation == null) {
        break missingId;
      }

      id = R.id.ll_installation_check;
      LinearLayout llInstallationCheck = ViewBindings.findChildViewById(rootView, id);
      if (llInstallationCheck == null) {
        break missingId;
      }

      id = R.id.ll_license;
      LinearLayout llLicense = ViewBindings.findChildViewById(rootView, id);
      if (llLicense == null) {
        break missingId;
      }

      id = R.id.scrollView2;
      ScrollView scrollView2 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView2 == null) {
        break missingId;
      }

      id = R.id.tv_percentage_status;
      TextView tvPercentageStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentageStatus == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root is cast only now, so a root of
      // the wrong type is reported only when every child is present.
      return new ActivityVtagInstallationBinding((ConstraintLayout) rootView, binding_appBar,
          btnGoToInstallationTutorial, circularProgressIndicator, binding_componentStatusDownload,
          binding_componentStatusInstallation, binding_componentStatusInstallationCheck,
          binding_componentStatusLicense, llDownload, llInstallation, llInstallationCheck,
          llLicense, scrollView2, tvPercentageStatus);
    }
    // getResourceName turns the saved numeric ID into its package:id/name form; for example, a
    // missing ll_download view gives a message ending in id/ll_download.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any listed ID fails here at bind time, as a NullPointerException, rather
    // than later when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
