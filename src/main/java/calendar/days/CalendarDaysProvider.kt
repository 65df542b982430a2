/*
 * Builds day items for a calendar strip around today in the zone from params. perform takes an
 * offset range from CalendarParams and turns each offset into a local date. Each date gets
 * epoch-millisecond bounds and two labels, and the whole list is returned as a success.
 */
package calendar.days

import app.async.UseCase
import app.result2.RelativeDateFormatter
import app.result2.Result2
import wam.model.WamDayItem
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.TextStyle
import java.util.Locale

class CalendarDaysProvider : UseCase<CalendarDaysProvider.CalendarParams, List<WamDayItem>>() {

    override suspend fun perform(params: CalendarParams): Result2<List<WamDayItem>> {
        // Today is fixed once, so every offset is counted from the same date even if midnight
        // passes during the loop.
        val today = ZonedDateTime.now(params.zoneId).toLocalDate()
        // With the default of 7, the range is -7..6, which gives 14 items with ids 0 to 13 and
        // today at id 7. Only offset 0 is flagged today and selected.
        val calendarDays = params.getDaysRange(params.totalDaysShow).mapIndexed { i, d ->
            val dateTime = today.plusDays(d.toLong())
            val start = dateTime.toStartOfDay(params.zoneId)
            // The end is the next day's start minus one nanosecond, so 23- or 25-hour days keep
            // their true length. toEpochMilli then gives the next midnight minus 1 ms.
            val end = dateTime.plusDays(1).toStartOfDay(params.zoneId).minusNanos(1)

            val shortName = dateTime.formatShortDayName(params.locale, today)
            val name = dateTime.formatName(params.locale, today)

            WamDayItem(
                id = i,
                startTime = start.toInstant().toEpochMilli(),
                endTime = end.toInstant().toEpochMilli(),
                label = shortName,
                isToday = d == 0,
                isSelected = d == 0,
                labelExtended = name
            )
        }
        return Result2.Success(calendarDays)
    }

    private fun LocalDate.toStartOfDay(zoneId: ZoneId): ZonedDateTime {
        return this.atStartOfDay(zoneId)
    }

    private fun LocalDate.formatShortDayName(locale: Locale, today: LocalDate): String {
        return RelativeDateFormatter.format(this, locale, today)
    }

    private fun LocalDate.formatName(locale: Locale, today: LocalDate): String {

        // Only the first letter of the day name is title-cased. The month name is fully
        // lowercased.
        val day = this.dayOfWeek.getDisplayName(TextStyle.FULL, locale).replaceFirstChar { it.titlecase(locale) }
        val month = this.month.getDisplayName(TextStyle.FULL, locale).lowercase(locale)

        // The day and month names follow the locale, but the surrounding literal words do not.
        return if (this == today) {
            "Hoy, $day ${this.dayOfMonth} de $month"
        } else {
            "$day, ${this.dayOfMonth} de $month"
        }
    }


    data class CalendarParams(
        val totalDaysShow: Int = 7,
        val zoneId: ZoneId = ZoneId.systemDefault(),
        val locale: Locale = Locale.forLanguageTag("es-ES")
    ) {
        /**
         * A value of n gives the range -n..n-1, which holds 2n days.
         */
        fun getDaysRange(days: Int): IntRange {
            val daysAgo = -days
            val daysWithTomorrow = days - 1
            return daysAgo..daysWithTomorrow
        }

        override fun toString(): String {
            return "Params(totalDaysShow=$totalDaysShow, zoneId=$zoneId, locale=$locale)"
        }
    }

}
