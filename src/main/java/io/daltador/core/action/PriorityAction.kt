package io.daltador.core.action

/**
 * Simple representation of an action
 */
class PriorityAction(val priority: Int) : Comparable<PriorityAction> {

    companion object {
        /**
         * Pending to be shown
         */
        const val STATE_PENDING = 0

        /**
         * Is showing
         */
        const val STATE_START = 1

        /**
         * Is not showing. End.
         */
        const val STATE_END = 2
    }

    /**
     * The state of this action
     */
    var state = STATE_PENDING

    /**
     * Your action block
     */
    var actionBlock: () -> Unit = {}

    /**
     * Just compare the priority. Higher number means higher priority
     */
    override fun compareTo(other: PriorityAction): Int {
        // Reversed on purpose: PriorityQueue yields the smallest first, so priorities 5 and 2 give
        // -3 and 5 comes out first.
        return other.priority - this.priority
    }

    /**
     * Call this when this action is end
     */
    fun onActionEnd() {
        // Marks this action ended and starts the next pending one.
        SequenceActionManager.onActionEnd(this)
    }
}
