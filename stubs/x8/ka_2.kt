// Stand-in for an ad SDK's internal clock that ConfigHolder names (not served here).
package x8

class ka_2 {
    fun a() = this
    fun b(): Long = System.currentTimeMillis()

    companion object { @JvmField val u = ka_2() }
}
