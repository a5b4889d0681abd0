package annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a message-center message class with its payload type and the topics it is sent on. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageAnnotation {
    Class<?> type();

    /**
     * Empty by default, so a class lists no topics unless it names some.
     */
    int[] topicInt() default {};
}
