/*
 * Shows a web page in a WebView, using a URL and an optional title from intent extras, with a back
 * button that closes the screen; without a URL it finishes.
 */
package es.evvoza.alliancevending;

import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivitySocialNetworksBinding;

@SuppressWarnings("WeakerAccess")
public class NewsUrlActivity extends BaseActivity {

    // region Public Fields
    public static final String EXTRA_NAME_URL = "extra_name_url";
    public static final String EXTRA_NAME_TITLE = "extra_name_title";
    // endregion

    // region Private Fields
    private ActivitySocialNetworksBinding binding;
    // endregion

    // region LifeCycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialNetworksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // Both stay null when EXTRA_NAME_URL is absent, so a title sent without a URL is ignored
        // and the activity finishes.
        String url = null, title = null;

        if (getIntent().hasExtra(EXTRA_NAME_URL)) {
            url = getIntent().getStringExtra(EXTRA_NAME_URL);
            title = getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if (title != null) {
            binding.idTextViewMainTitleSocialNetwork.setText(title);
        }

        if (url != null) {
            binding.idImageButtonBackSocialNetwork.setOnClickListener(view -> finish());
            binding.idWebViewSocialNetwork.getSettings().setJavaScriptEnabled(true);
            binding.idWebViewSocialNetwork.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            // JavaScript and automatic window opening are enabled before loadUrl, so they apply to
            // the first page loaded.
            binding.idWebViewSocialNetwork.loadUrl(url);

        } else {
            finish();
        }
        // finish() does not end onCreate, so setFont still runs; binding is already set at this
        // point.
        setFont();
    }

    private void setFont() {
        Typeface interSemiBold = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        binding.idTextViewMainTitleSocialNetwork.setTypeface(interSemiBold);
    }

    // endregion
}
