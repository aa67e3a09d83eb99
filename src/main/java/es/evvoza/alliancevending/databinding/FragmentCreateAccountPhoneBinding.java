/*
 * Binds the fragment_create_account_phone layout under a ConstraintLayout root. The layout holds a
 * send-code button, a prefix dropdown inside its text-input container, a phone EditText, two plain
 * views, a progress bar and two text views. inflate builds the tree from the resource and hands it
 * to bind. bind looks each id up in turn and builds the instance once all nine are found;
 * otherwise it throws a NullPointerException naming the first missing id.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;

import es.evvoza.alliancevending.R;

public final class FragmentCreateAccountPhoneBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSendCode;

  /**
   * Typed as AutoCompleteTextView, so its adapter and dropdown methods are reachable without a
   * cast; its TextInputLayout container is a separate field found by its own id.
   */
  @NonNull
  public final AutoCompleteTextView dropdownPrefix;

  @NonNull
  public final TextInputLayout dropdownPrefixContainer;

  @NonNull
  public final EditText etPhone;

  /**
   * lineH and lineV are typed only as View, so any view class placed under these ids binds, and
   * callers get no narrower type without a cast.
   */
  @NonNull
  public final View lineH;

  @NonNull
  public final View lineV;

  @NonNull
  public final ProgressBar pbSendCode;

  @NonNull
  public final TextView tvPhoneDescription;

  @NonNull
  public final TextView tvPhoneTitle;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private FragmentCreateAccountPhoneBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnSendCode, @NonNull AutoCompleteTextView dropdownPrefix,
      @NonNull TextInputLayout dropdownPrefixContainer, @NonNull EditText etPhone,
      @NonNull View lineH, @NonNull View lineV, @NonNull ProgressBar pbSendCode,
      @NonNull TextView tvPhoneDescription, @NonNull TextView tvPhoneTitle) {
    this.rootView = rootView;
    this.btnSendCode = btnSendCode;
    this.dropdownPrefix = dropdownPrefix;
    this.dropdownPrefixContainer = dropdownPrefixContainer;
    this.etPhone = etPhone;
    this.lineH = lineH;
    this.lineV = lineV;
    this.pbSendCode = pbSendCode;
    this.tvPhoneDescription = tvPhoneDescription;
    this.tvPhoneTitle = tvPhoneTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCreateAccountPhoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCreateAccountPhoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params. The
    // manual addView below attaches on request and keeps the inflated view as the returned root. A
    // null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_create_account_phone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCreateAccountPhoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order of checks decides which id is reported: if et_phone and pb_send_code are both
    // missing, the exception names et_phone.
    missingId: {
      id = R.id.btn_send_code;
      Button btnSendCode = ViewBindings.findChildViewById(rootView, id);
      if (btnSendCode == null) {
        break missingId;
      }

      id = R.id.dropdown_prefix;
      AutoCompleteTextView dropdownPrefix = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPrefix == null) {
        break missingId;
      }

      id = R.id.dropdown_prefix_container;
      TextInputLayout dropdownPrefixContainer = ViewBindings.findChildViewById(rootView, id);
      if (dropdownPrefixContainer == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.line_h;
      // Because the target type is plain View, only absence can fail for line_h and line_v.
      View lineH = ViewBindings.findChildViewById(rootView, id);
      if (lineH == null) {
        break missingId;
      }

      id = R.id.line_v;
      View lineV = ViewBindings.findChildViewById(rootView, id);
      if (lineV == null) {
        break missingId;
      }

      id = R.id.pb_send_code;
      ProgressBar pbSendCode = ViewBindings.findChildViewById(rootView, id);
      if (pbSendCode == null) {
        break missingId;
      }

      id = R.id.tv_phone_description;
      TextView tvPhoneDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneDescription == null) {
        break missingId;
      }

      id = R.id.tv_phone_title;
      TextView tvPhoneTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneTitle == null) {
        break missingId;
      }

      // The root is cast after all lookups pass, so a root that is not a ConstraintLayout throws a
      // ClassCastException, not the missing-view exception.
      return new FragmentCreateAccountPhoneBinding((ConstraintLayout) rootView, btnSendCode,
          dropdownPrefix, dropdownPrefixContainer, etPhone, lineH, lineV, pbSendCode,
          tvPhoneDescription, tvPhoneTitle);
    }
    // id still holds the lookup that broke out of the block, and its resource name is put into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
