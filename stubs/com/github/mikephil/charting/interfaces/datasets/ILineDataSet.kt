// Stand-in for MPAndroidChart's line data set interface (the library is not served here). Only the
// members the app calls are here.
package com.github.mikephil.charting.interfaces.datasets

import com.github.mikephil.charting.data.Entry

interface ILineDataSet {
    val entryCount: Int
    fun addEntry(e: Entry): Boolean
    fun calcMinMax()
}
