/*
 * Hands out Logger instances through a replaceable static LoggerFactory. getLogger asks the
 * current factory first; when none is set or it returns null, a default factory that builds
 * SimpleLogger is installed and used instead.
 */
package jalvevan;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import logging.impl.SimpleLogger;

public final class LogRegistry
{
    public static LoggerFactory factory = null;

    /**
     * Always overwrites the current factory, including one set earlier through setFactory, before
     * creating the logger.
     */
    @NonNull
    public static Logger installAndGetLogger(String tag)
    {
        setFactory(new LoggerFactory()
        {
            @Override
            public Logger createLogger(String name)
            {
                return new SimpleLogger(name);
            }
        });

        return factory.createLogger(tag);
    }

    public static void setFactory(@Nullable LoggerFactory factory)
    {
        LogRegistry.factory = factory;
    }

    @NonNull
    public static Logger getLogger(String tag)
    {
        // A null from a set factory falls through to the default, so the result is never null.
        Logger logger = factory != null ? factory.createLogger(tag) : null;
        logger = logger != null ? logger : installAndGetLogger(tag);

        return logger;
    }
}
