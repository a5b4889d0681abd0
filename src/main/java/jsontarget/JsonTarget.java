package jsontarget;

/**
 * An object that can give its content as a JSON string (read by json.AbstractJsonBuilder).
 */
public interface JsonTarget {
    /**
     * The JSON text of this object's content, as a builder reads it.
     */
    String getJsonString();
}
