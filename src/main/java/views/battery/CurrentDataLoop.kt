package views.battery

import android.content.Context
import android.os.BatteryManager
import android.util.Log
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity
import com.github.mikephil.charting.charts.LineChart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Samples once per tick and checks isRunning only before each tick. The chart and views are
 * touched only on Main.
 */
suspend fun CurrentDataLoop(batteryActivity: BatteryActivity) {
    while (true) {
        if (!batteryActivity.isRunning) break
        withContext(Dispatchers.Main) {
            val binding = batteryActivity.getBinding()
            val mBatteryManager = batteryActivity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

            val curr = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            var currentNow = curr.toDouble()

            // This is integer division, so it is true for |curr| < 1000. That reading is scaled up
            // by 1000. For example, 450 becomes 450000, and after the division by 1000 it shows as
            // 450.0. With |curr| < 1000, the multiplication cannot overflow.
            if (abs(curr / 1000) < 1.0) {
                currentNow = (curr * 1000).toDouble()
                Log.d("aTag", "getBatteryCurrentNow  if(curr < 1.0) : $currentNow")
            }

            // BatteryManager returns Integer.MIN_VALUE when the property is unsupported. That case
            // and a zero reading both display as 0.
            if (curr == 0 || curr == Integer.MIN_VALUE) currentNow = 0.0
            currentNow = (currentNow / 1000)
            // Keeps only the magnitude. The sign is set below from the charging state.
            currentNow = (currentNow.toString().replace("-", "").toDouble())

            // Positive while charging and negative otherwise. For example, 1200.0 shows as
            // "+1200.0" or "-1200.0" with the mA text.
            if (batteryActivity.isCharging) {
                batteryActivity.batteryTemperature =
                    "+$currentNow".toDouble()
                binding.currentValue.text =
                    batteryActivity.batteryTemperature.toString() + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
                binding.currentLabel.text =
                    batteryActivity.resources.getString(R.string.textCurrent) + " " + batteryActivity.batteryTemperature + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
            } else {
                batteryActivity.batteryTemperature =
                    "-$currentNow".toDouble()
                binding.currentValue.text =
                    batteryActivity.batteryTemperature.toString() + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
                binding.currentLabel.text =
                    batteryActivity.resources.getString(R.string.textCurrent) + " " + batteryActivity.batteryTemperature + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )

            }

            // The chart gets the rounded value. The text above keeps the decimals.
            val yData = batteryActivity.batteryTemperature.roundToInt()
            val leftAxis = e6.i_2.a_2.LEFT

            val data: f6.g_2 = binding.lineChart.data
            var set: j6.e_2? = data.c(0)
            if (set == null) {
                // first value: create the line data set and add it to the chart data
                val lineDataSet = f6.h_2()
                set = lineDataSet
                lineDataSet.d = leftAxis
                lineDataSet.z = n6.f_2.c(3f)
                val color = b0.a_2.b(batteryActivity, R.color.colorTheme1)
                // The color list is reset to hold the single theme color.
                if (lineDataSet.a == null) lineDataSet.a = ArrayList()
                lineDataSet.a.clear()
                lineDataSet.a.add(color)
                lineDataSet.e = false
                lineDataSet.j = false
                lineDataSet.H = false
                lineDataSet.A = 3
                lineDataSet.F = 0.2f
                data.b(set)
                data.i.add(set)
            }
            val entry = f6.f_2(set.L().toFloat(), yData.toFloat())
            // add the entry to the first data set and widen the data bounds
            if (data.i.size > 0) {
                val setToAddEntry = data.i[0]
                if (setToAddEntry.O(entry)) {
                    val axisDependency = setToAddEntry.I()
                    if (data.a < entry.t) data.a = entry.t
                    if (data.b > entry.t) data.b = entry.t
                    if (data.c < entry.v) data.c = entry.v
                    if (data.d > entry.v) data.d = entry.v
                    if (axisDependency == leftAxis) {
                        if (data.e < entry.t)
                            data.e = entry.t
                        if (data.f > entry.t)
                            data.f = entry.t
                    } else {
                        if (data.g < entry.t)
                            data.g = entry.t
                        if (data.h > entry.t)
                            data.h = entry.t
                    }
                }
            } else
                Log.e("addEntry", "Cannot add Entry because dataSetIndex too high or too low.")

            data.a()
            binding.lineChart.h()
            // At most 5 x units are visible, so older entries scroll off.
            binding.lineChart.setVisibleXRangeMaximum(5f)

            // move the visible range to the newest entry, now or once the chart has a size
            val chart: LineChart = binding.lineChart
            val xValue = data.e().toFloat()
            val viewPortHandler = chart.M
            val transformer = chart.a(leftAxis)
            val job: k6.b_2 = k6.a_2.A.b() as k6.a_2
            job.v = viewPortHandler
            job.w = xValue
            job.x = 0f
            job.y = transformer
            job.z = chart
            if (chart.M.d > 0f && chart.M.c > 0f) {
                chart.post(job)
            } else {
                chart.a0.add(job)
            }
        }
        // Runs outside withContext, so the pause never holds the main thread.
        delay(1000)
    }
}
