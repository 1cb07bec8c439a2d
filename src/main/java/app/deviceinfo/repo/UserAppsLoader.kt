/*
 * Fills repo.userApps from DeviceInfoRepo.loadUserApps; UserAppsUpdater publishes the result
 * separately.
 */
package app.deviceinfo.repo

class UserAppsLoader(private val repo: DeviceInfoRepo) {
    fun load() {
        repo.userApps = DeviceInfoRepo.loadUserApps(repo)
    }
}
