package app.devicedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.deviceinfo.repo.DeviceInfoRepo

class DeviceInfoViewModel(val deviceInfoRepo: DeviceInfoRepo) : ViewModel() {
    // True when the apps screen opens on the user apps, false on the system apps.
    val mutableShowUserApps = MutableLiveData<Boolean>()
    val showUserApps: LiveData<Boolean> = mutableShowUserApps
}
