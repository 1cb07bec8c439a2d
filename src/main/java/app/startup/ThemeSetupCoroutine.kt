/*
 * Converts the theme mode key's stream to LiveData, observed forever with no lifecycle owner, by
 * ThemeObserver.
 */
package app.startup

import androidx.lifecycle.asLiveData

import com.example.deviceinfo.appclass.ApplicationClass

import app.settings.OnDemandState

fun ThemeSetupCoroutine(app: ApplicationClass) {
    app.serviceLazy.value.observeKey(OnDemandState.themeMode, 0).asLiveData()
        .observeForever(ThemeObserver(app))
}
