/*
 * Shows a web page, passed in by intent extras, inside a WebView, with an optional title above it.
 * The back button and the web settings are set up only when a URL arrives; without one the screen
 * finishes at once.
 */
package es.evvoza.alliancevending;

import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivityLegalsBinding;

public class LegalsActivity extends BaseActivity
{
    /**
     * Intent extra keys. The title is read only when the URL extra is present, so a title sent on
     * its own is ignored.
     */
    public static final String EXTRA_NAME_URL = "extra_name_url";
    public static final String EXTRA_NAME_TITLE = "extra_name_title";

    /** Binding. */
    private ActivityLegalsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        binding = ActivityLegalsBinding.inflate(this.getLayoutInflater());
        setContentView(binding.getRoot());

        String url = null;
        String title = null;
        if (this.getIntent().hasExtra(EXTRA_NAME_URL)) {
            url = this.getIntent().getStringExtra(EXTRA_NAME_URL);
            title = this.getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if (title != null) {
            binding.idTextViewMainTitleLegals.setText(title);
        }
        
        // With no URL there is nothing to show, so the activity finishes. setFont still runs
        // afterwards because it sits after the branch.
        if (url != null) {
            binding.idImageButtonBackLegals.setOnClickListener(v -> finish());
            binding.idWebViewLegals.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            binding.idWebViewLegals.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
            // Scripts run in the loaded page and may open windows without a user gesture.
            binding.idWebViewLegals.getSettings().setJavaScriptEnabled(true);
            binding.idWebViewLegals.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.idWebViewLegals.loadUrl(url);
        } else {
            finish();
        }
        setFont();
    }

    /**
     * Put specifics fonts in all text views.
     */
    private void setFont ()
    {
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        binding.idTextViewMainTitleLegals.setTypeface(fontRegular);
    }

}
