/*
 * Binds the activity_news layout. The inflate overloads and bind look up six required children
 * under a RelativeLayout root and store them in public final fields via the private constructor.
 * The toolbar child is kept as an AppbarBinding rather than a plain view. Lookup proceeds in a
 * fixed order, and the first absent id aborts it with a NullPointerException naming that id, so no
 * instance is built from an incomplete tree.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityNewsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerViewNews;

  /**
   * Holds the AppbarBinding created from the id_toolbar_news child, not that view itself.
   */
  @NonNull
  public final AppbarBinding idToolbarNews;

  @NonNull
  public final View idToolbarShadowNews;

  @NonNull
  public final View idToolbarShadowNews1;

  /**
   * Typed as LinearLayout, so callers reach it as a container, not as a progress widget.
   */
  @NonNull
  public final LinearLayout idViewNewsProgressBar;

  @NonNull
  public final WebView idWebViewNewsProgressBar;

  private ActivityNewsBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView idRecyclerViewNews, @NonNull AppbarBinding idToolbarNews,
      @NonNull View idToolbarShadowNews, @NonNull View idToolbarShadowNews1,
      @NonNull LinearLayout idViewNewsProgressBar, @NonNull WebView idWebViewNewsProgressBar) {
    this.rootView = rootView;
    this.idRecyclerViewNews = idRecyclerViewNews;
    this.idToolbarNews = idToolbarNews;
    this.idToolbarShadowNews = idToolbarShadowNews;
    this.idToolbarShadowNews1 = idToolbarShadowNews1;
    this.idViewNewsProgressBar = idViewNewsProgressBar;
    this.idWebViewNewsProgressBar = idWebViewNewsProgressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout root even when a parent is given.
    // The parent then only shapes its layout params.
    View root = inflater.inflate(R.layout.activity_news, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id, which is then reported.
    int id;
    // The recycler view is checked first. A tree missing both it and the toolbar therefore reports
    // id_recycler_view_news, because id still holds that value at the break.
    missingId: {
      id = R.id.id_recycler_view_news;
      RecyclerView idRecyclerViewNews = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewNews == null) {
        break missingId;
      }

      id = R.id.id_toolbar_news;
      View idToolbarNews = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarNews == null) {
        break missingId;
      }
      // Built right after its view is found and before the remaining checks, so it exists even if
      // a later lookup breaks out.
      AppbarBinding binding_idToolbarNews = AppbarBinding.bind(idToolbarNews);

      id = R.id.id_toolbar_shadow_news;
      View idToolbarShadowNews = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNews == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_news_1;
      View idToolbarShadowNews1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowNews1 == null) {
        break missingId;
      }

      id = R.id.id_view_news_progress_bar;
      LinearLayout idViewNewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idViewNewsProgressBar == null) {
        break missingId;
      }

      id = R.id.id_web_view_news_progress_bar;
      WebView idWebViewNewsProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (idWebViewNewsProgressBar == null) {
        break missingId;
      }

      // Reached only after all six lookups succeeded. The root must be a RelativeLayout, or the
      // cast throws.
      return new ActivityNewsBinding((RelativeLayout) rootView, idRecyclerViewNews,
          binding_idToolbarNews, idToolbarShadowNews, idToolbarShadowNews1, idViewNewsProgressBar,
          idWebViewNewsProgressBar);
    }
    // The message carries the resource name in package:type/entry form rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
