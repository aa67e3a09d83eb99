/*
 * Binds the activity_news_detail layout to typed fields. Both inflate overloads end in bind, which
 * finds ten required children under a RelativeLayout root in a fixed order and passes them to the
 * private constructor. The toolbar child is wrapped with AppbarBinding.bind before the remaining
 * lookups continue. The first id that cannot be found stops the process with a
 * NullPointerException naming it, so every field of a returned instance refers to a view that was
 * present.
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

public final class ActivityNewsDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Set once by the constructor. Like every public field here, it is never reassigned.
   */
  @NonNull
  public final ImageView idImageViewNewsDetail;

  @NonNull
  public final TextView idTextViewNewsDetailAuthor;

  @NonNull
  public final TextView idTextViewNewsDetailDate;

  /**
   * Typed as WebView despite its name, so content reaches it through WebView calls, not setText.
   */
  @NonNull
  public final WebView idTextViewNewsDetailDescription;

  @NonNull
  public final TextView idTextViewNewsDetailTitle;

  /**
   * Holds the AppbarBinding made from the id_toolbar_news_detail child, not that view.
   */
  @NonNull
  public final AppbarBinding idToolbarNewsDetail;

  @NonNull
  public final View idToolbarShadowNewsDetail;

  @NonNull
  public final View idToolbarShadowNewsDetail1;

  /**
   * Typed as LinearLayout, so it offers container methods only.
   */
  @NonNull
  public final LinearLayout idViewNewsDetailProgressBar;

  @NonNull
  public final WebView idWebViewNewsDetailProgressBar;

  /**
   * Called only from bind once all ten lookups have succeeded. The parameter order must match that
   * call, since many adjacent parameters share TextView or View types and a swap would compile
   * silently.
   */
  private ActivityNewsDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewNewsDetail, @NonNull TextView idTextViewNewsDetailAuthor,
      @NonNull TextView idTextViewNewsDetailDate,
      @NonNull WebView idTextViewNewsDetailDescription, @NonNull TextView idTextViewNewsDetailTitle,
      @NonNull AppbarBinding idToolbarNewsDetail, @NonNull View idToolbarShadowNewsDetail,
      @NonNull View idToolbarShadowNewsDetail1, @NonNull LinearLayout idViewNewsDetailProgressBar,
      @NonNull WebView idWebViewNewsDetailProgressBar) {
    this.rootView = rootView;
    this.idImageViewNewsDetail = idImageViewNewsDetail;
    this.idTextViewNewsDetailAuthor = idTextViewNewsDetailAuthor;
    this.idTextViewNewsDetailDate = idTextViewNewsDetailDate;
    this.idTextViewNewsDetailDescription = idTextViewNewsDetailDescription;
    this.idTextViewNewsDetailTitle = idTextViewNewsDetailTitle;
    this.idToolbarNewsDetail = idToolbarNewsDetail;
    this.idToolbarShadowNewsDetail = idToolbarShadowNewsDetail;
    this.idToolbarShadowNewsDetail1 = idToolbarShadowNewsDetail1;
    this.idViewNewsDetailProgressBar = idViewNewsDetailProgressBar;
    this.idWebViewNewsDetailProgressBar = idWebViewNewsDetailProgressBar;
  }

  /**
   * Returns the RelativeLayout that bind received, the top of this layout's tree.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root is not attached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attachToRoot false, so the returned view is the layout root that bind
    // expects. A given parent only supplies layout params.
    View root = inflater.inflate(R.layout.activity_news_detail, parent, false);
    // parent must be non-null here, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsDetailBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // The ten checks run top to bottom, and each one sets id before searching, so a break reports
    // the first view missing. For example, with the image, author, date, description and title
    // found but the toolbar absent, the sixth check breaks and the message names
    // id_toolbar_news_detail.
    missingId: {
      id = R.id.id_image_view_news_detail;
      ImageView idImageViewNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewNewsDetail == null) {
        break missingId;
      }

      id = R.id.id_text_view_news_detail_author;
      TextView idTextViewNewsDetailAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNewsDetailAuthor == null) {
        break missingId;
      }

      id = R.id.id_text_view_news_detail_date;
      TextView idTextViewNewsDetailDate = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNewsDetailDate == null) {
        break missingId;
      }

      // Looked up as a WebView to match the field type, whatever its id says.
      id = R.id.id_text_view_news_detail_description;
      WebView idTextViewNewsDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNewsDetailDescription == null) {
        break missingId;
      }

      id = R.id.id_text_view_news_detail_title;
      TextView idTextViewNewsDetailTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewNewsDetailTitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar_news_detail;
      View idToolbarNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarNewsDetail == null) {
        break missingId;
      }
      // Created before the four later lookups, so it is built even when one of them then fails.
      AppbarBinding binding_idToolbarNewsDetail = AppbarBinding.bind(idToolbarNewsDetail);

      id = R.id.id_toolbar_shadow_news_detail;
      View idToolbarShadowNewsDetail = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewsDetail == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_news_detail_1;
      View idToolbarShadowNewsDetail1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNewsDetail1 == null) {
        break missingId;
      }

      id = R.id.id_view_news_detail_progress_bar;
      LinearLayout idViewNewsDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewNewsDetailProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_news_detail_progress_bar;
      WebView idWebViewNewsDetailProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewNewsDetailProgressBar == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view. The root must be a RelativeLayout, or the
      // cast throws ClassCastException.
      return new ActivityNewsDetailBinding((RelativeLayout) rootView, idImageViewNewsDetail,
          idTextViewNewsDetailAuthor, idTextViewNewsDetailDate, idTextViewNewsDetailDescription,
          idTextViewNewsDetailTitle, binding_idToolbarNewsDetail, idToolbarShadowNewsDetail,
          idToolbarShadowNewsDetail1, idViewNewsDetailProgressBar, idWebViewNewsDetailProgressBar);
    }
    // Resolves the failed integer id to its package:type/entry name so the error is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Nothing is returned on failure. Callers see only this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
