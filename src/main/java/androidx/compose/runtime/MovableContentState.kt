/*
 * Holds a slot table of movable content, and can split the content of given references out into
 * separate states. extractNestedStates opens one writer on the table and sorts the references by
 * anchor position. For each reference, it closes groups until the writer sits inside that
 * reference's parent, opens down to the parent, steps to the anchor and extracts the content. The
 * companion helpers only ever move the writer forward. Because of this, the references must be
 * handled in ascending order, and all open groups must be ended before the writer is closed.
 */
package androidx.compose.runtime

import androidx.collection.MutableObjectList
import androidx.collection.ObjectList
import androidx.collection.ScatterMap
import androidx.collection.emptyScatterMap
import androidx.collection.mutableScatterMapOf
import androidx.compose.runtime.collection.sortedBy

@InternalComposeApi
class MovableContentState internal constructor(internal val slotTable: SlotTable) {
    companion object {
        /** Ends groups until the writer's current group contains [group]. */
        private fun closeToGroupContaining(writer: SlotWriter, group: Int) {
            // When parent is negative the writer is at the root, so nothing is left to end.
            // Passing Int.MAX_VALUE therefore ends every open group.
            while (writer.parent >= 0 && (writer.currentGroupEnd <= group)) {
                writer.skipToGroupEnd()
                writer.endGroup()
            }
        }

        /** Starts the groups leading down to [group], then starts [group] itself. */
        private fun openParent(writer: SlotWriter, group: Int) {
            closeToGroupContaining(writer, group)
            // A group that starts before nextGroup lies inside the current sibling, so the writer
            // descends into it. Otherwise the whole sibling is skipped.
            while (writer.currentGroup != group && !writer.isGroupEnd) {
                if (group < writer.nextGroup) {
                    writer.startGroup()
                } else {
                    writer.skipGroup()
                }
            }
            // Reaching the end of the parent without meeting group means the anchor does not match
            // the table's structure.
            if (writer.currentGroup != group) composeImmediateRuntimeError("Unexpected slot table structure")
            writer.startGroup()
        }
    }

    /**
     * Extracts the movable content of each reference anchored in this slot table into a state of
     * its own, keyed by the reference.
     */
    internal fun extractNestedStates(
        applier: Applier<*>,
        references: ObjectList<MovableContentStateReference>): ScatterMap<MovableContentStateReference, MovableContentState> {
        // Keep only the references anchored in this slot table
        @Suppress("NAME_SHADOWING")
        val references = if (references.any { !slotTable.ownsAnchor(it.anchor) }) {
            // A filtered copy is made only when some reference belongs to another table. Otherwise
            // the original list is used without copying.
            MutableObjectList<MovableContentStateReference>().also { owned ->
                references.forEach {
                    if (slotTable.ownsAnchor(it.anchor)) owned.add(it)
                }
            }
        } else references

        // The loop only moves the writer forward, so references must be visited in ascending
        // anchor order.
        val sortedReferences = references.sortedBy { slotTable.anchorIndex(it.anchor) }

        // Returns before a writer is opened, so an empty or fully foreign list leaves the table
        // untouched.
        if (sortedReferences.isEmpty()) return emptyScatterMap()
        val result = mutableScatterMapOf<MovableContentStateReference, MovableContentState>()
        val writer = slotTable.openWriter()
        try {
            sortedReferences.forEach { reference ->
                val anchorLocation = writer.anchorIndex(reference.anchor)
                val parent = writer.parent(anchorLocation)
                closeToGroupContaining(writer, parent)
                openParent(writer, parent)
                // openParent leaves the writer at the parent's first child. This advances it the
                // remaining distance to the anchor group.
                writer.advanceBy(anchorLocation - writer.currentGroup)
                result[reference] =
                    extractMovableContentAtCurrent(reference.composition, reference, writer, applier)
            }
            // All open groups must be ended before the writer is closed.
            closeToGroupContaining(writer, Int.MAX_VALUE)
        } catch (e: Throwable) {
            // On any failure the writer is closed with false and the error is rethrown, so it is
            // never left open.
            writer.close(false)
            throw e
        }
        writer.close(true)

        return result
    }
}
