package app.locale

import android.content.Context
import android.content.ContextWrapper
import java.util.Locale

object LocaleContextWrapper {
    /**
     * A context whose configuration uses the given locale; with no locale the context is returned
     * unchanged.
     */
    fun wrap(context: Context, locale: Locale?): Context {
        locale ?: return context
        Locale.setDefault(locale)
        val configuration = context.resources.configuration
        configuration.setLocale(locale)
        return ContextWrapper(context.createConfigurationContext(configuration))
    }
}
