/*
 * Player page callbacks. The time callbacks default to no-ops, and implementers must supply the
 * page callbacks.
 */
package app.player.settings

interface PlayerCallback {
    // 通知时间变化
    fun onTimeChanged(time: Int) {}
    fun onPageHeightCallBack(height: Int)
    fun onPagecontentReady()

    // 点击时间轴节点
    fun onClickTimeNode(time: Int) {}
}
