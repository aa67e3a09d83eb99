/*
 * Shows an information screen of FAQ links, social network links and legal texts, and passes each
 * tap to the host activity as a title and a URL. Every string passed is read from resources at
 * click time, so the host never sees view ids, only the text to show and the address to open. The
 * host is captured as the listener in onAttach and released in onDetach, and the view binding
 * lives only between onCreateView and onDestroyView. After the click handlers are wired, setFont
 * applies the bundled fonts to the screen's labels.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.databinding.FragmentNavigationMainInfoBinding;

public class NavigationMainInfoFragment extends Fragment {

    /**
     * Holds the host activity while attached; each click handler tests it for null so that taps
     * arriving after onDetach do nothing.
     */
    private OnFragmentInfoInteractionListener mListener;

    /**
     * Valid only between onCreateView and onDestroyView; code that runs outside that window must
     * not touch it.
     */
    private FragmentNavigationMainInfoBinding binding;

    public NavigationMainInfoFragment() {
    }

    public static Fragment newInstance() {
        return new NavigationMainInfoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainInfoBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The six FAQ entries all go to onFaqFragmentInfoInteraction. Each one differs only in the
        // title resource and the URL resource it passes.
        binding.idTextViewMainInfoFaqRegister.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_register),
                        getString(R.string.app_faq_register));
            }
        });

        binding.idTextViewMainInfoFaqRecharge.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_recharge),
                        getString(R.string.app_faq_recharge));
            }
        });

        binding.idTextViewMainInfoFaqPay.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_pay),
                        getString(R.string.app_faq_pay));
            }
        });

        binding.idTextViewMainInfoFaqUpdate.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_update),
                        getString(R.string.app_faq_update));
            }
        });

        binding.idTextViewMainInfoFaqLostCard.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_lost_card),
                        getString(R.string.app_faq_lost_card));
            }
        });

        binding.idTextViewMainInfoFaqMachine.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onFaqFragmentInfoInteraction(getString(R.string.faq_title_connect_machine),
                        getString(R.string.app_faq_connect_machine));
            }
        });

        // The five social network buttons all go to onContactFragmentInfoInteraction, with the
        // network's title and its address resource.
        binding.idButtonMainInfoContactFacebook.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentInfoInteraction(getString(R.string.social_network_title_facebook),
                        getString(R.string.app_social_network_facebook));
            }
        });

        binding.idButtonMainInfoContactTwitter.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentInfoInteraction(getString(R.string.social_network_title_twitter),
                        getString(R.string.app_social_network_twitter));
            }
        });

        binding.idButtonMainInfoContactInstagram.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentInfoInteraction(getString(R.string.social_network_title_instagram),
                        getString(R.string.app_social_network_instagram));
            }
        });

        binding.idButtonMainInfoContactLinkedin.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentInfoInteraction(getString(R.string.social_network_title_linkedin),
                        getString(R.string.app_social_network_linkedin));
            }
        });

        // Unlike the WhatsApp button on the contacts screen, this button passes only the base
        // WhatsApp URL resource, with no encoded message appended.
        binding.idButtonMainInfoContactWhatsapp.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentInfoInteraction(getString(R.string.social_network_title_whatsapp),
                        getString(R.string.app_social_network_whatsapp_url));
            }
        });

        // The legal notice and the privacy policy both go to onPolicyFragmentInfoInteraction, each
        // with its own title and text address.
        binding.idTextViewMainInfoLegalWarning.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onPolicyFragmentInfoInteraction(getString(R.string.legals_title_legal_warning),
                        getString(R.string.app_legal_notice));
            }
        });

        binding.idTextViewMainInfoLegalPolicy.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onPolicyFragmentInfoInteraction(getString(R.string.legals_title_privacy_policy),
                        getString(R.string.app_confidentiality_agreement));
            }
        });

        // This is called after the listeners are attached and while the binding is still non-null,
        // because setFont writes through the binding.
        setFont();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Attaching to a context that does not implement the listener throws at once, so a wrongly
        // configured host fails early rather than ignoring taps later.
        if (context instanceof OnFragmentInfoInteractionListener) {
            mListener = (OnFragmentInfoInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInfoInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Both typefaces are loaded from the app's font resources. The bold face goes to the three
     * section titles and the regular face to the eight clickable FAQ and legal entries; the social
     * network buttons keep their layout font.
     */
    private void setFont() {
        Typeface customBoldFont = ResourcesCompat.getFont(requireContext(), R.font.dmsans_bold);
        Typeface customRegularFont = ResourcesCompat.getFont(requireContext(), R.font.dmsans_regular);

        binding.idTextViewMainInfoTitleFaq.setTypeface(customBoldFont);
        binding.idTextViewMainInfoTitleSocialNetwork.setTypeface(customBoldFont);
        binding.idTextViewMainInfoTitleLegals.setTypeface(customBoldFont);

        binding.idTextViewMainInfoFaqRegister.setTypeface(customRegularFont);
        binding.idTextViewMainInfoFaqRecharge.setTypeface(customRegularFont);
        binding.idTextViewMainInfoFaqPay.setTypeface(customRegularFont);
        binding.idTextViewMainInfoFaqUpdate.setTypeface(customRegularFont);
        binding.idTextViewMainInfoFaqLostCard.setTypeface(customRegularFont);
        binding.idTextViewMainInfoFaqMachine.setTypeface(customRegularFont);
        binding.idTextViewMainInfoLegalWarning.setTypeface(customRegularFont);
        binding.idTextViewMainInfoLegalPolicy.setTypeface(customRegularFont);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view hierarchy is gone at this point, so the binding is dropped; any later use of it
        // would throw a NullPointerException.
        binding = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInfoInteractionListener {
        /**
         * Each callback gets a display title and a URL string, both taken from resources; the
         * activity decides how to present them.
         */
        void onFaqFragmentInfoInteraction(String title, String url);
        void onContactFragmentInfoInteraction(String title, String url);
        void onPolicyFragmentInfoInteraction(String title, String url);
    }
}
