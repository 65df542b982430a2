/*
 * Checks that an Event hands out its content once through getContentIfNotHandled, which then
 * answers null, while peekContent still returns it.
 */
package app.navigation

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class EventTest {
    @Test
    fun contentIsHandedOutOnceButCanStillBePeeked() {
        val event = Event("open")
        assertEquals("open", event.getContentIfNotHandled())
        assertNull(event.getContentIfNotHandled())
        assertEquals("open", event.peekContent())
    }
}
