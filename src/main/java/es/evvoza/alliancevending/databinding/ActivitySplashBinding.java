/*
 * Binds the views of the activity_splash layout to typed fields. inflate builds the view tree from
 * that layout and passes its root to bind. bind looks up seven child views by id and either
 * returns a binding holding all of them or throws, naming the first id it could not find. The
 * constructor is private, so bind is the only way to get an instance, and every public field is
 * non-null once a binding exists.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button idButtonLoginSplash;

  @NonNull
  public final ImageView idImageViewIconLogo;

  @NonNull
  public final ImageView idImageViewSplash;

  @NonNull
  public final ImageView idImageViewSplashLogo;

  @NonNull
  public final TextView idTextViewCreateAccountSplash;

  @NonNull
  public final TextView idTextViewSplashVersion;

  @NonNull
  public final VideoView idVideoViewSplash;

  /**
   * Only stores references; all checking happens in bind, which passes the views in the same order
   * as the fields.
   */
  private ActivitySplashBinding(@NonNull RelativeLayout rootView,
      @NonNull Button idButtonLoginSplash, @NonNull ImageView idImageViewIconLogo,
      @NonNull ImageView idImageViewSplash, @NonNull ImageView idImageViewSplashLogo,
      @NonNull TextView idTextViewCreateAccountSplash, @NonNull TextView idTextViewSplashVersion,
      @NonNull VideoView idVideoViewSplash) {
    this.rootView = rootView;
    this.idButtonLoginSplash = idButtonLoginSplash;
    this.idImageViewIconLogo = idImageViewIconLogo;
    this.idImageViewSplash = idImageViewSplash;
    this.idImageViewSplashLogo = idImageViewSplashLogo;
    this.idTextViewCreateAccountSplash = idTextViewCreateAccountSplash;
    this.idTextViewSplashVersion = idTextViewSplashVersion;
    this.idVideoViewSplash = idVideoViewSplash;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the root is inflated without layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than parent, which is
    // what bind needs; a non-null parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_button_login_splash;
      Button idButtonLoginSplash = ViewBindings.findChildViewById(rootView, id);
      if (idButtonLoginSplash == null) {
        break missingId;
      }

      id = R.id.id_image_view_icon_logo;
      ImageView idImageViewIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewIconLogo == null) {
        break missingId;
      }

      id = R.id.id_image_view_splash;
      ImageView idImageViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSplash == null) {
        break missingId;
      }

      id = R.id.id_image_view_splash_logo;
      ImageView idImageViewSplashLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewSplashLogo == null) {
        break missingId;
      }

      id = R.id.id_text_view_create_account_splash;
      TextView idTextViewCreateAccountSplash = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewCreateAccountSplash == null) {
        break missingId;
      }

      id = R.id.id_text_view_splash_version;
      TextView idTextViewSplashVersion = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSplashVersion == null) {
        break missingId;
      }

      id = R.id.id_video_view_splash;
      VideoView idVideoViewSplash = ViewBindings.findChildViewById(rootView, id);
      if (idVideoViewSplash == null) {
        break missingId;
      }

      // The cast runs only after every lookup succeeded; a layout whose root is not a
      // RelativeLayout fails here with ClassCastException rather than with the missing-view
      // message.
      return new ActivitySplashBinding((RelativeLayout) rootView, idButtonLoginSplash,
          idImageViewIconLogo, idImageViewSplash, idImageViewSplashLogo,
          idTextViewCreateAccountSplash, idTextViewSplashVersion, idVideoViewSplash);
    }
    // id still holds the value assigned just before the failed lookup, so only the first missing
    // view in checking order is reported: if both the login button and the video view are absent,
    // the message names id_button_login_splash alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
