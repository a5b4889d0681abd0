/*
 * Declares a single-method factory that builds a named Logger, so it can be a lambda.
 */
package jalvevan;

@FunctionalInterface
public interface LoggerFactory
{
    Logger createLogger(String name);
}
