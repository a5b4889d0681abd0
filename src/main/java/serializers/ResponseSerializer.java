package serializers;

/** The same serializer as {@link serializer.ResponseSerializer}, under the name the risk service uses. */
public class ResponseSerializer extends serializer.ResponseSerializer {
}
