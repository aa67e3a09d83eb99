/*
 * Gives typed access to the fragment_bridge_resume layout: a RecyclerView, four TextViews and a
 * plain View, all under a ConstraintLayout root. inflate builds the tree from the layout resource
 * and hands its root to bind. bind resolves the six ids in a fixed order and constructs an
 * instance only when all are present. The first missing id ends the search with a
 * NullPointerException that carries the id's resource name. An instance holds references into one
 * inflated tree and does not change after construction.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentBridgeResumeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView idRecyclerViewBridgeShoppingCartResume;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumeModify;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumeTitle;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumeTotal;

  @NonNull
  public final TextView idTextViewBridgeShoppingCartResumeTotalValue;

  /**
   * This field is typed as plain View, so any widget with this id satisfies it. Callers can only
   * use View methods on it without casting.
   */
  @NonNull
  public final View idViewLine;

  /**
   * The constructor is private, so instances exist only after bind has confirmed all six views.
   */
  private FragmentBridgeResumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView idRecyclerViewBridgeShoppingCartResume,
      @NonNull TextView idTextViewBridgeShoppingCartResumeModify,
      @NonNull TextView idTextViewBridgeShoppingCartResumeTitle,
      @NonNull TextView idTextViewBridgeShoppingCartResumeTotal,
      @NonNull TextView idTextViewBridgeShoppingCartResumeTotalValue, @NonNull View idViewLine) {
    this.rootView = rootView;
    this.idRecyclerViewBridgeShoppingCartResume = idRecyclerViewBridgeShoppingCartResume;
    this.idTextViewBridgeShoppingCartResumeModify = idTextViewBridgeShoppingCartResumeModify;
    this.idTextViewBridgeShoppingCartResumeTitle = idTextViewBridgeShoppingCartResumeTitle;
    this.idTextViewBridgeShoppingCartResumeTotal = idTextViewBridgeShoppingCartResumeTotal;
    this.idTextViewBridgeShoppingCartResumeTotalValue = idTextViewBridgeShoppingCartResumeTotalValue;
    this.idViewLine = idViewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBridgeResumeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated standalone, and placing it is left to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBridgeResumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, lets the inflater create fitting layout parameters for the root.
    // Passing false keeps the inflater from attaching it.
    View root = inflater.inflate(R.layout.fragment_bridge_resume, parent, false);
    // Attaching requires a non-null parent, and it happens before bind, so a bind failure leaves
    // the root already added to the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBridgeResumeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // The RecyclerView is looked up first. If it is missing, none of the text lookups run, and
      // the message names this id.
      id = R.id.id_recycler_view_bridge_shopping_cart_resume;
      RecyclerView idRecyclerViewBridgeShoppingCartResume = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewBridgeShoppingCartResume == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_shopping_cart_resume_modify;
      TextView idTextViewBridgeShoppingCartResumeModify = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumeModify == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_shopping_cart_resume_title;
      TextView idTextViewBridgeShoppingCartResumeTitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumeTitle == null) {
        break missingId;
      }

      // The total label and the total value have separate ids, and both are required. Each is
      // looked up on its own, so a layout that drops either one fails with that id.
      id = R.id.id_text_view_bridge_shopping_cart_resume_total;
      TextView idTextViewBridgeShoppingCartResumeTotal = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumeTotal == null) {
        break missingId;
      }

      id = R.id.id_text_view_bridge_shopping_cart_resume_total_value;
      TextView idTextViewBridgeShoppingCartResumeTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewBridgeShoppingCartResumeTotalValue == null) {
        break missingId;
      }

      // The lookup asks for a plain View, so it never fails on type. It returns null only when no
      // descendant carries the id.
      id = R.id.id_view_line;
      // Example: if all five earlier views resolve but id_view_line is absent, this returns null,
      // the break leaves id set to id_view_line, and that name appears in the exception.
      View idViewLine = ViewBindings.findChildViewById(rootView, id);
      if (idViewLine == null) {
        break missingId;
      }

      // Four of the arguments are TextViews, so their order must match the constructor's
      // parameters. A swap would compile and silently mix up the modify, title, total and value
      // fields.
      return new FragmentBridgeResumeBinding((ConstraintLayout) rootView,
          idRecyclerViewBridgeShoppingCartResume, idTextViewBridgeShoppingCartResumeModify,
          idTextViewBridgeShoppingCartResumeTitle, idTextViewBridgeShoppingCartResumeTotal,
          idTextViewBridgeShoppingCartResumeTotalValue, idViewLine);
    }
    // This is reachable only through a break, so id always holds the id of the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
