/*
 * Binds the item_menu_header layout, a LinearLayout whose only required child is the header text
 * view. inflate builds the tree and calls bind, which does one lookup and either returns the
 * binding or throws with the id's resource name.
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

public final class ItemMenuHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextViewMenuHeader;

  private ItemMenuHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextViewMenuHeader) {
    this.rootView = rootView;
    this.idTextViewMenuHeader = idTextViewMenuHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is forced and addView is called separately, so the root is attached at most once;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.item_menu_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMenuHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.id_text_view_menu_header;
      TextView idTextViewMenuHeader = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMenuHeader == null) {
        break missingId;
      }

      // With a single lookup, reaching this line means the header exists. The cast still requires
      // the root to be a LinearLayout.
      return new ItemMenuHeaderBinding((LinearLayout) rootView, idTextViewMenuHeader);
    }
    // Only a failed header lookup gets here, so the message always names id_text_view_menu_header.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
