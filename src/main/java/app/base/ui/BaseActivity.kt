/*
 * Base activity that wraps its context in the language saved in shared preferences and offers
 * subclasses an edge-to-edge, hidden-system-bar window setup.
 */
package app.base.ui

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import app.locale.LocaleContextWrapper
import java.util.Locale

open class BaseActivity : AppCompatActivity() {
    fun configureEdgeToEdge() {
        // With decor fitting off, content draws under the status and navigation bars, which the
        // controller then hides.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        WindowInsetsControllerCompat(window, window.decorView).apply {
            isAppearanceLightStatusBars = true
            hide(WindowInsetsCompat.Type.statusBars())
            hide(WindowInsetsCompat.Type.navigationBars())
        }

        // Cutout mode exists from API 28; short-edges lets content extend into the display cutout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            window.attributes.layoutInDisplayCutoutMode =
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
        }
    }

    /**
     * Final so no subclass skips the locale wrapping; the tag stored under AllLanguages,
     * defaulting to en, is parsed by Locale.forLanguageTag.
     */
    final override fun attachBaseContext(newBase: Context?) {
        val savedLanguage = newBase?.getSharedPreferences(
            "Device_Info", Context.MODE_PRIVATE
        )?.getString("AllLanguages", "en")
        super.attachBaseContext(
            LocaleContextWrapper.wrap(
                context = newBase ?: return,
                locale = savedLanguage?.let(Locale::forLanguageTag)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
