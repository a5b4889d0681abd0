/*
 * Holds one shared constant, a default type value of zero.
 */
package app.common2;

public class CommonConfig {
    public static final int DEFAULT_TYPE = 0;
}
