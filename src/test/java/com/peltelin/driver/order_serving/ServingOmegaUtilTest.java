/*
 * Calls ServingOmegaUtil.trackTripFinishMaskAnswerClick and checks that exactly one "Omega" log
 * entry is written, containing both integer arguments as state_evaluate=3 and answer_stage=2.
 */
package com.peltelin.driver.order_serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

/** The trip-end mask answer click is reported with both of its Int fields. */
@RunWith(RobolectricTestRunner.class)
public class ServingOmegaUtilTest {
    @Test
    public void maskAnswerClickCarriesTheStateEvaluation() {
        // Clearing the log first means the size check counts only this call's entry.
        ShadowLog.clear();
        // Per the assertions, the argument 3 is reported as state_evaluate and the last argument 2
        // as answer_stage.
        ServingOmegaUtil.trackTripFinishMaskAnswerClick("o-1", 3, "yes", "q-1", 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Omega");
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("state_evaluate=3"));
        assertTrue(logs.get(0).msg, logs.get(0).msg.contains("answer_stage=2"));
    }
}
