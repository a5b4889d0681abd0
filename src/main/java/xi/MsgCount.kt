package xi

/** The unread messages of one message-box tab. */
data class MsgCount(val tabType: Int, val unread: Int)
