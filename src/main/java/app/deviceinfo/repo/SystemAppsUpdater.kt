/*
 * Publishes repo.systemApps to its LiveData; setValue must run on the main thread.
 */
package app.deviceinfo.repo

class SystemAppsUpdater(private val repo: DeviceInfoRepo) {
    fun update() {
        repo.systemAppsLiveData.value = repo.systemApps
    }
}
