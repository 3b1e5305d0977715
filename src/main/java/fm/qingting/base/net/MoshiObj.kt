/*
 * Shared Moshi instance, built on first use, that reflects over Kotlin classes.
 */
package fm.qingting.base.net

import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory

object MoshiObj {
    val moshi by lazy {
        Moshi.Builder().add(KotlinJsonAdapterFactory()).build()
    }

}
