/*
 * Shows the signed-in client's notifications. On creation it fetches them from the web service
 * with the stored JWT and hands them to a NotificationsAdapter. It then switches between the list
 * and the empty-state views and saves the unread count into StateStorage. Tapping a row opens
 * NotificationActivity with the notification's HTML, URL, id and read flag, then marks it read in
 * the adapter. An expired session shows a dialog whose result, under request code 221, finishes
 * this screen with RESULT_FIRST_USER. The nested adapter and view holders bind rows from the same
 * notification type, keeping each row's data in view tags for its click handler.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import es.evvoza.alliancevending.adapter.NotificationsAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceAdapter;
import es.evvoza.alliancevending.comm.ApiAllianceCallback;
import es.evvoza.alliancevending.comm_models.WsGetNotificationsResponseVo;
import es.evvoza.alliancevending.databinding.ActivityNotificationsBinding;
import es.evvoza.alliancevending.databinding.ActivityNotificationsItemsHeaderBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationsActivity extends BaseActivity
{
	/**
	 * Request code passed to the expired-session dialog; onActivityResult matches it to close this
	 * screen.
	 */
	private static final int REQUEST_CODE_SESSION_EXPIRED = 221;

	private final Integer offset = 0;
	private ActivityNotificationsBinding binding;
	private NotificationsAdapter recyclerViewAdapter;
	private Typeface interBold;
	private Typeface interRegular;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		binding = ActivityNotificationsBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		setActionBar(R.string.notifications_title);

		// Init the adapter
		this.recyclerViewAdapter = new NotificationsAdapter(new ArrayList<>());
		// goToNotification reads the read flag before markNotificationRead runs, so
		// NotificationActivity receives the state from before the tap.
		this.recyclerViewAdapter.setOnItemClickListener(item -> {
			goToNotification(item);
			this.recyclerViewAdapter.markNotificationRead(item);
		});
		binding.idRecyclerViewNotifications.setAdapter(this.recyclerViewAdapter);

		// JavaScript is turned on before the loading-animation page named by
		// R.string.animation_asset is loaded into this WebView.
		binding.idWebViewNotificationsProgressBar.getSettings().setJavaScriptEnabled(true);
		binding.idWebViewNotificationsProgressBar.loadUrl(getString(R.string.animation_asset));

		// Loads the typefaces that ViewHolderNotifications applies when it binds a row as read or
		// unread.
		setFont();

		// Starts the fetch at once; the result arrives later through the callback below, which
		// updates the views.
		getNotificationsWs();
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every return to the foreground, not only after creation, reporting this screen
		// under the name Notifications.
		recordEvent("Notifications");
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Only the session-expired code is handled; any other request code passes through with no
		// effect.
		switch(requestCode) {
			case REQUEST_CODE_SESSION_EXPIRED:
				// Passes RESULT_FIRST_USER back to the launching activity and closes, which
				// happens only after the expired-session dialog returns.
				setResult(RESULT_FIRST_USER);
				finish();
				break;
		}
	}

	private void goToNotification(WsGetNotificationsResponseVo.WsNotificationVo item)
	{
		final Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
		intent.putExtra("HTML", item.getHtml());
		intent.putExtra("URL", item.getUrl());
		// is_read is true only when a read date is present and non-empty, the same test the unread
		// count uses.
		intent.putExtra("is_read", item.getReadDate() != null && !item.getReadDate().isEmpty());
		// The id travels as a string extra, not as an integer.
		intent.putExtra("idNotification", item.getId().toString());
		startActivity(intent);
	}


	// WS Methods -------------------------------------------- //

	private void getNotificationsWs()
	{
		// Hidden again by onSuccess and onError; onExpiredSession leaves it showing while its
		// dialog is up.
		binding.idViewNotificationsProgressBar.setVisibility(View.VISIBLE);

		final String jwt = StateStorage.getInstance(getApplicationContext()).getClientJWT();
		// The fixed first argument and the client JWT from StateStorage form the request, which
		// enqueue runs asynchronously.
		final Call<WsGetNotificationsResponseVo> call = ApiAllianceAdapter.getApiService().getNotificationsWS("CODE100", jwt);

		call.enqueue(new ApiAllianceCallback<WsGetNotificationsResponseVo>(call.request(), "Get Notifications", getApplicationContext())
		{

			// Execute this when the downloading of the API response is finished
			@Override
			public void onSuccess(final Call<WsGetNotificationsResponseVo> call, final Response<WsGetNotificationsResponseVo> response)
			{
				// Hide the progress bar
				binding.idViewNotificationsProgressBar.setVisibility(View.GONE);
				// Stays zero when the body is null or the list is empty, so StateStorage then
				// records no unread notifications.
				int numberNoRead = 0;

				final WsGetNotificationsResponseVo body = response.body();
				if(body == null || body.getListNotifications().isEmpty()) {
					// If more than one item is already in the adapter, the list stays visible even
					// when this response is empty; with zero or one item the empty state is shown
					// instead.
					if(recyclerViewAdapter.getItemCount() > 1) {
						// there are notifications already listed
						binding.txvNoNotifications.setVisibility(View.GONE);
						binding.imvNoNotifications.setVisibility(View.GONE);
						binding.idTextViewNotificationsItemHeader.setVisibility(View.VISIBLE);
						binding.idRecyclerViewNotifications.setVisibility(View.VISIBLE);
						binding.idButtonNotificationsMoreNotifications.setVisibility(View.GONE);
					} else {
						// there aren't notifications, show the empty state
						binding.txvNoNotifications.setVisibility(View.VISIBLE);
						binding.idTextViewNotificationsItemHeader.setVisibility(View.VISIBLE);
						binding.idRecyclerViewNotifications.setVisibility(View.GONE);
						binding.idButtonNotificationsMoreNotifications.setVisibility(View.GONE);
						// The empty-state image is hidden for builds whose BuildConfig.isIzaga
						// flag is true.
						binding.imvNoNotifications.setVisibility(BuildConfig.isIzaga ? View.GONE : View.VISIBLE);
					}
				} else {
					// The callback can arrive after the activity is destroyed, so this branch
					// touches the list and views only while it is alive.
					if(!isDestroyed()) {
						updateListNotifications(body.getListNotifications());
						binding.txvNoNotifications.setVisibility(View.GONE);
						binding.imvNoNotifications.setVisibility(View.GONE);
						binding.idTextViewNotificationsItemHeader.setVisibility(View.VISIBLE);
						binding.idRecyclerViewNotifications.setVisibility(View.VISIBLE);

						if(body.getListNotifications().size() < 10) {
							binding.idButtonNotificationsMoreNotifications.setVisibility(View.GONE);
						} else {
							binding.idButtonNotificationsMoreNotifications.setVisibility(View.GONE);
						}
					}
				}

				// update values...
				final StateStorage sp = StateStorage.getInstance(getApplicationContext());
				// Counts rows whose read date is null or empty; for example, three items with read
				// dates null, set and null give 2. The count is written and saveState called in
				// every branch, so each successful call replaces the stored count.
				if(body != null) {
					final List<WsGetNotificationsResponseVo.WsNotificationVo> listVo = body.getListNotifications();
					if(!listVo.isEmpty()) {
						for(WsGetNotificationsResponseVo.WsNotificationVo item : listVo) {
							if((item.getReadDate() == null) || item.getReadDate().isEmpty()) {
								numberNoRead++;
							}
						}
						sp.setNotificationsNoRead(numberNoRead);
						sp.saveState(getApplicationContext());
					} else {
						sp.setNotificationsNoRead(numberNoRead);
						sp.saveState(getApplicationContext());
					}
				} else {
					sp.setNotificationsNoRead(numberNoRead);
					sp.saveState(getApplicationContext());
				}
			}

			// Execute this when the API has ended with an error
			@Override
			public void onError(String errorMessage)
			{
				// Hide the progress bar
				binding.idViewNotificationsProgressBar.setVisibility(View.GONE);
				// Any failure swaps the list for the empty state, whatever rows the adapter
				// already holds.
				binding.txvNoNotifications.setVisibility(View.VISIBLE);
				binding.imvNoNotifications.setVisibility(View.VISIBLE);
				binding.idTextViewNotificationsItemHeader.setVisibility(View.VISIBLE);
				binding.idRecyclerViewNotifications.setVisibility(View.GONE);
				binding.idButtonNotificationsMoreNotifications.setVisibility(View.GONE);

				// A null message is treated as empty so the string checks below can be called on
				// it.
				if(errorMessage == null) {
					errorMessage = "";
				}

				// A non-empty message is shown as it is. An empty one falls back to the
				// notifications_error_update string, and only while the activity is still alive.
				if(!errorMessage.equalsIgnoreCase("")) {
					// Show error message
					Toast.makeText(getApplicationContext(), errorMessage, Toast.LENGTH_SHORT).show();
				} else if(!isDestroyed() && !errorMessage.equals("- Error de servidor.")) {
					// Show default error message
					Toast.makeText(getApplicationContext(), getString(R.string.notifications_error_update, errorMessage), Toast.LENGTH_SHORT).show();
				}
			}

			@Override
			public void onExpiredSession(String errorMessage)
			{
				// The dialog result returns to onActivityResult under this request code, which
				// ends this screen.
				showDialogExpiredSession(REQUEST_CODE_SESSION_EXPIRED);
			}
		});
	}

	private void markNotificationRead(Integer idNotification)
	{
	}

	// Utils ------------------------------------------------- //

	// Update the list with the new information received from the API
	// [Notice] Adds the notifications to the already existing RecyclerView
	private void updateListNotifications(final List<WsGetNotificationsResponseVo.WsNotificationVo> notificationsVo)
	{
		// Update the RecyclerView values
		if(this.recyclerViewAdapter != null) {
			this.recyclerViewAdapter.update(notificationsVo);
		}
	}

	// UI Methods -------------------------------------------- //

	private void setFont()
	{
		this.interBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
		this.interRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
	}


	// Adapter ----------------------------------------------- //

	public class NotificationsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
	{

		private static final int ITEM_VIEW_TYPE_HEADER = 1;
		private static final int ITEM_VIEW_TYPE_ITEM = 2;
		/**
		 * Owned by this adapter and only ever grown by update; nothing here removes entries.
		 */
		private final List<WsGetNotificationsResponseVo.WsNotificationVo> notificationsVoList = new ArrayList<>();

		NotificationsRecyclerViewAdapter()
		{
		}

		@NonNull
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType)
		{
			if(viewType == ITEM_VIEW_TYPE_HEADER) {
				return ViewHolderHeaderNotifications.create(parent);
			} else {
				final View view = LayoutInflater
						.from(parent.getContext())
						.inflate(R.layout.activity_notifications_items, parent, false);
				return new ViewHolderNotifications(view);
			}
		}

		@Override
		public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position)
		{
			final WsGetNotificationsResponseVo.WsNotificationVo notificationVo = this.notificationsVoList.get(position);
			// The cast holds because getItemViewType returns the item type for every position, so
			// onCreateViewHolder always builds a ViewHolderNotifications.
			final ViewHolderNotifications viewHolder = (ViewHolderNotifications) holder;
			viewHolder.bindNotificationsVo(notificationVo);
		}

		@Override
		public int getItemViewType(int position)
		{
			// Every position is an item row; the header type is declared but never returned.
			return ITEM_VIEW_TYPE_ITEM;
		}

		@Override
		public int getItemCount()
		{
			return this.notificationsVoList.size();
		}

		// Update/Populate the RecyclerView with new values
		void update(final List<WsGetNotificationsResponseVo.WsNotificationVo> notificationsVo)
		{
			// A null list adds nothing but still triggers a full refresh.
			if(notificationsVo != null) {
				// Sorts the caller's list in place by id, highest first, then appends it after the
				// existing rows without clearing them; for example, ids 3, 7, 5 arrive as 7, 5, 3.
				// Sending the same ids twice lists them twice.
				Collections.sort(notificationsVo, (o1, o2) -> o2.getId() - o1.getId());
				this.notificationsVoList.addAll(notificationsVo);
			}
			// Notify the change in data
			notifyDataSetChanged();
		}

		private void markNotificationRead(Integer idNotification)
		{
			for(WsGetNotificationsResponseVo.WsNotificationVo item : this.notificationsVoList) {
				if(item.getId().equals(idNotification)) {
					// Each row with a matching id gets today's date as dd-MM-yyyy in the default
					// locale, which makes bindNotificationsVo treat it as read; a null id matches
					// nothing.
					item.setReadDate(new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date()));
				}
			}
			// Redraws all rows, even when no id matched.
			notifyDataSetChanged();
		}
	}

	// Static Inner Class -------------------------------------------- //
	// The ViewHolder represents only one item of the RecyclerView

	public static class ViewHolderHeaderNotifications extends RecyclerView.ViewHolder
	{

		ViewHolderHeaderNotifications(ActivityNotificationsItemsHeaderBinding binding)
		{
			super(binding.getRoot());
		}

		public static ViewHolderHeaderNotifications create(ViewGroup parent)
		{
			// Inflated against the parent for its layout params but not attached; RecyclerView
			// attaches it.
			final ActivityNotificationsItemsHeaderBinding binding = ActivityNotificationsItemsHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
			return new ViewHolderHeaderNotifications(binding);
		}
	}

	// Inner Class -------------------------------------------- //
	// The ViewHolder represents only one item of the RecyclerView

	public class ViewHolderNotifications extends RecyclerView.ViewHolder
	{
		private final View itemView;

		// UI Controls
		private final TextView itemNotificationsDateTextView;
		private final TextView itemNotificationsTitleTextView;
		private final TextView itemNotificationsMessageTextView;
		private final ImageView itemNotificationsNoReadImageView;

		// Constructor
		ViewHolderNotifications(final View view)
		{
			super(view);
			this.itemView = view;

			this.itemNotificationsDateTextView = view.findViewById(R.id.id_text_view_notifications_item_date);
			this.itemNotificationsTitleTextView = view.findViewById(R.id.id_text_view_notifications_item_title);
			this.itemNotificationsMessageTextView = view.findViewById(R.id.id_text_view_notifications_item_msg);
			this.itemNotificationsNoReadImageView = view.findViewById(R.id.id_image_view_notifications_no_read);
		}

		private void bindNotificationsVo(final WsGetNotificationsResponseVo.WsNotificationVo notificationVo)
		{
			// Update view
			itemView.setTag(notificationVo);

			if(notificationVo.getSendedDate() != null) {
				this.itemNotificationsDateTextView.setText(notificationVo.getSendedDate());
			}

			// The notification title goes into the message view, which also carries the read or
			// unread typeface.
			this.itemNotificationsMessageTextView.setText(notificationVo.getTitle());

			// Read rows hide the unread marker and use the regular font, while unread rows show it
			// in bold. The boolean is kept in a view tag for the click handler.
			if(notificationVo.getReadDate() != null && !notificationVo.getReadDate().isEmpty()) {
				itemNotificationsNoReadImageView.setVisibility(View.GONE);
				itemNotificationsMessageTextView.setTypeface(interRegular);
				itemView.setTag(R.id.id_text_view_notifications_item_date, true);
			} else {
				itemNotificationsNoReadImageView.setVisibility(View.VISIBLE);
				itemNotificationsMessageTextView.setTypeface(interBold);
				itemView.setTag(R.id.id_text_view_notifications_item_date, false);
			}

			// Id, HTML and URL are stored under view ids used only as tag keys, so the click
			// handler reads the values of the row as last bound, even after recycling.
			itemView.setTag(R.id.id_image_view_notifications_no_read, notificationVo.getId());

			// send html and url
			itemView.setTag(R.id.id_text_view_notifications_item_title, notificationVo.getHtml());
			itemView.setTag(R.id.id_text_view_notifications_item_msg, notificationVo.getUrl());

			itemView.setOnClickListener(v -> goToNotificationWs(
					(Integer) v.getTag(R.id.id_image_view_notifications_no_read),
					(Boolean) v.getTag(R.id.id_text_view_notifications_item_date),
					(String) v.getTag(R.id.id_text_view_notifications_item_title),
					(String) v.getTag(R.id.id_text_view_notifications_item_msg)));
		}

		private void goToNotificationWs(Integer id, Boolean read, String html, String url)
		{
			// Resolves to NotificationsActivity.markNotificationRead rather than the adapter's
			// method of the same name, since this holder is nested in the activity, not in the
			// adapter.
			markNotificationRead(id);

			final Intent intent = new Intent(getApplicationContext(), NotificationActivity.class);
			// Extras are added only when non-null, so NotificationActivity finds a missing extra
			// rather than a null value.
			if(html != null) {
				intent.putExtra("HTML", html);
			}
			if(url != null) {
				intent.putExtra("URL", url);
			}
			if(id != null) {
				intent.putExtra("idNotification", id.toString());
			}
			if(read != null) {
				intent.putExtra("is_read", read);
			}

			startActivity(intent);
		}
	}
}
