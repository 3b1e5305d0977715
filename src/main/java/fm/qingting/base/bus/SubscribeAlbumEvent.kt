package fm.qingting.base.bus

/*专辑订阅状态变化*/
data class SubscribeAlbumEvent(val albumId: String, val pendingBool: Boolean)
