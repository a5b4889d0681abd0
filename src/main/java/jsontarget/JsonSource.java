package jsontarget;

/**
 * A JSON target that a json.DefaultJsonBuilder reads from.
 */
public interface JsonSource extends JsonTarget {
}
