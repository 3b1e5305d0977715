/*
 * Pairs a country code with its country name as a plain value.
 */
package fm.qingting.islands.net.bean

data class CountryBean(
        val code: String,
        val country: String
)
