package fm.qingting.islands.net

import app.util.SharedPrefs
import fm.qingting.base.view.AppEnvInfo
import fm.qingting.base.view.BaseApplication
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import java.net.InetAddress

/**
 * The application the net layer expects: app info for the headers and prefs for the device id.
 */
class NetTestApp : BaseApplication() {
    override fun initAppEnvInfo() = AppEnvInfo(versionName = "1.2.0", versionCode = 120)

    override fun onCreate() {
        super.onCreate()
        SharedPrefs.initPrefs(this)
    }
}

/**
 * One local server that the app's hosts point at. AppUrls and the services read the hosts once,
 * so every test of a run shares this server; each test answers and takes its own requests.
 */
object LocalApi {
    val server: MockWebServer = MockWebServer().apply {
        start(InetAddress.getLoopbackAddress(), 0)
        val host = url("/").toString()
        System.setProperty("islands.appHost", host)
        System.setProperty("islands.webHost", host)
        System.setProperty("islands.trackerHost", host)
    }

    /** Queues one answer in the app's envelope. */
    fun answer(errcode: Int, errmsg: String, data: String = "null") {
        server.enqueue(MockResponse().setBody("""{"errcode":$errcode,"errmsg":"$errmsg","data":$data}"""))
    }
}
