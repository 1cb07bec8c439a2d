/*
 * Fills repo.systemApps from DeviceInfoRepo.loadSystemApps; SystemAppsUpdater publishes the result
 * separately.
 */
package app.deviceinfo.repo

class SystemAppsLoader(private val repo: DeviceInfoRepo) {
    fun load() {
        repo.systemApps = DeviceInfoRepo.loadSystemApps(repo)
    }
}
