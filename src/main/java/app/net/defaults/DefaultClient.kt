/*
 * Keeps one shared OkHttpClient built from the NetworkSetup configuration.
 */
package app.net.defaults

import app.net.NetworkSetup
import okhttp3.OkHttpClient

object DefaultClient {

    val client: OkHttpClient = NetworkSetup.config().client()

}
