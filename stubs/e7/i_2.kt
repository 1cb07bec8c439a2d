// Stand-in for Google Mobile Ads' internal banner view state that ActionRunnable names (not served here).
package e7

import android.content.Context

class i_2(@JvmField val context: Context, @JvmField val t: Manager) {
    class Manager(@JvmField val i: Remote?)
    fun interface Remote { fun B() }
}
