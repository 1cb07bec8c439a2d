/*
 * Links tabs to the pager: selecting a tab moves the ViewPager to its position, or to page 0 for a
 * null tab; other events do nothing.
 */
package app.phones.ui

import com.google.android.material.tabs.TabLayout
import com.deviceinfo.viewphone.information.databinding.FragmentPhonesBinding

class TabSelectedListener(private val binding: FragmentPhonesBinding) :
    TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        binding.viewPager.setCurrentItem(tab?.position ?: 0)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}
    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
