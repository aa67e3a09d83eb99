/*
 * Gives typed access to the activity_new_account layout: a RelativeLayout root holding two
 * ImageViews and a VideoView. inflate hands the inflated root to bind. bind looks up the three ids
 * in order and builds the instance through the private constructor only when all are present;
 * otherwise it throws naming the first one absent.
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

public final class ActivityNewAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView idImageViewIconLogo;

  @NonNull
  public final ImageView idImageViewNewAccount;

  /**
   * bind only finds this VideoView; it sets no video source and starts no playback.
   */
  @NonNull
  public final VideoView idVideoViewNewAccount;

  private ActivityNewAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView idImageViewIconLogo, @NonNull ImageView idImageViewNewAccount,
      @NonNull VideoView idVideoViewNewAccount) {
    this.rootView = rootView;
    this.idImageViewIconLogo = idImageViewIconLogo;
    this.idImageViewNewAccount = idImageViewNewAccount;
    this.idVideoViewNewAccount = idVideoViewNewAccount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout_* attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the RelativeLayout that bind casts.
    View root = inflater.inflate(R.layout.activity_new_account, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewAccountBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each failed lookup breaks out with id still set, so if both image views are missing the
    // message names id_image_view_icon_logo.
    missingId: {
      id = R.id.id_image_view_icon_logo;
      ImageView idImageViewIconLogo = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewIconLogo == null) {
        break missingId;
      }

      id = R.id.id_image_view_new_account;
      ImageView idImageViewNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idImageViewNewAccount == null) {
        break missingId;
      }

      id = R.id.id_video_view_new_account;
      VideoView idVideoViewNewAccount = ViewBindings.findChildViewById(rootView, id);
      if (idVideoViewNewAccount == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; a root of another type throws
      // ClassCastException here.
      return new ActivityNewAccountBinding((RelativeLayout) rootView, idImageViewIconLogo, 
          idImageViewNewAccount, idVideoViewNewAccount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name of the id that failed, not its numeric value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
