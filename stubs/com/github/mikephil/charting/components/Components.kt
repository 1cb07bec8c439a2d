// Stand-in for MPAndroidChart's chart components (the library is not served here): they hold their
// settings and draw nothing. Only the members the app calls are here.
package com.github.mikephil.charting.components

class Description {
    var isEnabled = true
}

class XAxis {
    var gridColor = 0
}

class YAxis {
    enum class AxisDependency { LEFT, RIGHT }

    fun setDrawGridLines(enabled: Boolean) {}
}
