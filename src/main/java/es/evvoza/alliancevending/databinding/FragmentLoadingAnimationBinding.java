/*
 * Binds the fragment_loading_animation layout, whose root is itself a WebView, so wbLoading and
 * getRoot() return the same object. inflate builds the view from the resource and passes it to
 * bind. bind does no id lookup; it checks that the root is non-null and casts it.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import es.evvoza.alliancevending.R;

public final class FragmentLoadingAnimationBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView wbLoading;

  private FragmentLoadingAnimationBinding(@NonNull WebView rootView, @NonNull WebView wbLoading) {
    this.rootView = rootView;
    this.wbLoading = wbLoading;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_loading_animation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoadingAnimationBinding bind(@NonNull View rootView) {
    // With no child lookup to fail with a named id, this check is the only guard, and a null root
    // is reported simply as rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a WebView throws a ClassCastException here.
    WebView wbLoading = (WebView) rootView;

    return new FragmentLoadingAnimationBinding((WebView) rootView, wbLoading);
  }
}
