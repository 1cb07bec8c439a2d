package adapters

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.brands.BrandsFragment
import app.deals.DealsFragment
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import compare.fragment.ComparePhonesFragment

/**
 * The Phones screen's pages, in the order of its tabs: All Deals, Brands, Compare.
 */
class PhonesPagerAdapter(activity: MainActivity) : FragmentStateAdapter(activity) {
    override fun getItemCount(): Int = 3

    override fun createFragment(position: Int): Fragment = when (position) {
        0 -> DealsFragment()
        1 -> BrandsFragment()
        else -> ComparePhonesFragment()
    }
}
