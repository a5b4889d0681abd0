package headers;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** The Content-Type and extra headers ("name:value") of an RPC method's requests. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface ContentTypeHeader {
    /**
     * Runtime retention, so the annotation is read by reflection when a request is built.
     */
    String contentType();

    String[] headers() default {};
}
