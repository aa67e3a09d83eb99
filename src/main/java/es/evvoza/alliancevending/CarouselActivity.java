/*
 * Runs the first-launch onboarding carousel. A persisted first-login flag decides the path. If the
 * flag is already cleared, the activity forwards straight to SplashActivity. Otherwise it shows a
 * ViewPager2 of slides with a TabLayout indicator. A single button moves to the next slide, and on
 * the last slide it clears the flag and leaves. Back moves to the previous slide before it leaves
 * the screen.
 */
package es.evvoza.alliancevending;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import es.evvoza.alliancevending.adapter.CarouselPagerAdapter;
import es.evvoza.alliancevending.databinding.ActivityCarouselBinding;

public class CarouselActivity extends BaseActivity {
    private ActivityCarouselBinding binding;
    private CarouselPagerAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        /*
        Si no es el primer inicio de sesión redirigimos a SplashActivity
        */
        if (!StateStorage.getInstance(this).isFirstLogin()) {
            // On this path the layout is never inflated and binding stays null; goToNext clears
            // the flag again and finishes the activity at once.
            goToNext();
        }else{
            binding = ActivityCarouselBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            // Tints the tab icons with a color state list resource, so the tint can vary with each
            // tab's state.
            applyColorStateList(binding.tblCarousel, R.color.tab_layout_color_dark_state);

            /*
            En caso de ser el primer inicio de sesión:
            - Configuración ViewPager
            */
            setUpViewPager();
        }
    }

    private void setUpViewPager() {
        adapter = new CarouselPagerAdapter(this);
        binding.vwpCarousel.setAdapter(adapter);
        // The button's label and click listener are rebuilt on every page change, so a tap always
        // acts on the page that is showing now.
        binding.vwpCarousel.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Pages are grouped by position (0 and 2, 1 and 3) and each group sets the tint of
                // the next button's compound drawable; other positions keep the current tint.
                switch (position) {
                    case 0:
                    case 2:
                        binding.btnNext.setCompoundDrawableTintList(ContextCompat.getColorStateList(getApplicationContext(),
                                R.color.colorWhite));
                        break;
                    case 1:
                    case 3:
                        binding.btnNext.setCompoundDrawableTintList(ContextCompat.getColorStateList(getApplicationContext(),
                                R.color.colorWhite));
                        break;
                }

                // The adapter decides which page is last, so the page count lives in one place.
                if (adapter.isLastItem(position)) {
                    binding.btnNext.setText(R.string.carousel_button_start);
                    binding.btnNext.setOnClickListener(view -> goToNext());
                }else{
                    binding.btnNext.setText(R.string.carousel_button_next);
                    // The target index is computed once into a local so the lambda captures a
                    // fixed value: on page 1 the button moves to page 2.
                    int nextIndex = position + 1;
                    binding.btnNext.setOnClickListener(view -> binding.vwpCarousel.setCurrentItem(nextIndex));
                }
            }
        });

        /*
        Otros ajustes:
        - Tablayout con Viewpager2
         */
        new TabLayoutMediator(binding.tblCarousel, binding.vwpCarousel, (tab, position) -> {

        }).attach();
    }

    private void goToNext() {
        // The flag is cleared and then saved before SplashActivity starts, so the next launch
        // skips the carousel.
        StateStorage.getInstance(this).setFirstLogin(false);
        StateStorage.getInstance(this).saveState(this);
        Intent intent = new Intent(this, SplashActivity.class);
        startActivity(intent);
        // Finishing removes the carousel from the back stack, so back from the splash flow cannot
        // return here.
        finish();
    }

    private void applyColorStateList(TabLayout tabLayout, int colorId) {
        ColorStateList csl = getColorStateList(colorId);
        tabLayout.setTabIconTint(csl);
    }

    @Override
    public void onBackPressed() {
        // On the first page back behaves as usual; on any other page it steps back one page, e.g.
        // from 2 to 1.
        if (binding.vwpCarousel.getCurrentItem() == 0) {
            super.onBackPressed();
        } else {
            // Otherwise, select the previous step.
            int previousIndex = binding.vwpCarousel.getCurrentItem() - 1;
            binding.vwpCarousel.setCurrentItem(previousIndex);
        }
    }
}
