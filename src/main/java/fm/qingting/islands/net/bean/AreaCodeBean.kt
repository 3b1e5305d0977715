/*
 * Groups countries under one title, as one entry of the area-code list.
 */
package fm.qingting.islands.net.bean

data class AreaCodeBean(
    val title: String,
    val countries: List<CountryBean>
)
