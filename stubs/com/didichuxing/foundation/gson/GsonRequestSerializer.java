// Stand-in for the foundation SDK's Gson request serializer; the same as GsonSerializer.
package com.didichuxing.foundation.gson;

public class GsonRequestSerializer extends GsonSerializer {
}
