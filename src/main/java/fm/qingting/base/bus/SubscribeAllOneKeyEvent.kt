package fm.qingting.base.bus

/*一键订阅完成*/
class SubscribeAllOneKeyEvent
