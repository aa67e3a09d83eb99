/*
 * Binds the two text views of one card item layout under a LinearLayout root. inflate builds that
 * layout and passes its root to bind, which finds both views by id or throws, naming the missing
 * one.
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

public final class ActivitySelectCardItemsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView idTextViewSelectCardItemIdCard;

  @NonNull
  public final TextView idTextViewSelectCardItemLabel;

  /**
   * Reached only from bind, once both text views were found.
   */
  private ActivitySelectCardItemsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView idTextViewSelectCardItemIdCard,
      @NonNull TextView idTextViewSelectCardItemLabel) {
    this.rootView = rootView;
    this.idTextViewSelectCardItemIdCard = idTextViewSelectCardItemIdCard;
    this.idTextViewSelectCardItemLabel = idTextViewSelectCardItemLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectCardItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing a parent with attachToParent false gives the root layout parameters from that parent
   * without adding it. Passing true also adds it, and then a non-null parent is required.
   */
  @NonNull
  public static ActivitySelectCardItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_card_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the id-card text first and the label second, so if both are missing the error names the
   * id-card view; rootView must be a LinearLayout.
   */
  @NonNull
  public static ActivitySelectCardItemsBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.id_text_view_select_card_item_id_card;
      TextView idTextViewSelectCardItemIdCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSelectCardItemIdCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_select_card_item_label;
      TextView idTextViewSelectCardItemLabel = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSelectCardItemLabel == null) {
        break missingId;
      }

      return new ActivitySelectCardItemsBinding((LinearLayout) rootView,
          idTextViewSelectCardItemIdCard, idTextViewSelectCardItemLabel);
    }
    // getResourceName supplies the readable name of whichever id was last assigned before the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
