// Stand-in for an ad SDK's internal types that ConfigHolder names (not served here).
package d9

interface m1_2 { fun a_6(): Any }

class o1_2

object p1_2 { @JvmField val b = o1_2() }
