/*
 * Builds a Retrofit for one base URL, defaulting to the shared client and the configured envelope
 * class that the Rx adapter unwraps.
 */
package app.net.retrofit

import app.net.NetworkSetup
import app.net.defaults.DefaultClient
import app.net.json.GsonUtils
import okhttp3.OkHttpClient
import retrofit2.converter.scalars.ScalarsConverterFactory
import retrofit2.Retrofit

@JvmOverloads
fun createRetrofit(
    baseUrl: String,
    client: OkHttpClient = DefaultClient.client,
    baseEntityClass: Class<out ApiResponse<*>> = NetworkSetup.config().baseEntityClass()
): Retrofit {
    // Retrofit asks converters in order, so JSONObject goes to the JSON factory, Strings and
    // primitives to scalars, and the rest to Gson.
    return Retrofit.Builder()
        .baseUrl(baseUrl)
        .addConverterFactory(JsonConverterFactory())
        .addConverterFactory(ScalarsConverterFactory.create())
        .addConverterFactory(GsonBodyConverterFactory.create(GsonUtils.gson()))
        .addCallAdapterFactory(
            RxCallAdapterFactory(baseEntityClass)
        )
        .client(client)
        .build()
}
