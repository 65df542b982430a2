/*
 * Units for time periods, each carrying a fixed integer code.
 */
package com.orange.es.wasabi

enum class PeriodUnit constructor(val value: Int) {
    NOT_SPECIFIED(0), MINUTES(2), HOURS(3), DAYS(4), MONTHS(6), YEARS(7)
}
