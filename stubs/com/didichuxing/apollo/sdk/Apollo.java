// Stand-in for the Apollo toggle SDK: toggles come from a local in-memory map instead of the
// maker's config server. A toggle nobody has set is off, with no parameters; lookups never
// return null. The log listener is told of each read of a set toggle (an event) and of each
// parameter that cannot be read as the type asked for (an error).
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.log.ApolloErrorLog;
import com.didichuxing.apollo.sdk.log.ApolloLog;
import com.didichuxing.apollo.sdk.log.ApolloLogListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {

    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();
    private static volatile ApolloLogListener logListener;

    private Apollo() {
    }

    public static IToggle getToggle(String name) {
        return getToggle(name, false);
    }

    /** The toggle under the name; one that was never set answers {@code defaultAllow}. */
    public static IToggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        if (toggle != null) {
            ApolloLogListener listener = logListener;
            if (listener != null) {
                Map<String, Object> event = new HashMap<>();
                event.put("toggle", name);
                event.put("allow", toggle.allow ? 1 : 0);
                listener.onEvent(new ApolloLog(event));
            }
            return toggle;
        }
        return new Toggle(defaultAllow, Collections.<String, Object>emptyMap());
    }

    /** Registers a listener told after every change of the local toggle map. */
    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        if (listener != null && !LISTENERS.contains(listener)) {
            LISTENERS.add(listener);
        }
    }

    /** Sets the receiver of the SDK's log records; null stops them. */
    public static void setLogListener(ApolloLogListener listener) {
        logListener = listener;
    }

    /** Sets a toggle in the local map (what the config server would deliver) and tells the listeners. */
    public static void setToggle(String name, boolean allow, Map<String, ?> params) {
        TOGGLES.put(name, new Toggle(allow, params));
        for (OnToggleStateChangeListener listener : LISTENERS) {
            listener.onStateChanged();
        }
    }

    static final class Toggle implements IToggle, IExperiment {
        private final boolean allow;
        private final Map<String, Object> params;

        Toggle(boolean allow, Map<String, ?> params) {
            this.allow = allow;
            this.params = params == null ? new HashMap<String, Object>() : new HashMap<String, Object>(params);
        }

        @Override
        public boolean allow() {
            return allow;
        }

        @Override
        public IExperiment getExperiment() {
            return this;
        }

        @Override
        public <T> T getParam(String key, T defaultValue) {
            return convert(key, params.get(key), defaultValue);
        }

        @Override
        public Object getRawParam(String key, Object defaultValue) {
            Object value = params.get(key);
            return value == null ? defaultValue : value;
        }

        @Override
        public JSONObject toJson() {
            JSONObject json = new JSONObject();
            try {
                json.put("params", new JSONObject(params));
            } catch (Exception ignored) {
                // "params" is a fixed non-null key, so put cannot fail
            }
            return json;
        }

        /** Converts a stored value to the type of the default (server values arrive as strings or numbers). */
        @SuppressWarnings("unchecked")
        static <T> T convert(String key, Object value, T defaultValue) {
            if (value == null) {
                return defaultValue;
            }
            if (defaultValue == null) {
                return (T) value;
            }
            try {
                if (defaultValue instanceof String) {
                    return (T) String.valueOf(value);
                }
                if (defaultValue instanceof Boolean) {
                    if (value instanceof Number) {
                        return (T) Boolean.valueOf(((Number) value).intValue() != 0);
                    }
                    String text = value.toString().trim();
                    return (T) Boolean.valueOf("true".equalsIgnoreCase(text) || "1".equals(text));
                }
                if (defaultValue instanceof Number) {
                    Number number = value instanceof Number ? (Number) value : Double.valueOf(value.toString().trim());
                    if (defaultValue instanceof Integer) {
                        return (T) Integer.valueOf(number.intValue());
                    }
                    if (defaultValue instanceof Long) {
                        return (T) Long.valueOf(number.longValue());
                    }
                    if (defaultValue instanceof Float) {
                        return (T) Float.valueOf(number.floatValue());
                    }
                    if (defaultValue instanceof Double) {
                        return (T) Double.valueOf(number.doubleValue());
                    }
                }
                if (defaultValue.getClass().isInstance(value)) {
                    return (T) value;
                }
            } catch (NumberFormatException e) {
                ApolloLogListener listener = logListener;
                if (listener != null) {
                    listener.onError(new ApolloErrorLog(key, String.valueOf(value)));
                }
                return defaultValue;
            }
            return defaultValue;
        }
    }
}
