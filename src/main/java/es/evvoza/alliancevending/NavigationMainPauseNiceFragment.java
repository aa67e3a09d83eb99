/*
 * Shows a scrolling list of entries from the "pause" RSS feed and opens a detail screen for the
 * tapped one. When the view is created, it records this screen as the last one visited, attaches
 * an empty adapter, starts a loading animation and loads fonts. It then starts GetRssDataTask,
 * which shows a progress overlay, reads the feed off the main thread, hands the result to the
 * adapter and hides the overlay. View holders read the typeface fields when they are built, so
 * setFont must run before any row exists; rows appear only after the task's update, which comes
 * after setFont.
 */
package es.evvoza.alliancevending;

import android.annotation.SuppressLint;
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
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.databinding.FragmentNavigationMainPauseNiceBinding;
import es.evvoza.alliancevending.model.PauseNiceRssItem;
import es.evvoza.alliancevending.utils.RssReader;

import java.util.ArrayList;
import java.util.List;

public class NavigationMainPauseNiceFragment extends BaseFragment {

    /**
     * Set in onCreateView; every later view access goes through it, so nothing may touch it before
     * onCreateView returns.
     */
    private FragmentNavigationMainPauseNiceBinding binding;

    /**
     * Both stay null until setFont runs while the fragment is added; view holders copy them at
     * construction, so later changes never reach existing rows.
     */
    private Typeface interBold;
    private Typeface interExtraLight;

    /**
     * Kept as a field so the background task's result can be pushed into the list the RecyclerView
     * shows.
     */
    private PauseNiceRecyclerViewAdapter recyclerViewAdapter;

    static Fragment newInstance() {
        return new NavigationMainPauseNiceFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainPauseNiceBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Stores this screen's tag and the access time in the shared StateStorage instance, then
        // calls saveState; the recharge screen runs the same three steps with its own tag.
        StateStorage.getInstance(requireContext()).setLastFragmentMainActivity("tag_fragment_pause_nice");
        StateStorage.getInstance(requireContext()).setTimeLastAccess(System.currentTimeMillis());
        StateStorage.getInstance(requireContext()).saveState(requireContext());

        // The adapter starts with an empty list, so the RecyclerView shows nothing until the task
        // delivers items.
        recyclerViewAdapter = new PauseNiceRecyclerViewAdapter();
        binding.idRecyclerViewPauseNice.setAdapter(recyclerViewAdapter);

        // The WebView plays the loading animation named by a string resource; JavaScript is
        // switched on before loadUrl so it applies to that page.
        binding.idWebViewPauseNiceProgressBar.getSettings().setJavaScriptEnabled(true);
        binding.idWebViewPauseNiceProgressBar.loadUrl(getString(R.string.animation_asset));

        setFont();

        // The feed URL comes from resources; execute runs onPreExecute on the calling thread,
        // which shows the overlay, before doInBackground starts.
        final String rssUrl = getString(R.string.rss_url_pause);
        new GetRssDataTask().execute(rssUrl);
    }

    private void showProgressBar() {
        binding.idViewPauseNiceProgressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        binding.idViewPauseNiceProgressBar.setVisibility(View.GONE);
    }

    /**
     * A null list is passed through unchanged, and the adapter's update treats it as empty.
     */
    private void updateListPauseNice(final List<PauseNiceRssItem> pauseNiceRssList) {
        if (recyclerViewAdapter != null) {
            recyclerViewAdapter.update(pauseNiceRssList);
        }
    }

    /**
     * The isAdded guard means a call while the fragment is not added leaves both typefaces as they
     * were instead of throwing from requireContext.
     */
    private void setFont() {
        if (isAdded()) {
            interBold = ResourcesCompat.getFont(requireContext(), R.font.dmsans_bold);
            interExtraLight = ResourcesCompat.getFont(requireContext(), R.font.dmsans_light);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Holds its own copy of the items and inflates the header layout for the first position and
     * the item layout for every other. Both kinds go through the same ViewHolderPauseNice binding.
     */
    private class PauseNiceRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolderPauseNice> {

        private static final int ITEM_VIEW_TYPE_HEADER = 1;
        private static final int ITEM_VIEW_TYPE_ITEM = 2;

        /**
         * Never null; update replaces the contents, not the reference.
         */
        private List<PauseNiceRssItem> pauseNiceVoList = new ArrayList<>();

        PauseNiceRecyclerViewAdapter() {

        }

        @NonNull
        @Override
        public ViewHolderPauseNice onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View itemView;
            if (viewType == ITEM_VIEW_TYPE_HEADER) {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_pause_nice_item_header, parent, false);
            } else {
                itemView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.activity_pause_nice_items, parent, false);
            }
            return new ViewHolderPauseNice(itemView);
        }

