/*
 * Periodically samples system and app memory during an order and sends the figures as an event.
 * loadCollectParams fills the three timing fields from the params toggle. scheduleCollect calls
 * collectAndUpload only while driverState is 4, and otherwise clears the window start.
 * collectAndUpload keeps a per-order collection window, spaces uploads by lastUploadMs and applies
 * the sample gate from isCollectEnabled; it then reads memory figures, converts them to MB and
 * tracks them. loadCollectParams must run first, because the timing fields start at -1 and
 * collectAndUpload returns early until all three are positive.
 */
package app.monitor2;

import android.text.TextUtils;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.IToggle;
import com.didichuxing.omega.sdk.Omega;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import config.FusionConfig;
import device.DeviceInfo;
import logging.AppLogger;
import memory.MemoryInfoProvider;
import order.OrderState;

public class MemoryCollector {
    /**
     * Timing fields in ms, -1 until loadCollectParams succeeds; a null from fetchCollectParams
     * leaves them unchanged.
     */
    public static int sampleTimeMs = -1;
    public static int maxCollectTimeMs = -1;
    public static int collectStartDelayMs = -1;
    /**
     * Cached sample rate in thousandths, read from the upload toggle once and reused afterwards.
     */
    public static int sampleState = -1;
    public static final int UNSET = -1;
    public static final int ZERO = 0;
    public static final String sampleTimeKey = "sample_time";
    public static final String maxCollectTimeKey = "max_collect_time";
    public static final String collectStartDelayKey = "collect_start_delay_time";
    public static final String sampleKey = "sample";
    public static final String memoryEventName = "pub_loc_memory_collect_bt";
    public static final String uploadControlKey = "loc_memory_collect_upload_control";
    public static final String paramsConfigKey = "loc_memory_collect_params_config";

    /**
     * Start of the current collection window; 0 means no window is open, and the next
     * collectAndUpload opens one at its timestamp.
     */
    public static long lastCollectStartMs = ZERO;
    /**
     * Time of the last upload or failed sample draw, used to space collections by sampleTimeMs.
     */
    public static long lastUploadMs = ZERO;
    public static String lastOrderId = "";

    /**
     * 加载获取采集参数
     */
    public static void loadCollectParams() {
        int[] params = fetchCollectParams();
        if (params != null) {
            // The indices follow the order fetchCollectParams builds: sample time, max collect
            // time, start delay.
            sampleTimeMs = params[ZERO];
            maxCollectTimeMs = params[1];
            collectStartDelayMs = params[2];
            AppLogger.getInstance().log("MemoryCollectOmegaUtils::getLocMemoryCollectParams:"
                    + sampleTimeMs + "," + maxCollectTimeMs + "," + collectStartDelayMs);
        }
    }

    /**
     * 执行数据采集
     */
    public static void scheduleCollect(long currentTime) {
        // Non-positive timestamps are ignored without touching any window state.
        if (currentTime <= ZERO) {
            return;
        }
        if (OrderState.driverState == 4) {
            collectAndUpload(currentTime);
        } else {
            // Leaving state 4 closes the window, so re-entering it waits out a fresh start delay,
            // even for the same order.
            lastCollectStartMs = ZERO;
        }
    }

    /**
     * 是否可以采集,采样判断
     *
     */
    public static boolean isCollectEnabled() {
        if (UNSET == sampleState) {
            IToggle toggle = Apollo.getToggle(uploadControlKey);
            if (toggle.allow()) {
                sampleState = toggle.getExperiment().getParam(sampleKey, ZERO);
            } else {
                sampleState = ZERO;
            }
        }
        if (ZERO == sampleState || UNSET == sampleState) {
            return false;
        }
        // The rate is cached but Sampler draws anew on each call; for example, a rate of 100
        // passes about one call in ten.
        return Sampler.isSampled(sampleState);
    }

