// Stand-in for an ad SDK's internal callback type that ConfigHolder names (not served here).
package m7

fun interface q_2 { fun b() }
