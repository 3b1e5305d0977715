/*
 * Defines objects that expose a single read-only string name.
 */
package app.page.chain

interface NamedItem {

    /**
     * 获取当前对象的名称。
     */

    val name: String
}
