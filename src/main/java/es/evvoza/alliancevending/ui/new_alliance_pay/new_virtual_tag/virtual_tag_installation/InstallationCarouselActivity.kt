/*
 * Runs a seven-page swipeable tutorial. A ViewPager2 backed by a FragmentStateAdapter builds one
 * VtagTutorialFragment per position, and a TabLayout mirrors the current page. onCreate sets the
 * adapter before attaching the TabLayoutMediator, because attach requires the pager to already
 * have an adapter. A page-change callback relabels the single button on the last page, where
 * pressing it finishes the activity. Back steps to the previous page.
 */
package es.evvoza.alliancevending.ui.new_alliance_pay.new_virtual_tag.virtual_tag_installation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayoutMediator
import es.evvoza.alliancevending.BaseActivity
import es.evvoza.alliancevending.R
import es.evvoza.alliancevending.databinding.ActivityInstalationCarrouselBinding

/**
 * Page count for the adapter and for isLastItem, so with 7 the last index is 6.
 */
private const val NUM_PAGES = 7

class InstallationCarouselActivity : BaseActivity() {

    private lateinit var _binding: ActivityInstalationCarrouselBinding
    private lateinit var pagerAdapter: TutorialSlidePagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        _binding = ActivityInstalationCarrouselBinding.inflate(layoutInflater)
        setContentView(_binding.root)

        setPageAdapter()
        setTabLayout()
        setClicks()
    }

    private fun setClicks() {
        _binding.btnVtagTutorialNext.setOnClickListener {
            swipeToNextTab()
        }
    }

    private fun swipeToNextTab() {
        val currentItem = _binding.vpTutorial.currentItem
        // On the last page the button finishes the activity instead of advancing.
        if (!pagerAdapter.isLastItem(currentItem)) {
            _binding.vpTutorial.setCurrentItem(currentItem + 1, true)
        } else
            finish()
    }

    private fun setPageAdapter() {
        // Attach the PagerAdapter to the ViewPager2.
        pagerAdapter = TutorialSlidePagerAdapter(this)
        _binding.vpTutorial.adapter = pagerAdapter
        // Captured before any page change so the original label can be restored after leaving the
        // last page.
        val nextButtonText = _binding.btnVtagTutorialNext.text
        _binding.vpTutorial.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (pagerAdapter.isLastItem(position)) {
                    _binding.btnVtagTutorialNext.setText(R.string.tutorial_virtual_tag_button_start)
                } else {
                    // For example, swiping back from page 6 to page 5 restores the saved label.
                    _binding.btnVtagTutorialNext.text = nextButtonText
                }
                super.onPageSelected(position)
            }
        })
    }

    private fun setTabLayout() {

        // The empty configuration lambda gives tabs no text or icon, so they serve only as page
        // indicators.
        TabLayoutMediator(_binding.tlTutorial, _binding.vpTutorial) { tab, position ->
        }.attach()
    }

    /**
     * Back steps to the previous page; on the first page it leaves the activity.
     */
    override fun onBackPressed() {
        if (_binding.vpTutorial.currentItem == 0) {
            super.onBackPressed()
        } else
            _binding.vpTutorial.setCurrentItem(_binding.vpTutorial.currentItem - 1)
    }

    private inner class TutorialSlidePagerAdapter(fa: FragmentActivity) : FragmentStateAdapter(fa) {
        override fun getItemCount(): Int = NUM_PAGES

        override fun createFragment(position: Int): Fragment = VtagTutorialFragment.newInstance(position)

        /**
         * With NUM_PAGES at 7, only position 6 returns true.
         */
        fun isLastItem(position: Int) = position + 1 == NUM_PAGES
    }
}
