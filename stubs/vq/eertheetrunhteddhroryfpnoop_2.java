// Stand-in for the logging SDK's logger type under its obfuscated name; the logger the
// obfuscated factory hands out (logging.Logger) implements it.
package vq;

public interface eertheetrunhteddhroryfpnoop_2 {

    /** Writes an info line. */
    void eertheetrunhteddhroryfxdnrein(String msg, Object... args);
}
