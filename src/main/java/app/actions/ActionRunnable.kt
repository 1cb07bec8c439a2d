/*
 * Runs one deferred action chosen by the kind fixed at construction: kind 0 invokes the target as
 * a function, and other kinds cast the target to a specific type first, so a mismatched target
 * throws ClassCastException when run.
 */
package app.actions

import android.os.RemoteException
import e7.i_2
import q8.a21
import q8.c50
import q8.gm1
import q8.ha0
import q8.x01
import q8.xp1

class ActionRunnable(val target: Any, val kind: Int) : Runnable {

    override fun run() {
        when (this.kind) {
            0 -> (this.target as () -> Any).invoke()
            1 -> {
                val binding = this.target as i_2
                // A RemoteException from the inner call is logged and swallowed, while an
                // IllegalStateException is reported with the tag BaseAdView.resume.
                try {
                    val manager = binding.t
                    try {
                        manager.i?.B()
                    } catch (e: RemoteException) {
                        ha0.i("#007 Could not call remote method.", e)
                    }
                } catch (e: IllegalStateException) {
                    c50.c(binding.context).a(e, "BaseAdView.resume")
                }
            }
            2 -> {
                val bottomNav = this.target as a21
                bottomNav.b.a.a(bottomNav.a, true)
            }

            3 -> this.target as x01
            else -> {
                val binding = this.target as gm1
                binding.d_4.i(xp1.d(6, null, null))
             return
            }
        }
    }
}
