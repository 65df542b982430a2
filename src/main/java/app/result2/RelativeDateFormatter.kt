package app.result2

import java.time.LocalDate
import java.time.format.TextStyle
import java.util.Calendar
import java.util.Locale

/**
 * Returns "Hoy, Lunes 5 feb." for today and "Lunes, 5 feb." otherwise; names follow the given
 * locale, the fixed words do not.
 */
fun LocalDate.formatDateLabel(locale: Locale, today: LocalDate): String {
    val dayOfWeek = this.dayOfWeek.getDisplayName(TextStyle.FULL, locale)
    val dayOfWeekCap = dayOfWeek.replaceFirstChar { it.titlecase(locale) }

    val day = this.dayOfMonth
    // Short month name in lower case, e.g. "feb." or "feb" depending on the locale's data.
    val month = this.month.getDisplayName(TextStyle.SHORT, locale).lowercase(locale)

    return if (this == today) {
        "Hoy, $dayOfWeekCap $day $month."
    } else {
        "$dayOfWeekCap, $day $month."
    }
}

// True when the timestamp lies between now and ten days from now, both inclusive.
fun isInNextTenDays(timestamp: Long): Boolean =
    timestamp in Calendar.getInstance().let { calendar ->
        calendar.timeInMillis..(calendar.apply {
            // Mutates the same calendar after its start millis were read, so the range spans
            // exactly ten calendar days.
            add(Calendar.DAY_OF_YEAR, 10)
        }.timeInMillis)
    }

/** The callers' entry: the day label above, and whether a window ends within the next ten days. */
object RelativeDateFormatter {
    fun format(date: LocalDate, locale: Locale, today: LocalDate): String = date.formatDateLabel(locale, today)

    fun isExpiringSoon(timestamp: Long): Boolean = isInNextTenDays(timestamp)
}
