/*
 * Shows the contact screen, whose four buttons forward taps to the host activity through
 * OnFragmentIncidentsInteractionListener. onAttach stores the host as the listener and onDetach
 * clears it, so each click handler checks for null first. When the view is created, the fragment
 * records itself as the last shown main fragment, with the current time, in StateStorage. The
 * WhatsApp button also builds a prefilled message URL from the selected card and device details
 * before calling the listener.
 */
package es.evvoza.alliancevending;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.comm_models.WsCardVo;
import es.evvoza.alliancevending.databinding.FragmentNavigationMainContactsBinding;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

public class NavigationMainContactsFragment extends Fragment {

    /**
     * Set in onAttach from the host context and cleared in onDetach; a null value means the
     * fragment is not attached, and clicks are then ignored.
     */
    private OnFragmentIncidentsInteractionListener mListener;
    private FragmentNavigationMainContactsBinding binding;

    public NavigationMainContactsFragment() {
    }

    public static Fragment newInstance() {
        return new NavigationMainContactsFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainContactsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The tag and access time are set on the shared StateStorage instance first, and saveState
        // runs after both setters so that the saved state includes both values.
        StateStorage.getInstance(requireContext()).setLastFragmentMainActivity("tag_fragment_incidents");
        StateStorage.getInstance(requireContext()).setTimeLastAccess(System.currentTimeMillis());
        StateStorage.getInstance(requireContext()).saveState(requireContext());


        binding.idButtonMainContactsIncidence.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onIncidenceFragmentIncidentsInteraction();
            }
        });

        binding.idButtonMainContactsContact.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onContactFragmentIncidentsInteraction();
            }
        });

        binding.idButtonMainContactsPhone.setOnClickListener(l -> {
            if(mListener != null) {
                mListener.onPhoneFragmentIncidentsInteraction();
            }
        });

        binding.idButtonMainContactsWhatsapp.setOnClickListener(l -> {
            if(mListener != null) {
                try {
                    // The card is looked up by the selected card id; if no card matches, payWs
                    // stays null and the card line of the message is left as an empty string.
                    WsCardVo card = StateStorage.getInstance(requireContext()).getClientCard(StateStorage.getInstance(requireContext()).getClientIdCardSelected());
                    String payWs = card != null ? card.getCard() : null;
                    String body = "";

                    // Izaga builds use a fixed format string; other builds read the format from
                    // resources. Either format receives the card number as its single argument.
                    String message = BuildConfig.isIzaga ? "Izaga Pay: %s\n" : getString(R.string.app_social_network_whatsapp_arbitrade_pay);

                    if (payWs != null) {
                        body = String.format(Locale.getDefault(), message, payWs);
                    }

                    String title = getResources().getString(R.string.social_network_title_whatsapp);
                    // The body resource is filled with the card line, a fixed literal, and the
                    // Android release, device model and manufacturer. The result is URL-encoded as
                    // UTF-8 and appended to the base WhatsApp URL.
                    String sUrl = getResources().getString(R.string.app_social_network_whatsapp_url) +
                            URLEncoder.encode(getString(R.string.app_social_network_whatsapp_body,
                                body, "5.01",
                                Build.VERSION.RELEASE, Build.MODEL, Build.MANUFACTURER),
                            StandardCharsets.UTF_8.displayName());
                    mListener.onWhatsappFragmentIncidentsInteraction(title, sUrl);
                }catch (UnsupportedEncodingException ex) {
                    ex.printStackTrace();
                }
            }
        });

        setFont();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The host activity has to implement the listener, otherwise attaching fails at once with
        // a RuntimeException.
        if (context instanceof OnFragmentIncidentsInteractionListener) {
            mListener = (OnFragmentIncidentsInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentIncidentsInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    private void setFont() {
        ResourcesCompat.getFont(requireContext(), R.font.dmsans_bold);
        ResourcesCompat.getFont(requireContext(), R.font.dmsans_regular);
    }


    /**
     * Implemented by the host activity. The WhatsApp callback receives a title and a full URL with
     * its encoded message text.
     */
    public interface OnFragmentIncidentsInteractionListener {
        void onIncidenceFragmentIncidentsInteraction();
        void onContactFragmentIncidentsInteraction();
        void onPhoneFragmentIncidentsInteraction();
        void onWhatsappFragmentIncidentsInteraction(String title, String message);
    }
}
