// Stand-in for the foundation-net SDK's content type as WalkRpcClient imports it; the same type as app.http.media.ContentType.
package media;

public class ContentType extends app.http.media.ContentType {
    protected ContentType(String value) {
        super(value);
    }

    public static ContentType parse(String value) {
        return new ContentType(value);
    }
}
