/*
 * Wraps an inflated item_home_pause_nice layout whose root is a LinearLayoutCompat. It exposes a
 * card, author and date text views, an action image, a header row and two more text views as
 * public final fields. Every inflate call ends in bind, which runs seven id lookups in a fixed
 * order. bind either returns a binding with every field set or throws, so code using an instance
 * can dereference any field without a null check.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;

import es.evvoza.alliancevending.R;

public final class ItemHomePauseNiceBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView cardView;

  @NonNull
  public final TextView idTextViewPauseNiceItemAuthor;

  @NonNull
  public final TextView idTextViewPauseNiceItemDate;

  @NonNull
  public final ImageView imvAction;

  @NonNull
  public final LinearLayout llyHeader;

  @NonNull
  public final TextView txvContent;

  @NonNull
  public final TextView txvEnter;

  /**
   * Only bind calls this, after all seven lookups have succeeded.
   */
  private ItemHomePauseNiceBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView cardView, @NonNull TextView idTextViewPauseNiceItemAuthor,
      @NonNull TextView idTextViewPauseNiceItemDate, @NonNull ImageView imvAction,
      @NonNull LinearLayout llyHeader, @NonNull TextView txvContent, @NonNull TextView txvEnter) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.idTextViewPauseNiceItemAuthor = idTextViewPauseNiceItemAuthor;
    this.idTextViewPauseNiceItemDate = idTextViewPauseNiceItemDate;
    this.imvAction = imvAction;
    this.llyHeader = llyHeader;
    this.txvContent = txvContent;
    this.txvEnter = txvEnter;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * With a null parent, the inflater creates no layout params for the root and nothing is
   * attached.
   */
  @NonNull
  public static ItemHomePauseNiceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomePauseNiceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attachToParent is true: the inflater still uses parent
    // to build layout params, and addView below attaches the root exactly once. Passing
    // attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_home_pause_nice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomePauseNiceBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.cardView;
      MaterialCardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // Lookups run in this order. If both the author and the date views are missing, the break
      // happens here and the exception names the author id, not the date id.
      id = R.id.id_text_view_pause_nice_item_author;
      TextView idTextViewPauseNiceItemAuthor = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceItemAuthor == null) {
        break missingId;
      }

      id = R.id.id_text_view_pause_nice_item_date;
      TextView idTextViewPauseNiceItemDate = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewPauseNiceItemDate == null) {
        break missingId;
      }

      id = R.id.imv_action;
      ImageView imvAction = ViewBindings.findChildViewById(rootView, id);
      if (imvAction == null) {
        break missingId;
      }

      id = R.id.lly_header;
      LinearLayout llyHeader = ViewBindings.findChildViewById(rootView, id);
      if (llyHeader == null) {
        break missingId;
      }

      id = R.id.txv_content;
      TextView txvContent = ViewBindings.findChildViewById(rootView, id);
      if (txvContent == null) {
        break missingId;
      }

      id = R.id.txv_enter;
      TextView txvEnter = ViewBindings.findChildViewById(rootView, id);
      if (txvEnter == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayoutCompat, even when all
      // seven children were found.
      return new ItemHomePauseNiceBinding((LinearLayoutCompat) rootView, cardView,
          idTextViewPauseNiceItemAuthor, idTextViewPauseNiceItemDate, imvAction, llyHeader,
          txvContent, txvEnter);
    }
    // Only a break reaches this line, so id is the resource that came back null; its full resource
    // name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
