/*
 * Publishes repo.deviceInfos through its LiveData; setValue must run on the main thread.
 */
package app.deviceinfo.repo

class HardwareInfoUpdater(private val repo: DeviceInfoRepo) {
    fun update() {
        repo.deviceInfosLiveData.value = repo.deviceInfos
    }
}
