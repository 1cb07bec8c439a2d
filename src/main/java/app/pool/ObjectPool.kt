package app.pool

import kotlin.coroutines.resume

internal abstract class ObjectPool<S : PoolSlot<ObjectPool<S>>> {
    private var slots: Array<S?>? = null
    private var inUse = 0
    private var nextIndex = 0

    abstract fun createSlot(): S
    abstract fun createSlotArray(): Array<S?>

    fun acquire(): S = synchronized(this) {
        val current = slots
        // Create the array on first use and double it once every slot is taken
        val slots = when {
            current == null -> createSlotArray().also { this.slots = it }
            // Growth keeps existing slots, e.g. a full 4-slot array becomes 8 slots with the first
            // four kept.
            inUse >= current.size -> current.copyOf(current.size * 2).also { this.slots = it }
            else -> current
        }

        // Scan from the last position, creating missing slots, until one can be acquired
        var index = nextIndex
        val slot =
            generateSequence { slots[index] ?: createSlot().also { slots[index] = it } }.first {
                // The index moves past the tested slot and wraps to 0, so nextIndex points after
                // the acquired slot.
                index = if (++index >= slots.size) 0 else index
                it.tryAcquire(this)
            }
        nextIndex = index
        inUse++
        return@synchronized slot
    }

    /**
     * Waiters are resumed after the lock is released, so their code never runs while it is held.
     */
    fun release(slot: S) = synchronized(this) {
        // Once no slot is in use, the next scan starts again at slot 0.
        if (--inUse == 0) nextIndex = 0
        slot.takeWaiters(this)
    }.forEach { it?.resume(Unit) }
}
