/*
 * Shows a web page in an embedded WebView, taking the URL and an optional title from the launching
 * intent's extras. Without a URL extra the screen closes straight away. Links followed inside the
 * page stay in the same WebView. Back first steps through the page history and only leaves the
 * screen when there is none.
 */
package es.evvoza.alliancevending;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivityFaqsUrlBinding;

public class FaqsUrlActivity extends BaseActivity {
    public static final String EXTRA_NAME_URL = "extra_name_url";
    public static final String EXTRA_NAME_TITLE = "extra_name_title";

    private ActivityFaqsUrlBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityFaqsUrlBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        String UrlWeb = null;
        String title = null;
        // The title is read only when a URL extra is present, so a title sent without a URL is
        // never shown.
        if (getIntent().hasExtra(EXTRA_NAME_URL)) {
            UrlWeb = getIntent().getStringExtra(EXTRA_NAME_URL);
            title = getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if (title != null) {
            binding.idTextViewMainTitleFaqs.setText(title);
        }

        if (UrlWeb != null) {
            binding.idImageButtonBackFaqs.setOnClickListener(v -> onBackPressed());

            binding.idWebViewFaqs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Returning true after loading the URL ourselves keeps every followed link inside this
            // WebView instead of handing it to another app.
            binding.idWebViewFaqs.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    view.loadUrl(url);
                    return true;
                }
            });

            binding.idWebViewFaqs.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            WebSettings webSettings = binding.idWebViewFaqs.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
            binding.idWebViewFaqs.loadUrl(UrlWeb);
        } else {
            // finish() only schedules the close, so setFont below still runs on this path.
            finish();
        }

        setFont();
    }

    @Override
    public void onBackPressed() {
        // With earlier pages in the WebView history, back returns to the previous page; the
        // activity itself closes only from the first page.
        if (binding.idWebViewFaqs.canGoBack()) {
            binding.idWebViewFaqs.goBack();
        } else {
            super.onBackPressed();
        }
    }

    private void setFont() {
        Typeface tfFontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        binding.idTextViewMainTitleFaqs.setTypeface(tfFontRegular);
    }
}
