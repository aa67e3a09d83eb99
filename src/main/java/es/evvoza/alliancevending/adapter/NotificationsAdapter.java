/*
 * Lists notifications, drawing unread ones with a dot, a bold title and a highlighted background,
 * and read ones plainly. An item counts as read when its read date is a non-empty string, so
 * markNotificationRead stores today's date text on it and redraws the list to switch its style.
 * update appends each later page after sorting that page by id, highest id first.
 */
package es.evvoza.alliancevending.adapter;

import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.comm_models.WsGetNotificationsResponseVo;
import es.evvoza.alliancevending.databinding.ItemNotificationBinding;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class NotificationsAdapter
        extends BaseAdapter<WsGetNotificationsResponseVo.WsNotificationVo, NotificationsAdapter.NotificationHolder> {

    public NotificationsAdapter(List<WsGetNotificationsResponseVo.WsNotificationVo> list) {
        super(list);
    }

    @Override
    public NotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return NotificationHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(NotificationHolder holder, int position) {
        WsGetNotificationsResponseVo.WsNotificationVo item = list.get(position);
        if (item != null) {
            holder.bind(item, onItemClickListener, item1 -> notifyDataSetChanged());
        }
    }

    @Override
    public void update(List<WsGetNotificationsResponseVo.WsNotificationVo> listMoreItems) {

        if(listMoreItems != null) {
            // Only the new page is sorted, in place in the caller's list. Example: ids 3, 9, 5
            // become 9, 5, 3 and are then appended after the rows already shown.
            Collections.sort(listMoreItems, (t1, t2) -> t2.getId() - t1.getId());
            this.list.addAll(listMoreItems);
        }

        // Called even when the page is null, so the list is redrawn either way.
        notifyDataSetChanged();
    }

    public void markNotificationRead(WsGetNotificationsResponseVo.WsNotificationVo item) {
        // isRead checks only that a date is present; this dd-MM-yyyy text is what gets stored. The
        // item itself is changed, so any other holder of the same object sees the new read date.
        String now = new SimpleDateFormat("dd-MM-yyyy",
                Locale.getDefault()).format(new Date());

        item.setReadDate(now);

        notifyDataSetChanged();
    }

    static class NotificationHolder extends BaseHolder {

        private final ItemNotificationBinding binding;
        /**
         * Both fonts are loaded once per holder, so bind only swaps which typeface the title uses.
         */
        private final Typeface interBold;
        private final Typeface interRegular;

        public NotificationHolder(ItemNotificationBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.interBold = ResourcesCompat.getFont(itemView.getContext(), R.font.dmsans_bold);
            this.interRegular = ResourcesCompat.getFont(itemView.getContext(), R.font.dmsans_regular);
        }

        public static NotificationHolder create (ViewGroup parent) {
            ItemNotificationBinding binding = ItemNotificationBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new NotificationHolder(binding);
        }

        public void bind(WsGetNotificationsResponseVo.WsNotificationVo item,
                         OnItemClickListener<WsGetNotificationsResponseVo.WsNotificationVo> itemOnItemClickListener,
                         OnItemClickListener<WsGetNotificationsResponseVo.WsNotificationVo> itemOnItemReadClickListener) {
            binding.txvDate.setText(item.getSendedDate());
            binding.txvContent.setText(item.getTitle());

            // Each branch sets the dot, the typeface and the background, so a reused holder never
            // keeps the other state's look.
            if (isRead(item)) {
                binding.circle.setVisibility(View.GONE);
                binding.txvContent.setTypeface(interRegular);
                binding.clyContainer.setBackground(null);
            } else {
                binding.circle.setVisibility(View.VISIBLE);
                binding.txvContent.setTypeface(interBold);
                binding.clyContainer.setBackground(ContextCompat.getDrawable(itemView.getContext(),
                        R.drawable.back_notification));
            }

            itemView.setOnClickListener(l -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });
        }

        /**
         * A null or empty read date both mean unread.
         */
        private boolean isRead(WsGetNotificationsResponseVo.WsNotificationVo item) {
            return item.getReadDate() != null && !item.getReadDate().isEmpty();
        }
    }
}
