package serializer;

import com.didichuxing.foundation.gson.GsonSerializer;

/** Serialises an RPC request's body fields as JSON. */
public class ResponseSerializer extends GsonSerializer {
}
