/*
 * Builds the hardware rows of the repository's device info list. load first measures the front and
 * back cameras and stores the rounded megapixels on the repository, then appends label/value rows
 * for display, DPI, refresh rate, CPU hardware and bitness, core count, memory, camera and
 * battery. RAM and ROM text is read from the shared Ref holders, so they must be filled before
 * load runs. Rows are appended without clearing the list, and publishing them is left to
 * HardwareInfoUpdater.
 */
package app.deviceinfo.repo

import android.content.Context
import android.hardware.Camera
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.WindowManager
import app.device.info.BatteryInfo
import app.device.info.CpuCoreFilter
import app.device.info.DeviceInfo
import com.deviceinfo.viewphone.information.R
import kotlin.jvm.internal.Ref
import kotlin.math.roundToInt
import model.DeviceInfoDetailModel
import java.io.File
import java.util.HashMap
import java.util.Locale
import java.util.Scanner

class HardwareInfoLoader(
    private val repo: DeviceInfoRepo,
    private val context: Context,
    private val ram: Ref.ObjectRef<String>,
    private val rom: Ref.ObjectRef<String>
) {

    fun load() {
        // The cameras are measured before any row is added because the camera row reads these
        // stored values; roundToInt turns 11.72 into 12, and a -1 result (no matching camera)
        // stays -1.
        repo.frontCameraMegapixels =
            this.getFrontCameraMegapixels().roundToInt()
        repo.backCameraMegapixels =
            this.getBackCameraMegapixels().roundToInt()

        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textDisplay),
                        DeviceInfo.getScreenResolution(context) + " " + context.resources.getString(R.string.textPixels)
                )
        )
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textDpi),
                        DeviceInfo.getDpi(context)
                )
        )
        // Locale.ENGLISH keeps the decimal point a dot in every locale, so a 60 Hz display shows
        // "60.00Hz".
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textRefreshValue),
                        "${String.format(Locale.ENGLISH, "%.2f", context.getSystemService(Context.WINDOW_SERVICE).let { it as WindowManager
                        }.defaultDisplay.refreshRate)}Hz"
                )
        )
        // If /proc/cpuinfo has no Hardware line or cannot be read, the lookup yields null and the
        // row carries that null.
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textCpuHardware),
                        this.getCpuInfoMap()["Hardware"]
                )
        )
        // Any ABI name containing "64" counts, so "arm64-v8a, armeabi-v7a" gives 64-Bit.
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textCpuType),
                        if (TextUtils.join(", ", Build.SUPPORTED_ABIS).contains("64")) "64-Bit" else "32-Bit"
                )
        )
        // Counts only the entries CpuCoreFilter accepts; if the directory cannot be listed,
        // listFiles returns null and the !! makes load throw.
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textPlatform),
                        "${context.resources.getString(R.string.textCpu)} (${File("/sys/devices/system/cpu/").listFiles(
                            CpuCoreFilter
                        )!!.size} ${context.resources.getString(R.string.textCore)})"
                )
        )
        // The Ref elements are read at this moment, so later changes to them do not reach this
        // row.
        repo.deviceInfos.add(
            DeviceInfoDetailModel(
                context.resources.getString(R.string.textMemory),
                "${context.resources.getString(R.string.textRam)}(${ram.element})" +
                        "-${context.resources.getString(R.string.textRom)}(${rom.element})"
            )
        )
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textCamera),
                        "${context.resources.getString(R.string.textFront)}(${repo.frontCameraMegapixels})" +
                                "  ${context.resources.getString(R.string.textBack)}(${repo.backCameraMegapixels})"
                )
        )
        // Battery capacity is read through repo.application rather than the context passed to this
        // loader.
        repo.deviceInfos.add(
                DeviceInfoDetailModel(
                        context.resources.getString(R.string.textBattery),
                        BatteryInfo.getBatteryCapacity(repo.application)
                )
        )
    }

    /**
     * Splits each line of /proc/cpuinfo on ": " and keeps trimmed key/value pairs. Lines without
     * that separator are skipped, a repeated key keeps its last value, and on any read error the
     * pairs parsed so far are returned.
     */
    private fun getCpuInfoMap(): MutableMap<String, String> {
        val hashMap = HashMap<String, String>()
        try {
            Scanner(File("/proc/cpuinfo")).use { scanner ->
                while (scanner.hasNextLine()) {
                    val nextLine = scanner.nextLine()
                    // Only split[1] is kept, so a value that itself contains ": " is cut at that
                    // point.
                    val split = nextLine.split(": ")
                    Log.e("cpu-", split.toTypedArray().contentToString())
                    if (split.size > 1) {
                        hashMap[split[0].trim { it <= ' ' }] = split[1].trim { it <= ' ' }
                    }
                }
            }
            return hashMap
        } catch (e: Exception) {
            Log.e("getCpuInfoMap", Log.getStackTraceString(e))
        }
        return hashMap
    }

    /**
     * Opens every front-facing camera and keeps the largest supported picture size across all of
     * them, divided by 1,024,000; 4000×3000 gives 12,000,000 / 1,024,000 ≈ 11.72. Returns -1 if
     * there is no front camera, and 8 if any camera call throws.
     */
    private fun getFrontCameraMegapixels(): Float {
        var megapixels = -1.0f
        try {
            var maxPixels: Long = -1
            for (i in 0 until Camera.getNumberOfCameras()) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                    val open = Camera.open(i)
                    val parameters = open.parameters
                    for (size in parameters.supportedPictureSizes) {
                        val pixels = (size.width * size.height).toLong()
                        if (pixels > maxPixels) {
                            megapixels = pixels.toFloat() / 1024000.0f
                            maxPixels = pixels
                        }
                    }
                    // The camera is released before the loop opens the next one.
                    open.release()
                }
            }
        } catch (e: Exception) {
            // camera not accessible: use a default value
            megapixels = 8.0f
        }
        return megapixels
    }

    /**
     * Same search as getFrontCameraMegapixels, but for back-facing cameras, with 12 returned when
     * any camera call throws.
     */
    private fun getBackCameraMegapixels(): Float {
        var megapixels = -1.0f
        try {
            var maxPixels: Long = -1
            for (i in 0 until Camera.getNumberOfCameras()) {
                val cameraInfo = Camera.CameraInfo()
                Camera.getCameraInfo(i, cameraInfo)
                if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                    val open = Camera.open(i)
                    val parameters = open.parameters
                    for (size in parameters.supportedPictureSizes) {
                        val pixels = (size.width * size.height).toLong()
                        if (pixels > maxPixels) {
                            megapixels = pixels.toFloat() / 1024000.0f
                            maxPixels = pixels
                        }
                    }
                    open.release()
                }
            }
        } catch (e: Exception) {
            // camera not accessible: use a default value
            megapixels = 12.0f
        }
        return megapixels
    }
}
