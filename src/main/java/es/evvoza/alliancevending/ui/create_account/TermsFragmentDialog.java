/*
 * Shows the legal notice in a bottom sheet. A WebView loads the page whose address is stored in
 * the app_legal_notice string resource, and a back icon closes the sheet. The binding is created
 * in onCreateView and used in onViewCreated, so the page load and the click setup run only after
 * the layout exists.
 */
package es.evvoza.alliancevending.ui.create_account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.FragmentTermsDialogBinding;

public class TermsFragmentDialog extends BottomSheetDialogFragment {

    private FragmentTermsDialogBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = FragmentTermsDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The page load comes after super.onViewCreated, once the binding's views are attached.
        setWebView();
        // dismiss() closes the bottom sheet through the standard DialogFragment path, as a system
        // back or outside tap would.
        binding.ivBack.setOnClickListener(v -> {
            dismiss();
        });
    }

    private void setWebView(){
        // The address comes from a string resource rather than code, so it can be changed per
        // build or locale without touching this class.
        String url = getResources().getString(R.string.app_legal_notice);
        binding.wvNewAccountPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        binding.wvNewAccountPrivacyPolicy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.wvNewAccountPrivacyPolicy.loadUrl(url);
    }
}
