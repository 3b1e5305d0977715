/*
 * Holds one exposure record for Gson serialization. It has a string under key u, a map of extra
 * values under l, and a nested position object under pos, whose fields each map to their own JSON
 * key. Both classes compare every field null-safely through ObjectsCompat.equals and build their
 * hash codes from the same fields, so records with equal contents compare equal and hash alike.
 */
package app.exposure.view

import androidx.core.util.ObjectsCompat
import com.google.gson.annotations.SerializedName

/**
 * 用于组织曝光数据的结构体
 */
class ExposureRecord {

    /**
     * Every field is nullable and starts as null; equals and hashCode below cover all eight, so a
     * new field must be added to both.
     */
    class ExposurePosition {
        @SerializedName("row")
        var row: Int? = null

        @SerializedName("seq")
        var seq: Int? = null

        @SerializedName("type")
        var type: String? = null

        @SerializedName("name")
        var name: String? = null

        @SerializedName("tab")
        var tab: String? = null

        @SerializedName("sub")
        var sub: String? = null

        @SerializedName("order")
        var order: String? = null

        @SerializedName("moduleID")
        var moduleId: String? = null

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other == null || javaClass != other.javaClass) return false

            other as ExposurePosition

            if (!ObjectsCompat.equals(row, other.row)) return false
            if (!ObjectsCompat.equals(seq, other.seq)) return false
            if (!ObjectsCompat.equals(type, other.type)) return false
            if (!ObjectsCompat.equals(name, other.name)) return false
            if (!ObjectsCompat.equals(tab, other.tab)) return false
            if (!ObjectsCompat.equals(sub, other.sub)) return false
            if (!ObjectsCompat.equals(moduleId, other.moduleId)) return false
            if (!ObjectsCompat.equals(order, other.order)) return false
            return true
        }

        /**
         * Folds each field's hash with the multiplier 31 and uses 0 for null; with only moduleId
         * set, every earlier step yields 0, so the result is moduleId.hashCode().
         */
        override fun hashCode(): Int {
            var result = row?.hashCode() ?: 0
            result = 31 * result + (seq?.hashCode() ?: 0)
            result = 31 * result + (type?.hashCode() ?: 0)
            result = 31 * result + (name?.hashCode() ?: 0)
            result = 31 * result + (tab?.hashCode() ?: 0)
            result = 31 * result + (sub?.hashCode() ?: 0)
            result = 31 * result + (order?.hashCode() ?: 0)
            result = 31 * result + (moduleId?.hashCode() ?: 0)
            return result
        }
    }

    @SerializedName("u")
    var url: String? = null

    @SerializedName("l")
    var params: Map<String, *>? = null

    @SerializedName("pos")
    var pos: ExposurePosition? = null

    /**
     * Creates an empty position on the first call and returns that same instance afterwards, so
     * callers can fill its fields in place.
     */
    fun getOrCreatePos(): ExposurePosition {
        if (pos == null) {
            pos = ExposurePosition()
        }
        return pos!!
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as ExposureRecord

        if (!ObjectsCompat.equals(url, other.url)) return false
        // Map equality compares entries rather than identity, so two separately built maps with
        // the same keys and values match.
        if (!ObjectsCompat.equals(params, other.params)) return false
        if (!ObjectsCompat.equals(pos, other.pos)) return false

        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (params?.hashCode() ?: 0)
        result = 31 * result + (pos?.hashCode() ?: 0)
        return result
    }
}
