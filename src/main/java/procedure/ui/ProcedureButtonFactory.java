/*
 * Builds one full-width button for each server-supplied entry and appends them to a container in
 * array order. The first entry gets primary styling and the rest get secondary styling, with
 * drawables and text colors chosen by subChannel. Each click passes through ClickThrottle, then
 * launches the entry's procedure with the given listener and context, and records tracking events
 * under commitId.
 */
package procedure.ui;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import context.ProcedureContext;

import com.didi.greatwall.frame.http.data.ProcedureResult;
import com.didi.safety.god.frame.R;
import com.didichuxing.dfbasesdk.act.DFBaseAct;

import java.util.Collections;

import launcher.ProcedureListener;
import launcher.ProcedureLauncher;
import tracker.EventTracker;

public class ProcedureButtonFactory {

    public static void addButtons(final DFBaseAct activity,
                                  final ProcedureListener listener,
                                  LinearLayout container,
                                  ProcedureResult.Buttons[] buttons,
                                  final ProcedureContext context,
                                  final String commitId,
                                  final int subChannel) {
        // If activity, container or buttons is null, or the array is empty, nothing is added and
        // the method returns silently.
        if (activity == null || container == null || buttons == null || buttons.length == 0) {
            return;
        }

        for (int i = 0; i < buttons.length; i++) {
            final ProcedureResult.Buttons item = buttons[i];
            // The array position decides styling: index 0 is primary and any later index is
            // secondary.
            final int index = i;
            container.addView(createButton(activity, item, index, listener, context, commitId, subChannel));
        }
    }

    public static int dpToPx(Context context, float dp) {
        float density;
        try {
            density = context.getResources().getDisplayMetrics().density;
        } catch (Exception e) {
            e.printStackTrace();
            return 0;
        }
        // Adding 0.5 before the int cast rounds to the nearest pixel, so 50 dp at density 2.75
        // gives 137.5 + 0.5 = 138 px; if the display metrics cannot be read, the result is 0.
        return (int) (dp * density + 0.5f);
    }

    public static Button createButton(final DFBaseAct activity,
                                      final ProcedureResult.Buttons item,
                                      final int index,
                                      final ProcedureListener listener,
                                      final ProcedureContext context,
                                      final String commitId,
                                      final int subChannel) {
        final Button button = new Button(activity);

        // subChannel 3 and 4 each select their own primary and secondary drawables, and any other
        // value uses the default pair.
        if (index == 0) { // 主按钮
            if (subChannel == 3) {
                button.setBackgroundResource(R.drawable.greatwall_positive_bg_hxz);
            } else if (subChannel == 4) {
                button.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_positive_honghu);
            } else {
                button.setBackgroundResource(R.drawable.greatwall_positive_bg);
            }
        } else { // 副按钮
            if (subChannel == 3) {
                button.setBackgroundResource(R.drawable.greatwall_button_negative_bg_hxz);
            } else if (subChannel == 4) {
                button.setBackgroundResource(com.didichuxing.dfbasesdk.R.drawable.df_btn_negative_honghu);
            } else {
                button.setBackgroundResource(R.drawable.greatwall_negative_bg);
            }
        }

        // For text color, subChannel 3 turns only index 1 black, so a third button stays white,
        // while subChannel 4 gives every secondary button the shared negative color.
        button.setText(item.text);

        // 字体颜色
        if (subChannel == 3 && index == 1) {
            // 第二个按钮黑字
            button.setTextColor(Color.BLACK);
        } else if (subChannel == 4 && index > 0) {
            // 副按钮字体颜色
            button.setTextColor(activity.getResources().getColor(com.didichuxing.dfbasesdk.R.color.df_negtive_btn_color_honghu));
        } else {
            button.setTextColor(Color.WHITE); // 默认白色
        }

        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);

        // The button is 50 dp high, fills the parent's width and gets a 10 dp top margin; these
        // are LinearLayout params, matching the container type.
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dpToPx(activity, 50));
        params.topMargin = dpToPx(activity, 10F);
        button.setLayoutParams(params);

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The view id is the throttle key. Unless an id is assigned elsewhere, these
                // buttons keep View.NO_ID and share one slot, so tapping any of them within a
                // second of another is ignored.
                if (view != null && ClickThrottle.isRepeatClick(view.getId())){
                    return;
                }
                ProcedureLauncher.launch(activity, item.procedureId, listener, context);
                // The detail joins text and procedureId with an underscore; string concatenation
                // turns a null text into "null".
                EventTracker.getInstance().track(commitId, Collections.singletonMap("detail", item.text + "_" + item.procedureId));

                //“开始”按钮额外埋点
                if (!TextUtils.isEmpty(item.text) && item.text.contains("开始")) {
                    // This fires only when the text is non-empty and contains "开始", with the same
                    // detail as above; for example, text "开始" and procedureId 7 give "开始_7".
                    EventTracker.getInstance().track("55",
                            Collections.singletonMap("detail", item.text + "_" + item.procedureId));
                }
            }
        });

        return button;
    }
}
