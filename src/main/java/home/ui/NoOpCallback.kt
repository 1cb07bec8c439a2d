/*
 * Singleton zero-argument function whose invoke has no effect.
 */
package home.ui

import kotlin.jvm.internal.Lambda

internal object NoOpCallback : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
