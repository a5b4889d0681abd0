// Stand-in for the passport SDK's business-status bean.
package com.didi.unifylogin.base.net.pojo.response;

public class AllBizStatusData {
    /** One business and whether its users may sign in. */
    public static class BizInfo {
        public int bizId;
        public String bizName;
        public boolean loginAllowed;

        public int getBizId() {
            return bizId;
        }

        public String getBizName() {
            return bizName;
        }

        public boolean isLoginAllowed() {
            return loginAllowed;
        }
    }
}
