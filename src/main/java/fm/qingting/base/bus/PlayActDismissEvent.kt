package fm.qingting.base.bus

/*播放页关闭*/
class PlayActDismissEvent
