/*
 * Wraps the header_view layout so callers get its profile button, divider line and two text views
 * as typed fields instead of repeated lookups. Both inflate overloads build the view tree and pass
 * it to bind. bind resolves each required child by id once and stores it in a final field. getRoot
 * hands back the top-level layout. If any child is absent, bind throws instead of returning, so
 * every field is set on any instance that exists.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class HeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView. The root layout doubles as the header, so bind casts it rather than
   * looking it up.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppCompatButton idButtonProfileNavigationMain;

  @NonNull
  public final View line;

  @NonNull
  public final TextView txvEmail;

  @NonNull
  public final TextView txvName;

  /**
   * Private: instances are built only by bind, after every lookup has succeeded.
   */
  private HeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull AppCompatButton idButtonProfileNavigationMain,
      @NonNull View line, @NonNull TextView txvEmail, @NonNull TextView txvName) {
    this.rootView = rootView;
    this.header = header;
    this.idButtonProfileNavigationMain = idButtonProfileNavigationMain;
    this.line = line;
    this.txvEmail = txvEmail;
    this.txvName = txvName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with the parent but attach=false lets the parent supply layout params while this
    // method decides on attaching. When attachToParent is true, parent must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.header_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderViewBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup. A break therefore leaves id holding the first missing
    // view's id, which the code after the block reports.
    missingId: {
      // The root must itself be a ConstraintLayout, or this cast throws ClassCastException.
      ConstraintLayout header = (ConstraintLayout) rootView;

      id = R.id.id_button_profile_navigation_main;
      AppCompatButton idButtonProfileNavigationMain = ViewBindings.findChildViewById(rootView, id);
      if (idButtonProfileNavigationMain == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.txv_email;
      TextView txvEmail = ViewBindings.findChildViewById(rootView, id);
      if (txvEmail == null) {
        break missingId;
      }

      id = R.id.txv_name;
      TextView txvName = ViewBindings.findChildViewById(rootView, id);
      if (txvName == null) {
        break missingId;
      }

      return new HeaderViewBinding((ConstraintLayout) rootView, header,
          idButtonProfileNavigationMain, line, txvEmail, txvName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
