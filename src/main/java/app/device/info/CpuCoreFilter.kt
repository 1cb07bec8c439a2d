package app.device.info

import java.io.File
import java.io.FileFilter

/**
 * Accepts the per-core folders cpu0, cpu1, … of /sys/devices/system/cpu.
 */
object CpuCoreFilter : FileFilter {
    override fun accept(file: File) = file.name.matches(Regex("cpu[0-9]+"))
}
