/*
 * Picks a provider from the message class's supertype and returns a new instance on each call.
 * UnifyMessage is checked before ExternalMessage, so a class assignable to both gets the unify
 * provider, and any other class falls back to plain annotation lookup.
 */
package messaging;

import com.didi.sdk.messagecenter.model.ExternalMessage;
import com.didi.sdk.messagecenter.model.UnifyMessage;

public class MessageInfoFactory {

	public static MessageInfoProvider create(Class<?> messageClass) {
		if (UnifyMessage.class.isAssignableFrom(messageClass)) {
			return new UnifyMessageInfo();
		} else if (ExternalMessage.class.isAssignableFrom(messageClass)) {
			return new ExternalMessageInfo();
		}
		return new AnnotationMessageInfo();
	}
}
