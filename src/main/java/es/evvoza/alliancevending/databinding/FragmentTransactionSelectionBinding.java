/*
 * Wraps the transaction-selection layout so callers reach its twelve child views as typed final
 * fields instead of looking each one up by id. Both inflate overloads end in bind, and callers
 * that already hold an inflated view can call bind directly. bind resolves every id under the
 * given root in a fixed order and builds the binding only once all twelve are found. The first
 * absent id stops the search and is reported by its resource name in a NullPointerException. The
 * binding keeps no state beyond the view references it is given.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import es.evvoza.alliancevending.R;

public final class FragmentTransactionSelectionBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot; bind casts the root to NestedScrollView, so a
   * layout with any other root type fails with ClassCastException.
   */
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final MaterialButton btnCardTypeContinue;

  @NonNull
  public final LinearLayoutCompat llCardSelectionTitle;

  @NonNull
  public final MaterialCardView mcvMonthlyTickets;

  @NonNull
  public final MaterialCardView mcvSingleTickets;

  @NonNull
  public final ProgressBar pbTicketMode;

  @NonNull
  public final RadioButton rbMonthlyTicket;

  @NonNull
  public final RadioButton rbSingleTicket;

  @NonNull
  public final TextView tvCardTypeSelectionTitle;

  @NonNull
  public final TextView tvMonthlyTicketDescription;

  @NonNull
  public final TextView tvMonthlyTicketTitle;

  @NonNull
  public final TextView tvSingleTicketDescription;

  @NonNull
  public final TextView tvSingleTicketTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null;
   * each field is final and set once here.
   */
  private FragmentTransactionSelectionBinding(@NonNull NestedScrollView rootView,
      @NonNull MaterialButton btnCardTypeContinue,
      @NonNull LinearLayoutCompat llCardSelectionTitle,
      @NonNull MaterialCardView mcvMonthlyTickets, @NonNull MaterialCardView mcvSingleTickets,
      @NonNull ProgressBar pbTicketMode, @NonNull RadioButton rbMonthlyTicket,
      @NonNull RadioButton rbSingleTicket, @NonNull TextView tvCardTypeSelectionTitle,
      @NonNull TextView tvMonthlyTicketDescription, @NonNull TextView tvMonthlyTicketTitle,
      @NonNull TextView tvSingleTicketDescription, @NonNull TextView tvSingleTicketTitle) {
    this.rootView = rootView;
    this.btnCardTypeContinue = btnCardTypeContinue;
    this.llCardSelectionTitle = llCardSelectionTitle;
    this.mcvMonthlyTickets = mcvMonthlyTickets;
    this.mcvSingleTickets = mcvSingleTickets;
    this.pbTicketMode = pbTicketMode;
    this.rbMonthlyTicket = rbMonthlyTicket;
    this.rbSingleTicket = rbSingleTicket;
    this.tvCardTypeSelectionTitle = tvCardTypeSelectionTitle;
    this.tvMonthlyTicketDescription = tvMonthlyTicketDescription;
    this.tvMonthlyTicketTitle = tvMonthlyTicketTitle;
    this.tvSingleTicketDescription = tvSingleTicketDescription;
    this.tvSingleTicketTitle = tvSingleTicketTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTransactionSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the view is created with no layout params from a parent
    // and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTransactionSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params that suit it;
    // attaching is always left to the check below by passing false.
    View root = inflater.inflate(R.layout.fragment_transaction_selection, parent, false);
    // Attaching by hand keeps a single path into bind for both cases; with attachToParent true the
    // parent has to be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing id is reported when the view has already been added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentTransactionSelectionBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each lookup writes its id before searching, so a null result leaves id on the exact view
    // that failed; if btn_card_type_continue is found but ll_card_selection_title is not, the
    // block exits with id set to R.id.ll_card_selection_title and the other ten lookups never run.
    missingId: {
      id = R.id.btn_card_type_continue;
      // findChildViewById searches the descendants of rootView and returns null when none has the
      // id; the local's declared type sets the cast, so a view with this id but another class
      // throws ClassCastException.
      MaterialButton btnCardTypeContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnCardTypeContinue == null) {
        break missingId;
      }

      id = R.id.ll_card_selection_title;
      LinearLayoutCompat llCardSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (llCardSelectionTitle == null) {
        break missingId;
      }

      id = R.id.mcv_monthly_tickets;
      MaterialCardView mcvMonthlyTickets = ViewBindings.findChildViewById(rootView, id);
      if (mcvMonthlyTickets == null) {
        break missingId;
      }

      id = R.id.mcv_single_tickets;
      MaterialCardView mcvSingleTickets = ViewBindings.findChildViewById(rootView, id);
      if (mcvSingleTickets == null) {
        break missingId;
      }

      id = R.id.pb_ticket_mode;
      ProgressBar pbTicketMode = ViewBindings.findChildViewById(rootView, id);
      if (pbTicketMode == null) {
        break missingId;
      }

      id = R.id.rb_monthly_ticket;
      RadioButton rbMonthlyTicket = ViewBindings.findChildViewById(rootView, id);
      if (rbMonthlyTicket == null) {
        break missingId;
      }

      id = R.id.rb_single_ticket;
      RadioButton rbSingleTicket = ViewBindings.findChildViewById(rootView, id);
      if (rbSingleTicket == null) {
        break missingId;
      }

      id = R.id.tv_card_type_selection_title;
      TextView tvCardTypeSelectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCardTypeSelectionTitle == null) {
        break missingId;
      }

      id = R.id.tv_monthly_ticket_description;
      TextView tvMonthlyTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTicketDescription == null) {
        break missingId;
      }

      id = R.id.tv_monthly_ticket_title;
      TextView tvMonthlyTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthlyTicketTitle == null) {
        break missingId;
      }

      id = R.id.tv_single_ticket_description;
      TextView tvSingleTicketDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTicketDescription == null) {
        break missingId;
      }

      id = R.id.tv_single_ticket_title;
      TextView tvSingleTicketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleTicketTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded; the root cast is the last check made.
      return new FragmentTransactionSelectionBinding((NestedScrollView) rootView,
          btnCardTypeContinue, llCardSelectionTitle, mcvMonthlyTickets, mcvSingleTickets,
          pbTicketMode, rbMonthlyTicket, rbSingleTicket, tvCardTypeSelectionTitle,
          tvMonthlyTicketDescription, tvMonthlyTicketTitle, tvSingleTicketDescription,
          tvSingleTicketTitle);
    }
    // Turns the numeric id into its full resource name so the message names the view, for instance
    // a name ending in id/pb_ticket_mode when the progress bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means no caller ever receives a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
