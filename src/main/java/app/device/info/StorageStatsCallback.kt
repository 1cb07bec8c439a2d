/*
 * Turns measureStorage's numeric results into display strings. It first stores the rounded total
 * in DeviceInfo.totalStorageGb. It then passes the wrapped callback "N GB", the used size text
 * from getUsedStorage (whose GB value NoOpLongCallback discards), and the free bytes formatted
 * from a fresh StatFs reading. The raw rounded total and free GB go along as well.
 */
package app.device.info

import android.os.Environment
import android.os.StatFs
import app.device.FileSizeFormatter

class StorageStatsCallback(
    private val callback: (String, String, String, Long, Long) -> Unit
) : (Long, Long, Long) -> Unit {

    /**
     * roundedStorageGb is the rounded total from measureStorage, in GB.
     */
    override fun invoke(roundedStorageGb: Long, usedGb: Long, unUsedStorage: Long) {
        DeviceInfo.totalStorageGb = roundedStorageGb

        // Call the callback with all measured storage statistics
        callback(
            roundedStorageGb.toString() + " GB",
            DeviceInfo.getUsedStorage(NoOpLongCallback),
            FileSizeFormatter.formatSize(
                Environment.getDataDirectory().let { path ->
                    val stat = StatFs(path.path)
                    val blockSize = stat.blockSizeLong
                    val availableBlocks = stat.availableBlocksLong
                    availableBlocks * blockSize
                }
            ),
            roundedStorageGb,
            unUsedStorage
        )
    }
}
