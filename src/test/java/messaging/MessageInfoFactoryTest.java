/*
 * Tests how MessageInfoFactory picks a provider from the message class. For a subclass of
 * UnifyMessage, the type is the UnifyReq class name whatever the annotation says, and the topic id
 * comes from the annotation. For a plain annotated class, the type and topics come from the
 * annotation. A class without the annotation gives an empty type and null topics.
 */
package messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import annotations.MessageAnnotation;

import com.didi.sdk.foundation.protobuf.UnifyReq;
import com.didi.sdk.messagecenter.model.UnifyMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** A unified message takes its type from the RAW message and its topic id from its own annotation. */
@RunWith(RobolectricTestRunner.class)
public class MessageInfoFactoryTest {

    /**
     * The annotation declares String as the type, which the unified provider must ignore, and two
     * topics, 7 and 12.
     */
    @MessageAnnotation(type = String.class, topicInt = {7, 12})
    static class CallMessage extends UnifyMessage {
    }

    @MessageAnnotation(type = Integer.class, topicInt = {5})
    static class PlainMessage {
    }

    @Test
    public void typeAndTopicsComeFromTheAnnotationOfTheRightClass() {
        MessageInfoProvider unify = MessageInfoFactory.create(CallMessage.class);
        // The type is UnifyReq's name rather than the String declared in the annotation.
        assertEquals(UnifyReq.class.getName(), unify.getType(CallMessage.class));
        // Of the two topics, the id returned is 7, the first one listed.
        assertEquals(7, unify.getTopicId(CallMessage.class));

        MessageInfoProvider plain = MessageInfoFactory.create(PlainMessage.class);
        assertEquals(Integer.class.getName(), plain.getType(PlainMessage.class));
        // Integer topics come back as a set of their string forms, so 5 becomes "5".
        assertEquals(Collections.singleton("5"), plain.getTopics(PlainMessage.class));
        // Object carries no annotation, so the type falls back to an empty string and the topics
        // to null.
        assertEquals("", plain.getType(Object.class));
        assertNull(plain.getTopics(Object.class));
    }
}
