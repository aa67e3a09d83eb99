/*
 * Binds the fragment_navigation_main_contacts layout, rooted in a ScrollView, to four Button
 * references and two TextView references. A caller gets an instance from inflate, which builds the
 * view tree and forwards it, or by calling bind on a tree it already has. bind resolves the six
 * children by id in field order inside a labeled block and throws NullPointerException naming the
 * first one not found, so no partly filled instance is ever returned.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

public final class FragmentNavigationMainContactsBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; the six other fields are views found beneath it.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button idButtonMainContactsContact;

  @NonNull
  public final Button idButtonMainContactsIncidence;

  @NonNull
  public final Button idButtonMainContactsPhone;

  @NonNull
  public final Button idButtonMainContactsWhatsapp;

  @NonNull
  public final TextView idTextViewMainContactsAsk;

  @NonNull
  public final TextView idTextViewMainContactsSubtitle2;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found.
   */
  private FragmentNavigationMainContactsBinding(@NonNull ScrollView rootView,
      @NonNull Button idButtonMainContactsContact, @NonNull Button idButtonMainContactsIncidence,
      @NonNull Button idButtonMainContactsPhone, @NonNull Button idButtonMainContactsWhatsapp,
      @NonNull TextView idTextViewMainContactsAsk,
      @NonNull TextView idTextViewMainContactsSubtitle2) {
    this.rootView = rootView;
    this.idButtonMainContactsContact = idButtonMainContactsContact;
    this.idButtonMainContactsIncidence = idButtonMainContactsIncidence;
    this.idButtonMainContactsPhone = idButtonMainContactsPhone;
    this.idButtonMainContactsWhatsapp = idButtonMainContactsWhatsapp;
    this.idTextViewMainContactsAsk = idTextViewMainContactsAsk;
    this.idTextViewMainContactsSubtitle2 = idTextViewMainContactsSubtitle2;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNavigationMainContactsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with a null parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNavigationMainContactsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the returned root is the ScrollView itself; adding it to
    // parent happens below and throws if parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_navigation_main_contacts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNavigationMainContactsBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks to the code after this block with id set to the id just searched, so
    // the exception message identifies that view.
    missingId: {
      id = R.id.id_button_main_contacts_contact;
      Button idButtonMainContactsContact = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainContactsContact == null) {
        break missingId;
      }

      id = R.id.id_button_main_contacts_incidence;
      Button idButtonMainContactsIncidence = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainContactsIncidence == null) {
        break missingId;
      }

      id = R.id.id_button_main_contacts_phone;
      Button idButtonMainContactsPhone = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainContactsPhone == null) {
        break missingId;
      }

      id = R.id.id_button_main_contacts_whatsapp;
      Button idButtonMainContactsWhatsapp = ViewBindings.findChildViewById(rootView, id);
      if (idButtonMainContactsWhatsapp == null) {
        break missingId;
      }

      id = R.id.id_text_view_main_contacts_ask;
      TextView idTextViewMainContactsAsk = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainContactsAsk == null) {
        break missingId;
      }

      // Last lookup; passing this check means all six views exist and the constructor can be
      // called.
      id = R.id.id_text_view_main_contacts_subtitle2;
      TextView idTextViewMainContactsSubtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (idTextViewMainContactsSubtitle2 == null) {
        break missingId;
      }

      // Throws ClassCastException if the view passed to bind is not a ScrollView, even when all
      // six children were found.
      return new FragmentNavigationMainContactsBinding((ScrollView) rootView,
          idButtonMainContactsContact, idButtonMainContactsIncidence, idButtonMainContactsPhone,
          idButtonMainContactsWhatsapp, idTextViewMainContactsAsk, idTextViewMainContactsSubtitle2);
    }
    // getResourceName turns the numeric id into its name in package:type/entry form, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
