/*
 * Lists items from an RSS feed whose address is a string resource. An AsyncTask reads the feed
 * with RssReader off the UI thread, then the activity hands the result to its RecyclerView adapter
 * and hides the progress view. The adapter draws the first item with a header layout and the rest
 * with the item layout, both bound by the same view holder. Tapping a row opens
 * PauseNiceDetailActivity with that item as an extra.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import es.evvoza.alliancevending.databinding.ActivityPauseNiceBinding;
import es.evvoza.alliancevending.model.PauseNiceRssItem;
import es.evvoza.alliancevending.utils.RssReader;

import java.util.ArrayList;
import java.util.List;

public class PauseNiceActivity extends BaseActivity
{
	private static final int REQUEST_CODE_SESSION_EXPIRED = 221;

	private ActivityPauseNiceBinding binding;
	private PauseNiceRecyclerViewAdapter recyclerViewAdapter;
	private Typeface interBold;
	private Typeface interExtraLight;
	private Typeface interRegular;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityPauseNiceBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setActionBar(R.string.pause_nice_title);

		// Init the adapter
		this.recyclerViewAdapter = new PauseNiceRecyclerViewAdapter();
		binding.idRecyclerViewPauseNice.setAdapter(this.recyclerViewAdapter);

		// JavaScript is turned on before the loading-animation page named by
		// R.string.animation_asset is loaded into this WebView.
		binding.idWebViewPauseNiceProgressBar.getSettings().setJavaScriptEnabled(true);
		binding.idWebViewPauseNiceProgressBar.loadUrl(getString(R.string.animation_asset));

		// Fonts must be loaded before any view holder exists, because the holder constructor
		// applies them. The list is still empty here, and the feed task starts only after this
		// call.
		setFont();

		// load items
		new GetRssDataTask().execute(getString(R.string.rss_url_pause));
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Reports this screen as FeedNews on each return to the foreground.
		recordEvent("FeedNews");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// A result under the session-expired code closes this screen with RESULT_FIRST_USER; other
		// codes are ignored.
		switch(requestCode) {
			case REQUEST_CODE_SESSION_EXPIRED:
				setResult(RESULT_FIRST_USER);
				finish();
				break;
		}
	}


	// Network ----------------------------------------------- //

	private class GetRssDataTask extends AsyncTask<String, Void, List<PauseNiceRssItem>>
	{

		// Runs on the UI thread before doInBackground
		@Override
		protected void onPreExecute()
		{
			super.onPreExecute();
			// Show the progress bar spinner
			showProgressBar();
		}

		// Reads the RSS feed on a background thread
		@Override
		protected List<PauseNiceRssItem> doInBackground(String... params)
		{
			try {
				final RssReader rssReader = new RssReader(params[0], getApplicationContext());
				return rssReader.getItemsPauseNice();
			} catch(Exception e) {
				// Any exception from building the reader or reading the items is printed, and the
				// task returns null, which update turns into an empty list.
				e.printStackTrace();
			}
			return null;
		}

		// The method runs on the UI thread after the computation has been completed. The result of doInBackground is passed as a parameter.
		@Override
		protected void onPostExecute(final List<PauseNiceRssItem> result)
		{
			// The task can finish after the activity is destroyed; in that case the views are left
			// alone and the progress view stays as it was.
			if(!isDestroyed()) {
				updateListPauseNice(result);
				hideProgressBar();
			}
		}
	}

	// UI Methods -------------------------------------------- //

	private void showProgressBar()
	{
		this.binding.idViewPauseNiceProgressBar.setVisibility(View.VISIBLE);
	}

	private void hideProgressBar()
	{
		this.binding.idViewPauseNiceProgressBar.setVisibility(View.GONE);
	}

	private void updateListPauseNice(final List<PauseNiceRssItem> pauseNiceRssResponse)
	{
		// Update the RecyclerView values
		if(this.recyclerViewAdapter != null) {
			this.recyclerViewAdapter.update(pauseNiceRssResponse);
		}
	}

	private void setFont()
	{
		this.interBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
		this.interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
		this.interExtraLight = ResourcesCompat.getFont(this, R.font.dmsans_light);
	}


	// Adapter ----------------------------------------------- //

	public class PauseNiceRecyclerViewAdapter extends RecyclerView.Adapter<ViewHolderPauseNice>
	{
		private static final int ITEM_VIEW_TYPE_HEADER = 1;
		private static final int ITEM_VIEW_TYPE_ITEM = 2;
		private final List<PauseNiceRssItem> pauseNiceVoList = new ArrayList<>();

		PauseNiceRecyclerViewAdapter()
		{
		}

		@Override
		public ViewHolderPauseNice onCreateViewHolder(ViewGroup parent, int viewType)
		{
			final View view;
			if(viewType == ITEM_VIEW_TYPE_HEADER) {
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.activity_pause_nice_item_header, parent, false);
			} else {
				view = LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.activity_pause_nice_items, parent, false);
			}
			return new ViewHolderPauseNice(view);
		}

		@Override
		public void onBindViewHolder(ViewHolderPauseNice holder, int position)
		{
			final PauseNiceRssItem pauseNiceVo = this.pauseNiceVoList.get(position);
			holder.bindPauseNiceVo(pauseNiceVo);
		}

		@Override
		public int getItemViewType(int position)
		{
			// Position 0 gets the header layout but still holds the first feed item, which the
			// same holder binds, so that layout must contain the image and text ids the holder
			// looks up.
			if(position == 0) {
				return ITEM_VIEW_TYPE_HEADER;
			} else {
				return ITEM_VIEW_TYPE_ITEM;
			}
		}

		@Override
		public int getItemCount()
		{
			return this.pauseNiceVoList.size();
		}

		// Update/Populate the RecyclerView with new values
		void update(final List<PauseNiceRssItem> pauseNiceVo)
		{
			// Replaces rather than appends: old items are cleared first, so a null result leaves
			// the list empty.
			this.pauseNiceVoList.clear();
			if(pauseNiceVo != null) {
				this.pauseNiceVoList.addAll(pauseNiceVo);
			}
			// Notify the change in data
			notifyDataSetChanged();
		}
	}

	// Inner Class -------------------------------------------- //
	// The ViewHolder represents only one item of the RecyclerView

	public class ViewHolderPauseNice extends RecyclerView.ViewHolder
	{
		private final View itemView;
		private final ImageView itemPauseNiceImageView;
		private final TextView itemPauseNiceDateTextView;
		private final TextView itemPauseNiceAuthorTextView;
		private final TextView itemPauseNiceTitleTextView;

		// Constructor
		ViewHolderPauseNice(final View view)
		{
			super(view);
			this.itemView = view;

			this.itemPauseNiceImageView = view.findViewById(R.id.id_image_view_pause_nice_item);
			this.itemPauseNiceDateTextView = view.findViewById(R.id.id_text_view_pause_nice_item_date);
			this.itemPauseNiceAuthorTextView = view.findViewById(R.id.id_text_view_pause_nice_item_author);
			this.itemPauseNiceTitleTextView = view.findViewById(R.id.id_text_view_pause_nice_item_title);

			// load fonts
			this.itemPauseNiceDateTextView.setTypeface(interExtraLight);
			this.itemPauseNiceAuthorTextView.setTypeface(interExtraLight);
			this.itemPauseNiceTitleTextView.setTypeface(interBold);
		}

		private void bindPauseNiceVo(final PauseNiceRssItem pauseNiceVo)
		{
			// Update view
			itemView.setTag(pauseNiceVo);

			// Glide loads the item's image URL scaled to fit inside the view and falls back to the
			// default news drawable on error.
			Glide.with(getApplicationContext())
					.load(pauseNiceVo.getUrlImg())
					.apply(new RequestOptions()
							.centerInside()
							.error(R.drawable.img_default_news)
							)
					.into(this.itemPauseNiceImageView);

			this.itemPauseNiceDateTextView.setText(pauseNiceVo.getDate());
			this.itemPauseNiceTitleTextView.setText(pauseNiceVo.getTitle());

			itemView.setOnClickListener(v -> {
				// The item is read back from the view tag set at bind time, so a recycled view
				// opens the item it currently shows. Since putExtra accepts it, PauseNiceRssItem
				// is Serializable or Parcelable.
				final PauseNiceRssItem tag = (PauseNiceRssItem) v.getTag();
				final Intent intent = new Intent(getApplicationContext(), PauseNiceDetailActivity.class);
				intent.putExtra("pause_nice_rss", tag);
				startActivity(intent);
			});
		}
	}

}
