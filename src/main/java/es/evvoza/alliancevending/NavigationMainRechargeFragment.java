/*
 * Recharge screen with an info icon and six amount buttons (2, 3, 4, 5, 10 and 20) whose taps are
 * forwarded to the host activity through OnFragmentRechargeInteractionListener. onAttach makes the
 * host the listener and throws if the host does not implement the interface. onDetach clears the
 * listener, and each click handler checks for null, so a late tap does nothing. onViewCreated
 * records this screen in StateStorage, wires the listeners and applies fonts, and the binding
 * lives from onCreateView until onDestroyView.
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

import es.evvoza.alliancevending.databinding.FragmentNavigationMainRechargeBinding;

public class NavigationMainRechargeFragment extends Fragment {

    private FragmentNavigationMainRechargeBinding binding;

    /**
     * The host activity, set in onAttach and cleared in onDetach; it is null outside that span.
     */
    private OnFragmentRechargeInteractionListener mListener;

    /**
     * Takes no arguments, because the fragment needs no state beyond what it reads when its view
     * is created.
     */
    public static Fragment newInstance() {
        return new NavigationMainRechargeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentNavigationMainRechargeBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Marks this screen as the last one shown in the main activity, stores the access time and
        // persists both through saveState.
        StateStorage.getInstance(requireContext()).setLastFragmentMainActivity("tag_fragment_recharge");
        StateStorage.getInstance(requireContext()).setTimeLastAccess(System.currentTimeMillis());
        StateStorage.getInstance(requireContext()).saveState(requireContext());

        // Sends the resolved FAQ title and text strings, not resource ids, so the host receives
        // ready-to-show text.
        binding.idImageViewRechargeInfo.setOnClickListener(view1 -> {
            if (mListener != null) {
                mListener.onMoreInfoFragmentRechargeInteraction
                        (getString(R.string.faq_title_recharge), getString(R.string.app_faq_recharge));
            }
        });

        // Each amount button sends its own string resource; the host receives that text, not a
        // number.
        binding.idButtonRecharge2Euros.setOnClickListener(view12 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_2));
            }
        });

        binding.idButtonRecharge3Euros.setOnClickListener(view13 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_3));
            }
        });

        binding.idButtonRecharge4Euros.setOnClickListener(view14 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_4));
            }
        });

        binding.idButtonRecharge5Euros.setOnClickListener(view15 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_5));
            }
        });

        binding.idButtonRecharge10Euros.setOnClickListener(view16 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_10));
            }
        });

        binding.idButtonRecharge20Euros.setOnClickListener(view17 -> {
            if (mListener != null) {
                mListener.onPaymentFragmentRechargeInteraction
                        (getString(R.string.recharge_button_value_20));
            }
        });

        setFont();

    }

    /**
     * Runs before onViewCreated, so the listener is set before any click handler can fire; a host
     * that does not implement the interface fails here with a RuntimeException naming the context.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentRechargeInteractionListener) {
            mListener = (OnFragmentRechargeInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentRechargeInteractionListener");
        }
    }

    /**
     * Clearing the listener stops clicks from reaching an activity the fragment no longer belongs
     * to.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    /**
     * Loads the fonts through requireContext on each call, so it runs only while the fragment is
     * attached and after the binding exists. Title and value views get bold, while the question
     * and field labels get regular.
     */
    private void setFont() {
        final Typeface interBold = ResourcesCompat.getFont(requireContext(), R.font.dmsans_bold);
        final Typeface interRegular = ResourcesCompat.getFont(requireContext(), R.font.dmsans_regular);

        binding.idTextViewRechargeTitle.setTypeface(interBold);
        binding.idTextViewRechargeAsk.setTypeface(interRegular);

        binding.idTextViewRechargeField2Euros.setTypeface(interRegular);
        binding.idTextViewRechargeField3Euros.setTypeface(interRegular);
        binding.idTextViewRechargeField4Euros.setTypeface(interRegular);
        binding.idTextViewRechargeField5Euros.setTypeface(interRegular);
        binding.idTextViewRechargeField10Euros.setTypeface(interRegular);
        binding.idTextViewRechargeField20Euros.setTypeface(interRegular);

        binding.idTextViewRechargeValue2Euros.setTypeface(interBold);
        binding.idTextViewRecharge2Euros.setTypeface(interBold);

        binding.idTextViewRechargeValue3Euros.setTypeface(interBold);
        binding.idTextViewRecharge3Euros.setTypeface(interBold);

        binding.idTextViewRechargeValue4Euros.setTypeface(interBold);
        binding.idTextViewRecharge4Euros.setTypeface(interBold);

        binding.idTextViewRechargeValue5Euros.setTypeface(interBold);
        binding.idTextViewRecharge5Euros.setTypeface(interBold);

        binding.idTextViewRechargeValue10Euros.setTypeface(interBold);
        binding.idTextViewRecharge10Euros.setTypeface(interBold);

        binding.idTextViewRechargeValue20Euros.setTypeface(interBold);
        binding.idTextViewRecharge20Euros.setTypeface(interBold);
    }

    /**
     * Nulling the binding releases the destroyed views; no code may use binding after this point
     * until onCreateView runs again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /**
     * Implemented by the host activity; both callbacks are called from click handlers on the main
     * thread.
     */
    public interface OnFragmentRechargeInteractionListener {
        void onMoreInfoFragmentRechargeInteraction(String titleFaq, String textFaq);

        void onPaymentFragmentRechargeInteraction(String fromText);
    }
}
