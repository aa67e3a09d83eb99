/*
 * Gives typed access to the fragment_bridge_list layout, whose only required view is a
 * RecyclerView inside a LinearLayoutCompat root. inflate builds the tree and passes it to bind,
 * which checks for the RecyclerView before building an instance. If it is missing, bind throws a
 * NullPointerException naming its id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentBridgeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final RecyclerView idRecyclerViewBridges;

  private FragmentBridgeListBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull RecyclerView idRecyclerViewBridges) {
    this.rootView = rootView;
    this.idRecyclerViewBridges = idRecyclerViewBridges;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters have nothing to resolve against, and the
    // caller must place the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bridge_list, parent, false);
    // Attaching is done here rather than by the inflater, and it needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.id_recycler_view_bridges;
      // The search covers descendants of rootView. A RecyclerView placed as the root itself would
      // not be found.
      RecyclerView idRecyclerViewBridges = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewBridges == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat. A different root type throws
      // ClassCastException.
      return new FragmentBridgeListBinding((LinearLayoutCompat) rootView, idRecyclerViewBridges);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
