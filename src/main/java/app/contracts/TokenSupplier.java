/*
 * Contract whose single method supplies a token string.
 */
package app.contracts;

/**
 * 令牌提供者
 */
public interface TokenSupplier {
    String getToken();
}
