package g70;

/**
 * A message of the navigation engine, handed to a MessageHandler.
 */
public class NaviMessage {
}
