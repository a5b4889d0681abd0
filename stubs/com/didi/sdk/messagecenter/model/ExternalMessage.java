// Stand-in for the message-center SDK's base of messages that come from outside the push channel.
package com.didi.sdk.messagecenter.model;

public abstract class ExternalMessage {
}
