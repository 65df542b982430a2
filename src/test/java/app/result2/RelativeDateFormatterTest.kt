/*
 * Checks two date helpers: formatDateLabel, which adds a today prefix only to the reference day,
 * and isInNextTenDays, which takes epoch milliseconds relative to the current clock.
 */
package app.result2

import java.time.LocalDate
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class RelativeDateFormatterTest {
    private val spanish = Locale("es", "ES")
    private val today = LocalDate.of(2024, 2, 5)

    @Test
    fun todayIsPrefixedAndOtherDaysAreNot() {
        assertEquals("Hoy, Lunes 5 feb.", today.formatDateLabel(spanish, today))
        assertEquals("Martes, 6 feb.", today.plusDays(1).formatDateLabel(spanish, today))
    }

    @Test
    fun nextTenDaysIncludesNowAndExcludesThePast() {
        val now = System.currentTimeMillis()
        assertEquals(true, isInNextTenDays(now + 60_000))
        assertEquals(false, isInNextTenDays(now - 86_400_000))
        // Eleven days ahead falls outside the window, as one day back does at the line above.
        assertEquals(false, isInNextTenDays(now + 11 * 86_400_000L))
    }
}
