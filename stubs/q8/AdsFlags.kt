// Stand-in for Google Mobile Ads' internal types that ApplicationClass, ConfigHolder and
// ActionRunnable name (not served here): the smallest types that let that code run.
package q8

import android.content.Context
import android.util.Log
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

class SettingsCallback

object AdLogger {
    fun error(message: String, e: Throwable) { Log.e("Ads", message, e) }
    fun debug(message: String) { Log.d("Ads", message) }
}

object AdsFlags {
    const val initOnBackground = "init_on_bg_thread"
    fun init(context: Context) {}
}

object AdsInit {
    val backgroundInit = AtomicBoolean(false)
    val executorInit = AtomicBoolean(false)
}

object AdExecutors {
    val background: Executor = Executors.newSingleThreadExecutor()
    val secondary: Executor = Executors.newSingleThreadExecutor()
}

interface ts0 { fun h(o: Any?) }

class yg0(val a: Int)

class b01(val a: Int)

object ha0 { fun i(message: String, e: Throwable) { Log.w("Ads", message, e) } }

class c50 {
    fun a(e: Throwable, where: String) { Log.w("Ads", where, e) }
    companion object { @JvmStatic fun c(context: Context) = c50() }
}

class a21(@JvmField val a: Any?, @JvmField val b: B) {
    class B(@JvmField val a: A)
    fun interface A { fun a(target: Any?, value: Boolean) }
}

class x01

class xp1 { companion object { @JvmStatic fun d(code: Int, a: Any?, b: Any?) = xp1() } }

class gm1(@JvmField val d_4: D) {
    fun interface D { fun i(error: xp1) }
}
