/*
 * Lists AlliancePayItem entries and switches each row between a virtual-tag look and a default
 * look, based on the item's type text. The constructor stores a tag value in a static field that
 * every holder reads while binding, so the most recently built adapter's value applies to all
 * rows. Taps on the see button go to the base item listener, and taps on the help icon go to the
 * more-info listener. bind copies the current listeners into each row, so rows bound before
 * setOnMoreInfoClickListener keep the older listener until they are bound again.
 */
package es.evvoza.alliancevending.adapter;

import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.ItemAlliancePayBinding;
import es.evvoza.alliancevending.model.AlliancePayItem;

import java.util.List;
import java.util.Locale;

public class AlliancePayAdapter
        extends BaseAdapter<AlliancePayItem, AlliancePayAdapter.AlliancePayHolder> {

    /**
     * Static so the static holder class can read it during bind, where it is compared
     * case-insensitively with the item's card text to decide whether the available badge shows.
     */
    private static String file;
    private View.OnClickListener onMoreInfoClickListener;

    public AlliancePayAdapter(List<AlliancePayItem> list, String fileVtag) {
        super(list);
        file = fileVtag;
    }

    @Override
    public AlliancePayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return AlliancePayHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(AlliancePayHolder holder, int position) {
        AlliancePayItem item = list.get(position);
        if (item != null) {
            holder.bind(item, onItemClickListener, onMoreInfoClickListener);
        }
    }

    public void setOnMoreInfoClickListener(View.OnClickListener onMoreInfoClickListener) {
        this.onMoreInfoClickListener = onMoreInfoClickListener;
    }

    public static class AlliancePayHolder extends BaseHolder {

        private final ItemAlliancePayBinding binding;
        /**
         * Taken from the freshly inflated layout before any bind, so a non-virtual row can restore
         * the default icon after the holder was reused for a virtual-tag row.
         */
        private final Drawable defaultIcon;

        public AlliancePayHolder(ItemAlliancePayBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.defaultIcon = binding.imgAlliancePay.getDrawable();
        }

        public void bind(AlliancePayItem item,
                         OnItemClickListener<AlliancePayItem> itemOnItemClickListener,
                         View.OnClickListener moreInfoListener) {

            Log.d("APay", "item: " + item.toString());

            // An alias counts only when it is non-null, not blank after trimming, and not the word
            // unknown in any letter case; otherwise a dash is shown.
            Boolean hasAlias = item.getAlias() != null && !item.getAlias().trim().isEmpty() && !item.getAlias().equalsIgnoreCase("unknown");

            binding.txvAliasValue.setText(hasAlias ? item.getAlias() : "-");

            // A null pending balance shows as 0€. The value is formatted with no decimals,
            // rounding half up, so 12.5 shows as 13€ and 2.4 as 2€, using the device locale's
            // digits.
            String hasBalance = String.format(Locale.getDefault(), "%.0f€",
                    item.getPendingBalance() != null ? item.getPendingBalance() : 0.0);
            binding.txvPendingBalanceValue.setText(hasBalance);

            binding.imvHelp.setOnClickListener(moreInfoListener);

            // Check if is a VTag
            if(item.getType() != null && item.getType().equalsIgnoreCase("Virtual Tag")) {
                // Example: a file value of ABC and a card whose text is abc match, so the badge
                // shows; a null file or a null card hides it.
                if (file != null && item.getCard() != null && file.equalsIgnoreCase(item.getCard().toString())) {
                    binding.cvVtagAvailable.setVisibility(View.VISIBLE);
                } else {
                    binding.cvVtagAvailable.setVisibility(View.GONE);
                }
                binding.txvAlliancePayLabel.setText(getString(R.string.alliance_pay_virtual_label));
                binding.txvAlliancePay.setText(item.getAlliancePay());
                binding.imgAlliancePay.setImageDrawable(binding.getRoot().getContext().getDrawable(R.drawable.ic_vtag));
                binding.btnSeeAlliancePay.setText(getString(R.string.alliance_pay_see_virtual));
            } else {
                // Every branch sets the badge visibility, the icon, the label and the button text,
                // because a recycled holder may still carry the other branch's state.
                binding.cvVtagAvailable.setVisibility(View.GONE);
                binding.imgAlliancePay.setImageDrawable(defaultIcon);
                binding.txvAlliancePayLabel.setText(getString(R.string.alliance_pay_label));
                binding.txvAlliancePay.setText(item.getAlliancePay());
                binding.btnSeeAlliancePay.setText(getString(R.string.alliance_pay_see));
            }

            binding.btnSeeAlliancePay.setOnClickListener(l -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });
        }

        public static AlliancePayHolder create (ViewGroup parent) {
            ItemAlliancePayBinding binding = ItemAlliancePayBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new AlliancePayHolder(binding);
        }
    }
}
