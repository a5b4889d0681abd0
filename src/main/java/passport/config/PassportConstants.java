/*
 * Empty final class that declares no fields, methods or constructors of its own.
 */
package passport.config;

public final class PassportConstants {
}
