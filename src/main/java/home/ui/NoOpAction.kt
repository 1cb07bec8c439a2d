/*
 * Shared zero-argument callback that does nothing when invoked.
 */
package home.ui

import kotlin.jvm.internal.Lambda

internal object NoOpAction : Lambda<Unit>(0), Function0<Unit> {
    override fun invoke() { }
}
