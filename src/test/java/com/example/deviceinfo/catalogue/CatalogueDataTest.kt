/*
 * Drives the phone catalogue's view models, repository and DAO, all taken from the Koin global
 * context, against the CatalogueServer HTTP server, and checks what reaches the cache and the
 * observable results. Each test starts a load, then awaits the LiveData it watches. Awaiting pumps
 * the Robolectric main looper, where posted results are delivered, and sleeps between rounds so
 * network threads can post back. The last test calls the callbacks and type converters directly.
 */
package com.example.deviceinfo.catalogue

import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.devicedata.AllDevicesViewModel
import app.state.DataState
import com.example.deviceinfo.AppTest
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.History
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterAllDeals
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.TypeConverterDeal
import kotlinx.coroutines.launch
import network.ApiResult
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import phones.data.BrandsCallback
import phones.data.DealsCallback
import phones.data.PhoneRepository
import phones.data.PhoneViewModel
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import server.CatalogueServer

/** The catalogue's data layer as AppModules join it, against the stand-in server. */
class CatalogueDataTest : AppTest() {
    private val phones get() = GlobalContext.get().get<PhoneViewModel>()

    /** Observes, idling the main looper until a value passes [done]; returns every value seen. */
    private fun <T> LiveData<T>.await(done: (T?) -> Boolean): List<T> {
        val seen = mutableListOf<T>()
        // Records every emission, including a value the LiveData already holds, which
        // observeForever hands over at once.
        observeForever { seen.add(it) }
        // Up to 200 rounds of idling and a 25 ms sleep, about five seconds in all, before the wait
        // gives up.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // Only the newest value is tested, so an earlier value that passes doesn't end the
            // wait. The whole list is returned so callers can check order, such as Loading coming
            // first.
            if (seen.isNotEmpty() && done(seen.last())) return seen
            Thread.sleep(25)
        }
        throw AssertionError("no value passed; saw $seen")
    }

    @Test
    fun brandsAreFetchedAndCached() {
        phones.loadBrands()
        // Reads from the DAO, not the view model, so this shows the fetched brands were written to
        // the cache. Waiting for non-null skips any empty value before the save.
        val brands = phones.repository.dao.getBrands().await { it != null }.last()
        assertEquals(listOf("Samsung", "Google", "Nokia"), brands.data.map { it.name })
        assertEquals("brands/samsung", brands.data[0].url)
    }

    @Test
    fun dealsReplaceTheCache() {
        // The seeded old deal makes the wait below meaningful. It ends only once the list is
        // non-empty and the old title is gone, so the load must replace the cache, not append to
        // it.
        phones.repository.dao.saveDeals(listOf(AllDeals(title = "Old deal")))
        phones.loadDeals()
        val deals = phones.repository.dao.getDeals().await { list -> !list.isNullOrEmpty() && list.none { it.title == "Old deal" } }.last()
        assertEquals(listOf("Samsung Galaxy S23", "Google Pixel 8"), deals.map { it.title })
        assertEquals("\$699", deals[0].deal?.price)
        assertEquals(2, deals[0].history.size)
    }

    @Test
    fun searchGivesLoadingThenSuccessOrError() {
        phones.loadAllDevices()
        val seen = phones.repository.result.await { it !is ApiResult.Loading }
        assertEquals(ApiResult.Loading, seen.first())
        val all = (seen.last() as ApiResult.Success).data as SearchModelMain
        assertEquals(5, all.data.size)
        assertEquals("samsung-galaxy-s23", all.data[0].url)

        // A second client on the same server, under a path it has no route for. It delivers
        // callbacks on the main executor, so idling the main looper runs them.
        val missing = Retrofit.Builder().baseUrl("http://127.0.0.1:${CatalogueServer.PORT}/missing/")
            .callbackExecutor(ContextCompat.getMainExecutor(RuntimeEnvironment.getApplication()))
            .addConverterFactory(GsonConverterFactory.create()).build().create(api.ApiService::class.java)
        val failing = PhoneViewModel(PhoneRepository(missing, phones.repository.dao))
        failing.loadAllDevices()
        // The 404's reason phrase becomes the Error message, after the same Loading step.
        assertEquals(ApiResult.Error("Not Found"), failing.repository.result.await { it !is ApiResult.Loading }.last())
    }

    @Test
    fun brandDevicesPageByPageAndDeviceDetails() {
        val devices = GlobalContext.get().get<AllDevicesViewModel>()
        fun page(url: String): AllDevicesModel {
            devices.viewModelScope.launch { devices.fetchBrandAllDevices(url) }
            // After a page is read, the state is reset to Loading, so the next call's wait can't
            // be met by the page already held.
            return (devices.brandAllDevices.await { it is DataState.Success && it.data.data.isNotEmpty() }.last() as DataState.Success).data
                .also { devices.mutableBrandAllDevices.value = DataState.Loading }
        }
        val first = page("brands/samsung")
        assertEquals(listOf("Samsung Galaxy S23", "Samsung Galaxy A54"), first.data.map { it.name })
        val second = page(first.next!!)
        assertEquals(listOf("Samsung Galaxy Z Flip5"), second.data.map { it.name })
        assertNull(second.next)

        devices.fetchDeviceDetail("samsung-galaxy-s23")
        val detail = (devices.deviceAllInfo.await { it is DataState.Success }.last() as DataState.Success<AllDeviceInfoModel>).data
        assertEquals(listOf("Display", "Battery"), detail.specDetail.map { it.category })
        assertEquals("6.1 inches", detail.specDetail[0].specs.first { it.name == "Size" }.value)
    }

    @Test
    fun rulesTheCacheRestsOn() {
        // Converters: a missing deal stays null, history survives a round trip.
        assertNull(TypeConverterDeal().stringToSomeObject(TypeConverterDeal().someObjectString(null)))
        val history = arrayListOf(History("2026-12-01", "\$699"))
        assertEquals(history, TypeConverterAllDeals.fromString(TypeConverterAllDeals.fromArrayList(history)))
        // A non-200 neither saves nor clears nor reports success; a second brands save replaces the first.
        val dao = phones.repository.dao
        dao.saveDeals(listOf(AllDeals(title = "Cached deal")))
        var succeeded = false
        // Each callback gets a 500 response directly, paired with a call from the service, so no
        // request has to finish. The success lambda flags any wrong success.
        BrandsCallback(phones.repository, { succeeded = true }, {}).onResponse(phones.repository.apiService.getBrands(),
            Response.error(500, "".toResponseBody()))
        DealsCallback(phones.repository, { succeeded = true }, {}).onResponse(phones.repository.apiService.getDeals(),
            Response.error(500, "".toResponseBody()))
        assertTrue(!succeeded)
        dao.saveBrands(AllBrandsModel(message = "first"))
        // Two saves in a row, and the read shows only the second, so saving brands replaces the
        // stored record.
        dao.saveBrands(AllBrandsModel(message = "second"))
        assertEquals("second", dao.getBrands().await { it != null }.last().message)
        // await { true } stops at the first value, which must still hold the deal saved before
        // both failed responses.
        assertEquals(listOf("Cached deal"), dao.getDeals().await { true }.last().map { it.title })
    }
}
