package app.startup

import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.Observer
import com.example.deviceinfo.appclass.ApplicationClass

/**
 * Applies the saved theme index: 0 follows the system, 1 is dark, 2 is light.
 */
class ThemeObserver(val app: ApplicationClass) : Observer<Int> {
    override fun onChanged(value: Int) {
        AppCompatDelegate.setDefaultNightMode(
            when (value) {
                1 -> AppCompatDelegate.MODE_NIGHT_YES
                2 -> AppCompatDelegate.MODE_NIGHT_NO
                else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
        )
    }
}