        @Override
        public void onBindViewHolder(final ViewHolderPauseNice holder, int position) {
            holder.bindPauseNiceVo(pauseNiceVoList.get(position));
        }

        @Override
        public int getItemCount() {
            return pauseNiceVoList.size();
        }

        /**
         * Clears the list first and copies the given elements, so later changes to the caller's
         * list are not seen, and null leaves the list empty. notifyDataSetChanged then redraws
         * every row, since no finer change information is tracked.
         */
        void update(List<PauseNiceRssItem> pauseNiceVoList) {
            this.pauseNiceVoList.clear();
            if (pauseNiceVoList != null) {
                this.pauseNiceVoList.addAll(pauseNiceVoList);
            }
            notifyDataSetChanged();
        }

        // The first row uses the header layout
        @Override
        public int getItemViewType(int position) {
            // For example, a feed of 5 items gives view types 1,2,2,2,2: the first item is drawn
            // with the header layout rather than skipped.
            return position == 0 ? ITEM_VIEW_TYPE_HEADER : ITEM_VIEW_TYPE_ITEM;
        }
    }

    /**
     * Non-static inner class because it reads the fragment's typefaces and calls requireContext
     * and startActivity on the fragment.
     */
    class ViewHolderPauseNice extends RecyclerView.ViewHolder {
        private View itemView;

        private ImageView itemPauseNiceImageView;
        private TextView itemPauseNiceDateTextView;
        private TextView itemPauseNiceAuthorTextView;
        private TextView itemPauseNiceTitleTextView;

        ViewHolderPauseNice(@NonNull View itemView) {
            super(itemView);
            this.itemView = itemView;
            itemPauseNiceImageView = itemView.findViewById(R.id.id_image_view_pause_nice_item);
            itemPauseNiceDateTextView = itemView.findViewById(R.id.id_text_view_pause_nice_item_date);
            itemPauseNiceAuthorTextView = itemView.findViewById(R.id.id_text_view_pause_nice_item_author);
            itemPauseNiceTitleTextView = itemView.findViewById(R.id.id_text_view_pause_nice_item_title);
            // Typefaces are set once here, and a holder keeps them across every rebind.
            itemPauseNiceDateTextView.setTypeface(interExtraLight);
            itemPauseNiceAuthorTextView.setTypeface(interExtraLight);
            itemPauseNiceTitleTextView.setTypeface(interBold);
        }

        private void bindPauseNiceVo(final PauseNiceRssItem pauseNiceRssItem) {
            // The item is stored as the row's tag, so when a recycled row is clicked, the listener
            // reads the item it currently shows.
            itemView.setTag(pauseNiceRssItem);
            // Glide scales the image down with centerInside, without cropping, and shows the
            // default news drawable if loading fails.
            Glide.with(requireContext())
                    .load(pauseNiceRssItem.getUrlImg())
                    .apply(new RequestOptions().centerInside().error(R.drawable.img_default_news))
                    .into(itemPauseNiceImageView);
            itemPauseNiceDateTextView.setText(pauseNiceRssItem.getDate());
            itemPauseNiceTitleTextView.setText(pauseNiceRssItem.getTitle());
            // Putting the item into the Intent as an extra needs PauseNiceRssItem to be
            // Serializable or Parcelable for putExtra to accept it.
            itemView.setOnClickListener(view -> {
                final PauseNiceRssItem item = (PauseNiceRssItem) view.getTag();
                Intent pauseNiceDetailIntent = new Intent(getContext(), PauseNiceDetailActivity.class);
                pauseNiceDetailIntent.putExtra("pause_nice_rss", item);
                NavigationMainPauseNiceFragment.this.startActivity(pauseNiceDetailIntent);
            });
        }
    }

    /**
     * Inner class with an implicit reference to the fragment; onPostExecute checks isDetached
     * before touching views.
     */
    @SuppressLint("StaticFieldLeak")
    private class GetRssDataTask extends AsyncTask<String, Void, List<PauseNiceRssItem>> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            showProgressBar();
        }

        /**
         * Only the first URL is used; any exception is logged and turned into null, which the
         * adapter shows as an empty list.
         */
        @Override
        protected List<PauseNiceRssItem> doInBackground(String... strings) {
            try {
                RssReader rssReader = new RssReader(strings[0], getContext());
                return rssReader.getItemsPauseNice();
            } catch (Exception e) {
                Log.e("SchoolAlerts", String.valueOf(e.getMessage()));
                return null;
            }
        }

        @Override
        protected void onPostExecute(List<PauseNiceRssItem> items) {
            // When detached, both the list update and hiding the progress overlay are skipped.
            if (!isDetached()) {
                updateListPauseNice(items);
                hideProgressBar();
            }
        }
    }
}
