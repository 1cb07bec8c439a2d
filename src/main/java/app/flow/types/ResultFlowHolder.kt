/*
 * A two-argument function returning V that can also create FlowSource instances of the same
 * signature.
 */
package app.flow.types

interface ResultFlowHolder<D, E, V> : ResultProperty<V>, (D, E) -> V {

    interface FlowSource<D, E, V> : ResultFlow<V>, (D, E) -> V

    fun createSource(): FlowSource<D, E, V>

}
