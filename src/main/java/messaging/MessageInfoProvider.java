/*
 * Contract for deriving a message class's type name, its topic strings and its numeric topic id.
 */
package messaging;

import java.util.Set;

public interface MessageInfoProvider {

	String getType(Class<?> msgClz);

	Set<String> getTopics(Class<?> msgClz);

	int getTopicId(Class<?> msgClz);
}
