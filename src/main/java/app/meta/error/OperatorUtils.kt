/*
 * Turns a SIM operator code into one of the OPERATOR_* constants. A fixed ArrayMap filled in init
 * holds the known codes; parseOperatorType looks a code up, and getOperatorType feeds it the live
 * code from PhoneUtils.getSimOperator. An empty code gives OPERATOR_NONE, and any code not in the
 * map gives OPERATOR_OTHER.
 */
package app.meta.error

import android.text.TextUtils
import androidx.annotation.IntDef
import androidx.collection.ArrayMap

object OperatorUtils {
    const val OPERATOR_NONE: Int = 0

    const val OPERATOR_CHINA_MOBILE: Int = 1
    const val OPERATOR_CHINA_UNICOM: Int = 2
    const val OPERATOR_CHINA_TELECOM: Int = 3
    const val OPERATOR_OTHER: Int = 4

    /**
     * Limits Int values annotated with OperatorType to these five constants, checked only by lint
     * because the retention is SOURCE.
     */
    @IntDef(
        OPERATOR_NONE,
        OPERATOR_CHINA_MOBILE,
        OPERATOR_CHINA_TELECOM,
        OPERATOR_CHINA_UNICOM,
        OPERATOR_OTHER,
    )
    @Retention(
        AnnotationRetention.SOURCE,
    )
    annotation class OperatorType

    /**
     * Several codes map to each operator, and lookups need an exact string match, so a code with
     * extra spaces falls to OPERATOR_OTHER.
     */
    private val operatorMap: ArrayMap<String, Int> = ArrayMap()

    init {
        operatorMap.put("46000", OperatorUtils.OPERATOR_CHINA_MOBILE)
        operatorMap.put("46002", OperatorUtils.OPERATOR_CHINA_MOBILE)
        operatorMap.put("46007", OperatorUtils.OPERATOR_CHINA_MOBILE)
        operatorMap.put("46001", OperatorUtils.OPERATOR_CHINA_UNICOM)
        operatorMap.put("46006", OperatorUtils.OPERATOR_CHINA_UNICOM)
        operatorMap.put("46009", OperatorUtils.OPERATOR_CHINA_UNICOM)
        operatorMap.put("46003", OperatorUtils.OPERATOR_CHINA_TELECOM)
        operatorMap.put("46005", OperatorUtils.OPERATOR_CHINA_TELECOM)
        operatorMap.put("46011", OperatorUtils.OPERATOR_CHINA_TELECOM)
    }

    /**
     * 取运营商类型
     *
     * @return 运营商类型
     */
    @JvmStatic
    @OperatorType
    fun getOperatorType(): Int {
        // A SIM that is not ready makes getSimOperator throw MetaDataException, which is swallowed
        // here so the result becomes OPERATOR_NONE.
        try {
            return parseOperatorType(PhoneUtils.getSimOperator())
        } catch (e: MetaDataException) {
        }
        return OPERATOR_NONE
    }

    @JvmStatic
    @OperatorType
    fun parseOperatorType(simOperator: String): Int {
        if (TextUtils.isEmpty(simOperator)) return OPERATOR_NONE
        // For example "46001" returns OPERATOR_CHINA_UNICOM, while "12345" is not in the map and
        // returns OPERATOR_OTHER.
        return operatorMap.get(simOperator) ?: OPERATOR_OTHER
    }
}
