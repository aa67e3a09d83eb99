/*
 * Binds the views of the fragment_card_company_code_step1 layout, including a ZXingScannerView, to
 * typed fields. Both inflate overloads go through bind, which looks up four child views in order
 * and throws on the first one missing, naming it by resource name. Otherwise bind casts the root
 * to ConstraintLayout and keeps it for getRoot.
 */
package es.evvoza.alliancevending.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import es.evvoza.alliancevending.R;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class FragmentCardCompanyCodeStep1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llWriteCode;

  @NonNull
  public final ZXingScannerView svQrReader;

  @NonNull
  public final TextView tvQrScanDescription;

  @NonNull
  public final TextView tvWriteCode;

  private FragmentCardCompanyCodeStep1Binding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llWriteCode, @NonNull ZXingScannerView svQrReader,
      @NonNull TextView tvQrScanDescription, @NonNull TextView tvWriteCode) {
    this.rootView = rootView;
    this.llWriteCode = llWriteCode;
    this.svQrReader = svQrReader;
    this.tvQrScanDescription = tvQrScanDescription;
    this.tvWriteCode = tvWriteCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCardCompanyCodeStep1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCardCompanyCodeStep1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater take the parent's layout params for the root
    // while still returning the inflated root for bind.
    View root = inflater.inflate(R.layout.fragment_card_company_code_step1, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCardCompanyCodeStep1Binding bind(@NonNull View rootView) {
    int id;
    // Any null lookup jumps past the return to the throw. Since id is reassigned before each
    // lookup, it then names the view that was not found.
    missingId: {
      id = R.id.ll_write_code;
      LinearLayoutCompat llWriteCode = ViewBindings.findChildViewById(rootView, id);
      if (llWriteCode == null) {
        break missingId;
      }

      id = R.id.sv_qr_reader;
      ZXingScannerView svQrReader = ViewBindings.findChildViewById(rootView, id);
      if (svQrReader == null) {
        break missingId;
      }

      id = R.id.tv_qr_scan_description;
      TextView tvQrScanDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvQrScanDescription == null) {
        break missingId;
      }

      id = R.id.tv_write_code;
      TextView tvWriteCode = ViewBindings.findChildViewById(rootView, id);
      if (tvWriteCode == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; otherwise ClassCastException
      // is thrown here.
      return new FragmentCardCompanyCodeStep1Binding((ConstraintLayout) rootView, llWriteCode,
          svQrReader, tvQrScanDescription, tvWriteCode);
    }
    // Turns the numeric id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
