package app.deviceinfo.repo

class HardwareInfoErrorHandler(private val repo: DeviceInfoRepo) : (Throwable?) -> Unit {

    /**
     * The throwable is ignored, so the update is scheduled after every completion, failed or not.
     */
    override fun invoke(e: Throwable?) {
        // publish the loaded list on the main dispatcher
        d.d_2.b(o.a_2.a(hd.k_2.a), null, { _: Any?, _: Any? ->
            HardwareInfoUpdater(repo).update()
        }, 3)
    }
}
