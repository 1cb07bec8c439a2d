/*
 * Publishes repo.userApps to its LiveData; setValue must run on the main thread.
 */
package app.deviceinfo.repo

class UserAppsUpdater(private val repo: DeviceInfoRepo) {
    fun update() {
        repo.userAppsLiveData.value = repo.userApps
    }
}
