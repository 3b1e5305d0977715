package fm.qingting.base.bus

/*播放页显示*/
class PlayActVisibleEvent
