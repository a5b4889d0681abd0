/*
 * Holds a label and two string-keyed maps, one for objects and one for byte arrays.
 */
package lansavio;

import java.util.HashMap;

public class Store
{
    public String label;
    public HashMap<String, Object> values = new HashMap<>();
    public HashMap<String, byte[]> blobs = new HashMap<>();
}
