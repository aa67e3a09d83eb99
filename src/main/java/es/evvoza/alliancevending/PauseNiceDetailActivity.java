/*
 * Shows one feed item handed over in the launching intent: a header image, its date and an HTML
 * description rendered in a WebView, under a loading overlay that plays an animation page.
 * onCreate builds the layout, starts the overlay animation, shows the overlay and sets typefaces,
 * while onResume does the actual loading just once per instance, guarded by isLoaded. Both methods
 * check for the item extra and finish the activity if it is absent. The overlay is hidden only
 * when the description WebView reports that its page has finished loading.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.databinding.ActivityPauseNiceDetailBinding;
import es.evvoza.alliancevending.model.PauseNiceRssItem;

import java.io.FileOutputStream;
import java.io.InputStream;

public class PauseNiceDetailActivity extends BaseActivity {

    /**
     * Intent extra key; its value must be a Parcelable PauseNiceRssItem, since onResume reads it
     * back with getParcelable.
     */
    public static final String PAUSE_NICE_RSS_ITEM = "pause_nice_rss";

    private ActivityPauseNiceDetailBinding binding;

    /**
     * Set on the first onResume, so later resumes of the same instance (for example after coming
     * back from another screen) only record the event and do not reload the image and HTML.
     */
    private boolean isLoaded = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityPauseNiceDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.pause_nice_title);

        // JavaScript must be on before loadUrl for the animation page's scripts to run inside the
        // overlay WebView.
        binding.idWebViewPauseNiceDetailProgressBar.getSettings().setJavaScriptEnabled(true);
        binding.idWebViewPauseNiceDetailProgressBar.loadUrl(getString(R.string.animation_asset));

        // Visible from creation; hideProgressBar in the description client's onPageFinished is the
        // only call that hides it.
        showProgressBar();

        Bundle extras = getIntent().getExtras();
        // Without the extra the screen finishes at once; onResume repeats the same check because
        // it runs after onCreate even when finish was requested.
        if (extras != null && extras.containsKey(PAUSE_NICE_RSS_ITEM))
        {
            setFont();
        } else
            finish();
    }

    @Override
    protected void onResume() {
        super.onResume();

        recordEvent("FeedDetail");

        if (!isLoaded)
        {
            isLoaded = true;
            Bundle extras = getIntent().getExtras();
            if (extras != null && extras.containsKey(PAUSE_NICE_RSS_ITEM))
            {
                // Both font assets are copied into app-private storage before the description HTML
                // loads; openFileOutput in MODE_PRIVATE truncates, so each new instance overwrites
                // the earlier copies.
                copyFileInterRegular();
                copyFileInterBold();

                PauseNiceRssItem rssItem = extras.getParcelable(PAUSE_NICE_RSS_ITEM);
                if (rssItem != null)
                {
                    // The same default drawable is shown while Glide loads the image and if the
                    // load fails; centerCrop fills the view and trims the longer side.
                    RequestOptions requestOptions = new RequestOptions()
                            .placeholder(R.drawable.img_default_news)
                            .centerCrop()
                            .error(R.drawable.img_default_news);

                    Glide.with(getApplicationContext())
                            .load(rssItem.getUrlImg())
                            .apply(requestOptions)
                            .into(binding.idImageViewPauseNiceDetail);

                    binding.idTextViewPauseNiceDetailDate.setText(rssItem.getDate());

                    binding.idTextViewPauseNiceDetailDescription.getSettings().setJavaScriptEnabled(true);
                    binding.idTextViewPauseNiceDetailDescription.getSettings().setPluginState(WebSettings.PluginState.ON);
                    binding.idTextViewPauseNiceDetailDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    binding.idTextViewPauseNiceDetailDescription.getSettings().setAllowFileAccess(true);
                    binding.idTextViewPauseNiceDetailDescription.setScrollBarStyle(View.SCROLLBARS_OUTSIDE_OVERLAY);
                    // The description string is rendered as UTF-8 HTML with a null base URL, and
                    // "about:blank" is recorded as the history URL.
                    binding.idTextViewPauseNiceDetailDescription.loadDataWithBaseURL(null, rssItem.getDescription(), "text/html", "utf-8", "about:blank");

                    // WebView loads asynchronously, so a client installed right after
                    // loadDataWithBaseURL in the same main-thread pass still receives
                    // onPageFinished for that load.
                    binding.idTextViewPauseNiceDetailDescription.setWebViewClient(new WebViewClient()
                    {
                        @Override
                        public void onPageFinished(WebView view, String url)
                        {
                            hideProgressBar();
                        }
                    });

                    // The item's link is kept as the image view's tag.
                    binding.idImageViewPauseNiceDetail.setTag(rssItem.getLink());
                    binding.idImageViewPauseNiceDetail.setOnClickListener(new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                        }
                    });
                }
            } else
                finish();
        }
    }

    /**
     * Hands the URL and the screen title to PauseNiceUrlActivity under that class's own extra
     * keys.
     */
    private void goToLink(String url)
    {
        Intent intent = new Intent(this, PauseNiceUrlActivity.class);
        intent.putExtra(PauseNiceUrlActivity.EXTRA_NAME_TITLE, getString(R.string.pause_nice_title));
        intent.putExtra(PauseNiceUrlActivity.EXTRA_NAME_URL, url);
        startActivity(intent);
    }

    private void showProgressBar()
    {
        binding.idViewPauseNiceDetailProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar()
    {
        binding.idViewPauseNiceDetailProgressBar.setVisibility(View.GONE);
    }

    /**
     * Copies assets/fonts/Inter-Regular.ttf to the private file InterRegular.ttf in 1024-byte
     * chunks; read returns -1 at end of stream, which ends the loop. Any exception is only
     * printed, so loading continues even when the copy fails.
     */
    private void copyFileInterRegular()
    {
        try
        {
            String fileFont = "InterRegular.ttf";

            FileOutputStream out = openFileOutput(fileFont, MODE_PRIVATE);
            InputStream in = getAssets().open("fonts/" + "Inter-Regular.ttf");

            int read;
            byte[] buffer = new byte[1024];
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

        } catch (Exception e)
        {
            System.out.println("Exception in copyFile:: " + e.getMessage());
        }
    }

    /**
     * Same copy loop as the regular font, for assets/fonts/Inter-Bold.otf into the private file
     * InterBold.otf.
     */
    private void copyFileInterBold()
    {
        try
        {
            String fileFont = "InterBold.otf";

            FileOutputStream out = openFileOutput(fileFont, MODE_PRIVATE);
            InputStream in = getAssets().open("fonts/" + "Inter-Bold.otf");

            int read;
            byte[] buffer = new byte[1024];
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
            out.close();
            in.close();

        } catch (Exception e)
        {
            System.out.println("Exception in copyFile:: " + e.getMessage());
        }
    }

    /**
     * Loads the font resource once and applies it to both the date and the author text views.
     */
    private void setFont()
    {
        Typeface interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        binding.idTextViewPauseNiceDetailDate.setTypeface(interRegular);
        binding.idTextViewPauseNiceDetailAuthor.setTypeface(interRegular);
    }
}
