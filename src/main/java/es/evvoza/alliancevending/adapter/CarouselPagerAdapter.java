/*
 * Supplies a fixed set of four carousel pages to a ViewPager2, creating each page as a fragment
 * built from its position.
 */
package es.evvoza.alliancevending.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import es.evvoza.alliancevending.CarouselItemFragment;

public class CarouselPagerAdapter extends FragmentStateAdapter {

    private static final int COUNT = 4;

    public CarouselPagerAdapter(@NonNull FragmentActivity fragmentActivity) {
        super(fragmentActivity);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return CarouselItemFragment.newInstance(position);
    }

    @Override
    public int getItemCount() {
        return COUNT;
    }

    /**
     * True only for position 3, the last of the four pages.
     */
    public boolean isLastItem(int position) {
        return position == getItemCount() - 1;
    }
}
