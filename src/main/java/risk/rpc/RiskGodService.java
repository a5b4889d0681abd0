package risk.rpc;

import com.didichuxing.dfbasesdk.http.BizAccessInterceptor;
import com.didichuxing.foundation.gson.GsonDeserializer;
import com.didichuxing.foundation.io.ResponseDeserializer;
import com.didichuxing.foundation.rpc.RpcService;
import com.didichuxing.foundation.rpc.annotation.BodyParameter;
import com.didichuxing.foundation.rpc.annotation.Deserialization;
import com.didichuxing.foundation.rpc.annotation.Interception;
import com.didichuxing.foundation.rpc.annotation.Path;
import com.didichuxing.foundation.rpc.annotation.QueryParameter;
import com.didichuxing.foundation.rpc.annotation.Serialization;
import com.didichuxing.foundation.rpc.annotation.TargetThread;
import com.peltelin.driver.util.ThreadType;
import com.didichuxing.security.ocr.doorgod.model.DoorGodResponse;
import com.didichuxing.security.ocr.doorgod.model.VinAnalysisRespResult;
import com.didichuxing.security.ocr.doorgod.model.X1RuleCheckRespResult;

import java.util.Map;

import headers.ContentTypeHeader;
import serializers.ResponseSerializer;

/**
 * 风险决策服务接口
 * 定义与风险控制服务通信的接口，包括 VIN 分析、X1 规则检查和 OCR 数据获取
 */
@Interception(BizAccessInterceptor.class)
public interface RiskGodService extends RpcService {
    // 获取 VIN 分析结果
    @Deserialization(GsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_vin_analysis_sdk")
    @Serialization(ResponseSerializer.class)
    @ContentTypeHeader(contentType = "application/json")
    Object getVinAnalysis(@BodyParameter("") Map<String, Object> str, @QueryParameter("") Map<String, Object> str2, @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<VinAnalysisRespResult>> callback);

    // 执行 X1 规则检查
    @Deserialization(GsonDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_x1_rule_check_sdk")
    @Serialization(ResponseSerializer.class)
    @ContentTypeHeader(contentType = "application/json")
    Object checkX1Rule(@BodyParameter("") Map<String, Object> str, @QueryParameter("") Map<String, Object> str2, @TargetThread(ThreadType.MAIN) Callback<DoorGodResponse<X1RuleCheckRespResult>> callback);

    // 获取 OCR 数据
    @Deserialization(ResponseDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk")
    @Serialization(ResponseSerializer.class)
    @ContentTypeHeader(contentType = "application/json")
    Object getOcrData(@BodyParameter("oneId") String oneId, @BodyParameter("bizCode") int bizCode, @BodyParameter("token") String token, @BodyParameter("dataJson") String dataJson, @QueryParameter("") Map<String, Object> str2, @TargetThread(ThreadType.MAIN) Callback<String> callback);

    // 获取 OCR 数据（加密接口）
    @Deserialization(ResponseDeserializer.class)
    @Path("sec/risk-gateway/common/risk_god_get_ocr_sdk_encrypt")
    @Serialization(ResponseSerializer.class)
    @ContentTypeHeader(contentType = "application/json")
    Object getEncryptedOcrData(@BodyParameter("") Map<String, Object> str, @QueryParameter("") Map<String, Object> str2, @TargetThread(ThreadType.MAIN) Callback<String> callback);
}
