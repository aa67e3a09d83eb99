/*
 * Shows a legal page in a WebView below an action bar titled with the privacy policy string. The
 * URL is taken from the EXTRA_NAME_URL intent extra when present, and otherwise from the legal
 * notice string resource.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivityNewAccountPrivacyPolicyBinding;

public class NewAccountPrivacyPolicyActivity extends BaseActivity {

    /**
     * Intent extra key that callers set to choose which page loads instead of the default.
     */
    public static final String EXTRA_NAME_URL = "extra_name_url";

    // ViewBinding
    private ActivityNewAccountPrivacyPolicyBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewAccountPrivacyPolicyBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String url = getResources().getString(R.string.app_legal_notice);
        if (getIntent().hasExtra(EXTRA_NAME_URL))
            url = getIntent().getStringExtra(EXTRA_NAME_URL);

        // setActionBar comes from BaseActivity and takes the title as a string resource id.
        setActionBar(R.string.new_account_privacy_policy_title);

        // WebView
        binding.idWebViewNewAccounttPrivacyPolicy.getSettings().setJavaScriptEnabled(true);
        // JavaScript and script-opened windows are enabled before loadUrl, so the page's scripts
        // are active on its first load.
        binding.idWebViewNewAccounttPrivacyPolicy.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        binding.idWebViewNewAccounttPrivacyPolicy.loadUrl(url);

        // Font
        setFont();
    }


    private void setFont() {
        ResourcesCompat.getFont(this, R.font.dmsans_regular);
    }
}
