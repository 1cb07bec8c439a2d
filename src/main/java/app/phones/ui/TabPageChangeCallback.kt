/*
 * Keeps the tabs in step with swipes: each selected page selects the tab at the same index, if one
 * exists.
 */
package app.phones.ui

import androidx.viewpager2.widget.ViewPager2
import com.deviceinfo.viewphone.information.databinding.FragmentPhonesBinding

class TabPageChangeCallback(private val binding: FragmentPhonesBinding) :
    ViewPager2.OnPageChangeCallback() {
    override fun onPageSelected(position: Int) {
        binding.tablayoutMain.getTabAt(position)?.select()
    }
}
