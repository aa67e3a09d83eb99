/*
 * Gives typed access to the activity_pause_nice_detail layout. The views are an image, author,
 * date and title TextViews, a WebView for the description, an included toolbar wrapped as
 * AppbarBinding, two shadow Views, and a LinearLayout and WebView for progress. inflate builds the
 * layout without attaching through the inflater and passes the root to bind. bind checks the ten
 * child IDs in declaration order, and the first null lookup leads to a NullPointerException naming
 * that ID. The private constructor runs only after all ten are found, so every public field is
 * non-null.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityPauseNiceDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageViewPauseNiceDetail;

  @NonNull
  public final TextView idTextViewPauseNiceDetailAuthor;

  @NonNull
  public final TextView idTextViewPauseNiceDetailDate;

  /**
   * Its type is WebView, not TextView, so it offers WebView methods and has no setText.
   */
  @NonNull
  public final WebView idTextViewPauseNiceDetailDescription;

  @NonNull
  public final TextView idTextViewPauseNiceDetailTitle;

  /**
   * Nested binding of the included toolbar; its children are reached through this object.
   */
  @NonNull
  public final AppbarBinding idToolbarPauseNiceDetail;

  @NonNull
  public final View idToolbarShadowPauseNiceDetail;

  @NonNull
  public final View idToolbarShadowPauseNiceDetail1;

  @NonNull
  public final LinearLayout idViewPauseNiceDetailProgressBar;

  @NonNull
  public final WebView idWebViewPauseNiceDetailProgressBar;

  /**
   * Private; bind is the only caller and passes only views it has found.
   */
  private ActivityPauseNiceDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewPauseNiceDetail,
      @NonNull TextView idTextViewPauseNiceDetailAuthor,
      @NonNull TextView idTextViewPauseNiceDetailDate,
      @NonNull WebView idTextViewPauseNiceDetailDescription,
      @NonNull TextView idTextViewPauseNiceDetailTitle,
      @NonNull AppbarBinding idToolbarPauseNiceDetail,
      @NonNull View idToolbarShadowPauseNiceDetail, @NonNull View idToolbarShadowPauseNiceDetail1,
      @NonNull LinearLayout idViewPauseNiceDetailProgressBar,
      @NonNull WebView idWebViewPauseNiceDetailProgressBar) {
    this.rootView = rootView;
    this.idImageViewPauseNiceDetail = idImageViewPauseNiceDetail;
    this.idTextViewPauseNiceDetailAuthor = idTextViewPauseNiceDetailAuthor;
    this.idTextViewPauseNiceDetailDate = idTextViewPauseNiceDetailDate;
    this.idTextViewPauseNiceDetailDescription = idTextViewPauseNiceDetailDescription;
    this.idTextViewPauseNiceDetailTitle = idTextViewPauseNiceDetailTitle;
    this.idToolbarPauseNiceDetail = idToolbarPauseNiceDetail;
    this.idToolbarShadowPauseNiceDetail = idToolbarShadowPauseNiceDetail;
    this.idToolbarShadowPauseNiceDetail1 = idToolbarShadowPauseNiceDetail1;
    this.idViewPauseNiceDetailProgressBar = idViewPauseNiceDetailProgressBar;
    this.idWebViewPauseNiceDetailProgressBar = idWebViewPauseNiceDetailProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPauseNiceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent no container layout parameters are applied to the root until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPauseNiceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that the inflated root, not the parent, is returned and
    // bound.
    View root = inflater.inflate(R.layout.activity_pause_nice_detail, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent; a null one throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPauseNiceDetailBinding bind(@NonNull View rootView) {
    // Overwritten before each lookup, so after a break it identifies the missing view.
    int id;
    // Any null result breaks out of this labeled block and skips the constructor. Example: with
    // the image, author and date views present but the description missing, the fourth lookup
    // breaks with id at R.id.id_text_view_pause_nice_detail_description, and title onward is never
    // checked.
    missingId: {
      id = R.id.id_image_view_pause_nice_detail;
      ImageView idImageViewPauseNiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewPauseNiceDetail == null) {
        break missingId;
      }

      id = R.id.id_text_view_pause_nice_detail_author;
      TextView idTextViewPauseNiceDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceDetailAuthor == null) {
        break missingId;
      }

      id = R.id.id_text_view_pause_nice_detail_date;
      TextView idTextViewPauseNiceDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceDetailDate == null) {
        break missingId;
      }

      id = R.id.id_text_view_pause_nice_detail_description;
      // findChildViewById takes its result type from this variable, so the view under this ID must
      // be a WebView or the assignment throws ClassCastException.
      WebView idTextViewPauseNiceDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceDetailDescription == null) {
        break missingId;
      }

      id = R.id.id_text_view_pause_nice_detail_title;
      TextView idTextViewPauseNiceDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceDetailTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar_pause_nice_detail;
      View idToolbarPauseNiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarPauseNiceDetail == null) {
        break missingId;
      }
      // Wrapping happens right after the null check, before the lookups that follow.
      AppbarBinding binding_idToolbarPauseNiceDetail = AppbarBinding.bind(idToolbarPauseNiceDetail);

      id = R.id.id_toolbar_shadow_pause_nice_detail;
      View idToolbarShadowPauseNiceDetail = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowPauseNiceDetail == null) {
        break missingId;
      }

      // A distinct ID from the first shadow; it is checked after that one.
      id = R.id.id_toolbar_shadow_pause_nice_detail_1;
      View idToolbarShadowPauseNiceDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowPauseNiceDetail1 == null) {
        break missingId;
      }

      id = R.id.id_view_pause_nice_detail_progress_bar;
      LinearLayout idViewPauseNiceDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewPauseNiceDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_pause_nice_detail_progress_bar;
      WebView idWebViewPauseNiceDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewPauseNiceDetailProgressBar == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new ActivityPauseNiceDetailBinding((RelativeLayout) rootView,
          idImageViewPauseNiceDetail, idTextViewPauseNiceDetailAuthor,
          idTextViewPauseNiceDetailDate, idTextViewPauseNiceDetailDescription,
          idTextViewPauseNiceDetailTitle, binding_idToolbarPauseNiceDetail,
          idToolbarShadowPauseNiceDetail, idToolbarShadowPauseNiceDetail1,
          idViewPauseNiceDetailProgressBar, idWebViewPauseNiceDetailProgressBar);
    }
    // Only a break reaches here, so id is the first missing view's ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
