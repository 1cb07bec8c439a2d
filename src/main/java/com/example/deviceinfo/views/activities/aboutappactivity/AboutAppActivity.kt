/*
 * Shows the about screen with a version label and closes on the back icon or the system back.
 */
package com.example.deviceinfo.views.activities.aboutappactivity

import android.os.Bundle
import app.base.ui.BaseActivity
import com.deviceinfo.viewphone.information.R
import com.deviceinfo.viewphone.information.databinding.ActivityAboutAppBinding
import app.device.AppUtils

class AboutAppActivity : BaseActivity() {

    private val binding: ActivityAboutAppBinding by lazy {
        ActivityAboutAppBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The number shown is the literal appended here after a space, not a value read from the
        // installed package.
        binding.tvAppVersion.text = resources.getString(R.string.textVersionSettingAbout) + " 1.5"

        binding.ivBack.setOnClickListener(AppUtils.ClickAction {
            finish()
        })
    }

    /**
     * Back only finishes this screen and skips the parent's own back handling.
     */
    override fun onBackPressed() {
        finish()
    }
}
