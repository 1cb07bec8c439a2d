/*
 * Click action that logs btn_phonefunctions_click and then opens PhoneFunctionsAllTypesActivity
 * from the home fragment.
 */
package home.ui

import android.content.Intent
import app.device.logAnalyticsEvent
import com.example.deviceinfo.views.activities.phonefunctionactivities.phonefunctionalltypes.PhoneFunctionsAllTypesActivity
import com.example.deviceinfo.views.fragments.home.HomeFragment
import kotlin.jvm.internal.Lambda

internal class PhoneFunctionsClick(private val fragment: HomeFragment) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {

        // Unlike the battery and software-hardware handlers, this one logs the event before the
        // activity starts.
        logAnalyticsEvent(fragment.requireActivity(), "btn_phonefunctions_click")
        fragment.startActivity(
            Intent(
                fragment.requireActivity(),
                PhoneFunctionsAllTypesActivity::class.java
            )
        )

    }
}
