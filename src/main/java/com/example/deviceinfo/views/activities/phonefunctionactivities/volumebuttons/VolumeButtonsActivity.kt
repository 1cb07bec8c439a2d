/*
 * Runs a volume-key check: onKeyDown marks each volume key as pressed, swaps its icon to the ok
 * drawable, then calls updateTestResult. updateTestResult writes the combined outcome under
 * "Volume Buttons" in the "Device_Info" preferences and sets the message and Done button to match.
 * The pressed flags only go from false to true, so once both keys have been seen the stored result
 * stays true for this screen.
 */
package com.example.deviceinfo.views.activities.phonefunctionactivities.volumebuttons

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.VolumeButtonsBinding
import app.device.setSafeClickListener
import app.device.show
import app.deviceinfo.repo.AppKoin as Prefs
import volumeactions.BackClickListener
import volumeactions.DoneClickListener

class VolumeButtonsActivity : BaseActivity() {

    /**
     * Inflated on first use, which is the setContentView call in onCreate, so every later view
     * access hits the displayed layout.
     */
    private val binding by lazy {
        VolumeButtonsBinding.inflate(layoutInflater)
    }

    /**
     * Each flag records whether its key has been seen at least once; repeated presses leave it
     * true.
     */
    private var volumeUpPressed = false
    private var volumeDownPressed = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Both volume keys start in the not-pressed state
        binding.icVolumeUp.setBackgroundResource(R.drawable.ic_unselected_phonefunctiontest)
        binding.icVolumeDown.setBackgroundResource(R.drawable.ic_unselected_phonefunctiontest)
        binding.ivBack.setSafeClickListener(BackClickListener(this))
        binding.btnDone.setSafeClickListener(DoneClickListener(this))
    }


    /**
     * Returning true consumes volume keys, so these presses do not change the system volume; held
     * keys repeat onKeyDown and rewrite the stored result each time.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN){
            volumeDownPressed = true
            binding.icVolumeDown.setBackgroundResource(R.drawable.ic_ok)
            updateTestResult()
            return true

        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_UP){
            volumeUpPressed = true
            binding.icVolumeUp.setBackgroundResource(R.drawable.ic_ok)
            updateTestResult()
            return true
        }
        // Other keys are passed on but still reported as handled
        super.onKeyDown(keyCode, event)
        return true
    }

    private fun updateTestResult() {
        // Example: after only volume down, volumeUpPressed is false, so false is stored and Done
        // is hidden; a later volume up makes both true and stores true.
        if (volumeUpPressed && volumeDownPressed) {
            val sharedPreferences: SharedPreferences =
                getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            // Prefs.editor is pointed at this editor first, so the apply on it below commits the
            // putBoolean made here.
            Prefs.editor = editor
            editor.putBoolean("Volume Buttons", true)
            Prefs.editor.apply()
            binding.tvVolumeButtonInfo.text = resources.getString(R.string.test_successful)
            binding.btnDone.show()
        } else {
            val sharedPreferences: SharedPreferences =
                getSharedPreferences("Device_Info", Context.MODE_PRIVATE)
            val editor: SharedPreferences.Editor = sharedPreferences.edit()
            Prefs.editor = editor
            editor.putBoolean("Volume Buttons", false)
            Prefs.editor.apply()
            binding.tvVolumeButtonInfo.text = resources.getString(R.string.press_the_volume_keys)
            binding.btnDone.visibility = View.GONE
        }
    }

    /**
     * Uses the default back handling; the saved result is whatever the last key press wrote.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        super.onBackPressed()
    }
}
