/*
 * Implements m1_2 and ts0 by forwarding: a_6 returns ka_2.u.a().b() converted to Int, and h passes
 * its argument to q_2.b(). The companion holds a Koin reference that starts null and a set of
 * shared preset instances.
 */
package config

import d9.m1_2
import d9.o1_2
import d9.p1_2

import m7.q_2

import q8.b01
import q8.ts0
import q8.yg0

import x8.ka_2

import org.koin.core.Koin

class ConfigHolder : m1_2, ts0 {
    override fun a_6(): Any {
        val holder: o1_2 = p1_2.b
        return ka_2.u.a().b().toInt()
    }

    /**
     * A null argument, or one that is not a q_2, makes this cast throw before b() runs.
     */
    override fun h(o: Any?) {
        (o as q_2).b()
    }

    companion object {
        @JvmField
        var config: Koin? = null

        @JvmField
        val instance = ConfigHolder()

        @JvmField
        val supplier = ConfigHolder()

        @JvmField
        val defaultHandler = yg0(0)

        @JvmField
        val callback = ConfigHolder()

        @JvmField
        val defaultListener = b01(0)
    }
}
