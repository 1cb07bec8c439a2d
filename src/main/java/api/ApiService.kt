package api

import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.fragments.phones.data.models.AllBrandsModel
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel
import com.example.deviceinfo.views.fragments.phones.data.models.searchmodels.SearchModelMain
import com.example.deviceinfo.views.fragments.phones.phonescategories.newlunchesfragment.model.AllDeals
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Url

/**
 * The phones catalogue's remote API.
 */
interface ApiService {
    @GET("devices")
    fun getAllDevices(): Call<SearchModelMain>

    @GET("brands")
    fun getBrands(): Call<AllBrandsModel>

    @GET("deals")
    fun getDeals(): Call<ArrayList<AllDeals>>

    /** One page of a brand's devices: url is the brand's url or the page's next. */
    @GET
    suspend fun getBrandAllDevices(@Url url: String): AllDevicesModel

    @GET("devices/{url}")
    fun getDeviceDetail(@Path("url") url: String): Call<AllDeviceInfoModel>
}
