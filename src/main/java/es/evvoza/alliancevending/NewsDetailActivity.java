/*
 * Shows one news item received in the intent under NEWS_RSS_ITEM: its image, date and HTML
 * description. onCreate sets up the layout, the progress animation and the fonts, or finishes if
 * the extra is missing. The first onResume, guarded by isLoaded, copies two font files from assets
 * into private storage and then fills the views. The progress view is hidden when the description
 * WebView finishes loading.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.core.content.res.ResourcesCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.databinding.ActivityNewsDetailBinding;
import es.evvoza.alliancevending.model.NewsRssItem;

import java.io.FileOutputStream;
import java.io.InputStream;

public class NewsDetailActivity extends BaseActivity {

    // region Public Fields
    @SuppressWarnings("WeakerAccess")
    public static final String NEWS_RSS_ITEM = "news_rss";
    // endregion

    // region Private Fields
    private  ActivityNewsDetailBinding binding;

    // endregion

    private boolean isLoaded = false;

    // region LifeCycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityNewsDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.news_title);

        binding.idWebViewNewsDetailProgressBar.getSettings().setJavaScriptEnabled(true);
        binding.idWebViewNewsDetailProgressBar.loadUrl(getString(R.string.animation_asset));
        // Show progress bar
        showProgressBar();

        // Get Intent and Data
        Bundle extras = getIntent().getExtras();

        // finish() only schedules closing, so onCreate returns normally, but setFont is skipped.
        if (extras == null || !extras.containsKey(NEWS_RSS_ITEM)) {
            // Finish if no extras or News Rss Item
            finish();
        } else {
            setFont();

        }
    }



    @Override
    protected void onResume() {
        super.onResume();
        recordEvent("FeedDetail");
        if(!isLoaded) {
            isLoaded=true;
            // Get Intent and Data
            Bundle extras = getIntent().getExtras();

            if (extras == null || !extras.containsKey(NEWS_RSS_ITEM)) {
                // Finish if no extras or News Rss Item
                finish();
            } else {

                // MODE_PRIVATE in openFileOutput replaces any earlier copy, so these files are
                // rewritten each time the activity is created.
                copyFileInterRegular();
                copyFileInterBold();
                // Set News to UI
                NewsRssItem news = extras.getParcelable(NEWS_RSS_ITEM);
                // If the extra holds null, the image, date and description are left as the layout
                // defines them.
                if(news != null){
                    // News Image

                    Glide.with(this)
                            .load(news.getUrlImg())
                            .apply(new RequestOptions().placeholder(R.drawable.img_default_news).centerCrop().error(R.drawable.img_default_news))
                            .into(binding.idImageViewNewsDetail);

                    // News Date
                    binding.idTextViewNewsDetailDate.setText(news.getDate());

                    // News Description
                    binding.idTextViewNewsDetailDescription.getSettings().setJavaScriptEnabled(true);
                    binding.idTextViewNewsDetailDescription.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
                    binding.idTextViewNewsDetailDescription.getSettings().setAllowFileAccess(true);
                    // The base URL is null, so relative links in the description have nothing to
                    // resolve against; "about:blank" is used as the history URL.
                    binding.idTextViewNewsDetailDescription.loadDataWithBaseURL(null, news.getDescription(), "text/html", "utf-8", "about:blank");
                    // Set after loadDataWithBaseURL; onPageFinished is the only place that hides
                    // the progress view.
                    binding.idTextViewNewsDetailDescription.setWebViewClient(new WebViewClient() {
                        @Override
                        public void onPageFinished(WebView view, String url) {
                            hideProgressBar();
                        }
                    });

                    // News Image
                    binding.idImageViewNewsDetail.setTag(news.getLink());
                    binding.idImageViewNewsDetail.setOnClickListener(view -> {
                    });
                }
             }

        }

    }
    // endregion

    // region Private Methods
    private void showProgressBar() {
        binding.idViewNewsDetailProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        binding.idViewNewsDetailProgressBar.setVisibility(View.GONE);
    }

    /**
     * Copies the asset in 1024-byte chunks until read returns -1. Any exception is printed and
     * swallowed, so a failed copy does not stop the views from being filled.
     */
    private void copyFileInterRegular() {
        try {
                String outFileName = "InterRegular.ttf";
                int length;
                FileOutputStream fos = this.openFileOutput(outFileName, Context.MODE_PRIVATE);

                InputStream assetStream = getAssets().open("fonts/Inter-Regular.ttf");
                byte[] buffer = new byte[1024];
                while ((length = assetStream.read(buffer)) > 0)
                {
                    fos.write(buffer, 0, length);
                }
                fos.close();
                assetStream.close();
        }
        catch (Exception e) {
            System.out.println("Exception in copyFile:: "+e.getMessage());
        }
    }

    /**
     * Same chunked copy as copyFileInterRegular, from another asset to another file name.
     */
    private void copyFileInterBold() {
        try {
            String outFileName = "InterBold.otf";
            int length;
            FileOutputStream fos = this.openFileOutput(outFileName, Context.MODE_PRIVATE);

            InputStream assetStream = getAssets().open("fonts/Inter-Bold.ttf");
            byte[] buffer = new byte[1024];
            while ((length = assetStream.read(buffer)) > 0)
            {
                fos.write(buffer, 0, length);
            }
            fos.close();
            assetStream.close();
        }
        catch (Exception e) {
            System.out.println("Exception in copyFile:: "+e.getMessage());
        }
    }

    /**
     * Only the date and author views get the font here; the description is rendered by its
     * WebView.
     */
    private void setFont() {
        Typeface interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        binding.idTextViewNewsDetailDate.setTypeface(interRegular);
        binding.idTextViewNewsDetailAuthor.setTypeface(interRegular);
    }
    // endregion
}
