/*
 * Opens the page at the EXTRA_NAME_URL intent extra in a WebView, with the EXTRA_NAME_TITLE extra
 * as the header text. Without a URL the activity finishes; with one, the back button closes the
 * screen and each link followed inside the page loads in the same WebView.
 */
package es.evvoza.alliancevending;

import android.graphics.Typeface;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivitySocialNetworksBinding;

public class PauseNiceUrlActivity extends BaseActivity {

    public static final String EXTRA_NAME_TITLE = "extra_name_title";
    public static final String EXTRA_NAME_URL = "extra_name_url";

    private ActivitySocialNetworksBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivitySocialNetworksBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String title = null;
        String url = null;

        // The title is read only when the URL key is present; a key holding null still leaves url
        // null, which leads to finish below.
        if (getIntent().hasExtra(EXTRA_NAME_URL))
        {
            url = getIntent().getStringExtra(EXTRA_NAME_URL);
            title = getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if (title != null)
            binding.idTextViewMainTitleSocialNetwork.setText(title);

        if (url != null)
        {
            // The back button is wired only on the URL branch.
            binding.idImageButtonBackSocialNetwork.setOnClickListener(view -> finish());

            binding.idWebViewSocialNetwork.getSettings().setJavaScriptEnabled(true);
            binding.idWebViewSocialNetwork.setWebViewClient(new WebViewClient()
            {
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url)
                {
                    // Loading the URL here and returning true keeps each navigation inside this
                    // WebView instead of passing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
            binding.idWebViewSocialNetwork.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.idWebViewSocialNetwork.loadUrl(url);
        } else
            finish();

        // finish() does not end onCreate, so the font is applied on both branches.
        setFont();
    }

    private void setFont()
    {
        Typeface interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        binding.idTextViewMainTitleSocialNetwork.setTypeface(interRegular);
    }
}
