package app.time

import org.junit.Assert.assertEquals
import org.junit.Test

class TimeLengthTest {
    @Test
    fun splitsIntoPartsAndWholeUnits() {
        val t = TimeLength.day + TimeLength.hour * 2 + TimeLength.minute * 3 + TimeLength.second * 4 + TimeLength(5)
        assertEquals(listOf(1L, 2L, 3L, 4L, 5L), listOf(t.inDays, t.hoursPart, t.minutesPart, t.secondsPart, t.millisPart))
        assertEquals(26L, t.inHours)
        assertEquals(-1L, (-TimeLength.hour - TimeLength.minute).minutesPart)
    }
}
