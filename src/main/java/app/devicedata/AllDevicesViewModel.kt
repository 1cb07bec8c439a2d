package app.devicedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.state.DataState
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import com.example.deviceinfo.views.fragments.phones.data.models.brandsmodel.AllDevicesModel
import phones.data.PhoneRepository

/**
 * A brand's devices page by page, one device's details, and the two compared devices' details.
 */
class AllDevicesViewModel(val repository: PhoneRepository) : ViewModel() {

    val mutableBrandAllDevices = MutableLiveData<DataState<AllDevicesModel>>()
    val brandAllDevices: LiveData<DataState<AllDevicesModel>> = mutableBrandAllDevices

    /** One device's details; in a comparison, the first device's. */
    val deviceAllInfo = MutableLiveData<DataState<AllDeviceInfoModel>>()
    /** The second compared device's details. */
    val deviceInfo = MutableLiveData<DataState<AllDeviceInfoModel>>()

    /** url is a brand's url for its first page, or a page's next for the one after. */
    suspend fun fetchBrandAllDevices(url: String) {
        mutableBrandAllDevices.value = DataState.Success(repository.apiService.getBrandAllDevices(url))
    }

    fun fetchDeviceDetail(url: String) {
        deviceAllInfo.postValue(DataState.Loading)
        repository.apiService.getDeviceDetail(url).enqueue(DeviceAllInfoCallback(deviceAllInfo))
    }
}
