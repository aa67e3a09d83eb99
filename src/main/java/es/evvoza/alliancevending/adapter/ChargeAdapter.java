/*
 * Lists ChargeItem entries in two row layouts: a row whose application date is a non-empty string
 * uses the done layout, and any other row uses the pending layout. getItemViewType picks the type,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder calls the shared abstract
 * bind so either holder fills its own views. The list starts empty and grows only through update,
 * which appends pages rather than replacing them.
 */
package es.evvoza.alliancevending.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import es.evvoza.alliancevending.BaseAdapter;
import es.evvoza.alliancevending.BaseHolder;
import es.evvoza.alliancevending.BuildConfig;
import es.evvoza.alliancevending.R;
import es.evvoza.alliancevending.databinding.ItemChargeDoneBinding;
import es.evvoza.alliancevending.databinding.ItemChargePendingBinding;
import es.evvoza.alliancevending.model.ChargeItem;
import es.evvoza.alliancevending.utils.FnCommons;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class ChargeAdapter extends BaseAdapter<ChargeItem, ChargeAdapter.ChargeHolder> {

    /**
     * Row type ids returned by getItemViewType. RecyclerView keeps a separate holder pool for each
     * value, so a done row is never bound into a pending holder.
     */
    private final static int PENDING = 1;
    private final static int DONE = 2;

    public ChargeAdapter() {
        super(new ArrayList<>());
    }

    /**
     * Appends the next page after the rows already shown, as the "more" button asks.
     */
    @Override
    public void update(List<ChargeItem> items) {
        // Nothing is cleared first, so passing rows that are already shown makes them appear
        // twice; notifyDataSetChanged then redraws every row.
        list.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        ChargeItem item = list.get(position);

        // A null item falls through to PENDING, and onBindViewHolder then skips binding it.
        if (item != null &&
                item.getApplicationDate() != null &&
                !item.getApplicationDate().isEmpty()) {
            return DONE;
        }
        return PENDING;
    }

    @Override
    public ChargeHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == DONE) {
            return ChargeDoneHolder.create(parent);
        }
        return ChargePendingHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(ChargeHolder holder, int position) {
        ChargeItem item = list.get(position);
        if (item != null) {
            holder.bind(item, onItemClickListener);
        }
    }

    /**
     * Common parent that lets one adapter type parameter cover both layouts, with bind as the
     * single entry point the adapter calls.
     */
    abstract static class ChargeHolder extends BaseHolder {

        public ChargeHolder(View itemView) {
            super(itemView);
        }

        public abstract void bind(ChargeItem item, OnItemClickListener<ChargeItem> listener);
    }

    static class ChargePendingHolder  extends ChargeHolder {

        private final ItemChargePendingBinding binding;

        public ChargePendingHolder(ItemChargePendingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ChargePendingHolder create (ViewGroup parent) {
            ItemChargePendingBinding binding = ItemChargePendingBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new ChargePendingHolder(binding);
        }

        public void bind(ChargeItem item, OnItemClickListener<ChargeItem> itemOnItemClickListener) {
            // Both holders show the same formatted AlliancePay text from the string resource.
            binding.txvAlliancePay.setText(getString(R.string.alliance_pay_detail, item.getAlliancePay()));

            //Date of payment
            Date datePayment = FnCommons.getDateFromString(item.getPaymentDate(), "yyyy-MM-dd HH:mm:ss.SS");
            if(datePayment != null) {
                binding.txvPaymentDate.setText(FnCommons.getStringFromDate(datePayment, "dd-MM-yyyy hh:mm:ss a"));
            } else {
                binding.txvPaymentDate.setText(item.getPaymentDate());
            }

            //Recarga
            binding.txvRecharge.setText(String.format(BuildConfig.isAndorra ? "   |   Recàrrega: %s€" : "   |   Recarga: %s€", item.getMoney()));

            // Only the pending layout wires the item listener, through its help button. The done
            // holder sets no click handler here.
            binding.btnHelp.setOnClickListener(l -> {
                if (itemOnItemClickListener != null) {
                    itemOnItemClickListener.onItemClick(item);
                }
            });
        }
    }

    static class ChargeDoneHolder extends ChargeHolder {

        private final ItemChargeDoneBinding binding;


        public ChargeDoneHolder(ItemChargeDoneBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public static ChargeDoneHolder create (ViewGroup parent) {
            ItemChargeDoneBinding binding = ItemChargeDoneBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false
            );

            return new ChargeDoneHolder(binding);
        }

        public void bind(ChargeItem item, OnItemClickListener<ChargeItem> itemOnItemClickListener) {
            binding.txvAlliancePay.setText(getString(R.string.alliance_pay_detail, item.getAlliancePay()));

            //Date of payment
            Date datePayment = FnCommons.getDateFromString(item.getPaymentDate(), "yyyy-MM-dd HH:mm:ss.SS");
            if(datePayment != null) {
                binding.txvPaymentDate.setText(FnCommons.getStringFromDate(datePayment, "dd-MM-yyyy hh:mm:ss a"));
            } else {
                binding.txvPaymentDate.setText(item.getPaymentDate());
            }

            //Recarga
            // Andorra builds show the Catalan label, and all other builds show the Spanish one.
            binding.txvRecharge.setText(String.format(BuildConfig.isAndorra ? "   |   Recàrrega: %s€" : "   |   Recarga: %s€", item.getMoney()));

            //Application date
            Date dateApplication = FnCommons.getDateFromString(item.getApplicationDate(), "yyyy-MM-dd HH:mm:ss.SS");
            if(dateApplication != null) {
                binding.txvApplicationDate.setText(FnCommons.getStringFromDate(dateApplication, "dd-MM-yyyy hh:mm:ss a"));
            } else {
                binding.txvApplicationDate.setText(item.getApplicationDate());
            }
        }
    }
}
