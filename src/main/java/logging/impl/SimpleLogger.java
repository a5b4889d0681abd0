/*
 * Implements Logger around a stored tag, and LogRegistry builds it as its default. The error and
 * warning calls do nothing. The debug, info, verbose and wtf calls each run the message through
 * String.format with the given arguments and then return.
 */
package logging.impl;

import jalvevan.Logger;

public class SimpleLogger implements Logger
{
    public String tag;

    public SimpleLogger(String tag)
    {
        this.tag = tag;
    }

    @Override
    public void logError(String message, Throwable throwable)
    {

    }

    @Override
    public void logWarning(String message, Throwable throwable)
    {

    }

    @Override
    public void logDebug(String message, Object... args)
    {
        // String.format throws IllegalFormatException when the specifiers don't fit the arguments,
        // as with "%d" given a String.
        String.format(message, args);
    }

    @Override
    public void logInfo(String message, Object... args)
    {
        String.format(message, args);
    }

    @Override
    public void logVerbose(String message, Object... args)
    {
        String.format(message, args);
    }

    @Override
    public void logWtf(String message, Object... args)
    {
        String.format(message, args);
    }
}
