/*
 * Shows four charity organisations, each with a button that opens an SMS app prefilled with that
 * organisation's number and message. setupUI builds the list from OngItem.Factory and routes its
 * send clicks to sendSms. sendSms records a Firebase Analytics event only after the SMS screen has
 * actually opened.
 */
package es.evvoza.alliancevending;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import es.evvoza.alliancevending.adapter.CharityCoffeeAdapter;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainCharityCoffeeBinding;
import es.evvoza.alliancevending.model.OngItem;

public class NavigationMainCharityCoffeeFragment extends BaseFragment {

    private FragmentNavigationMainCharityCoffeeBinding binding;

    private CharityCoffeeAdapter adapter;
    private static final String TYPE_SMS = "vnd.android-dir/mms-sms";
    private static final String SMS_ADDRESS = "address";
    private static final String SMS_BODY = "sms_body";

    public static Fragment newInstance() {
        return new NavigationMainCharityCoffeeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainCharityCoffeeBinding.inflate(inflater,container,false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupUI();
    }

    private void setupUI() {
        // Organisations appear in the order passed to the factory.
        adapter = new CharityCoffeeAdapter(OngItem.Factory.create(requireContext(), OngItem.COMITE_EMERGENCIA, OngItem.AECC, OngItem.CEAR, OngItem.SAVE_THE_CHILDREN));
        adapter.setOnSendSmsClickListener(this::sendSms);

        binding.rcvCoffee.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.rcvCoffee.setAdapter(adapter);
        // The list's own size does not depend on its contents, so the RecyclerView can skip a full
        // relayout when items change.
        binding.rcvCoffee.setHasFixedSize(true);
    }

    private void sendSms(OngItem ongItem){
        // ACTION_VIEW on a bare "sms:" URI reaches SMS apps; the recipient and the text go in the
        // "address" and "sms_body" extras.
        Intent smsIntent = new Intent(Intent.ACTION_VIEW).setData(Uri.parse("sms:"))
                .putExtra(SMS_ADDRESS, ongItem.getPhone())
                .putExtra(SMS_BODY, ongItem.getSms());
        try {
            startActivity(smsIntent);
        } catch (ActivityNotFoundException e) {
            return;
        }
        recordEventSMS(ongItem.getName());
    }

    /**
     * Logs a "send_sms" event whose "name" parameter holds the organisation's name.
     */
    private void recordEventSMS(String description) {
        Bundle bundle = new Bundle();
        bundle.putString("name", description);
        FirebaseAnalytics.getInstance(requireContext()).logEvent("send_sms", bundle);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped with the view so the destroyed view hierarchy is not kept alive.
        binding = null;
    }
}
