package fm.qingting.base.bus

/*新粉丝消息已读*/
class NewFansHadReadEvent
