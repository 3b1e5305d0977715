package app.page.chain

/**
 * Bridge to the WebView that hosts a page.
 */
interface JsBridge {

    /**
     * The object's methods become callable from the page's JavaScript.
     */
    fun addJsInterface(jsInterface: Any)

    /**
     * Runs the given JavaScript source in the hosted page.
     */
    fun evaluateJs(function: String)

}
