// Stand-in for the foundation SDK's form serializer: the fields as an okhttp3 form body (nested values as text).
package com.didichuxing.foundation.net.rpc.http;

import java.util.Map;

import okhttp3.FormBody;

public class HttpRequestSerializer {
    public FormBody serialize(Map<String, Object> fields) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, Object> entry : fields.entrySet()) {
            form.add(entry.getKey(), String.valueOf(entry.getValue()));
        }
        return form.build();
    }
}
