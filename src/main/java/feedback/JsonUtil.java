/*
 * Converts between org.json trees and plain Java maps and lists in both directions, recursing
 * through nested objects and arrays. toMap and toList call each other to unpack a JSONObject or
 * JSONArray, toJsonObject and toJsonArray do the reverse, and toJsonString wraps toJsonObject to
 * produce text. Only String, Integer, Long, Float, Double, maps and lists carry over; any other
 * value, such as a Boolean or JSON null, is silently dropped.
 */
package feedback;

import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonUtil {

    /**
     * Returns a LinkedList in array order; an element whose read throws is skipped, and so is one
     * of an unhandled type, so the result can be shorter than the array.
     */
    public static List<Object> toList(JSONArray array) {
        List<Object> list = new LinkedList<>();
        for (int i = 0, length = array.length(); i < length; i++) {
            try {
                Object value = array.get(i);
                if (value instanceof String) {
                    list.add(value);
                } else if (value instanceof Integer) {
                    list.add(value);
                } else if (value instanceof Long) {
                    list.add(value);
                } else if (value instanceof Float) {
                    list.add(value);
                } else if (value instanceof Double) {
                    list.add(value);
                } else if (value instanceof JSONObject) {
                    list.add(JsonUtil.toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    list.add(toList((JSONArray) value));
                }
            } catch (Exception ignore) {

            }
        }
        return list;
    }

    /**
     * A null map gives an empty string and an empty map gives "{}" without building a JSONObject;
     * any failure during conversion also yields an empty string, so a caller cannot tell null
     * input from a failure.
     */
    public static String toJsonString(Map<String, Object> map) {
        if (map == null) return "";
        if (map.size() == 0) return "{}";
        JSONObject object;
        try {
            object = JsonUtil.toJsonObject(map);
            return object.toString();
        } catch (Throwable e) {
            return "";
        }
    }

    /**
     * A null list throws NullPointerException at iterator(); null elements match no instanceof
     * test and are skipped, so they are not kept as JSON null.
     */
    public static JSONArray toJsonArray(List<Object> list) {
        JSONArray array = new JSONArray();
        Iterator<Object> iterator = list.iterator();
        while (iterator.hasNext()) {
            Object value = iterator.next();
            if (value instanceof String) {
                array.put(value);
            } else if (value instanceof Integer) {
                array.put(value);
            } else if (value instanceof Long) {
                array.put(value);
            } else if (value instanceof Float) {
                array.put(value);
            } else if (value instanceof Double) {
                array.put(value);
            } else if (value instanceof Map) {
                array.put(JsonUtil.toJsonObject((Map<String, Object>) value));
            } else if (value instanceof List) {
                array.put(toJsonArray((List<Object>) value));
            }
        }
        return array;
    }

    /**
     * Each put sits in its own try, so a value that JSONObject rejects, such as a NaN or infinite
     * Double, drops only that key while the others are still copied.
     */
    public static JSONObject toJsonObject(Map<String, Object> map) {
        JSONObject object = new JSONObject();
        Iterator<String> iterator = map.keySet().iterator();
        while (iterator.hasNext()) {
            String key = iterator.next();
            try {
                Object value = map.get(key);
                if (value instanceof String) {
                    object.put(key, value);
                } else if (value instanceof Integer) {
                    object.put(key, value);
                } else if (value instanceof Long) {
                    object.put(key, value);
                } else if (value instanceof Float) {
                    object.put(key, value);
                } else if (value instanceof Double) {
                    object.put(key, value);
                } else if (value instanceof Map) {
                    object.put(key, JsonUtil.toJsonObject((Map<String, Object>) value));
                } else if (value instanceof List) {
                    object.put(key, toJsonArray((List<Object>) value));
                }
            } catch (Exception ignore) {

            }
        }
        return object;
    }

    /**
     * Entries go into a HashMap, so the object's key order is not kept; a key whose read throws is
     * skipped and the loop goes on.
     */
    public static Map<String, Object> toMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> iterator = object.keys();
        while (iterator.hasNext()) {
            try {
                String key = iterator.next();
                Object value = object.get(key);
                if (value instanceof String) {
                    map.put(key, value);
                } else if (value instanceof Integer) {
                    map.put(key, value);
                } else if (value instanceof Long) {
                    map.put(key, value);
                } else if (value instanceof Float) {
                    map.put(key, value);
                } else if (value instanceof Double) {
                    map.put(key, value);
                } else if (value instanceof JSONObject) {
                    map.put(key, JsonUtil.toMap((JSONObject) value));
                } else if (value instanceof JSONArray) {
                    map.put(key, toList((JSONArray) value));
                }
            } catch (Exception e) {
            }
        }
        return map;
    }

}
