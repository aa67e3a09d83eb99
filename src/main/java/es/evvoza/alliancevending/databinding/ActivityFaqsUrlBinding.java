/*
 * Binds the activity_faqs_url layout: a back ImageButton, a title TextView, a Toolbar, two shadow
 * views and a WebView, each exposed as a final field. The inflate overloads inflate the layout and
 * pass its root to bind. bind finds the six children in order and constructs the object, or throws
 * NullPointerException naming the first id that is missing. Unlike the activity_faqs binding, the
 * toolbar here is held as a Toolbar view, not as a nested binding.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityFaqsUrlBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idImageButtonBackFaqs;

  @NonNull
  public final TextView idTextViewMainTitleFaqs;

  /**
   * Same id name as the toolbar in activity_faqs, but here the view itself is stored, and the
   * lookup requires it to be a Toolbar.
   */
  @NonNull
  public final Toolbar idToolbarFaqs;

  @NonNull
  public final View idToolbarShadowFaqs;

  @NonNull
  public final View idToolbarShadowFaqs1;

  @NonNull
  public final WebView idWebViewFaqs;

  private ActivityFaqsUrlBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idImageButtonBackFaqs, @NonNull TextView idTextViewMainTitleFaqs,
      @NonNull Toolbar idToolbarFaqs, @NonNull View idToolbarShadowFaqs,
      @NonNull View idToolbarShadowFaqs1, @NonNull WebView idWebViewFaqs) {
    this.rootView = rootView;
    this.idImageButtonBackFaqs = idImageButtonBackFaqs;
    this.idTextViewMainTitleFaqs = idTextViewMainTitleFaqs;
    this.idToolbarFaqs = idToolbarFaqs;
    this.idToolbarShadowFaqs = idToolbarShadowFaqs;
    this.idToolbarShadowFaqs1 = idToolbarShadowFaqs1;
    this.idWebViewFaqs = idWebViewFaqs;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFaqsUrlBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFaqsUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that the method returns the layout root for bind. Attaching,
    // when asked, happens on the next line and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_faqs_url, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFaqsUrlBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_image_button_back_faqs;
      ImageButton idImageButtonBackFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonBackFaqs == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_title_faqs;
      TextView idTextViewMainTitleFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainTitleFaqs == null) {
        break missingId;
      }

      id = R.id.id_toolbar_faqs;
      // Typed as the androidx Toolbar; a view of another class under this id makes this assignment
      // throw ClassCastException.
      Toolbar idToolbarFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarFaqs == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_faqs;
      View idToolbarShadowFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowFaqs == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_faqs_1;
      View idToolbarShadowFaqs1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowFaqs1 == null) {
        break missingId;
      }

      id = R.id.id_web_view_faqs;
      // Looked up last, so a layout missing both this WebView and an earlier view reports only the
      // earlier id.
      WebView idWebViewFaqs = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewFaqs == null) {
        break missingId;
      }

      // Reached only with all six views found; rootView must be a RelativeLayout for this cast to
      // succeed.
      return new ActivityFaqsUrlBinding((RelativeLayout) rootView, idImageButtonBackFaqs,
          idTextViewMainTitleFaqs, idToolbarFaqs, idToolbarShadowFaqs, idToolbarShadowFaqs1,
          idWebViewFaqs);
    }
    // getResourceName turns the int id into a readable name; a missing WebView, for instance, is
    // reported as package:id/id_web_view_faqs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
