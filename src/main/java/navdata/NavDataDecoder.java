/*
 * Decrypts and then gunzips the data of a response in place when encryption is turned on, and
 * switches its charset to UTF-8 on success. A rejected length or any decompression failure leaves
 * the response data unchanged.
 */
package navdata;

import com.didi.hawaii.log.HWLog;
import com.didi.hawiinav.http.CryptoUtil;
import com.didi.map.constant.HostConstant;
import com.didi.navi.outer.json.BaseResponse;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.zip.GZIPInputStream;

public class NavDataDecoder extends BaseResponse {
    public static final int COMPRESSION_MODE = 4;

    public static void decompressData(BaseResponse responseData) {
        // With encryption switched off, the response is returned untouched.
        if(!HostConstant.ISENCRYPT){
            return;
        }
        /** 解密响应数据 */
        if (null != responseData.data) {
            byte[] decrypt = CryptoUtil.decrypt(responseData.data);
            if (null != decrypt) {
                // Decrypted output shorter than the input length minus 32 is rejected; for 100
                // input bytes, 60 decrypted bytes stop here while 70 go on.
                if (decrypt.length < responseData.data.length - 32) {
                    return;
                }
                try {
                    ByteArrayOutputStream arrayOutputStream = new ByteArrayOutputStream();
                    ByteArrayInputStream inArray = new ByteArrayInputStream(decrypt);
                    GZIPInputStream ungzip = new GZIPInputStream(inArray);
                    byte[] buf = new byte[1024];
                    int num = -1;
                    // read returns -1 at the end of the stream, so the loop copies chunks of up to
                    // 1024 bytes until no more arrive.
                    while ((num = ungzip.read(buf, 0, 1024)) > 0) {
                        arrayOutputStream.write(buf, 0, num);
                    }
                    ungzip.close();
                    inArray.close();
                    arrayOutputStream.close();
                    // Data and charset are replaced only after the whole stream has decompressed
                    // without an exception.
                    responseData.data = arrayOutputStream.toByteArray();
                    responseData.charset = "utf-8";
                } catch (Exception e) {
                    // On failure the error is only logged, and data keeps the bytes it had before
                    // decryption.
                    HWLog.e("NavigationDataUtil", "parseData error");
                }
            }
        }
    }
}
