package msgcount

/** The same count as xi.MsgCount, under the name the view factory imports. */
typealias MsgCount = xi.MsgCount
