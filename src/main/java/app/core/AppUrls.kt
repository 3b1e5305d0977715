package app.core

object AppUrls {

    const val STAGING_APP_HOST = "https://app.staging.podcast.example/"
    const val STAGING_WEB_HOST = "https://web.staging.podcast.example/"

    const val APP_HOST = "https://app.podcast.example/"
    const val WEB_HOST = "https://web.podcast.example/"
    const val AGREEMENT_URL = "https://public.podcast.example/user-common/agreement.html"
    const val POLICY_URL = "https://public.podcast.example/user-common/policy.html"
    const val APP_NAME = "PodcastApp"


    /**
     * Fixed image addresses used as a default cover and placeholders.
     */
    val defaultCoverUrl: String = "http://fdfs.xmcdn.com/group21/M03/6D/93/wKgJLVg6iXLDNw-qAABEEAg5Hws492.jpg"
    val placeholderUrlA: String = "https://dss1.bdstatic.com/70cFvXSh_Q1YnxGkpoWK1HF6hhy/it/u=2556565044,3810302843&fm=26&gp=0.jpg"
    val placeholderUrlB: String = "https://dss1.bdstatic.com/70cFuXSh_Q1YnxGkpoWK1HF6hhy/it/u=2646729548,1522791093&fm=26&gp=0.jpg"

    /**
     * The hosts are read from the system properties islands.appHost and islands.webHost, so tests
     * and runs can point them at this machine; unset, they are the hosts named above.
     */
    val appHost: String = System.getProperty("islands.appHost", APP_HOST)

    val webHost: String = System.getProperty("islands.webHost", WEB_HOST)

    /**
     * Callers append the id directly, since the query string already ends with "id=".
     */
    val timeAxisUrl: String = webHost + "timeaxis?id="


    val albumAxisUrl: String = webHost + "albumaxis?id="

    /**
     * The path spelling is kept as is; it must match the server route exactly.
     */
    val claimPodcastUrl: String = webHost + "claimPadcast"

    /**
     * A public page or file address the code names, moved to the host in the system property
     * islands.publicHost when that is set, so tests and runs load it from this machine.
     */
    fun publicUrl(url: String): String {
        val host = System.getProperty("islands.publicHost") ?: return url
        return host.trimEnd('/') + "/" + url.substringAfter("://").substringAfter('/')
    }
}
