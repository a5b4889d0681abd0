/*
 * Collects the remote method names of the safety service as string constants, grouped by their
 * dotted prefixes, with no behaviour of its own.
 */
package app.safety;

public interface SafetyApiMethods {

    /**
     * START_JOURNEY and END_JOURNEY form one pair, as do START_DISTRACTION and END_DISTRACTION
     * further down.
     */
    String START_JOURNEY = "pf.dss.startJourney";

    /**
     * 结束行程
     */
    String END_JOURNEY = "pf.dss.endJourney";

    String REPORT_DRIVER_INFO = "pf.dss.reportDriverInfo";

    String HEARTBEAT = "pf.dss.heatbeat";

    String HEARTBEAT_WITH_IMU = "pf.dss.heartbeatWithIMU";

    String REPORT_DRIVING_RISK = "pf.dss.reportDrivingRisk";

    String UPLOAD_RISK_INFO = "pf.dss.uploadRiskInfo";

    String REPORT_COLLISION = "pf.dss.reportCollision";

    String REPORT_RISK_BEHAVIOR = "pf.dss.reportRiskBehavior";

    /**
     * This name and GET_DRIVING_WARN_DATA use the dss.xuanwu.b prefix rather than pf.dss.
     */
    String REPORT_BUMP_ALERT = "dss.xuanwu.b.reportBumpAlert";

    String REPORT_SUDDEN_INFO = "pf.dss.reportSuddenInfo";

    String GET_RULE_INFO = "pf.dss.getRuleInfo";

    String GET_DRIVING_WARN_DATA = "dss.xuanwu.b.getDrivingWarnDataByLocation";

    /**
     * KOP_TIME and the two lj.dss.d names below also sit outside the pf.dss group.
     */
    String KOP_TIME = "kop.time";

    String RIDE_SAFE_POINTS = "lj.dss.d.rideSafePoints";

    String RIDE_SAFE_CALL = "lj.dss.d.rideSafeCall";

    /**
     * <pre>
     * 上报分心状态开始<br></pre><br>
     */
    String START_DISTRACTION = "pf.dss.startDistraction";

    /**
     * <pre>
     * 上报分心状态结束<br></pre><br>
     */
    String END_DISTRACTION = "pf.dss.endDistraction";

    /**
     * <pre>
     * 免责状态上报<br></pre><br>
     */
    String DISTRACTION_EXEMPT = "pf.dss.distractionExempt";

}
