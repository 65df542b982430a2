/*
 * Orders line-up items by ascending rcNumber. Both arguments are cast to WAMLineUpItem, so any
 * other object throws ClassCastException.
 */
package com.orange.es.wasabi.repository.impl

import com.orange.es.wasabi.model.WAMLineUpItem

class ChannelRepositoryImplGetSceneLineUpElementsInlinedSortByClosure<T> : Comparator<Any?> {
    override fun compare(o1: Any?, o2: Any?): Int {
        val left = o1 as WAMLineUpItem
        val right = o2 as WAMLineUpItem
        // compareValues puts a null rcNumber before any non-null value.
        return compareValues(left.rcNumber, right.rcNumber)
    }
}
