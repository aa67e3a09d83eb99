/*
 * Shows the web page whose URL is passed as an intent extra, with an optional title, and lets
 * embedded videos play full screen. For full screen, a WebChromeClient adds the video's custom
 * view to the window's decor view and later restores the UI flags and orientation it saved.
 * Without a URL extra the activity finishes immediately. The page is loaded only on first
 * creation; on recreation the WebView's history is saved to and restored from the instance state
 * bundle.
 */
package es.evvoza.alliancevending;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivityFaqBinding;

public class MoreInfoWebViewActivity extends BaseActivity {

    /**
     * Intent extra keys: the URL is required, the title is optional.
     */
    public static final String EXTRA_NAME_URL = "extra_name_url";
    public static final String EXTRA_NAME_TITLE = "extra_name_title";

    private ActivityFaqBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        String faqUrl = null;
        String faqTitle=null;

        // The title is read only when a URL extra is present, so a title without a URL is ignored.
        if (getIntent().hasExtra(EXTRA_NAME_URL)) {
            faqUrl = getIntent().getStringExtra(EXTRA_NAME_URL);
            faqTitle= getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if (faqTitle!= null) {
            binding.idTextViewMainTitleFaq.setText(faqTitle);
        }

        if (faqUrl!=null) {

            binding.idImageButtonBackFaq.setOnClickListener(view -> finish());

            // A plain WebViewClient keeps link navigation inside this WebView instead of handing
            // links to another app.
            binding.idWebViewFaq.setWebViewClient(new WebViewClient());

            WebSettings webSettings = binding.idWebViewFaq.getSettings();
            webSettings.setJavaScriptEnabled(true);
            webSettings.setAllowFileAccess(true);
            webSettings.setCacheMode(WebSettings.LOAD_DEFAULT); // Use the default cache mode, which varies based on navigation type and history

            binding.idWebViewFaq.setWebChromeClient(new MyChrome());

            // After recreation, loading is skipped because onRestoreInstanceState restores the
            // previous page and history.
            if (savedInstanceState == null)
                binding.idWebViewFaq.loadUrl(faqUrl);

        } else {
            // finish does not return early, so setFont below still runs.
            finish();
        }

        setFont();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The WebView writes its back/forward state into the same bundle that
        // onRestoreInstanceState reads.
        binding.idWebViewFaq.saveState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        binding.idWebViewFaq.restoreState(savedInstanceState);
    }
    private void setFont() {
        Typeface typefaceDMRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        binding.idTextViewMainTitleFaq.setTypeface(typefaceDMRegular);

    }


    /**
     * Holds the state it changed for full-screen video, so that onHideCustomView can put the
     * window back.
     */
    private class MyChrome extends WebChromeClient {

        private View mCustomView;
        private CustomViewCallback mCustomViewCallback;
        protected FrameLayout mFullscreenContainer;
        private int mOriginalOrientation;
        private int mOriginalSystemUiVisibility;

        MyChrome() {}

        public Bitmap getDefaultVideoPoster()
        {
            // A poster image is supplied only while a custom view is on screen.
            if (mCustomView == null) {
                return null;
            }
            return BitmapFactory.decodeResource(getApplicationContext().getResources(), 2130837573);
        }

        /**
         * Reverses onShowCustomView and relies on it having run first, because it uses the saved
         * callback, flags and orientation.
         */
        public void onHideCustomView()
        {
            ((FrameLayout)getWindow().getDecorView()).removeView(this.mCustomView);
            this.mCustomView = null;
            getWindow().getDecorView().setSystemUiVisibility(this.mOriginalSystemUiVisibility);
            setRequestedOrientation(this.mOriginalOrientation);
            this.mCustomViewCallback.onCustomViewHidden();
            this.mCustomViewCallback = null;
        }

        public void onShowCustomView(View view, CustomViewCallback callback)
        {
            // A show request while a video is already full screen hides the current one instead of
            // showing a second.
            if (this.mCustomView != null)
            {
                onHideCustomView();
                return;
            }
            this.mCustomView = view;
            // The original UI flags and orientation are saved before anything changes, so hiding
            // can restore them exactly.
            this.mOriginalSystemUiVisibility = getWindow().getDecorView().getSystemUiVisibility();
            this.mOriginalOrientation = getRequestedOrientation();
            this.mCustomViewCallback = callback;
            ((FrameLayout)getWindow().getDecorView()).addView(this.mCustomView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            // Immersive fullscreen flags for the custom (video) view
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        }
    }
}
