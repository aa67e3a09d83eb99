/*
 * Wraps a layout whose root is a LinearLayout and exposes twelve of its views by type: three
 * CardViews, three LinearLayouts, three ImageViews and three TextViews. Callers get an instance
 * through inflate, which creates the tree, or through bind on an existing tree. bind checks the
 * twelve IDs one after another. It either returns a complete binding or throws
 * NullPointerException with the name of the first ID it could not find. Nothing is stored besides
 * the root and these references.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentLoginTypeBinding implements ViewBinding {
  /**
   * Root of the tree; the cast in bind requires it to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView cvEmail;

  @NonNull
  public final CardView cvFacebook;

  @NonNull
  public final CardView cvGoogle;

  /**
   * Each field name mirrors the R.id name used for it in bind, so imageView2 is the view with ID
   * imageView2 in the layout.
   */
  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout llEmail;

  @NonNull
  public final LinearLayout llFb;

  @NonNull
  public final LinearLayout llGoogle;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Arguments follow the order of the lookups in bind, with the root first.
   */
  private FragmentLoginTypeBinding(@NonNull LinearLayout rootView, @NonNull CardView cvEmail,
      @NonNull CardView cvFacebook, @NonNull CardView cvGoogle, @NonNull ImageView imageView2,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4,
      @NonNull LinearLayout llEmail, @NonNull LinearLayout llFb, @NonNull LinearLayout llGoogle,
      @NonNull TextView textView, @NonNull TextView textView2, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.cvEmail = cvEmail;
    this.cvFacebook = cvFacebook;
    this.cvGoogle = cvGoogle;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
    this.llEmail = llEmail;
    this.llFb = llFb;
    this.llGoogle = llGoogle;
    this.textView = textView;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout_ attributes are ignored and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself; attaching, when
    // asked for, happens on the next line.
    View root = inflater.inflate(R.layout.fragment_login_type, parent, false);
    // When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any existing view tree, not only one inflated here, as long as the root is a
   * LinearLayout and all twelve IDs lie beneath it.
   */
  @NonNull
  public static FragmentLoginTypeBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.cv_email;
      CardView cvEmail = ViewBindings.findChildViewById(rootView, id);
      if (cvEmail == null) {
        break missingId;
      }

      // With cv_email present and cv_facebook absent, the block is left here with id equal to
      // R.id.cv_facebook, and the ten later IDs are not searched.
      id = R.id.cv_facebook;
      CardView cvFacebook = ViewBindings.findChildViewById(rootView, id);
      if (cvFacebook == null) {
        break missingId;
      }

      id = R.id.cv_google;
      CardView cvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (cvGoogle == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.ll_email;
      LinearLayout llEmail = ViewBindings.findChildViewById(rootView, id);
      if (llEmail == null) {
        break missingId;
      }

      id = R.id.ll_fb;
      LinearLayout llFb = ViewBindings.findChildViewById(rootView, id);
      if (llFb == null) {
        break missingId;
      }

      id = R.id.ll_google;
      LinearLayout llGoogle = ViewBindings.findChildViewById(rootView, id);
      if (llGoogle == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Runs only when all twelve views were found.
      return new FragmentLoginTypeBinding((LinearLayout) rootView, cvEmail, cvFacebook, cvGoogle,
          imageView2, imageView3, imageView4, llEmail, llFb, llGoogle, textView, textView2,
          textView3);
    }
    // The numeric ID becomes its full resource name for the message, so the error points at the
    // exact view the tree lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
