/*
 * Polls the battery current once a second while the activity reports isRunning, shows it in
 * milliamps with a sign chosen from the charging state, and appends it to a scrolling line chart.
 * Each pass does its view and chart work on the main dispatcher, then waits a second. isRunning is
 * checked only at the top of the loop, so a pass that has started finishes, and the loop ends at
 * the next check.
 */
package views.battery

import android.content.Context
import android.os.BatteryManager
import android.util.Log
import com.deviceinfo.viewphone.information.R
import com.example.deviceinfo.views.activities.batteryactivity.BatteryActivity
import androidx.core.content.ContextCompat
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.math.abs
import kotlin.math.roundToInt

suspend fun CurrentDataLoop(batteryActivity: BatteryActivity) {
    while (true) {
        if (!batteryActivity.isRunning) break
        withContext(Dispatchers.Main) {
            val binding = batteryActivity.binding
            val mBatteryManager = batteryActivity.getSystemService(Context.BATTERY_SERVICE) as BatteryManager

            val curr = mBatteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CURRENT_NOW)
            var currentNow = curr.toDouble()

            // curr / 1000 is integer division, so this holds whenever |curr| is below 1000, and
            // such small readings are scaled up by 1000; e.g. 850 becomes 850000, which the
            // division below turns into 850.0 mA.
            if (abs(curr / 1000) < 1.0) {
                currentNow = (curr * 1000).toDouble()
                Log.d("aTag", "getBatteryCurrentNow  if(curr < 1.0) : $currentNow")
            }

            // getIntProperty returns Integer.MIN_VALUE when the property is unsupported, so that
            // case and a zero reading both show 0.0.
            if (curr == 0 || curr == Integer.MIN_VALUE) currentNow = 0.0
            // Converts to milliamps, e.g. -1250000 becomes -1250.0.
            currentNow = (currentNow / 1000)
            // Removes the sign through the string form, e.g. -1250.0 becomes 1250.0, so the
            // direction comes only from isCharging below.
            currentNow = (currentNow.toString().replace("-", "").toDouble())

            // Positive while charging and negative otherwise; the same signed value feeds both
            // labels and the chart.
            if (batteryActivity.isCharging) {
                batteryActivity.batteryCurrent =
                    "+$currentNow".toDouble()
                binding.currentValue.text =
                    batteryActivity.batteryCurrent.toString() + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
                binding.currentLabel.text =
                    batteryActivity.resources.getString(R.string.textCurrent) + " " + batteryActivity.batteryCurrent + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
            } else {
                batteryActivity.batteryCurrent =
                    "-$currentNow".toDouble()
                binding.currentValue.text =
                    batteryActivity.batteryCurrent.toString() + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )
                binding.currentLabel.text =
                    batteryActivity.resources.getString(R.string.textCurrent) + " " + batteryActivity.batteryCurrent + " " + batteryActivity.resources.getString(
                        R.string.textMA
                    )

            }

            // The chart stores whole milliamps, so -1250.6 plots as -1251.
            val yData = batteryActivity.batteryCurrent.roundToInt()
            val leftAxis = YAxis.AxisDependency.LEFT

            // Expects the chart to already hold a LineData; only its first data set is used.
            val data: LineData = binding.lineChart.data
            var set: ILineDataSet? = data.getDataSetByIndex(0)
            if (set == null) {
                // first value: create the line data set and add it to the chart data
                val lineDataSet = LineDataSet(null, "")
                set = lineDataSet
                lineDataSet.axisDependency = leftAxis
                lineDataSet.lineWidth = 3f
                val color = ContextCompat.getColor(batteryActivity, R.color.colorTheme1)
                lineDataSet.color = color
                lineDataSet.isHighlightEnabled = false
                lineDataSet.setDrawValues(false)
                lineDataSet.setDrawCircles(false)
                lineDataSet.mode = LineDataSet.Mode.CUBIC_BEZIER
                lineDataSet.cubicIntensity = 0.2f
                data.addDataSet(set)
            }
            // X is the set's entry count before the add, so points are numbered 0, 1, 2 and on in
            // arrival order.
            val entry = Entry(set.entryCount.toFloat(), yData.toFloat())
            // add the entry to the first data set and widen the data bounds
            data.addEntry(entry, 0)

            // The data bounds are recomputed first, then the chart is told to redraw with them.
            data.notifyDataChanged()
            binding.lineChart.notifyDataSetChanged()
            // At most five x-units are visible, which at one reading per second is about the last
            // five seconds.
            binding.lineChart.setVisibleXRangeMaximum(5f)

            // move the visible range to the newest entry, now or once the chart has a size
            val chart: LineChart = binding.lineChart
            // entryCount counts entries across all data sets; with the single set it is one past
            // the newest point's x.
            val xValue = data.entryCount.toFloat()
            chart.moveViewToX(xValue)
        }
        // The delay runs outside withContext, so the main thread is free between readings.
        delay(1000)
    }
}
