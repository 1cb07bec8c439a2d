/*
 * Shows live battery details on one screen. onCreate fills in one-off values: health and
 * technology come from IO coroutines that hand their results back through shared Ref holders,
 * temperature and charging status come from the sticky ACTION_BATTERY_CHANGED intent, and capacity
 * is set directly. It also registers two receivers that keep level, voltage, power source and
 * charging status current. onResume sets up the line chart and starts a refresh coroutine if none
 * exists, and onStop and onDestroy cancel it. onDestroy also unregisters the receivers that
 * onCreate registered.
 */
package com.example.deviceinfo.views.activities.batteryactivity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.BatteryManager
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.deviceinfo.viewphone.information.R
import com.github.mikephil.charting.data.LineData

import app.ads.NativeAdLoader
import app.ads.OnDemandAdLoader
import app.base.ui.BaseActivity
import app.device.AppUtils
import app.device.BatteryHealthErrorHandler
import app.device.BatteryTechnologyCoroutine
import app.device.LaunchErrorHandler
import app.device.LoadBatteryStatus
import app.device.info.BatteryInfo

import com.deviceinfo.viewphone.information.databinding.ActivityBatteryBinding
import kotlin.jvm.internal.Ref

import views.battery.CurrentDataLoop
import views.battery.GoBackAction
import views.battery.LabelTextSetter
import views.battery.StatusTextSetter
import views.battery.TemperatureTextSetter

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class BatteryActivity : BaseActivity() {

    /**
     * Inflated on first access, which is setContentView in onCreate, so the receivers and
     * coroutines all write into that same view tree.
     */
    val binding by lazy { ActivityBatteryBinding.inflate(layoutInflater) }

    /**
     * Null means no refresh loop is running; onResume relies on this to avoid starting a second
     * loop.
     */
    var refreshJob: Job? = null

    var isCharging = false
    var batteryLevel: Int = 0
    var batteryCurrent: Double = 0.0
    var batteryVoltage: Int = 0
    /**
     * True only between onResume and the next onStop or onDestroy.
     */
    var isRunning: Boolean = false
    override fun onBackPressed() {
        // With a connection, finish() is passed as the second callback of
        // showOnDemandInterstitial, so the activity closes only when that callback runs; without
        // one it closes at once.
        if (AppUtils.hasWifiOrMobileConnection(this)) {
            OnDemandAdLoader.showOnDemandInterstitial(
                this, {}, { finish() }, {}
            )
        } else {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val nativeAdSmall=binding.adFrameLayout
        if (AppUtils.hasWifiOrMobileConnection(this)) {
            NativeAdLoader.loadBannerAd(
                this,
                nativeAdSmall,
                this.getString(R.string.detail_bottom_banner)
                )
        }else{
            // GONE rather than INVISIBLE, so the empty ad slot takes no layout space.
            nativeAdSmall.visibility = View.GONE

        }

        // Registering for the sticky ACTION_BATTERY_CHANGED broadcast delivers the current battery
        // state right away, so level, voltage and source fill in without waiting for a change.
        registerReceiver(batteryReceiver, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        registerReceiver(powerReceiver, IntentFilter(Intent.ACTION_POWER_CONNECTED))
        // The same receiver is registered once per action so it hears both connect and disconnect;
        // the single unregisterReceiver call in onDestroy removes both registrations.
        registerReceiver(powerReceiver, IntentFilter(Intent.ACTION_POWER_DISCONNECTED))

        // Battery health
        val healthSetter = StatusTextSetter(binding)
        // Mutable holder shared by the IO coroutine and the completion handler; it starts empty,
        // so the handler sees an empty value if nothing was written.
        val healthStatus = Ref.ObjectRef<String?>()
        healthStatus.element = ""
        val onHealthStatusCall = healthStatus
        val healthJob = CoroutineScope(Dispatchers.IO).launch {
            LoadBatteryStatus(onHealthStatusCall, this@BatteryActivity)
        }
        val handler = BatteryHealthErrorHandler(healthSetter, onHealthStatusCall)
        // The handler runs once the job ends, whether it finished normally, failed or was
        // cancelled, on the thread that completed it.
        healthJob.invokeOnCompletion(handler)

        // Battery temperature
        val temperatureText = TemperatureTextSetter(binding)
        // A null receiver registers nothing and just returns the last sticky intent, or null if
        // none exists.
        val intent = registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        if (intent != null) {
            // The extra is in tenths of a degree Celsius, e.g. 312 becomes 31.2f.
            val temperature = (intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0) / 10.0).toFloat()
            temperatureText(temperature)
        } else {
            // Fallback value used when no sticky battery intent is available.
            temperatureText(27.0f)
        }

        // Battery technology
        val textSetter = LabelTextSetter(binding)
        val data = Ref.ObjectRef<String>()
        data.element = ""
        val onTextCall = data
        val technologyJob = CoroutineScope(Dispatchers.IO).launch {
            BatteryTechnologyCoroutine(onTextCall, this@BatteryActivity)
        }
        val techHandler = LaunchErrorHandler(textSetter, onTextCall)
        technologyJob.invokeOnCompletion(techHandler)

        // Battery capacity
        binding.tvDataCapacity.text = BatteryInfo.getBatteryCapacity(this@BatteryActivity)

        // Initialize battery status TextView
        val batteryStatusTextView: TextView = binding.tvBatteryStatus
        val powerSourceIntent = registerReceiver(
            null,
            IntentFilter(Intent.ACTION_BATTERY_CHANGED)
        )
        val isUsb =
            (powerSourceIntent!!.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_USB)
        val isAc =
            (powerSourceIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_AC)
        val isWireless =
            (powerSourceIntent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1) == BatteryManager.BATTERY_PLUGGED_WIRELESS)
        val status: String
        // Only the USB, AC and wireless plug values count as charging; the -1 default, 0 and any
        // other value show discharging.
        if (isUsb || isAc || isWireless) {
            status = resources.getString(R.string.textCharging)
            binding.tvDataStatus.text = status
            batteryStatusTextView.text = status
            isCharging = true
        } else {
            status = resources.getString(R.string.textDisCharging)
            binding.tvDataStatus.text = status
            batteryStatusTextView.text = status
            isCharging = false
        }

        // Back
        binding.ivBackAllDeviceDetailInfor.setOnClickListener(
            AppUtils.ClickAction(GoBackAction(this@BatteryActivity))
        )
    }


    /**
     * Runs for the initial sticky intent and for every later battery change; a null intent leaves
     * all views unchanged.
     */
    private val batteryReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            with(binding)
            {
                // The raw level is shown with a percent sign and not divided by EXTRA_SCALE, e.g.
                // 85 shows "85%".
                intent?.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)?.let {
                    batteryLevel = it
                    tvDataLevel.text = "$batteryLevel%"
                }

                // Get battery voltage
                intent?.getIntExtra(BatteryManager.EXTRA_VOLTAGE, 0)?.let {
                    batteryVoltage = it
                    tvDataVoltage.text = "$batteryVoltage mV"
                }

                // Power source state
                if (intent != null) {
                    // Only AC and USB get their own labels; wireless, the -1 default and any other
                    // value show the battery label, even though onCreate counts wireless as
                    // charging.
                    when (intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, -1)) {
                        BatteryManager.BATTERY_PLUGGED_AC -> tvDataPowerSource.text =
                            resources.getString(
                                R.string.textAc
                            )

                        BatteryManager.BATTERY_PLUGGED_USB -> tvDataPowerSource.text =
                            resources.getString(
                                R.string.textUsb
                            )

                        else -> tvDataPowerSource.text = resources.getString(R.string.textBattery)
                    }
                }

            }

        }
    }
    /**
     * Applies the same status text and isCharging logic as onCreate, driven by connect and
     * disconnect broadcasts, and also shows a toast; any other action is ignored.
     */
    private val powerReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {

            if (intent.action == Intent.ACTION_POWER_CONNECTED) {
                val status: String = resources.getString(R.string.textCharging)
                binding.tvDataStatus.text = status
                binding.tvBatteryStatus.text = status
                AppUtils.showToast(
                    this@BatteryActivity, resources.getString(R.string.textCharging)
                )
                isCharging = true
            } else if (intent.action == Intent.ACTION_POWER_DISCONNECTED) {
                val status: String = resources.getString(R.string.textDisCharging)
                binding.tvDataStatus.text = status
                binding.tvBatteryStatus.text = status
                AppUtils.showToast(
                    this@BatteryActivity, resources.getString(R.string.textDisCharging)
                )
                isCharging = false
            }
        }

    }

    /**
     * Clears state in reverse of setup, unregistering the receivers from onCreate and cancelling
     * any loop that onStop did not already cancel.
     */
    override fun onDestroy() {
        super.onDestroy()
        isRunning  = false
        unregisterReceiver(batteryReceiver)
        unregisterReceiver(powerReceiver)
        refreshJob?.cancel()
        refreshJob = null
    }

    override fun onResume() {

        super.onResume()
        isRunning = true
        // Runs on every resume, so each return to the foreground replaces the chart's data with a
        // new LineData.
        binding.lineChart.apply {
            description.isEnabled = false
            setTouchEnabled(false)
            isDragEnabled = false
            setScaleEnabled(false)
            setDrawGridBackground(false)
            xAxis.gridColor = Color.TRANSPARENT
            axisLeft.apply {
                setDrawGridLines(false)
            }
            axisRight.apply {
                setDrawGridLines(true)
            }
            setPinchZoom(false)
            setBackgroundColor(Color.WHITE)
            setData(LineData().apply {
                // The freshly created LineData has no data sets yet, so this loop does nothing at
                // this point.
                dataSets.forEach { dataSet ->
                    dataSet.calcMinMax()
                }
            })
        }

        // Because onStop cancels the job and sets it to null, each return to the foreground
        // launches one new loop on the main dispatcher, while repeated onResume calls without an
        // onStop do not.
        if (refreshJob == null) {
            refreshJob = CoroutineScope(Dispatchers.Main).launch {
                CurrentDataLoop(this@BatteryActivity)
            }
        }
    }

    /**
     * Stops the refresh loop whenever the screen is no longer visible, and clearing the reference
     * lets onResume start it again.
     */
    override fun onStop() {
        super.onStop()
        isRunning = false
        refreshJob?.cancel()
        refreshJob = null
    }
}
