/*
 * Gson model for the order-finish reply. It holds the inherited base response fields plus a data
 * block with the pre-finish flag, recording-delay details and an optional bargain interception
 * dialog with a left and a right option.
 */
package com.peltelin.driver.order_serving.serving.model;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NOrderFinishResponse extends BaseNetResponse implements Serializable {
    @SerializedName("data")
    public NOrderFinishData data;

    public static int VALUE_NONE = -1;
    public static int VALUE_ONE = 1;
    public static int VALUE_TWO = 2;

    public static class NOrderFinishData implements Serializable {

        /**
         * A missing key leaves the Java default 0, which isPreFinished reads as not pre-finished.
         */
        @SerializedName("is_pre_finish")
        public int isOrderPreFinished;

        @SerializedName("record_delay_info")
        public RecordDelayInfo recordDelayInfo;

        @SerializedName("bargain_intercept_info")
        public BargainInterceptInfo bargainInterceptInfo;

        /**
         * Only the value 1 counts; 0, 2 or any other number returns false.
         */
        public boolean isPreFinished() {
            return isOrderPreFinished == 1;
        }

        /**
         * If the reply has no record_delay_info this object stays null, so readers must check it
         * before using oid or prolongedDuration.
         */
        public static class RecordDelayInfo implements Serializable {
            // 录音补录的oid
            @SerializedName("oid")
            public String oid;

            // 录音补录的时间
            @SerializedName("prolonged_duration")
            public int prolongedDuration;
        }

        // 议价拦截信息
        public static class BargainInterceptInfo implements Serializable {
            // 标题
            @SerializedName("title")
            public String title;

            // 播报文案
            @SerializedName("play_txt")
            public String playTxt;

            // 左侧选项
            @SerializedName("left_data")
            public CommonData leftData;

            // 右侧选项
            @SerializedName("right_data")
            public CommonData rightData;

            // 策略类型
            @SerializedName("strategy_type")
            public String strategyType;

            /**
             * leftData and rightData share this shape, so both buttons carry the same fields.
             * price is kept as text and is not parsed into a number here.
             */
            public static class CommonData implements Serializable {
                // 选择状态
                @SerializedName("select_type")
                public int selectType;
                // 完成选择后的下一步动作类型
                @SerializedName("next_step")
                public int nextStep;
                // 内容
                @SerializedName("content")
                public String content;
                // 按钮上小字
                @SerializedName("tips")
                public String tips;
                // 金额
                @SerializedName("price")
                public String price;
                // 按钮文案
                @SerializedName("button_text")
                public String buttonText;
                // 按钮token
                @SerializedName("button_token")
                public String buttonToken;
            }
        }
    }
}
