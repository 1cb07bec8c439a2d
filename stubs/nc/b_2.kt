// Stand-in for the Kotlin runtime's internal platform holder that app/random/IntSource names
// (not public API): it hands out an IntSource backed by java.util.Random.
package nc

import app.random.IntSource
import java.util.Random

class b_2 {
    fun b(): IntSource = object : IntSource() {
        private val random = Random()
        override fun nextValue() = random.nextInt()
    }

    companion object {
        @JvmField
        val a = b_2()
    }
}
