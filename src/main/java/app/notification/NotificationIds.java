/*
 * Declares an empty final class with no members or behavior.
 */
package app.notification;

public final class NotificationIds {
}
