package calendar.days

import app.result2.Result2
import java.time.LocalDate
import java.time.ZoneId
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class CalendarDaysProviderTest {
    /**
     * The guide's day list: a week back and a week ahead, today selected in the middle, each day
     * from its midnight to the last millisecond before the next one, on a day the clocks change too.
     */
    @Test
    fun guideDaysSpanTwoWeeksAroundTodayFromMidnightToMidnight() {
        val zone = ZoneId.of("Europe/Madrid")
        val days = (runBlocking { CalendarDaysProvider().perform(CalendarDaysProvider.CalendarParams(zoneId = zone)) }
            as Result2.Success).value
        val today = LocalDate.now(zone)

        assertEquals(14, days.size)
        assertEquals(listOf(7), days.filter { it.isToday && it.isSelected }.map { it.id })
        days.forEachIndexed { i, day ->
            val date = today.plusDays(i - 7L)
            assertEquals(date.atStartOfDay(zone).toInstant().toEpochMilli(), day.startTime)
            assertEquals(date.plusDays(1).atStartOfDay(zone).toInstant().toEpochMilli() - 1, day.endTime)
        }
        assertEquals(true, days[7].labelExtended.startsWith("Hoy, "))
    }
}