    public static void collectAndUpload(long currentTime) {
        //判断o_id是否为空
        if (TextUtils.isEmpty(OrderState.orderId)) {
            return;
        }
        //如果开始采集时间为0或者订单号不一致，则重置开始采集时间
        if ((lastCollectStartMs == ZERO) || !OrderState.orderId.equals(lastOrderId)) {
            // The window start is updated before the config check, so it keeps tracking the order
            // even while the parameters are invalid.
            lastCollectStartMs = currentTime;
        }
        // Stored after the comparison above, so a new order restarts the window exactly once.
        lastOrderId = OrderState.orderId;

        //采集开关配置不合法,不执行
        if ((sampleTimeMs <= ZERO) || (maxCollectTimeMs <= ZERO) || (collectStartDelayMs <= ZERO)) {
            return;
        }
        //未达到采集周期,不执行
        if (currentTime - lastUploadMs <= sampleTimeMs) {
            return;
        }
        // Collects only strictly inside (start + delay, start + delay + max). With the defaults
        // and a window opened at 0, that means after 60000 and before 240000, with gaps of more
        // than 10000 ms.
        if (currentTime - lastCollectStartMs <= collectStartDelayMs
                || currentTime - lastCollectStartMs >= maxCollectTimeMs + collectStartDelayMs) {
            return;
        }
        if (!isCollectEnabled()) {
            // A failed draw still uses up the slot, so the next draw waits another sample period
            // instead of happening on the next call.
            lastUploadMs = currentTime;
            return;
        }
        // Heap and native figures below come in bytes and are divided by 1048576; for example,
        // 268435456 bytes is 256.0 MB. nativeUsedHeap subtracts values that are already rounded
        // and is not rounded again.
        HashMap<String, Object> params = new HashMap<>();
        //系统内存
        String memInfo = MemoryInfoProvider.getSystemMemInfo();
        // Both start at -1 to mark "not found"; after the MB conversion a missing entry becomes
        // 0.0, because -1 / 1024 * 100 rounds to 0.
        double systemMemTotal = -1.0;
        double systemMemAvailable = -1.0;
        // Group 1 captures MemTotal and group 3 MemAvailable, both in kB; the other alternatives
        // match, but their groups are never read. If a label appears more than once, the last
        // match wins.
        if (!TextUtils.isEmpty(memInfo)) {
            // 定义正则表达式
            Pattern pattern = Pattern.compile("MemTotal:\\s+(\\d+) kB|MemFree:\\s+(\\d+) kB|MemAvailable:\\s+(\\d+) kB|Buffers:\\s+(\\d+) kB|Cached:\\s+(\\d+) kB");
            if (pattern != null) {
                // 创建匹配器
                Matcher matcher = pattern.matcher(memInfo);
                if (matcher != null) {
                    while (matcher.find()) {
                        if (matcher.group(1) != null) {
                            String value = matcher.group(1);
                            systemMemTotal = Long.parseLong(value);
                        }
                        if (matcher.group(3) != null) {
                            String value = matcher.group(3);
                            systemMemAvailable = Long.parseLong(value);
                        }
                    }
                    //将获取的系统内存kb转换为MB,调整精度至小数点后两位
                    systemMemTotal = Math.round((systemMemTotal / (1024.0)) * 100.00) / 100.00;
                    // Same conversion as the line above: 4096000 kB / 1024 = 4000.0 MB, rounded to
                    // hundredths by round(x * 100) / 100.
                    systemMemAvailable = Math.round((systemMemAvailable / (1024.0)) * 100.00) / 100.00;
                } else {
                    AppLogger.getInstance().log("MemoryInfoUtils::matcher is null");
                }
            } else {
                AppLogger.getInstance().log("MemoryInfoUtils::pattern is null");
            }
        }
        //应用可以申请的最大内存(b),将bytes转换为MB,调整精度至小数点后两位
        double appMaxHeap = Math.round((MemoryInfoProvider.getMaxMemory() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //当前分配的内存大小(b)，将bytes转换为MB,调整精度至小数点后两位
        double appTotalHeap = Math.round((MemoryInfoProvider.getTotalMemory() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //当前可用的内存大小(b)，将bytes转换为MB,调整精度至小数点后两位
        double appFreeHeap = Math.round((MemoryInfoProvider.getFreeMemory() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //计算出当前已使用的内存大小（b）,将bytes转换为MB,调整精度至小数点后两位
        double appUsedHeap = Math.round((MemoryInfoProvider.getUsedMemory() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //Native Heap已分配的内存大小（b）,将bytes转换为MB,调整精度至小数点后两位
        double nativeAllocHeap = Math.round((MemoryInfoProvider.getNativeHeapAllocatedSize() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //Native Heap存在的内存大小（b）,将bytes转换为MB,调整精度至小数点后两位
        double nativeHeap = Math.round((MemoryInfoProvider.getNativeHeapSize() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //Native Heap空闲的内存大小（b）,将bytes转换为MB,调整精度至小数点后两位
        double nativeFreeHeap = Math.round((MemoryInfoProvider.getNativeHeapFreeSize() / (1024.0 * 1024.0)) * 100.00) / 100.00;
        //Native Heap已使用的内存大小（b）
        double nativeUsedHeap = nativeHeap - nativeFreeHeap;
        //系统内存总值
        params.put("ad_sys_mem_total", systemMemTotal);
        //系统内存可用值
        params.put("ad_sys_mem_available", systemMemAvailable);
        //应用可以申请的最大内存
        params.put("ad_app_mem_vm_heap_limit", appMaxHeap);
        //当前分配的内存大小
        params.put("ad_app_mem_total_vm_heap", appTotalHeap);
        //当前可用的内存大小
        params.put("ad_app_mem_free_vm_heap", appFreeHeap);
        //当前已使用的内存大小
        params.put("ad_app_mem_used_vm_heap", appUsedHeap);
        //Native Heap存在的内存大小
        params.put("ad_app_mem_nati_heap", nativeHeap);
        //Native Heap已分配的内存大小
        params.put("ad_app_mem_nati_heap_alloc", nativeAllocHeap);
        //Native Heap空闲的内存大小
        params.put("ad_app_mem_nati_heap_free", nativeFreeHeap);
        //Native Heap已使用的内存大小
        params.put("ad_app_mem_nati_heap_used", nativeUsedHeap);
        //当前GPS时间戳
        params.put("gps_time_stamps", currentTime);
        //机型
        params.put("device_model", DeviceInfo.getDeviceModel());
        //订单号
        if (OrderState.orderId != null) {
            params.put("o_id", OrderState.orderId);
        }
        //司机接单状态
        params.put("driver_state", OrderState.driverState);
        //是否为后台
        params.put("is_back_ground", DeviceInfo.isBackground());
        //是飞线版还是ESKF版本
        params.put("is_eskf_version", FusionConfig.isEskfVersion());
        //打印埋点
        AppLogger.getInstance().log("MemoryCollectOmegaUtils::uploadMemoryDataOmega success:" + currentTime + "," + systemMemTotal + "," + systemMemAvailable
                + "," + appMaxHeap + "," + appTotalHeap + "," + appFreeHeap + "," + appUsedHeap + "," + nativeHeap + "," + nativeAllocHeap + "," + nativeFreeHeap + "," + nativeUsedHeap);

        //埋点
        Omega.trackEvent(memoryEventName, params);
        // Only a completed upload or a failed draw advances lastUploadMs; the early returns for
        // window or config leave it unchanged.
        lastUploadMs = currentTime;
    }


    /**
     * 获取内存采集的参数，采集周期，最长采集时长，开始采集延时时间
     */
    public static int[] fetchCollectParams() {
        // Returns null when the toggle is off, which leaves the timing fields as they were. When
        // the toggle is on, a missing param falls back to 10 s, 180 s or 60 s.
        IToggle toggle = Apollo.getToggle(paramsConfigKey);
        if (toggle.allow()) {
            //采集周期
            int sampleTime = toggle.getExperiment().getParam(sampleTimeKey, 10 * 1000);
            //最长采集时长
            int maxCollectTime = toggle.getExperiment().getParam(maxCollectTimeKey, 180 * 1000);
            //开始采集延时时间
            int collectStartDelay = toggle.getExperiment().getParam(collectStartDelayKey, 60 * 1000);
            return new int[]{sampleTime, maxCollectTime, collectStartDelay};
        } else {
            return null;
        }
    }
}
