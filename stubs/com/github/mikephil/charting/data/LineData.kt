// Stand-in for MPAndroidChart's chart data (the library is not served here): it holds its data sets
// and their entries, and draws nothing. Only the members the app calls are here.
package com.github.mikephil.charting.data

import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet

class Entry(val x: Float, val y: Float)

class LineData {
    val dataSets: MutableList<ILineDataSet> = ArrayList()

    /** All entries of all data sets. */
    val entryCount: Int get() = dataSets.sumOf { it.entryCount }

    fun getDataSetByIndex(index: Int): ILineDataSet? = dataSets.getOrNull(index)

    fun addDataSet(set: ILineDataSet) {
        dataSets.add(set)
    }

    fun addEntry(e: Entry, dataSetIndex: Int) {
        dataSets.getOrNull(dataSetIndex)?.addEntry(e)
    }

    fun notifyDataChanged() {}
}

class LineDataSet(entries: List<Entry>?, label: String) : ILineDataSet {
    enum class Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    val entries: MutableList<Entry> = ArrayList(entries.orEmpty())
    var axisDependency = YAxis.AxisDependency.LEFT
    var lineWidth = 2.5f
    var color = 0
    var isHighlightEnabled = true
    var mode = Mode.LINEAR
    var cubicIntensity = 0.2f

    override val entryCount: Int get() = entries.size

    override fun addEntry(e: Entry) = entries.add(e)

    // Bounds, values and circles only serve drawing, which the stand-in does not do.
    override fun calcMinMax() {}

    fun setDrawValues(enabled: Boolean) {}

    fun setDrawCircles(enabled: Boolean) {}
}
