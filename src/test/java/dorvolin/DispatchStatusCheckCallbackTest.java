/*
 * Feeds DispatchStatusCheckCallback a series of detail answers for one cached push. It reads the
 * Omega info logs that start with hh_receive_msg_sw, one per answer, to see whether each answer
 * marked the push filtered. A second test sends outcomes through RequestStatusCallback and
 * DelegatingCallback. It checks that both the shared DispatchRequest state and an optional page
 * callback receive them.
 */
package dorvolin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import com.didi.sdk.business.core.dispatch.api.DispatchRequest;
import com.didi.sdk.business.core.dispatch.model.DispatchDetailResponse;
import com.didi.sdk.business.core.dispatch.model.DispatchDmcData;
import com.didi.sdk.business.core.home.api.PageService;
import com.didi.sdk.foundation.protobuf.UnifyReq;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import app.message2.DmcMessage;
import app.push2.MessageReceiver;

/** A cached dispatch push is filtered while a task waits, is accepted or navigates, else cleared; both are tracked. */
@RunWith(RobolectricTestRunner.class)
public class DispatchStatusCheckCallbackTest {
    /**
     * A receiver that handles no message types; it exists only to build the DmcMessage.
     */
    private final MessageReceiver<DispatchDmcData.Data> receiver = new MessageReceiver<DispatchDmcData.Data>() {
        @Override
        public int[] getTargetMsgTypes() {
            return new int[0];
        }

        @Override
        public void onReceived(DmcMessage<DispatchDmcData.Data> dmcMsg) {
        }
    };

    @Test
    public void activeTaskFiltersThePushAndOtherAnswersClearIt() {
        DmcMessage<DispatchDmcData.Data> push = new DmcMessage<>(new UnifyReq.Builder()
                .msg_body("{\"dispatchId\":\"d1\",\"dispatchStatus\":1}").build(), receiver);
        DispatchStatusCheckCallback callback = new DispatchStatusCheckCallback(new DorvoLin(), push, "d0");
        // Clears the logs written during construction so only the three answers below are counted.
        ShadowLog.clear();

        // A NAVI answer is expected to mark the push filtered and log current_dispatch_status=3.
        // Status 9 and a failure are both expected to log is_filter=0, the failure without any
        // current status.
        callback.onSuccess(response(DispatchDetailResponse.DispatchTaskStatus.NAVI.code()));
        callback.onSuccess(response(9));
        callback.onFail(null);

        List<String> tracked = tracked();
        assertEquals(3, tracked.size());
        assertTrue(tracked.get(0), tracked.get(0).contains("is_filter=1") && tracked.get(0).contains("current_dispatch_status=3"));
        assertTrue(tracked.get(1), tracked.get(1).contains("is_filter=0") && tracked.get(1).contains("dispatch_id=d1"));
        assertTrue(tracked.get(2), tracked.get(2).contains("is_filter=0") && !tracked.get(2).contains("current_dispatch_status"));
    }

    @Test
    public void requestOutcomeReachesThePageAndTheRequestState() {
        List<Object> outcomes = new ArrayList<>();
        PageService.LoadCallback page = new PageService.LoadCallback() {
            @Override
            public void onFail(Object error) {
                outcomes.add("fail " + error);
            }

            @Override
            public void onSuccess(Object card) {
                outcomes.add("success " + card);
            }
        };

        // Each call leaves its result in the DispatchRequest singleton, so the state is read right
        // after it.
        new RequestStatusCallback(page).onFail("timeout");
        assertEquals(DispatchRequest.RequestResult.REQUEST_FAIL.getState(), DispatchRequest.getInstance().getRequestState());
        // A null page is allowed: the state still changes, but nothing reaches outcomes, which is
        // why the list ends with only two entries.
        new RequestStatusCallback(null).onSuccess("card");
        assertEquals(DispatchRequest.RequestResult.REQUEST_SUCCESS.getState(), DispatchRequest.getInstance().getRequestState());
        // DelegatingCallback is expected to pass the success straight on to the page.
        new DelegatingCallback(page).onSuccess("card");
        assertEquals("[fail timeout, success card]", outcomes.toString());
    }

    /**
     * Builds a detail response whose only set field is the task status code.
     */
    private static DispatchDetailResponse response(int status) {
        DispatchDetailResponse response = new DispatchDetailResponse();
        response.setData(new DispatchDetailResponse.Data());
        response.getData().setStatus(status);
        return response;
    }

    private static List<String> tracked() {
        List<String> tracked = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Omega")) {
            // Keeps only info-level entries with this event prefix and skips other Omega logs.
            if (item.type == Log.INFO && item.msg.startsWith("hh_receive_msg_sw ")) {
                tracked.add(item.msg);
            }
        }
        return tracked;
    }
}
