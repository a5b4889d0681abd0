/*
 * Reads a class's MessageAnnotation to supply its type name and its topic strings. Each result is
 * stored per class in static maps that every instance and subclass shares, so a class is inspected
 * once and later calls return the stored value.
 */
package messaging;

import annotations.MessageAnnotation;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class AnnotationMessageInfo implements MessageInfoProvider {

	/**
	 * Keyed by message class, and the same set object is handed back on every later call for that
	 * class.
	 */
	public static final Map<Class, Set<String>> typeCache = new LinkedHashMap<Class, Set<String>>();
	public static final Map<Class, String> typeNameCache = new LinkedHashMap<Class, String>();

	@Override
	public String getType(Class<?> msgClz) {
		if (typeNameCache.containsKey(msgClz)) {
			return typeNameCache.get(msgClz);
		}
		if (msgClz.isAnnotationPresent(MessageAnnotation.class)) {
			MessageAnnotation nameAnno = msgClz.getAnnotation(MessageAnnotation.class);
			if (nameAnno != null) {
				String msgName = nameAnno.type().getName();
				typeNameCache.put(msgClz, msgName);
				return msgName;
			}
		}
		// An unannotated class gets an empty string and is not cached, so the annotation check
		// runs again on each call.
		return "";
	}

	@Override
	public Set<String> getTopics(Class<?> msgClz) {
		if (typeCache.containsKey(msgClz)) {
			return typeCache.get(msgClz);
		}
		if (msgClz.isAnnotationPresent(MessageAnnotation.class)) {
			MessageAnnotation nameAnno = msgClz.getAnnotation(MessageAnnotation.class);
			if (nameAnno != null) {
				Set<String> immutableSet = new HashSet<String>();
				// Each int topic becomes its decimal string, e.g. topicInt {3, 12} gives {"3",
				// "12"}. An empty array still caches and returns an empty set.
				int[] topics = nameAnno.topicInt();
				if (topics != null && topics.length > 0) {
					for (int topic : topics) {
						immutableSet.add(String.valueOf(topic));
					}
				}

				typeCache.put(msgClz, immutableSet);
				return immutableSet;
			}
		}
		// Null, not an empty set, marks a class without the annotation, so callers must check for
		// it.
		return null;
	}

	@Override
	public int getTopicId(Class<?> msgClz) {
		// Always 0 here; of the providers shown, only the unify one derives a real topic id.
		return 0;
	}

}
