/*
 * Declares the message type codes it targets and receives typed messages.
 */
package app.push2

import app.message2.DmcMessage
import annotation.KeepApi

@KeepApi interface MessageReceiver<T> {
    fun getTargetMsgTypes(): IntArray
    fun onReceived(dmcMsg: DmcMessage<T>)

}
