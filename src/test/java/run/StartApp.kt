/*
 * Runs the app under Robolectric and prints the visible text of each screen it reaches. It starts
 * the loopback catalogue server and resolves the launcher activity. It then builds each activity,
 * advances the main looper, and follows the next intent that activity started, for up to five
 * screens.
 */
package run

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import server.CatalogueServer
import java.time.Duration

/**
 * The app's start under Robolectric (README): launches the manifest's launcher activity, follows
 * the activities it starts, and prints the texts each screen shows. Left out of `mvn test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        CatalogueServer.start()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.packageName)
        // The first launcher match is used; if the manifest declares none, indexing [0] throws.
        var intent: Intent? = launcher.setClassName(app, app.packageManager.queryIntentActivities(launcher, 0)[0].activityInfo.name)
        var hops = 0
        // hops is compared before it is incremented, so the loop visits hops 0 to 4, which is at
        // most five activities.
        while (intent != null && hops++ < 5) {
            val name = intent.component!!.className
            val cls = Class.forName(name).asSubclass(Activity::class.java)
            val activity = Robolectric.buildActivity(cls, intent).setup().get()
            // Moves the main looper's clock 10 seconds ahead, so work posted with delays up to
            // that long runs before the texts are read.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(10))
            println("== ${cls.simpleName}")
            texts(activity.window.decorView).forEach { println("  $it") }
            intent = shadowOf(activity).nextStartedActivity
        }
    }

    /**
     * Walks the view tree depth first and skips any view that is not shown, along with its
     * children. Blank texts are dropped, and buttons and edit fields count as TextViews here.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
