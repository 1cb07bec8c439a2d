/*
 * Collects device facts for display: screen density and resolution, device name, data-partition
 * storage, and the software and hardware rows of the info screen. measureStorage reads StatFs for
 * the data directory and rounds the total up to a common capacity. It then calls getUsedStorage
 * synchronously for the used size and hands rounded total, used and free sizes to its callback.
 * The row builders wrap their work in runCatching, so any exception comes back as a failed Result.
 */
package app.device.info

import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.util.DisplayMetrics
import android.view.WindowManager
import android.app.Application
import app.device.AppUtils
import app.device.FileSizeFormatter
import app.deviceinfo.repo.DeviceInfoRepo
import app.deviceinfo.repo.HardwareInfoLoader
import kotlin.jvm.internal.Ref
import model.DeviceInfoDetailModel

object DeviceInfo {
    /**
     * Holds the rounded total storage in GB; StorageStatsCallback writes it, and it stays 0 until
     * then.
     */
    @JvmField
    var totalStorageGb: Long = 0

    @JvmStatic
    fun getDpi(context: Context): String {
        val density = context.resources.displayMetrics.density
        // Converts the density scale to dots per inch, e.g. 2.75 × 160 gives "440 DPI".
        val dpi = (density * DisplayMetrics.DENSITY_DEFAULT).toInt()
        return "$dpi DPI"
    }
    @JvmStatic
    fun measureStorage(callback: (Long, Long, Long) -> Unit) {
        try {
            var totalGb = 0L
            var roundedStorageGb = 0

            // Stores the raw whole-GB size and buckets it to the next listed capacity up: 110
            // becomes 128, 3 becomes 4, and anything above 256 becomes 512.
            fun setGB(sizeGb: Long) {
                totalGb = sizeGb
                val wholeGb: Int = sizeGb.toInt()
                // Round the size to a common storage capacity
                roundedStorageGb = if (wholeGb >= 0 && wholeGb <= 2) {
                    2
                } else if (wholeGb > 2 && wholeGb <= 4) {
                    4
                } else if (wholeGb > 4 && wholeGb <= 8) {
                    8
                } else if (wholeGb > 8 && wholeGb <= 16) {
                    16
                } else if (wholeGb > 16 && wholeGb <= 32) {
                    32
                } else if (wholeGb > 32 && wholeGb <= 64) {
                    64
                } else if (wholeGb > 64 && wholeGb <= 128) {
                    128
                } else if (wholeGb > 128 && wholeGb <= 256) {
                    256
                } else {
                    512
                }
            }

            val path = Environment.getDataDirectory()
            val stat = StatFs(path.path)
            val blockSize = stat.blockSizeLong
            val totalBlocks = stat.blockCountLong
            val totalStorageSize = totalBlocks * blockSize

            // Integer division truncates, so 119.8 GiB counts as 119.
            val totalStorageSizeGb = totalStorageSize / (1024 * 1024 * 1024)
            setGB(totalStorageSizeGb)
            FileSizeFormatter.formatSize(totalStorageSize)

            var usedGb = 0L
            // getUsedStorage runs the lambda before it returns, so usedGb is already set on the
            // next line.
            getUsedStorage { gb -> usedGb = gb }

            // Free space comes from the truncated totals, not the rounded one: a total of 119 and
            // used of 40 give 79.
            val unUsedStorage = totalGb - usedGb

            callback(roundedStorageGb.toLong(), usedGb, unUsedStorage)
        } catch (e: Exception) {
            // Storage stats are unavailable; the callback is skipped
        }
    }
    @JvmStatic
    fun getDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // Avoids naming the maker twice when the model string already contains it; the check is
        // case-sensitive.
        return if (model.contains(manufacturer)) {
            model
        } else {
            "$manufacturer $model"
        }
    }

    @JvmStatic
    fun getScreenResolution(context: Context): String {
        val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
        val display = wm.defaultDisplay
        val metrics = DisplayMetrics()
        // Real metrics give the full display size, including areas taken by system bars.
        display.getRealMetrics(metrics)
        return "${metrics.widthPixels} X ${metrics.heightPixels}"
    }
    @JvmStatic
    fun getUsedStorage(res: (Long) -> Unit): String {
        val path = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        val blockSize = stat.blockSizeLong
        val totalBlocks = stat.blockCountLong
        val availableBlocks = stat.availableBlocksLong

        val totalStorageSize = totalBlocks * blockSize
        val availableStorageSize = availableBlocks * blockSize
        // Available blocks count only what apps may use, so blocks reserved by the system count as
        // used here.
        val usedSize = totalStorageSize - availableStorageSize
        val usedGb = usedSize / (1024 * 1024 * 1024) // Convert to GB
        res(usedGb)
        // The callback gets truncated GB, while the return value is the formatted exact byte
        // count.
        return FileSizeFormatter.formatSize(usedSize)
    }

    /**
     * The software rows of the device info screen.
     */
    @JvmStatic
    fun getSoftwareInfoList(context: Context, usageStatsGranted: Boolean): Result<List<DeviceInfoDetailModel>> = runCatching {
        // When the version-name lookup yields an empty string, ifEmpty falls back to "Android"
        // plus the release string.
        listOf(
            DeviceInfoDetailModel("Android Version", AppUtils.getAndroidVersionName(Build.VERSION.SDK_INT).ifEmpty { "Android ${Build.VERSION.RELEASE}" }),
            DeviceInfoDetailModel("API Level", Build.VERSION.SDK_INT),
            DeviceInfoDetailModel("Security Patch", Build.VERSION.SECURITY_PATCH),
            DeviceInfoDetailModel("Build ID", Build.ID),
            DeviceInfoDetailModel("Kernel", System.getProperty("os.version")),
            DeviceInfoDetailModel("Usage Access", usageStatsGranted)
        )
    }

    /**
     * The hardware rows of the device info screen, as HardwareInfoLoader builds them.
     */
    @JvmStatic
    fun getDeviceInfoList(context: Context, memory: String, storage: String): Result<List<DeviceInfoDetailModel>> = runCatching {
        // A context whose application context is not an Application throws ClassCastException
        // here, which runCatching turns into a failed Result; repo.deviceInfos is read only after
        // load() returns.
        val repo = DeviceInfoRepo(context.applicationContext as Application)
        val ram = Ref.ObjectRef<String>().apply { element = memory }
        val rom = Ref.ObjectRef<String>().apply { element = storage }
        HardwareInfoLoader(repo, context, ram, rom).load()
        repo.deviceInfos
    }
}
