/*
 * Installs the app-wide Coil image loader with crossfade, backed by an OkHttp client that uses
 * Coil's default disk cache and adds the user-agent interceptor.
 */
package fm.qingting.base.net

import android.content.Context
import coil.Coil
import coil.ImageLoader
import coil.util.CoilUtils

object CoilConfig {


    fun initCoil(context: Context) {
        Coil.setImageLoader(
            ImageLoader.Builder(context).crossfade(true)
                .okHttpClient {
                    okhttp3.OkHttpClient.Builder().cache(CoilUtils.createDefaultCache(context))
                        .addInterceptor(UserAgentInterceptor(context)).build()
                }.build()
        )
    }
}
