/*
 * Shows a web page in a WebView, taking the URL and an optional title from intent extras. Without
 * a URL extra the activity finishes straight away.
 */
package es.evvoza.alliancevending;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import es.evvoza.alliancevending.databinding.ActivitySocialNetworksBinding;

public class SocialNetworkActivity extends BaseActivity {

    public static final String EXTRA_NAME_URL = "extra_name_url";
    public static final String EXTRA_NAME_TITLE = "extra_name_title";

    private ActivitySocialNetworksBinding binding;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivitySocialNetworksBinding.inflate(getLayoutInflater());
        View view = binding.getRoot();
        setContentView(view);

        // The title is read only when a URL extra exists, so a title sent without a URL is ignored
        // and both values stay null.
        String socialNetworkTitle = null;
        String socialNetworkURL = null;
        if(getIntent().hasExtra(EXTRA_NAME_URL)) {
            socialNetworkURL = getIntent().getStringExtra(EXTRA_NAME_URL);
            socialNetworkTitle = getIntent().getStringExtra(EXTRA_NAME_TITLE);
        }

        if(socialNetworkTitle!=null){
            binding.idTextViewMainTitleSocialNetwork.setText(socialNetworkTitle);
        }

        if(socialNetworkURL!=null){
            binding.idImageButtonBackSocialNetwork.setOnClickListener(view1 -> finish());
            // Pages are allowed to run JavaScript and to open windows on their own, so
            // script-driven pages can work inside the WebView.
            binding.idWebViewSocialNetwork.getSettings().setJavaScriptEnabled(true);
            binding.idWebViewSocialNetwork.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
            binding.idWebViewSocialNetwork.loadUrl(socialNetworkURL);
        }else{
            // finish only schedules the close, so setFont below still runs in this case.
            finish();
        }

        setFont();
    }

    //Cambio de letra
    private void setFont(){
        //Change Font
        Typeface typefaceNormal = ResourcesCompat.getFont(this, R.font.dmsans_regular);
        // Only the title text gets the regular DM Sans font resource.
        binding.idTextViewMainTitleSocialNetwork.setTypeface(typefaceNormal);

    }
}
