/*
 * Annotation-backed provider for unified messages. Type and topics ignore the given class and
 * always come from the RAW nested class, so every unified message shares one cached answer. The
 * topic id is read from the given class's own annotation.
 */
package messaging;

import annotations.MessageAnnotation;

import com.didi.sdk.messagecenter.model.UnifyMessage;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class UnifyMessageInfo extends AnnotationMessageInfo {

  public static final Class rawClass = UnifyMessage.RAW.class;
  /**
   * Separate from the parent's caches; maps each class to the first entry of its annotated topics.
   */
  public static final Map<Class, Integer> topicIdCache = new LinkedHashMap<Class, Integer>();

  // Type and topics always come from the RAW message class
  @Override
  public String getType(Class<?> msgClz) {
    return super.getType(rawClass);
  }

  @Override
  public Set<String> getTopics(Class<?> msgClz) {
    return super.getTopics(rawClass);
  }

  @Override
  public int getTopicId(Class<?> msgClz) {
    if (topicIdCache.containsKey(msgClz)) {
      return topicIdCache.get(msgClz);
    }
    if (msgClz.isAnnotationPresent(MessageAnnotation.class)) {
      MessageAnnotation nameAnno = msgClz.getAnnotation(MessageAnnotation.class);
      if (nameAnno != null) {
        int[] topicInt = nameAnno.topicInt();
        if (topicInt.length > 0) {
          // Only the first entry counts, e.g. topicInt {7, 9} yields 7. An empty array or a
          // missing annotation returns 0 and is not cached.
          int topicId = topicInt[0];
          topicIdCache.put(msgClz, topicId);
          return topicId;
        }
      }
    }
    return 0;
  }
}
