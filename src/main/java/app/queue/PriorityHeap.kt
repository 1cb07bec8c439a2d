/*
 * Binary min-heap in a growable array, ordered by compareTo. Each node is told its slot and owner,
 * so it can later be removed by index. add appends at the end and sifts up; removeAt moves the
 * last element into the freed slot, then sifts it up or down. swap is the only place that moves
 * elements, and it keeps each moved node's index in step with its slot.
 */
package app.queue

class PriorityHeap<T> where T : HeapNode, T : Comparable<T> {
    var items: Array<T?>? = null

    @Volatile
    private var size = 0

    @Suppress("UNCHECKED_CAST")
    fun add(node: T) {
        node.setHeap(this)
        var array = items
        if (array == null) {
            // Starting capacity is 4; the cast is unchecked because a generic array cannot be
            // created directly.
            array = arrayOfNulls<HeapNode>(4) as Array<T?>
            items = array
        } else if (size >= array.size) {
            // Doubles the capacity when full, e.g. size 4 grows to 8, and keeps the existing
            // slots.
            array = array.copyOf(size * 2)
            items = array
        }
        array[size] = node
        node.setIndex(size++)
        setIndex(size - 1)
    }

    fun removeAt(index: Int): T {
        var index = index
        val array = items!!
        // After the decrement, size is the index of the last element.
        size--
        if (index < size) {
            swap(index, size)
            // The parent of slot i is (i-1)/2, e.g. slot 5 has parent 2, and its children are 2i+1
            // and 2i+2.
            val parent = (index - 1) / 2
            if (index > 0 && array[index]!!.compareTo(array[parent]!!) < 0) {
                swap(index, parent)
                setIndex(parent)
            } else {
                // Move the element down until no child is smaller
                while (index * 2 + 1 < size) {
                    var smallest = index * 2 + 1
                    if (smallest + 1 < size && array[smallest + 1]!!.compareTo(array[smallest]!!) < 0) {
                        smallest++
                    }
                    if (array[index]!!.compareTo(array[smallest]!!) <= 0) break
                    swap(index, smallest)
                    index = smallest
                }
            }
        }
        // The removed node now sits in the old last slot; it is detached and the slot is cleared.
        val node = array[size]!!
        node.setHeap(null)
        node.setIndex(-1)
        array[size] = null
        return node
    }

    fun poll(): T? {
        synchronized(this) {
            return if (size > 0) removeAt(0) else null
        }
    }

    fun peek(): T? {
        // Returns null when the array was never allocated or when slot 0 was cleared by the last
        // removal.
        return items?.get(0)
    }

    fun isEmpty(): Boolean {
        return size == 0
    }


    // Moves the element at i up until its parent is not greater
    fun setIndex(i: Int) {
        var i = i
        while (i > 0) {
            val array = items!!

            val parent = (i - 1) / 2
            // Stops when the parent is no greater, so equal keys are never swapped.
            if (array[parent]!!.compareTo(array[i]!!) <= 0) return
            swap(i, parent)
            i = parent
        }
    }


    fun swap(i: Int, j: Int) {
        val array = items
        // Both nodes' indices are updated after the swap, so later removeAt calls find them in
        // their new slots.
        val o1 = array!![j]!!
        val o2 = array[i]!!
        array[i] = o1
        array[j] = o2
        o1.setIndex(i)
        o2.setIndex(j)
    }


}
