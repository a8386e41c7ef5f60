package io.daltador.core.action

import java.util.PriorityQueue

/**
 * Manager of sequence actions
 */
object SequenceActionManager {

    /**
     * The queue will automatically handle the priority of actions
     */
    private val pendingQueue = PriorityQueue<PriorityAction>()

    /**
     * Schedule a new action
     */
    fun enqueue(action: PriorityAction, block: () -> Unit = {}) {
        // Resetting the state lets an action that has already ended be enqueued again.
        action.state = PriorityAction.STATE_PENDING
        action.actionBlock = block

        pendingQueue.add(action)

        showNext()
    }

    /**
     * Return true if showing one of the action
     */
    fun isShowing(): Boolean {
        // A started action stays in the queue until onActionEnd, so the queue itself records what
        // is showing.
        pendingQueue.forEach { item ->
            if (item.state == PriorityAction.STATE_START) {
                return true
            }
        }
        return false
    }

    /**
     * Call this after the action is end
     */
    fun onActionEnd(action: PriorityAction) {
        action.state = PriorityAction.STATE_END
        // No equals override, so this removes this exact instance.
        pendingQueue.remove(action)

        showNext()
    }

    /**
     * Start the next action if available
     */
    private fun showNext() {
        // Keeps at most one action in STATE_START at a time.
        if (isShowing()) {
            // ignore. You can call this multiple times, but there
            // is only one push to screen
            return
        }

        // Look for the first item
        // peek() returns the first item by priority. Higher number means higher priority
        val nextItem: PriorityAction? = pendingQueue.peek()

        // Only the head is checked, so a higher priority action enqueued while another shows waits
        // until that one ends.
        if (nextItem != null && nextItem.state == PriorityAction.STATE_PENDING) {
            // Make it showing
            nextItem.state = PriorityAction.STATE_START

            // Start the action
            nextItem.actionBlock.invoke()
        }
    }
}
