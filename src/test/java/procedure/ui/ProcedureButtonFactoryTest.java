/*
 * Checks ProcedureButtonFactory.addButtons on a real DFBaseAct: two button specs become two Button
 * children in array order, and a launcher lambda records procedure ids, so the test can show that
 * a double tap on the first button launches p1 only once.
 */
package procedure.ui;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.LinearLayout;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** Procedure buttons are added in order and a click launches the button's procedure once, however often it is tapped. */
@RunWith(RobolectricTestRunner.class)
public class ProcedureButtonFactoryTest {
    @Test
    public void clickLaunchesProcedureOnce() {
        ActivityController<DFBaseAct> controller = Robolectric.buildActivity(DFBaseAct.class).setup();
        LinearLayout container = new LinearLayout(controller.get());
        ProcedureResult.Buttons start = new ProcedureResult.Buttons();
        start.text = "start";
        start.procedureId = "p1";
        ProcedureResult.Buttons later = new ProcedureResult.Buttons();
        later.text = "later";
        later.procedureId = "p2";
        List<String> launched = new ArrayList<>();

        // The assertions depend only on the buttons array and the launcher, which records each
        // launched id.
        ProcedureButtonFactory.addButtons(controller.get(), (id, code) -> launched.add(id), container,
                new ProcedureResult.Buttons[]{start, later}, null, "c1", 4);

        assertEquals(2, container.getChildCount());
        Button first = (Button) container.getChildAt(0);
        assertEquals("start", first.getText().toString());
        // Two clicks in a row must give a single launch, so repeated taps on the same button are
        // suppressed.
        first.performClick();
        first.performClick();
        assertEquals(1, launched.size());
        assertEquals("p1", launched.get(0));
        // Destroying the activity closes its lifecycle once the test is done.
        controller.destroy();
    }
}
