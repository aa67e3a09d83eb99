/*
 * Shows a list of news items read from an RSS feed whose address comes from a string resource.
 * onCreate attaches NewsRecyclerViewAdapter to the RecyclerView, loads a progress animation into a
 * WebView and loads the fonts, then starts GetRssDataTask. The task shows the progress view, reads
 * the feed on a background thread and passes the result to updateListNews, which replaces the
 * adapter's list. Each row stores its item as the view tag, so a tap opens NewsDetailActivity with
 * that item as an extra. A session-expired result from a child activity closes this screen as
 * well.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.databinding.ActivityNewsBinding;
import es.evvoza.alliancevending.model.NewsRssItem;
import es.evvoza.alliancevending.utils.RssReader;

import java.util.ArrayList;
import java.util.List;

public class NewsActivity extends BaseActivity {

    // region Private Fields
    private static final int REQUEST_CODE_SESSION_EXPIRED = 221;
    private ActivityNewsBinding binding;
    /**
     * Created in onCreate before the RSS task starts, so it is already set when onPostExecute
     * calls updateListNews.
     */
    private NewsRecyclerViewAdapter recyclerViewAdapter;

    /**
     * setFont fills these fields in onCreate. ViewHolderNews reads interBold and interExtraLight
     * in its constructor. Holders are only created once the adapter has items, and that happens
     * after the task finishes, so the fonts are loaded by then.
     */
    private Typeface interBold;
    private Typeface interRegular;
    private Typeface interExtraLight;
    // endregion

    // region LifeCycle

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityNewsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.news_title);

        // Set Adapter to RV
        recyclerViewAdapter = new NewsRecyclerViewAdapter();
        binding.idRecyclerViewNews.setAdapter(recyclerViewAdapter);


        // JavaScript is enabled before loadUrl, so the animation page runs with it from its first
        // load.
        binding.idWebViewNewsProgressBar.getSettings().setJavaScriptEnabled(true);
        binding.idWebViewNewsProgressBar.loadUrl(getResources().getString(R.string.animation_asset));
        setFont();
        // Load News (Show progressbar)
        new GetRssDataTask().execute(getResources().getString(R.string.rss_url_news));

    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every resume, so coming back from a news detail records the event again.
        recordEvent("FeedAlliance");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Other request codes are ignored. For the session-expired code, this activity returns
        // RESULT_FIRST_USER to its own caller and closes, whatever resultCode the child returned,
        // so the expiry is passed up the chain.
        if (requestCode != REQUEST_CODE_SESSION_EXPIRED) {
            return;
        }

        setResult(RESULT_FIRST_USER);
        finish();
    }


    // endregion

    private void showProgressBar() {
        binding.idViewNewsProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        binding.idViewNewsProgressBar.setVisibility(View.GONE);
    }

    /**
     * A null list, which doInBackground returns on failure, reaches update and empties the
     * adapter.
     */
    private void updateListNews(List<NewsRssItem> newsRssItems) {
        // Check recyclerview adapter
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.update(newsRssItems);
        }
    }

    private void setFont() {

        interBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        interExtraLight = ResourcesCompat.getFont(this, R.font.dmsans_light);
    }


    // region ViewHolder
    public class ViewHolderNews extends RecyclerView.ViewHolder {

        /**
         * Kept so bindNewsVo can set the tag and the click listener on the row's root view.
         */
        private final View itemView;
        private final ImageView itemNewsImageView;
        private final TextView itemNewsDateTextView;
        private final TextView itemNewsAuthorTextView;
        private final TextView itemNewsTitleTextView;

        ViewHolderNews(@NonNull View itemView) {
            super(itemView);

            // Set ItemView
            this.itemView = itemView;

            // Set ImageView
            itemNewsImageView = itemView.findViewById(R.id.id_image_view_news_item);
            itemNewsDateTextView = itemView.findViewById(R.id.id_text_view_news_item_date);
            itemNewsAuthorTextView = itemView.findViewById(R.id.id_text_view_news_item_author);
            itemNewsTitleTextView = itemView.findViewById(R.id.id_text_view_news_item_title);

            // Both header and item layouts go through this constructor, so both must contain these
            // four view IDs. Otherwise findViewById returns null and setTypeface throws.
            itemNewsDateTextView.setTypeface(interExtraLight);
            itemNewsAuthorTextView.setTypeface(interExtraLight);
            itemNewsTitleTextView.setTypeface(interBold);

        }

        private void bindNewsVo(NewsRssItem newsRssItem) {

            // The click listener reads the item back from the tag at click time, so a recycled
            // holder opens the item it is showing now.
            itemView.setTag(newsRssItem);

            // The application context ties the load to the app's lifecycle, not this activity's.
            // centerInside scales the image without cropping it, and a failed load shows the
            // default news drawable.
            Glide.with(getApplicationContext())
                    .load(newsRssItem.getUrlImg())
                    .apply(new RequestOptions().centerInside().error(R.drawable.img_default_news))
                    .into(itemNewsImageView);
            itemNewsDateTextView.setText(newsRssItem.getDate());
            itemNewsTitleTextView.setText(newsRssItem.getTitle());


            // Set OnClickListener (ItemView)
            itemView.setOnClickListener(view -> {

                // The tag was set by bindNewsVo on this same view, so the cast matches the stored
                // NewsRssItem.
                NewsRssItem news = (NewsRssItem) view.getTag();

                Intent intent = new Intent(getApplicationContext(), NewsDetailActivity.class);
                intent.putExtra(NewsDetailActivity.NEWS_RSS_ITEM, news);
                startActivity(intent);
            });

        }

    }

    public class NewsRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolderNews> {
        /**
         * The view types only choose the layout to inflate; both types use ViewHolderNews and the
         * same binding.
         */
        private static final int ITEM_VIEW_TYPE_HEADER = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;

        /**
         * The adapter owns this list: update copies the caller's items into it, so later changes
         * to the caller's list do not reach the adapter.
         */
        private final List<NewsRssItem> newsVoList = new ArrayList<>();

        NewsRecyclerViewAdapter() {
        }

        @NonNull
        @Override
        public ViewHolderNews onCreateViewHolder(@NonNull ViewGroup parent, int itemType) {

            View myView;

            // Check if is Header or Item
            if (itemType == ITEM_VIEW_TYPE_HEADER) {
                myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_news_item_header, parent, false);
            } else {
                myView = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_news_items, parent, false);
            }

            return new ViewHolderNews(myView);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolderNews holder, int position) {
            // Position 0 uses the header layout but is still bound to item 0. With three items,
            // the header shows item 0 and positions 1 and 2 show items 1 and 2.
            holder.bindNewsVo(newsVoList.get(position));
        }

        @Override
        public int getItemCount() {
            return newsVoList.size();
        }

        /**
         * Clears before refilling, so a null argument leaves an empty list. notifyDataSetChanged
         * then redraws every row.
         */
        void update(List<NewsRssItem> newsVoList) {
            this.newsVoList.clear();

            if (newsVoList != null) {
                this.newsVoList.addAll(newsVoList);
            }

            //noinspection NotifyDataSetChanged
            notifyDataSetChanged();
        }

        // Get ViewType (Header/Item)
        @Override
        public int getItemViewType(int position) {
            // Only the first position is a header; an empty list asks for no view types at all.
            if (position == 0) {
                return ITEM_VIEW_TYPE_HEADER;
            } else {
                return ITEM_VIEW_TYPE_ITEM;
            }
        }

    }
    // endregion

    // region AsyncTask - GetRssDataTask

    private class GetRssDataTask extends AsyncTask<String, Void, List<NewsRssItem>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Show progress bar
            showProgressBar();
        }

        @Override
        protected List<NewsRssItem> doInBackground(String... params) {
            // Logs the thread name, which shows that the work runs off the main thread.
            Log.d("SchoolAlerts", Thread.currentThread().getName());
            try {
                // Any exception while reading or parsing the feed is logged and turned into null,
                // which onPostExecute passes on, leaving the list empty.
                RssReader rssReader = new RssReader(params[0], getApplicationContext());
                return rssReader.getItemsNews();
            } catch (Exception e) {
                Log.e("SchoolAlerts", String.valueOf(e.getMessage()), e);
                return null;
            }
        }


        @Override
        protected void onPostExecute(List<NewsRssItem> newsRssItems) {
            // If the activity was destroyed while the task ran, its views are left alone.
            if (!isDestroyed()) {
                updateListNews(newsRssItems);
                hideProgressBar();
            }
        }
    }
    // endregion

}
