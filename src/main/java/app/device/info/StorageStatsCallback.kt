package app.device.info

import android.os.Environment
import android.os.StatFs
import app.device.FileSizeFormatter

class StorageStatsCallback(
    private val callback: (String, String, String, Long, Long) -> Unit
) : (Long, Long, Long) -> Unit {

    /**
     * shortRam holds the rounded total from measureStorage, not a memory size.
     */
    override fun invoke(shortRam: Long, usedGb: Long, unUsedStorage: Long) {
        // Stores the rounded size globally before reporting it.
        DeviceInfo.totalStorageGb = shortRam

        // Call the callback with all measured storage statistics
        callback(
            shortRam.toString() + " GB",
            DeviceInfo.getUsedStorage(NoOpLongCallback),
            FileSizeFormatter.formatSize(
                Environment.getDataDirectory().let { path ->
                    val stat = StatFs(path.path)
                    // Free space is read again from StatFs in bytes, not derived from
                    // unUsedStorage.
                    val blockSize = stat.blockSizeLong
                    val availableBlocks = stat.availableBlocksLong
                    availableBlocks * blockSize
                }
            ),
            shortRam,
            unUsedStorage
        )
    }
}
