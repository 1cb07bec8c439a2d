/*
 * Collects helpers for an Android app that turn API levels and timestamps into display text, check
 * connectivity, toggle views and the soft keyboard, name installer packages, count foreground
 * moves from usage events and show toasts. Most functions read only their arguments or system
 * services. The only shared state is the exceptionHandler instance and the analytics field, which
 * logAnalyticsEvent fills. Debounced clicks pair ClickAction with DebouncedClickListener, whose
 * onClick casts itself to ClickAction to run the wrapped action.
 */
package app.device

import android.annotation.SuppressLint
import android.app.usage.UsageEvents
import android.app.usage.UsageStatsManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import com.google.firebase.analytics.FirebaseAnalytics
import kotlinx.coroutines.CoroutineExceptionHandler
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

object AppUtils {

    /**
     * This is a single shared instance, and any coroutine context that includes it sends uncaught
     * failures to the empty handleException below.
     */
    val exceptionHandler = ExceptionHandler()
    /**
     * Only logAnalyticsEvent sets this, so reading it before that call has run throws
     * UninitializedPropertyAccessException.
     */
    lateinit var analytics: FirebaseAnalytics
    /**
     * It extends AbstractCoroutineContextElement under the CoroutineExceptionHandler key, so an
     * instance can be placed directly in a coroutine context.
     */
    class ExceptionHandler : AbstractCoroutineContextElement(CoroutineExceptionHandler),
            CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            // Uncaught coroutine exceptions are ignored.
        }
    }

    /**
     * For example, 28 (P) gives "Android 9.0(Pie,API 28)" and 33 gives "Android API 33", while any
     * level not listed, older or newer, gives an empty string.
     */
    fun getAndroidVersionName(apiLevel: Int): String =
            when (apiLevel) {
                Build.VERSION_CODES.GINGERBREAD_MR1 -> "Android 2.3.3(Gingerbread,API $apiLevel)"
                Build.VERSION_CODES.HONEYCOMB -> "Android 3.0(Honeycomb,API $apiLevel)"
                Build.VERSION_CODES.HONEYCOMB_MR1 -> "Android 3.1(Honeycomb,API $apiLevel)"
                Build.VERSION_CODES.HONEYCOMB_MR2 -> "Android 3.2(Honeycomb,API $apiLevel)"
                Build.VERSION_CODES.ICE_CREAM_SANDWICH -> "Android 4.0(Ice Cream Sandwich,API $apiLevel)"
                Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1 -> "Android 4.0.3(Ice Cream Sandwich,API $apiLevel)"
                Build.VERSION_CODES.JELLY_BEAN -> "Android 4.1(Jelly Bean,API $apiLevel)"
                Build.VERSION_CODES.JELLY_BEAN_MR1 -> "Android 4.2(Jelly Bean,API $apiLevel)"
                Build.VERSION_CODES.JELLY_BEAN_MR2 -> "Android 4.3(Jelly Bean,API $apiLevel)"
                Build.VERSION_CODES.KITKAT -> "Android 4.4(KitKat,API $apiLevel)"
                Build.VERSION_CODES.KITKAT_WATCH -> "Android 4.4(KitKat Watch,API $apiLevel)"
                Build.VERSION_CODES.LOLLIPOP -> "Android 5.0(Lollipop,API $apiLevel)"
                Build.VERSION_CODES.LOLLIPOP_MR1 -> "Android 5.1(Lollipop,API $apiLevel)"
                Build.VERSION_CODES.M -> "Android 6.0(Marshmallow,API $apiLevel)"
                Build.VERSION_CODES.N -> "Android 7.0(Nougat,API $apiLevel)"
                Build.VERSION_CODES.N_MR1 -> "Android 7.1.1(Nougat,API $apiLevel)"
                Build.VERSION_CODES.O -> "Android 8.0(Oreo,API $apiLevel)"
                Build.VERSION_CODES.O_MR1 -> "Android 8.1(Oreo,API $apiLevel)"
                Build.VERSION_CODES.P -> "Android 9.0(Pie,API $apiLevel)"
                Build.VERSION_CODES.Q -> "Android 10.0(Q,API $apiLevel)"
                Build.VERSION_CODES.R -> "Android 11.0(R,API $apiLevel)"
                Build.VERSION_CODES.S -> "Android 12.0(S,API $apiLevel)"
                Build.VERSION_CODES.S_V2 -> "Android 12.1(SV2,API $apiLevel)"
                Build.VERSION_CODES.TIRAMISU -> "Android API $apiLevel"
                else -> {
                    ""
                }
            }

    @SuppressLint("SimpleDateFormat")
    fun formatDate(milliseconds: Long): String {
        // The pattern uses the default locale and the calendar uses the default time zone, so 0 ms
        // shows as "Jan 01, 1970" only in an English locale whose zone is at or ahead of UTC.
        val formatter: DateFormat = SimpleDateFormat("MMM dd, yyyy")
        val turnTime = Calendar.getInstance()
        turnTime.timeInMillis = milliseconds
        return formatter.format(turnTime.time)
    }

    fun isNetworkAvailable(context: Context): Boolean {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // From API 23 the active network's capabilities are checked, and older versions fall back
        // to its legacy type. In both cases only the transport decides, so wifi, cellular,
        // ethernet or VPN counts as available and anything else gives false.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val network = connectivityManager.activeNetwork ?: return false
            val networkCapabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
            return when {
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
                networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN) -> true
                else -> false
            }
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo ?: return false

            return when(networkInfo.type) {
                ConnectivityManager.TYPE_WIFI -> true
                ConnectivityManager.TYPE_MOBILE -> true
                ConnectivityManager.TYPE_ETHERNET -> true
                ConnectivityManager.TYPE_VPN -> true
                else -> false
            }
        }
    }

    fun hideKeyboard(context: Context, view: View) {
        // If the service lookup yields null the call is skipped, and the view supplies the window
        // token whose keyboard is hidden.
        val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        imm?.hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    fun showView(view: View) {
        view.visibility = View.VISIBLE
    }

    /**
     * Unlike isNetworkAvailable, this scans every network and matches by type name, so a connected
     * Ethernet or VPN network alone returns false.
     */
    fun hasWifiOrMobileConnection(context: Context): Boolean {
        var hasWifi = false
        var hasMobile = false
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val networkInfos = connManager!!.allNetworkInfo
        for (ni in networkInfos) {
            // Type names are compared ignoring case, and a network counts only when it reports
            // being connected.
            if (ni.typeName.equals("WIFI", ignoreCase = true)) if (ni.isConnected) hasWifi = true
            if (ni.typeName.equals("MOBILE", ignoreCase = true)) if (ni.isConnected) hasMobile = true
        }
        return hasWifi || hasMobile
    }

    fun logAnalyticsEvent(context: Context, eventText: String) {
        // The instance is fetched again on each call, which is what initialises the shared
        // analytics field.
        analytics = FirebaseAnalytics.getInstance(context)
        val bundle = Bundle()
        // The text serves as the event name and as the parameter's key and value, so "share" logs
        // event share with {share="share"}.
        bundle.putString(eventText, eventText)
        analytics.logEvent(eventText, bundle)

    }

    /**
     * A package not listed falls to the else branch and is reported as the Play Store, the same as
     * com.android.vending.
     */
    fun getInstallerAppName(packageName: String): String {
        var appName = ""
        when (packageName) {
            "com.android.chrome" -> {
                appName = "Google Chrome"
            }
            "org.mozilla.firefox" -> {
                appName = "Firefox"
            }
            "com.google.android.packageinstaller" -> {
                appName = "Package Installer"
            }
            "com.whatsapp" -> {
                appName = "Whatsapp"
            }
            "com.amazon.venezia" -> {
                appName = "Amazon App Store"
            }
            "com.android.vending" -> {
                appName = "Google PlayStore"
            }
            else -> {
                appName = "Google PlayStore"
            }
        }
        return appName
    }

    /**
     * Counts how often the package came to the foreground in the usage events the system still holds;
     * none are readable without usage access.
     */
    fun getAppLaunchCount(context: Context, packageName: String): Int {
        val usageStatsManager = context.getSystemService(Context.USAGE_STATS_SERVICE) as UsageStatsManager
        // Starting at time zero reads every event the system still keeps, and a null result counts
        // as 0.
        val events = usageStatsManager.queryEvents(0, System.currentTimeMillis()) ?: return 0
        val event = UsageEvents.Event()
        var count = 0
        // A single Event object is reused, and getNextEvent overwrites it on each step.
        while (events.getNextEvent(event)) {
            // For example, three foreground moves and two background moves of the package give 3.
            if (event.packageName == packageName && event.eventType == UsageEvents.Event.MOVE_TO_FOREGROUND) count++
        }
        return count
    }

    fun showToast(context: Context, msg: String) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }

    /**
     * With clicks at uptime 1000, 1500 and 2000 ms only the first runs, because every click,
     * ignored or not, resets the last click time.
     */
    fun setSafeClickListener(view: View, action: () -> Unit) =
        view.setOnClickListener(ClickAction(action))

    /**
     * DebouncedClickListener casts itself to this class before running the action, so any other
     * subclass would fail that cast.
     */
    class ClickAction(val action: () -> Unit) : DebouncedClickListener()
}
