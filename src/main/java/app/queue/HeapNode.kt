/*
 * Contract that lets a heap record each node's current slot and owning heap.
 */
package app.queue

interface HeapNode {
    fun setIndex(value: Int)

    fun getIndex(): Int

    fun setHeap(heap: PriorityHeap<*>?)

    fun getHeap(): PriorityHeap<*>?
}
