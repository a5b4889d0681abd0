package com.kf.universal.pay.biz.model;

/** What the cashier shows; here the deduction and coupon rows of the fee area. */
public class UniversalViewModel {

    /**
     * One deduction or coupon row. The top-area list and the coupon list read it under different
     * names (channel/channelId, status/deductionStatus, showCheckBox/checkable, deductionURL/linkUrl,
     * isSelected()/selectStatus); both read the same values.
     */
    public static class TotalFeeItem {
        public int channelId;
        public String deductionId;
        public int deductionStatus;
        public String brandCouponId;
        public String linkUrl;
        public boolean checkable;
        public int selectStatus;
        public String iconUrl;
        public String tagUrl;
        public String title;
        public String fee;

        /**
         * These getters only rename fields; keep them in step, as both lists must show the same
         * values.
         */
        public int getChannel() {
            return channelId;
        }

        public int getStatus() {
            return deductionStatus;
        }

        public boolean getShowCheckBox() {
            return checkable;
        }

        public String getDeductionURL() {
            return linkUrl;
        }

        public boolean isSelected() {
            // Only 1 counts as selected; every other selectStatus reads as not selected.
            return selectStatus == 1;
        }
    }
}
