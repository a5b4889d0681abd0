/*
 * Passes type and topic lookup unchanged to the annotation-based parent, so external messages
 * share its caches and results.
 */
package messaging;

import java.util.Set;

public class ExternalMessageInfo extends AnnotationMessageInfo {

	@Override
	public String getType(Class<?> msgClz) {
		return super.getType(msgClz);
	}

	@Override
	public Set<String> getTopics(Class<?> msgClz) {
		return super.getTopics(msgClz);
	}

}
