/*
 * Maps the card selection screen's layout, rooted in a RelativeLayout, to typed view fields. The
 * inflate methods build the tree from that layout and pass its root to bind. bind finds each
 * required child by id, in order. It either returns a binding with all eight views or throws,
 * naming the first one absent. Here the toolbar is held directly as an appcompat Toolbar view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

/**
 * Fields are final and set only by the private constructor, so an instance never changes which
 * views it points to.
 */
public final class ActivitySelectCardBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageButton idImageButtonBackSelectCard;

  /**
   * Found by id like the others; bind sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView idRecyclerViewSelectCard;

  @NonNull
  public final TextView idTextViewMainTitleSelectCard;

  @NonNull
  public final TextView idTextViewSelectCardSubtitle;

  @NonNull
  public final Toolbar idToolbarSelectCard;

  @NonNull
  public final View idToolbarShadowSelectCard;

  /**
   * A second shadow view with its own id, distinct from idToolbarShadowSelectCard; both are
   * required.
   */
  @NonNull
  public final View idToolbarShadowSelectCard1;

  @NonNull
  public final LinearLayout idViewLine2;

  private ActivitySelectCardBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageButton idImageButtonBackSelectCard,
      @NonNull RecyclerView idRecyclerViewSelectCard,
      @NonNull TextView idTextViewMainTitleSelectCard,
      @NonNull TextView idTextViewSelectCardSubtitle, @NonNull Toolbar idToolbarSelectCard,
      @NonNull View idToolbarShadowSelectCard, @NonNull View idToolbarShadowSelectCard1,
      @NonNull LinearLayout idViewLine2) {
    this.rootView = rootView;
    this.idImageButtonBackSelectCard = idImageButtonBackSelectCard;
    this.idRecyclerViewSelectCard = idRecyclerViewSelectCard;
    this.idTextViewMainTitleSelectCard = idTextViewMainTitleSelectCard;
    this.idTextViewSelectCardSubtitle = idTextViewSelectCardSubtitle;
    this.idToolbarSelectCard = idToolbarSelectCard;
    this.idToolbarShadowSelectCard = idToolbarShadowSelectCard;
    this.idToolbarShadowSelectCard1 = idToolbarShadowSelectCard1;
    this.idViewLine2 = idViewLine2;
  }

  /**
   * Returns the root typed as RelativeLayout, matching the cast in bind.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root is neither attached nor given layout parameters from a container.
   */
  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here even when attachToParent is true, so the view is added at most
    // once, by the addView below.
    View root = inflater.inflate(R.layout.activity_select_card, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout and contain all eight ids; the first id with no match ends
   * the search and leads to the exception below.
   */
  @NonNull
  public static ActivitySelectCardBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.id_image_button_back_select_card;
      ImageButton idImageButtonBackSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idImageButtonBackSelectCard == null) {
        break missingId;
      }

      id = R.id.id_recycler_view_select_card;
      RecyclerView idRecyclerViewSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idRecyclerViewSelectCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_title_select_card;
      TextView idTextViewMainTitleSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainTitleSelectCard == null) {
        break missingId;
      }

      id = R.id.id_text_view_select_card_subtitle;
      TextView idTextViewSelectCardSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewSelectCardSubtitle == null) {
        break missingId;
      }

      id = R.id.id_toolbar_select_card;
      // Bound as an appcompat Toolbar, so a view of another class under this id fails at this
      // assignment with a ClassCastException.
      Toolbar idToolbarSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarSelectCard == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_select_card;
      View idToolbarShadowSelectCard = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowSelectCard == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_select_card_1;
      View idToolbarShadowSelectCard1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowSelectCard1 == null) {
        break missingId;
      }

      id = R.id.id_view_line_2;
      LinearLayout idViewLine2 = ViewBindings.findChildViewById(rootView, id);
      if (idViewLine2 == null) {
        break missingId;
      }

      // Reached only after all eight lookups returned non-null views.
      return new ActivitySelectCardBinding((RelativeLayout) rootView, idImageButtonBackSelectCard,
          idRecyclerViewSelectCard, idTextViewMainTitleSelectCard, idTextViewSelectCardSubtitle,
          idToolbarSelectCard, idToolbarShadowSelectCard, idToolbarShadowSelectCard1, idViewLine2);
    }
    // Converts the missing id to its full resource name for the error message. For example, a
    // missing list view is reported by the name of R.id.id_recycler_view_select_card.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
