/*
 * Turns a Map or bean into a multipart form entity on first use. prepare copies the source into a
 * map with string keys, turns each value into a part chosen by its runtime type, and caches the
 * built entity. getContentLength and getContent both call prepare first, so the entity is built
 * only once. Changes made to the source after that first call are not picked up.
 */
package app.http.form;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

/**
 * HTML 表单体的 multipart 实现
 */
public class FormMultipartBody extends com.didichuxing.foundation.io.ObjectEntity {

    /**
     * Template builder: prepare fills a new builder derived from it, and getBoundary reads from
     * it.
     */
    public final MultipartEntity.Builder builder = new MultipartEntity.Builder();

    /**
     * Null until prepare runs; a non-null value marks the conversion as done.
     */
    public MultipartEntity entity = null;

    /**
     * @param source 要封装成 HTTP body 的对象（Map, Bean）
     */
    public FormMultipartBody(final Object source) {
        super(source);
    }

    @Override
    public long getContentLength() throws IOException {
        prepare();
        return entity.getContentLength();
    }

    @Override
    public InputStream getContent() throws IOException {
        prepare();
        return entity.getContent();
    }

    /**
     * @return Content-Type header 中所需要的 boundary
     */
    public String getBoundary() {
        return builder.getBoundary();
    }

    @Override
    @SuppressWarnings("ChainOfInstanceofChecks")
    public void prepare() {
        // Returning early makes prepare idempotent, so getContentLength followed by getContent
        // share one entity.
        if (entity != null) {
            // 准备过了，不做了
            return;
        }

        // 装进来的 key 如果是非 String 的，无法再变回来，只能都存成 String
        final Map result;

        // <editor-fold defaultstate="collapsed" desc="将源对象转换成 map">
        Object source = this.source;
        // The copy follows the source's ordering. A TreeMap stays sorted by the natural order of
        // the string keys, a LinkedHashMap keeps insertion order, and any other Map becomes an
        // unordered HashMap.
        if (source instanceof Map) {
            if (source instanceof TreeMap) {
                // noinspection unchecked
                result = new TreeMap();
            } else if (source instanceof LinkedHashMap) {
                // noinspection unchecked
                result = new LinkedHashMap();
            } else {
                // noinspection unchecked
                result = new HashMap();
            }

            // Keys go through String.valueOf, so key 1 becomes "1" and null becomes "null". Two
            // keys with the same string form merge into one entry, and the later one wins.
            for (Object e : ((Map) source).entrySet()) {
                Map.Entry entry = (Map.Entry) e;
                // noinspection unchecked
                result.put(String.valueOf(entry.getKey()), entry.getValue());
            }
        } else {
            // Any other source, such as a bean, is turned into a map by a helper.
            result = com.didichuxing.foundation.util.BeanUtils.toMap(source, true);
        }
        //</editor-fold>

        MultipartEntity.Builder multipart = builder.build().newBuilder();

        // <editor-fold defaultstate="collapsed" desc="添加到 multipart">
        // noinspection unchecked
        Set<Map.Entry<String, Object>> entrySet = result.entrySet();
        // Parts are added in the iteration order of the map chosen above.
        for (Map.Entry<String, Object> entry : entrySet) {
            String name = entry.getKey();
            Object value = entry.getValue();

            // The part type is picked by the value's runtime type, checked in this order. Anything
            // else, including null and String, falls through to a text part.
            if (value instanceof byte[]) {
                multipart.addBinaryBody(name, (byte[]) value);
            } else if (value instanceof File) {
                multipart.addFileBody(name, (File) value);
            } else if (value instanceof InputStream) {
                multipart.addInputStreamBody(name, (InputStream) value);
            } else if (value instanceof ContentBody) {
                multipart.addPart(name, (ContentBody) value);
            } else {
                multipart.addTextBody(name, value);
            }
        }
        //</editor-fold>

        entity = multipart.build();
    }
}
