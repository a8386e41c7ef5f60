/*
 * Checks that SequenceActionManager shows one queued action at a time and, when the current one
 * ends, starts the waiting action with the highest priority. The manager is used without an
 * instance, so its queue is shared and the test leaves it idle.
 */
package io.daltador.core.action

import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

/** The start-up pop-up queue: one action at a time, the highest priority first. */
class SequenceActionManagerTest {

    @Test
    fun runsOneActionAtATimeHighestPriorityFirst() {
        val shown = mutableListOf<Int>()
        val first = PriorityAction(1)
        val low = PriorityAction(2)
        val high = PriorityAction(5)
        // The first enqueue shows at once because nothing is showing; the later two wait whatever
        // their priority, so only 1 is shown so far.
        SequenceActionManager.enqueue(first) { shown += 1 }
        SequenceActionManager.enqueue(low) { shown += 2 }
        SequenceActionManager.enqueue(high) { shown += 5 }
        assertEquals(listOf(1), shown)

        first.onActionEnd()
        assertEquals(listOf(1, 5), shown)
        high.onActionEnd()
        // Ending high starts low, and ending low leaves nothing queued or showing.
        low.onActionEnd()
        assertEquals(listOf(1, 5, 2), shown)
        assertFalse(SequenceActionManager.isShowing())
    }
}
