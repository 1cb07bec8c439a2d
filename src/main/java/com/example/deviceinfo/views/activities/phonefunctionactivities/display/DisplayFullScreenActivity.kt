/*
 * Shows a single full-screen layout whose root view also serves as the touch area. It paints the
 * window's decor view with colorFullScreenWhite and passes touches to FullScreenTouchListener
 * along with this activity. setDecorBackgroundColor is public so other code holding the activity
 * can repaint the screen.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.display

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.FullScreenBinding
import display.FullScreenTouchListener
import java.util.Objects

class DisplayFullScreenActivity : BaseActivity() {
    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Starts at DEFAULT_VALUE (0); this class does not read it.
     */
    var displayMode: Int = DEFAULT_VALUE
    val binding: FullScreenBinding by lazy {
        val view = layoutInflater.inflate(R.layout.activity_display_full_screen, null, false)
        // Throws NullPointerException with the message "rootView" if inflation returned null.
        Objects.requireNonNull(view, "rootView")
        val root = view as ConstraintLayout

        // The root is passed twice, so the touch area covers the whole layout.
        FullScreenBinding(root, root)
    }

    fun setDecorBackgroundColor(color: Int) {
        window.decorView.setBackgroundColor(color)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, ahead of the base activity's own setup.
        configureEdgeToEdge()
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setDecorBackgroundColor(ContextCompat.getColor(this, R.color.colorFullScreenWhite))
        // The lint suppression above covers a touch listener set without performClick handling.
        binding.touchArea.setOnTouchListener(FullScreenTouchListener(this))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        finish()
    }
}
