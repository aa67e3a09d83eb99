/*
 * Gives the remember-password screen typed references to every view in its layout, so its code can
 * use them without repeated lookups. The inflate methods build the view tree from that layout and
 * pass its root to bind. bind finds each required child by id and fails on the first one that is
 * absent. Only bind calls the private constructor, so every instance holds a complete set of
 * non-null views. The toolbar is stored as an AppbarBinding built from the view found under its
 * id, not as a plain view.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

/**
 * Instances do not change after construction: every field is final and is set once by the
 * constructor.
 */
public final class ActivityRememberPassBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; it is the same view object that was passed to bind, cast to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button idButtonCodeRememberPass;

  @NonNull
  public final Button idButtonUserRememberPass;

  @NonNull
  public final EditText idEditTextCodeRememberPass;

  @NonNull
  public final TextInputEditText idEditTextPassRememberPass;

  @NonNull
  public final TextInputEditText idEditTextPassRepeatRememberPass;

  @NonNull
  public final EditText idEditTextUserRememberPass;

  @NonNull
  public final ProgressBar idProgressBarRememberPass;

  /**
   * Holds the AppbarBinding made from the view found under the toolbar id, not that view itself.
   */
  @NonNull
  public final AppbarBinding idToolbarRememberPass;

  @NonNull
  public final View idToolbarShadowRememberPass;

  /**
   * A separate view from idToolbarShadowRememberPass, with its own id; bind needs both to exist.
   */
  @NonNull
  public final View idToolbarShadowRememberPass1;

  @NonNull
  public final LinearLayout idViewRememberPassCode;

  @NonNull
  public final LinearLayout idViewRememberPassUser;

  @NonNull
  public final TextInputLayout textinputRememberPassPass;

  @NonNull
  public final TextInputLayout textinputRememberPassPassRepeat;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ActivityRememberPassBinding(@NonNull LinearLayout rootView,
      @NonNull Button idButtonCodeRememberPass, @NonNull Button idButtonUserRememberPass,
      @NonNull EditText idEditTextCodeRememberPass,
      @NonNull TextInputEditText idEditTextPassRememberPass,
      @NonNull TextInputEditText idEditTextPassRepeatRememberPass,
      @NonNull EditText idEditTextUserRememberPass, @NonNull ProgressBar idProgressBarRememberPass,
      @NonNull AppbarBinding idToolbarRememberPass, @NonNull View idToolbarShadowRememberPass,
      @NonNull View idToolbarShadowRememberPass1, @NonNull LinearLayout idViewRememberPassCode,
      @NonNull LinearLayout idViewRememberPassUser,
      @NonNull TextInputLayout textinputRememberPassPass,
      @NonNull TextInputLayout textinputRememberPassPassRepeat) {
    this.rootView = rootView;
    this.idButtonCodeRememberPass = idButtonCodeRememberPass;
    this.idButtonUserRememberPass = idButtonUserRememberPass;
    this.idEditTextCodeRememberPass = idEditTextCodeRememberPass;
    this.idEditTextPassRememberPass = idEditTextPassRememberPass;
    this.idEditTextPassRepeatRememberPass = idEditTextPassRepeatRememberPass;
    this.idEditTextUserRememberPass = idEditTextUserRememberPass;
    this.idProgressBarRememberPass = idProgressBarRememberPass;
    this.idToolbarRememberPass = idToolbarRememberPass;
    this.idToolbarShadowRememberPass = idToolbarShadowRememberPass;
    this.idToolbarShadowRememberPass1 = idToolbarShadowRememberPass1;
    this.idViewRememberPassCode = idViewRememberPassCode;
    this.idViewRememberPassUser = idViewRememberPassUser;
    this.textinputRememberPassPass = textinputRememberPassPass;
    this.textinputRememberPassPassRepeat = textinputRememberPassPassRepeat;
  }

  /**
   * Returns the root narrowed to LinearLayout, the type bind cast it to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityRememberPassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRememberPassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout parameters suited to
    // the parent without adding the view yet; the view is added below only on request.
    View root = inflater.inflate(R.layout.activity_remember_pass, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child of rootView by id in a fixed order and builds the binding only
   * when all fourteen are found. rootView must be a LinearLayout, since it is cast to one at the
   * end.
   */
  @NonNull
  public static ActivityRememberPassBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id for the error below.
    int id;
    // id always holds the id being checked, so after a break it names exactly the missing view.
    // For example, if the third lookup fails, the two views already found are dropped and the
    // message names the third id.
    missingId: {
      id = R.id.id_button_code_remember_pass;
      Button idButtonCodeRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idButtonCodeRememberPass == null) {
        break missingId;
      }

      id = R.id.id_button_user_remember_pass;
      Button idButtonUserRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idButtonUserRememberPass == null) {
        break missingId;
      }

      id = R.id.id_edit_text_code_remember_pass;
      EditText idEditTextCodeRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextCodeRememberPass == null) {
        break missingId;
      }

      id = R.id.id_edit_text_pass_remember_pass;
      TextInputEditText idEditTextPassRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextPassRememberPass == null) {
        break missingId;
      }

      id = R.id.id_edit_text_pass_repeat_remember_pass;
      TextInputEditText idEditTextPassRepeatRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextPassRepeatRememberPass == null) {
        break missingId;
      }

      id = R.id.id_edit_text_user_remember_pass;
      EditText idEditTextUserRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idEditTextUserRememberPass == null) {
        break missingId;
      }

      id = R.id.id_progressBar_rememberPass;
      ProgressBar idProgressBarRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idProgressBarRememberPass == null) {
        break missingId;
      }

      id = R.id.id_toolbar_remember_pass;
      View idToolbarRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarRememberPass == null) {
        break missingId;
      }
      // Runs only once the toolbar view is known to be non-null, and its result takes the place of
      // the raw view in the binding.
      AppbarBinding binding_idToolbarRememberPass = AppbarBinding.bind(idToolbarRememberPass);

      id = R.id.id_toolbar_shadow_remember_pass;
      View idToolbarShadowRememberPass = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowRememberPass == null) {
        break missingId;
      }

      id = R.id.id_toolbar_shadow_remember_pass_1;
      View idToolbarShadowRememberPass1 = ViewBindings.findChildViewById(rootView, id);
      if (idToolbarShadowRememberPass1 == null) {
        break missingId;
      }

      id = R.id.id_view_remember_pass_code;
      LinearLayout idViewRememberPassCode = ViewBindings.findChildViewById(rootView, id);
      if (idViewRememberPassCode == null) {
        break missingId;
      }

      id = R.id.id_view_remember_pass_user;
      LinearLayout idViewRememberPassUser = ViewBindings.findChildViewById(rootView, id);
      if (idViewRememberPassUser == null) {
        break missingId;
      }

      id = R.id.textinput_remember_pass_pass;
      TextInputLayout textinputRememberPassPass = ViewBindings.findChildViewById(rootView, id);
      if (textinputRememberPassPass == null) {
        break missingId;
      }

      id = R.id.textinput_remember_pass_pass_repeat;
      TextInputLayout textinputRememberPassPassRepeat = ViewBindings.findChildViewById(rootView, id);
      if (textinputRememberPassPassRepeat == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ActivityRememberPassBinding((LinearLayout) rootView, idButtonCodeRememberPass,
          idButtonUserRememberPass, idEditTextCodeRememberPass, idEditTextPassRememberPass,
          idEditTextPassRepeatRememberPass, idEditTextUserRememberPass, idProgressBarRememberPass,
          binding_idToolbarRememberPass, idToolbarShadowRememberPass, idToolbarShadowRememberPass1,
          idViewRememberPassCode, idViewRememberPassUser, textinputRememberPassPass,
          textinputRememberPassPassRepeat);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the exception
    // message says which view was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
