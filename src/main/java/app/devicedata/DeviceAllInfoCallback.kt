/*
 * Turns a Retrofit result for one device's details into a DataState and posts it to the given
 * LiveData.
 */
package app.devicedata

import androidx.lifecycle.MutableLiveData
import app.state.DataState
import com.example.deviceinfo.data.model.devicealldetail.AllDeviceInfoModel
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Puts one device's details, or the reason they failed, into state.
 */
class DeviceAllInfoCallback(private val state: MutableLiveData<DataState<AllDeviceInfoModel>>) : Callback<AllDeviceInfoModel> {
    override fun onResponse(call: Call<AllDeviceInfoModel>, response: Response<AllDeviceInfoModel>) {
        // A response with no body, such as an error status, gives Error with the HTTP status
        // message instead of Success.
        state.postValue(response.body()?.let { DataState.Success(it) } ?: DataState.Error(response.message()))
    }

    override fun onFailure(call: Call<AllDeviceInfoModel>, t: Throwable) {
        // When the throwable has no message, toString turns the null into the text "null".
        state.postValue(DataState.Error(t.message.toString()))
    }
}
