package com.orange.es.wasabi.rtv

import com.orange.es.wasabi.rtv.model.PricingOption
import com.orange.es.wasabi.util.getStartLocalDate
import java.util.Calendar

/**
 * Fetches a [PricingOption] matrix and returns the most suitable option using the following
 * priority: 'converged', 'streaming' or matrix[0].
 *
 * An empty input matrix will return null
 */
fun RTVGetPricingOptionFromMatrix(pricingList: List<PricingOption>): PricingOption? {
    if (pricingList.isEmpty()) return null

    // Converged wins over streaming even when streaming comes first in the list.
    pricingList.firstOrNull { item -> item.type == "converged" }?.let { return it }
    pricingList.firstOrNull { item -> item.type == "streaming" }?.let { return it }

    return pricingList[0]
}

/**
 * Fetches a [PricingOption] matrix and returns the [PricingOption] that matches
 * the input filtering type. Returns [RTVGetPricingOptionFromMatrix]
 * if nothing matched filter parameter
 */
fun RTVGetPricingOptionFromMatrixAndType(type: String?, pricingList: List<PricingOption>): PricingOption? {
    if (pricingList.isEmpty()) return null

    pricingList.firstOrNull { item -> item.type == type }?.let { return it }

    return RTVGetPricingOptionFromMatrix(pricingList)
}

/**
 * Fetches a [PricingOption] matrix and returns a [List] with its types
 * (various different pricing options may have the same type)
 */
fun RTVGetPricingOptions(pricingList: List<PricingOption>): List<String>? {
    if (pricingList.isEmpty()) return null

    val result = mutableListOf<String>()
    pricingList.forEach { item -> item.type?.let { result.add(it) } }

    result.isEmpty()

    return result
}


fun calculateDates(duration: Long, futureCount: Int, pastCount: Int): List<RequestInterval> {

    // duration in millis

    val cal = Calendar.getInstance()
    val startLocalDate = cal.getStartLocalDate()

    val now = System.currentTimeMillis()
    // Start of the current day in UTC, since epoch millis are truncated to whole days.
    val millis = now - now % (24 * 60 * 60 * 1000)
    // Difference between UTC midnight and local midnight, roughly the zone offset; adding it to
    // now gives local wall-clock millis.
    val millisOffset = millis - startLocalDate


    // Aligns to duration boundaries in local time. Example: duration 6h, UTC+2, now 13:00 UTC
    // (15:00 local): 15h % 6h = 3h, so start is 10:00 UTC, 12:00 local.
    val startDate = now - (now + millisOffset) % duration

    val centerDate = RequestInterval(
        startDate = startDate,
        durationFromStartMillis = duration
    )

    val pastDates = mutableListOf<RequestInterval>()
    (1..pastCount).forEach { index ->
        pastDates.add(RequestInterval(centerDate.startDate - index * duration, duration))
    }

    val futureDates = mutableListOf<RequestInterval>()
    (1..futureCount).forEach { index ->
        futureDates.add(RequestInterval(index * duration + centerDate.startDate, duration))
    }

    val datesNumber = maxOf(futureCount, pastCount) - 1

    val intervals = mutableListOf<RequestInterval>()
    intervals.add(centerDate)
    // Inserting at index 1 from the farthest index inward leaves the order center, future0, past0,
    // future1, past1 and so on, nearest first. With both counts zero the loop is skipped and only
    // the center remains.
    for (i in datesNumber downTo 0) {
        if (pastDates.size > i) intervals.add(1, pastDates[i])
        if (futureDates.size > i) intervals.add(1, futureDates[i])
    }
    return intervals
}
