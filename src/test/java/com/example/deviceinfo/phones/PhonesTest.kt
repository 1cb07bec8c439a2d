/*
 * Drives the phones screens: the phones tab's deals and brands, a brand's paged device list, a
 * device's spec page, search, and side-by-side compare. Each step clicks in one screen, takes the
 * intent that click started from the activity's shadow, and launches it as a new activity, since
 * Robolectric records starts without running them. The rows helper polls a RecyclerView until
 * enough rows are bound, because the lists fill after launch.
 */
package com.example.deviceinfo.phones

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.views.activities.mainactivity.MainActivity
import com.example.deviceinfo.views.activities.phonesallactivities.brands.BrandsAllDevicesActivity
import com.example.deviceinfo.views.activities.phonesallactivities.comparedetailactivity.VelnoNixActivity
import com.example.deviceinfo.views.activities.phonesallactivities.phonesalldetail.PhonesAllDetailActivity
import com.example.deviceinfo.views.activities.searchdevicesactivity.SearchDevicesListActivity
import com.example.deviceinfo.views.activities.splashactivity.SplashActivity
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.robolectric.Shadows.shadowOf

class PhonesTest : AppTest() {
    // The texts of view id in the list's rows, once it shows at least count rows.
    private fun Activity.rows(list: Int, id: Int, count: Int): List<String> {
        // Ten seconds at most. The sleep lets background loads post their results between passes.
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            idle()
            val view = findViewById<RecyclerView>(list)
            // Measure and layout run on each pass so that newly arrived items are bound into child
            // views.
            view.measure(0, 0); view.layout(0, 0, 1080, 5000)
            // Rows without the given view are skipped and don't count toward count.
            val texts = (0 until view.childCount).mapNotNull { view.getChildAt(it).findViewById<TextView>(id)?.text?.toString() }
            // Count is only a lower bound, so more rows may come back. That is why callers use
            // take(2) where they need exactly two.
            if (texts.size >= count) return texts
            assertTrue("timed out", System.currentTimeMillis() < end)
            Thread.sleep(20)
        }
    }

    private fun Activity.tap(list: Int, row: Int) {
        idle()
        // getChildAt picks the laid-out child view at that index among the views on screen.
        findViewById<RecyclerView>(list).getChildAt(row).performClick()
    }

    @Test
    fun phonesTabShowsDealsAndBrands() {
        val main = openTab(R.id.phonesFragment)
        assertEquals(listOf("Samsung Galaxy S23", "Google Pixel 8"), main.rows(R.id.recyclerviewDeals, R.id.tvDeviceName, 2))
        assertEquals(listOf("$699", "$549"), main.rows(R.id.recyclerviewDeals, R.id.tvPrice, 2))
        assertEquals(listOf("Samsung", "Google", "Nokia"), main.rows(R.id.recyclerviewBrands, R.id.tvBrandName, 3))
    }

    @Test
    fun brandListsItsDevicesAndADeviceShowsItsSpecs() {
        val main = openTab(R.id.phonesFragment)
        main.rows(R.id.recyclerviewBrands, R.id.tvBrandName, 3)
        main.tap(R.id.recyclerviewBrands, 0)
        val brandIntent = shadowOf(main).nextStartedActivity
        assertEquals(BrandsAllDevicesActivity::class.java.name, brandIntent.component?.className)

        // Launched from the intent the brand row started; the brand screen shows the tapped
        // brand's name as its title.
        val brand = launch(BrandsAllDevicesActivity::class.java, brandIntent).get()
        assertEquals("Samsung", brand.findViewById<TextView>(R.id.tvAppsName).text.toString())
        // Two devices a page: the third comes with the next page.
        assertEquals(
            listOf("Samsung Galaxy S23", "Samsung Galaxy A54", "Samsung Galaxy Z Flip5"),
            brand.rows(R.id.recyclerviewDevices, R.id.tvDeviceName, 3)
        )
        // Index 1 is the second device of the first page.
        brand.tap(R.id.recyclerviewDevices, 1)
        val detailIntent = shadowOf(brand).nextStartedActivity
        assertEquals(PhonesAllDetailActivity::class.java.name, detailIntent.component?.className)

        val detail = launch(PhonesAllDetailActivity::class.java, detailIntent).get()
        assertEquals("Samsung Galaxy A54", detail.findViewById<TextView>(R.id.tvDeviceName).text.toString())
        // Category and spec names share one view id, so they come back interleaved: a category,
        // then its spec.
        assertEquals(listOf("Display", "Size", "Battery", "Type"), detail.rows(R.id.recyclerviewDeviceDetail, R.id.tvCategoryName, 4))
        // Detail text shows only on spec rows, so this list holds just the two values.
        assertEquals(listOf("6.4 inches", "Li-Ion 5000 mAh"), detail.rows(R.id.recyclerviewDeviceDetail, R.id.tvCategoryDetail, 2))
    }

    // The splash starts the load of every device, which the search screen filters.
    private fun loadAllDevices() {
        launch(SplashActivity::class.java)
        idle()
    }

    // Opens search from the view and, once it lists all five devices, types the query.
    private fun Activity.search(opener: Int, query: String): SearchDevicesListActivity {
        findViewById<View>(opener).performClick()
        val search = launch(SearchDevicesListActivity::class.java, shadowOf(this).nextStartedActivity).get()
        // Waits for all five devices so the query filters the full set, not a partial load.
        search.rows(R.id.recyclerviewSearchList, R.id.tvDeviceName, 5)
        search.findViewById<EditText>(R.id.edSearch).setText(query)
        return search
    }

    /**
     * apply returns the search activity, so callers can check that it finished after the pick.
     */
    private fun Activity.pick(opener: Int, query: String) =
        search(opener, query).apply { tap(R.id.recyclerviewSearchList, 0) }

    @Test
    fun searchFiltersTheLoadedDevicesAndOpensOne() {
        loadAllDevices()
        // The query is upper case and the names are mixed case, so the match ignores case.
        val search = openTab(R.id.phonesFragment).search(R.id.ivSearch, "GALAXY")
        assertEquals(
            listOf("Samsung Galaxy S23", "Samsung Galaxy A54", "Samsung Galaxy Z Flip5"),
            search.rows(R.id.recyclerviewSearchList, R.id.tvDeviceName, 3)
        )
        search.tap(R.id.recyclerviewSearchList, 1)
        val detail = launch(PhonesAllDetailActivity::class.java, shadowOf(search).nextStartedActivity).get()
        assertEquals("Samsung Galaxy A54", detail.findViewById<TextView>(R.id.tvDeviceName).text.toString())
    }

    @Test
    fun compareShowsBothPickedDevicesSpecsSideBySide() {
        loadAllDevices()
        val controller = launch(MainActivity::class.java)
        val main = controller.get()
        idle()
        main.findViewById<BottomNavigationView>(R.id.bottomNavMain).selectedItemId = R.id.phonesFragment
        idle()
        // Selects the third tab, which holds the two device pickers used below.
        main.findViewById<TabLayout>(R.id.tablayoutMain).getTabAt(2)!!.select()
        idle()
        // Picking a device finishes its search screen.
        assertTrue(main.pick(R.id.llDevice1, "pixel").isFinishing)
        assertTrue(main.pick(R.id.llDevice2, "a54").isFinishing)
        // Back from search: the compare page shows both devices and enables Compare.
        controller.pause().stop().restart().start().resume()
        idle()
        assertEquals("Google Pixel 8", main.findViewById<TextView>(R.id.tvDevice1Name).text.toString())
        assertEquals("Samsung Galaxy A54", main.findViewById<TextView>(R.id.tvDevice2Name).text.toString())
        main.findViewById<View>(R.id.btnCompare).performClick()
        val compare = launch(VelnoNixActivity::class.java, shadowOf(main).nextStartedActivity).get()
        assertEquals(listOf("6.2 inches", "OLED"), compare.rows(R.id.recyclerviewDevicesDetail, R.id.tvDevice1Spec, 2).take(2))
        // A dash fills a spec that the second device has no value for.
        assertEquals(listOf("6.4 inches", "-"), compare.rows(R.id.recyclerviewDevicesDetail, R.id.tvDevice2Spec, 2).take(2))
    }
}
