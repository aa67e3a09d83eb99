/*
 * Gives typed access to the activity_login layout: two ImageViews and a VideoView under a
 * RelativeLayout root. inflate builds the tree and hands its root to bind. bind looks up the three
 * views in order and throws a NullPointerException naming the first ID it cannot find. Otherwise
 * it stores all of them once in final fields.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageViewIconLogo;

  @NonNull
  public final ImageView idImageViewLogin;

  /**
   * Held as a reference only; nothing here sets a video source or starts playback.
   */
  @NonNull
  public final VideoView idVideoViewLogin;

  private ActivityLoginBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewIconLogo, @NonNull ImageView idImageViewLogin,
      @NonNull VideoView idVideoViewLogin) {
    this.rootView = rootView;
    this.idImageViewIconLogo = idImageViewIconLogo;
    this.idImageViewLogin = idImageViewLogin;
    this.idVideoViewLogin = idVideoViewLogin;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout parameters here. Attachment is a separate addView call,
    // so attachToParent true with a null parent throws.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and its ID is reported.
    int id;
    missingId: {
      // Order matters for error reporting: if both image views are missing, the icon logo's ID is
      // the one named.
      id = R.id.id_image_view_icon_logo;
      ImageView idImageViewIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewIconLogo == null) {
        break missingId;
      }

      id = R.id.id_image_view_login;
      ImageView idImageViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewLogin == null) {
        break missingId;
      }

      id = R.id.id_video_view_login;
      VideoView idVideoViewLogin = ViewBindings.findChildViewById(rootView, id);
      if (idVideoViewLogin == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout, or this cast throws ClassCastException even
      // though all three children were found.
      return new ActivityLoginBinding((RelativeLayout) rootView, idImageViewIconLogo,
          idImageViewLogin, idVideoViewLogin);
    }
    // id holds the ID that was not found, for example
    // "es.evvoza.alliancevending:id/id_video_view_login" when the VideoView is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
