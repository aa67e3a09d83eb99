/*
 * Builds one carousel slide. newInstance stores the slide position in the fragment's arguments
 * bundle and onCreate reads it back. onViewCreated uses it to pick the title, subtitle, image tint
 * and gradient background. The view binding lives only between onCreateView and onDestroyView. A
 * position outside 0 to 3 leaves the layout's default content.
 */
package es.evvoza.alliancevending;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import es.evvoza.alliancevending.databinding.FragmentCarouselItemBinding;

public class CarouselItemFragment extends BaseFragment {
    /**
     * Key under which the position travels in the arguments bundle; newInstance writes it and
     * onCreate reads it.
     */
    public static final String EXTRA_POSITION = "extra_position";

    /**
     * These values match the ViewPager positions, so slide N of the carousel gets case N.
     */
    private static final int FIRST = 0;
    private static final int SECOND = 1;
    private static final int THIRD = 2;
    private static final int FOURTH = 3;

    private FragmentCarouselItemBinding binding;
    /**
     * Defaults to 0 when no arguments were set, so such a fragment shows the first slide.
     */
    private int position;

    /**
     * The position goes in the arguments bundle rather than a constructor, because Android
     * restores arguments when it recreates the fragment.
     */
    public static Fragment newInstance(int position){
        Bundle bundle = new Bundle();
        bundle.putInt(EXTRA_POSITION, position);

        Fragment fragment = new CarouselItemFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned view to the
        // container itself.
        binding = FragmentCarouselItemBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            position = getArguments().getInt(EXTRA_POSITION);
        }
    }

    // This event is triggered soon after onCreateView().
    // Any view setup should occur here.  E.g., view lookups and attaching view listeners.
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Each case sets all four visual pieces together, so a new slide needs a string pair, a
        // tint color and a gradient drawable.
        switch (position){
            case FIRST:
                binding.txvTitle.setText(R.string.carousel_title_first);
                binding.txvSubtitle.setText(R.string.carousel_subtitle_first);

                binding.imvBackground.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorArbitradeBrown));
                binding.clyCarousel.setBackgroundResource(R.drawable.back_gradient_brown);
                break;
            case SECOND:
                binding.txvTitle.setText(R.string.carousel_title_second);
                binding.txvSubtitle.setText(R.string.carousel_subtitle_second);

                binding.imvBackground.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorArbitradeGreen));
                binding.clyCarousel.setBackgroundResource(R.drawable.back_gradient_green);
                break;
            case THIRD:
                binding.txvTitle.setText(R.string.carousel_title_third);
                binding.txvSubtitle.setText(R.string.carousel_subtitle_third);

                binding.imvBackground.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorArbitradeYellow));
                binding.clyCarousel.setBackgroundResource(R.drawable.back_gradient_yellow);
                break;
            case FOURTH:
                binding.txvTitle.setText(R.string.carousel_title_fourth);
                binding.txvSubtitle.setText(R.string.carousel_subtitle_fourth);

                binding.imvBackground.setImageTintList(ContextCompat.getColorStateList(requireContext(), R.color.colorArbitradeRed));
                binding.clyCarousel.setBackgroundResource(R.drawable.back_gradient_red);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Released because the fragment can outlive its view; this drops references to the
        // destroyed view hierarchy.
        binding = null;
    }
}
