package app.deviceinfo.repo

import android.content.ComponentCallbacks
import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.android.getKoin
import org.koin.core.Koin

object AppKoin {
    // The editor most recently opened by a phone test to save its result.
    lateinit var editor: SharedPreferences.Editor

    fun getKoin(callbacks: ComponentCallbacks): Koin = callbacks.getKoin()

    // A phone test's saved result, under its name in "Device_Info"; false until it is saved.
    fun isTestSelected(context: Context, test: String): Boolean =
        context.getSharedPreferences("Device_Info", Context.MODE_PRIVATE).getBoolean(test, false)
}
