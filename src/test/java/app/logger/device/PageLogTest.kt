package app.logger.device

import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test

class PageLogTest {
    @Test
    fun pagePropertiesNeverOverrideTheFixedIds() {
        val props = JsonObject().apply {
            addProperty("page_id", "other")
            addProperty("primary_type", "album")
            addProperty("tab", 2)
        }
        val params = PageLog("Home", primaryId = "p1", properties = props).toParams()
        assertEquals("Home", params.get("page_id").asString)
        assertEquals("p1", params.get("primary_id").asString)
        assertEquals("album", params.get("primary_type").asString)
        assertEquals(2, params.get("tab").asInt)
        assertFalse(params.has("secondary_id"))
    }
}
