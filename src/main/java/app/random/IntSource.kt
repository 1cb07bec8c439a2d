package app.random

import java.io.Serializable

abstract class IntSource {
    /** Returns the next value.  */
    abstract fun nextValue(): Int

    /** Default source that delegates to the platform source.  */
    class DefaultIntSource : IntSource(), Serializable {
        override fun nextValue(): Int {
           return source.nextValue()
        }
    }

    companion object {
        /**
         * Declared before DEFAULT; every DefaultIntSource delegates to this one shared source.
         */
        val source: IntSource = nc.b_2.a.b()
        val DEFAULT: DefaultIntSource = DefaultIntSource()
    }
}
