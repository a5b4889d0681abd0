/*
 * Empty marker class; PushServiceProxy accepts one in a constructor and ignores it.
 */
package app.push2;

public final class ConstructorTag {
}
