/*
 * Lists the help topics as tappable rows. Each row opens MoreInfoWebViewActivity with a title and
 * a URL taken from string resources. The Izaga build flavour swaps every row's left icon, DM Sans
 * fonts are applied in code, and a FAQS event is recorded on every resume.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivityFaqsBinding;

public class FaqsActivity extends BaseActivity {
    private ActivityFaqsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityFaqsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setActionBar(R.string.faq_title);
        // A build-time flag: when it is true, all six rows get the same start icon, and the zeros
        // clear the other three drawable positions; otherwise the layout's icons stay.
        if(BuildConfig.isIzaga) {
            binding.idTextViewMainInfoFaqRegister.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
            binding.idTextViewMainInfoFaqRecharge.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
            binding.idTextViewMainInfoFaqPay.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
            binding.idTextViewMainInfoFaqUpdate.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
            binding.idTextViewMainInfoFaqLostCard.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
            binding.idTextViewMainInfoFaqMachine.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_profile_faqs, 0,0,0);
        }
        // The title and URL strings are resolved at tap time, so they follow the current locale.
        binding.idTextViewMainInfoFaqRegister.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_register),getString(R.string.app_faq_register)));
        binding.idTextViewMainInfoFaqRecharge.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_recharge), getString(R.string.app_faq_recharge)));
        binding.idTextViewMainInfoFaqPay.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_pay), getString(R.string.app_faq_pay)));
        binding.idTextViewMainInfoFaqUpdate.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_update),getString(R.string.app_faq_update)));
        binding.idTextViewMainInfoFaqLostCard.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_lost_card),getString(R.string.app_faq_lost_card)));
        binding.idTextViewMainInfoFaqMachine.setOnClickListener(view -> goToFaqDetail(getString(R.string.faq_title_connect_machine), getString(R.string.app_faq_connect_machine)));

        // Runs after the layout is inflated, so these typefaces override any font set in the XML.
        setFont();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Recorded in onResume rather than onCreate, so the event is logged again each time the
        // user returns to this screen.
        recordEvent(Events.FAQS);
    }


    /**
     * Uses the same literal extra keys, "extra_name_title" and "extra_name_url", that
     * ChargeHistoryActivity sends to MoreInfoWebViewActivity; both places must change together.
     */
    public void goToFaqDetail(String title, String url) {
        Intent intent = new Intent(this, MoreInfoWebViewActivity.class);
        intent.putExtra("extra_name_title", title);
        intent.putExtra("extra_name_url", url);
        startActivity(intent);
    }
    private void setFont() {
        // Only the heading uses the bold face; the six topic rows use the regular face.
        Typeface dmSansBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface dmSansRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        binding.idTextViewMainInfoTitleFaq.setTypeface(dmSansBold);
        binding.idTextViewMainInfoFaqRegister.setTypeface(dmSansRegular);
        binding.idTextViewMainInfoFaqRecharge.setTypeface(dmSansRegular);
        binding.idTextViewMainInfoFaqPay.setTypeface(dmSansRegular);
        binding.idTextViewMainInfoFaqUpdate.setTypeface(dmSansRegular);
        binding.idTextViewMainInfoFaqLostCard.setTypeface(dmSansRegular);
        binding.idTextViewMainInfoFaqMachine.setTypeface(dmSansRegular);
    }
}
