/*
 * Binds the four child views of the fragment_new_account_community_bottom_sheet layout, rooted at
 * a LinearLayout, to final fields. The inflate methods build the tree and pass it to bind, which
 * looks up each view by id and either builds the binding or throws a NullPointerException naming
 * the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNewAccountCommunityBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button idButtonNewAccountAreaContinue;

  @NonNull
  public final RecyclerView recyclerViewNewAccountArea;

  @NonNull
  public final TextView title;

  /**
   * Private, so each instance holds four non-null views found by bind, in this parameter order.
   */
  private FragmentNewAccountCommunityBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button idButtonNewAccountAreaContinue,
      @NonNull RecyclerView recyclerViewNewAccountArea, @NonNull TextView title) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.idButtonNewAccountAreaContinue = idButtonNewAccountAreaContinue;
    this.recyclerViewNewAccountArea = recyclerViewNewAccountArea;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNewAccountCommunityBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNewAccountCommunityBottomSheetBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that bind receives the layout root; parent, which must be
    // non-null when attachToParent is true, only lends layout parameters until the manual addView.
    View root = inflater.inflate(R.layout.fragment_new_account_community_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNewAccountCommunityBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run btn_back, id_button_new_account_area_continue, recycler_view_new_account_area,
    // then title; a break from any of them leaves its id in id for the message below.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.id_button_new_account_area_continue;
      Button idButtonNewAccountAreaContinue = ViewBindings.findChildViewById(rootView, id);
      if (idButtonNewAccountAreaContinue == null) {
        break missingId;
      }

      id = R.id.recycler_view_new_account_area;
      RecyclerView recyclerViewNewAccountArea = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewNewAccountArea == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout, even though all four
      // lookups passed.
      return new FragmentNewAccountCommunityBottomSheetBinding((LinearLayout) rootView, btnBack,
          idButtonNewAccountAreaContinue, recyclerViewNewAccountArea, title);
    }
    // Builds the message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
