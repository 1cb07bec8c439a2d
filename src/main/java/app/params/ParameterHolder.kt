/*
 * Wraps a list of values of any type; toString prints them as DefinitionParameters followed by the
 * list.
 */
package app.params

/**
 * 用于参数传递
 */
class ParameterHolder constructor(
    list: List<Any> = ArrayList(),
) {
    val parameters: List<Any> = list

    override fun toString(): String = "DefinitionParameters${parameters.toList()}"
}
