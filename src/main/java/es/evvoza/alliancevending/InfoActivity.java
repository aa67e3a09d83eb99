/*
 * Shows an info screen with social-network buttons and links to two legal pages. Each tap opens an
 * in-app screen, passing a title and a URL as extras. Social buttons are wired only when the
 * isAlliance or isAMFM build flag is set; otherwise their block and the divider are hidden. The
 * WhatsApp button builds its URL at tap time from a base resource plus an encoded message that
 * includes the selected card number and device details.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.ActivityInfoBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

public class InfoActivity extends BaseActivity {

    private ActivityInfoBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityInfoBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // ActionBar and ActionBar functionality
        setActionBar(R.string.info_title);

        // Builds with neither flag set never attach these listeners, and the else branch hides the
        // whole social block.
        if (BuildConfig.isAlliance || BuildConfig.isAMFM) {
            binding.idButtonMainInfoContactFacebook.setOnClickListener(v ->
                    goToSocialNetwork(getString(R.string.social_network_title_facebook), getResources().getString(R.string.app_social_network_facebook))
            );
            binding.idButtonMainInfoContactTwitter.setOnClickListener(v ->
                    goToSocialNetwork(getString(R.string.social_network_title_twitter), getResources().getString(R.string.app_social_network_twitter))
            );
            binding.idButtonMainInfoContactInstagram.setOnClickListener(v ->
                    goToSocialNetwork(getString(R.string.social_network_title_instagram), getResources().getString(R.string.app_social_network_instagram))
            );
            binding.idButtonMainInfoContactLinkedin.setOnClickListener(v ->
                    goToSocialNetwork(getString(R.string.social_network_title_linkedin), getResources().getString(R.string.app_social_network_linkedin))
            );
            binding.idButtonMainInfoContactWhatsapp.setOnClickListener(v -> {
                try {
                    // A missing card gives a null cardNumber, which turns the card-specific
                    // sentence into an empty string instead of a formatted one.
                    WsCardVo card = StateStorage.getInstance(this).getClientCard(StateStorage.getInstance(this).getClientIdCardSelected());
                    String cardNumber = card != null ? card.getCard(): null;
                    String bodyTxt = cardNumber != null ? getString(R.string.app_social_network_whatsapp_arbitrade_pay, cardNumber) : "";

                    // The body template receives bodyTxt, the fixed literal, OS release, model and
                    // manufacturer, in that order. The result is form-encoded, so a space becomes
                    // "+". For example, "a b" becomes "a+b".
                    String url = getResources().getString(R.string.app_social_network_whatsapp_url) +
                            URLEncoder.encode(String.format(getString(R.string.app_social_network_whatsapp_body),
                                    bodyTxt,
                                    "5.01",
                                    Build.VERSION.RELEASE,
                                    Build.MODEL,
                                    Build.MANUFACTURER),
                                    StandardCharsets.UTF_8.displayName());
                    goToSocialNetwork(getString(R.string.social_network_title_whatsapp), url);
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }

            });
        } else {
            // Hide social network feature
            binding.idLinearLayoutSocialNetworks.setVisibility(View.GONE);
            binding.idDivider.setVisibility(View.GONE);
        }

        // This runs after the flag branch above, so isIzaga builds lose the divider even when the
        // social block is shown.
        if (BuildConfig.isIzaga) {
            binding.idDivider.setVisibility(View.GONE);
        }

        // Legal notice
        binding.idTextViewMainInfoLegalWarning.setOnClickListener(v -> {
            // The legal-notice title and URL both come from string resources and open in
            // LegalsActivity.
            goToLegals(getString(R.string.legals_title_legal_warning), getString(R.string.app_legal_notice));
        });

        // Confidentiality agreement
        binding.idTextViewMainInfoLegalPolicy.setOnClickListener(v -> {
            goToLegals(getString(R.string.legals_title_privacy_policy), getString(R.string.app_confidentiality_agreement));
        });

        // Set fonts
        setFont();
    }

    @Override
    protected void onResume() {
        super.onResume();

        recordEvent("Info");
    }

    /**
     * Go to Legals activity
     * @param title Destination activity title
     * @param url Destination page URL
     */
    public void goToLegals(String title, String url) {
        // The title and URL go under the keys "extra_name_title" and "extra_name_url".
        Intent intentLegals = new Intent(this, LegalsActivity.class);
        intentLegals.putExtra("extra_name_title", title);
        intentLegals.putExtra("extra_name_url", url);
        startActivity(intentLegals);
    }

    /**
     * Go to Social network activity
     * @param title Destination title
     * @param url Destination URL
     */
    public void goToSocialNetwork(String title, String url) {
        // This uses the same extra keys as goToLegals but targets SocialNetworkActivity.
        Intent intentSocialNetwork = new Intent(this, SocialNetworkActivity.class);
        intentSocialNetwork.putExtra("extra_name_title", title);
        intentSocialNetwork.putExtra("extra_name_url", url);
        startActivity(intentSocialNetwork);
    }

    /**
     * Set fonts for this activity.
     */
    private void setFont() {
        // Fonts
        Typeface fontBold = ResourcesCompat.getFont(this, R.font.dmsans_bold);
        Typeface fontRegular = ResourcesCompat.getFont(this, R.font.dmsans_regular);

        // Titles
        binding.idTextViewMainInfoTitleSocialNetwork.setTypeface(fontBold);
        binding.idTextViewMainInfoTitleLegals.setTypeface(fontBold);

        // Legals
        binding.idTextViewMainInfoLegalWarning.setTypeface(fontRegular);
        binding.idTextViewMainInfoLegalPolicy.setTypeface(fontRegular);
    }
}
