/*
 * Concrete subclass of Payload that adds nothing and inherits its mutable name.
 */
package app.base;

public class DefaultPayload extends Payload {
}
