/*
 * Binds the menu_item_news layout: inflating yields a LinearLayout root, and bind looks up its one
 * required TextView child by id. The resulting object exposes the root and that title view. Both
 * inflate overloads funnel into bind, so a layout without the title view fails the same way
 * however the binding is created.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class MenuItemNewsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView txvTitle;

  private MenuItemNewsBinding(@NonNull LinearLayout rootView, @NonNull TextView txvTitle) {
    this.rootView = rootView;
    this.txvTitle = txvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MenuItemNewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MenuItemNewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false and adds the view afterwards, so the parent still
    // supplies layout params while bind works on the root. Passing attachToParent true with a null
    // parent throws on addView.
    View root = inflater.inflate(R.layout.menu_item_news, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MenuItemNewsBinding bind(@NonNull View rootView) {
    TextView txvTitle = ViewBindings.findChildViewById(rootView, R.id.txvTitle);
    // Fails fast with the full resource name of the missing id rather than returning a binding
    // that holds null.
    if (txvTitle == null) {
      String missingId =
          rootView.getResources().getResourceName(R.id.txvTitle);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast throws ClassCastException if the given root is not a LinearLayout.
    return new MenuItemNewsBinding((LinearLayout) rootView, txvTitle);
  }
}
