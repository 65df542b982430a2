package app.model2

import org.junit.Assert.assertEquals
import org.junit.Test

class ContentTypeTest {
    /**
     * The player, the cast session and the cast screen switch on these ordinals.
     */
    @Test
    fun playerSwitchesFindEachTypeAtItsOrdinal() {
        assertEquals(listOf(0, 8), listOf(ContentType.TRAILER.ordinal, ContentType.BANNER.ordinal))
        assertEquals(listOf(1, 6), listOf(ContentType.LIVE.ordinal, ContentType.STOV.ordinal))
        assertEquals(2, ContentType.VOD.ordinal)
        assertEquals(listOf(3, 4), listOf(ContentType.CATCHUP.ordinal, ContentType.U7D.ordinal))
        assertEquals(5, ContentType.NPVR.ordinal)
    }
}
