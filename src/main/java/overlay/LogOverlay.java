/*
 * Shows a floating log panel over an Android activity: a see-through, read-only text area above a
 * bar with move, clear and close buttons. show() builds the views with buildUi and adds the root
 * frame with addContentView, then keeps its parent so hide() or detach() can remove it later.
 * reattach() rebuilds and re-adds the panel without looking at shown. appendText and appendLine
 * write into the text area and do nothing before buildUi has run. Dragging the move button slides
 * the panel up or down, kept between the screen top and the usable height minus the button bar
 * height.
 */
package overlay;

import android.app.Activity;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public class LogOverlay {

    /**
     * Guards show and hide so repeated calls neither add the panel twice nor remove it twice;
     * detach and reattach leave this flag unchanged.
     */
    public boolean shown = false;

    /**
     * 位置
     */
    public int panelLeft, panelTop, panelRight, panelBottom;
    public int screenWidth;//屏宽
    /**
     * Set in buildUi to the display height less 50 pixels, and used as the lower limit when
     * dragging.
     */
    public int usableHeight;//屏高
    /**
     * Fixed at 100 in buildUi; serves as the bar height and as the space kept free below the panel
     * while dragging.
     */
    public int buttonHeight;//按钮高度

    /**
     * 控件
     */
    public Activity activity;
    public EditText logView;
    public FrameLayout rootLayout;//可移动布局
    public LinearLayout contentLayout;//纵向布局
    public LinearLayout buttonBar;//按钮栏
    /**
     * The ViewGroup that addContentView put rootLayout into; it is null while the panel is not
     * attached, and removal happens only when it is set.
     */
    public ViewGroup parentView;
    public TextView btnMove, btnClear, btnClose;//按钮
    /**
     * 控件参数
     */
    public FrameLayout.LayoutParams editParams, panelParams, buttonBarParams;
    public LinearLayout.LayoutParams logParams;
    /**
     * 移动变量
     */
    public int touchY, panelHeight;
    /**
     * 配置
     */
    public int maxLines = 10;//默认值

    public LogOverlay(Activity a) {
        activity = a;
    }

    /**
     * logView is null until buildUi runs, so earlier text is dropped; each rebuild creates a new
     * EditText, so text from before the rebuild is lost.
     */
    public void appendText(String s) {
        if (logView != null)
            logView.append(s);
    }

    public void appendLine(String s) {
        appendText(s + "\n");
    }

    /**
     * A show after hide calls buildUi again, so the panel comes back empty and at its starting
     * place.
     */
    public void show() {
        if (!shown) {
            buildUi(activity);
            activity.addContentView(rootLayout, panelParams);
            parentView = (ViewGroup) rootLayout.getParent();
            shown = true;
        }
    }

    public void hide() {
        if (shown) {
            if (parentView != null && rootLayout != null) {
                parentView.removeView(rootLayout);
                parentView = null;
            }
            shown = false;
        }
    }

    /**
     * Builds a new view tree each time it is called. Example: on a 1080x2400 display, usableHeight
     * = 2350 and panelHeight = 2350 / 3 + 100 = 883, and the panel width is set to 1080 in place
     * of MATCH_PARENT.
     */
    public final void buildUi(Activity a) {
        buttonHeight = 100;
        DisplayMetrics _dm = a.getResources().getDisplayMetrics();
        screenWidth = _dm.widthPixels;
        usableHeight = _dm.heightPixels - 50;

        //初始为可用屏高1/3加按钮高度
        panelHeight = usableHeight / 3 + buttonHeight;

        rootLayout = new FrameLayout(a);
        panelParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        panelParams.height = panelHeight;
        panelParams.width = screenWidth;
        rootLayout.setLayoutParams(panelParams);

        contentLayout = new LinearLayout(a);
        logParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        contentLayout.setOrientation(LinearLayout.VERTICAL);

        logView = new EditText(a);
        editParams = new FrameLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        logView.setLayoutParams(editParams);
        logView.setTextSize(12);
        logView.setCursorVisible(false);
        // With no focus the text area never takes input or opens the keyboard, so it acts only as
        // a display.
        logView.setFocusable(false);
        logView.setFocusableInTouchMode(false);
        logView.setGravity(Gravity.TOP);
        logView.setBackgroundColor(Color.argb(120, 0, 0, 0));
        logView.setTextColor(Color.WHITE);
        // maxLines is read only here, so a change to it takes effect at the next buildUi.
        logView.setMaxLines(maxLines);

        buttonBar = new LinearLayout(a);
        buttonBarParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT);
        buttonBarParams.height = buttonHeight;
        LinearLayout.LayoutParams btnParams;

        btnMove = new TextView(a);
        btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(12, 2, 0, 12);
        btnMove.setText("移动");
        btnMove.setTextColor(Color.WHITE);
        btnMove.setTextSize(12);
        btnMove.setPadding(10, 10, 10, 10);
        btnMove.setLayoutParams(btnParams);
        btnMove.setBackgroundColor(Color.argb(200, 120, 120, 120));
        btnMove.setOnTouchListener(new DragTouchListener());
        buttonBar.addView(btnMove);

        btnClear = new TextView(a);
        btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(12, 2, 0, 12);
        btnClear.setText("清空");
        btnClear.setTextColor(Color.WHITE);
        btnClear.setTextSize(12);
        btnClear.setPadding(10, 10, 10, 10);
        btnClear.setBackgroundColor(Color.argb(200, 120, 120, 120));
        btnClear.setLayoutParams(btnParams);
        btnClear.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (logView != null)
                    logView.setText("");
            }
        });
        buttonBar.addView(btnClear);

        btnClose = new TextView(a);
        btnParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        btnParams.setMargins(12, 2, 0, 12);
        btnClose.setText("关闭");
        btnClose.setTextColor(Color.WHITE);
        btnClose.setTextSize(12);
        btnClose.setPadding(10, 10, 10, 10);
        btnClose.setBackgroundColor(Color.argb(200, 120, 120, 120));
        btnClose.setLayoutParams(btnParams);
        btnClose.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                hide();
            }
        });
        buttonBar.addView(btnClose);

        contentLayout.addView(logView);
        contentLayout.addView(buttonBar);

        rootLayout.addView(contentLayout, logParams);
    }

    //分离布局
    public void detach() {
        // shown stays true, so show() will not add the panel again; reattach is the call that puts
        // it back.
        if (parentView != null && rootLayout != null) {
            parentView.removeView(rootLayout);
            parentView = null;
        }
    }

    //重新加载布局
    public void reattach() {
        // Builds fresh views, so earlier log text and the dragged position are not kept; shown is
        // left as it was.
        buildUi(activity);
        activity.addContentView(rootLayout, panelParams);
        parentView = (ViewGroup) rootLayout.getParent();
    }

    public class DragTouchListener implements View.OnTouchListener {
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw Y is in screen coordinates, so it does not shift as the panel under the
                    // finger moves.
                    touchY = (int) event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
                case MotionEvent.ACTION_MOVE:
                    // A move is limited by the edges. Example with height 883, usableHeight 2350,
                    // buttonHeight 100: a top of -20 becomes 0 with bottom 883, and a bottom past
                    // 2250 becomes 2250 with top 2250 - 883 = 1367.
                    int dy = (int) event.getRawY() - touchY;
                    int shiftBottom = rootLayout.getBottom() + dy, rightPoint = rootLayout.getRight();
                    int shiftTop = rootLayout.getTop() + dy;
                    if (shiftTop < 0) {
                        shiftTop = 0;
                        shiftBottom = rootLayout.getHeight();
                    }
                    if (shiftBottom > usableHeight - buttonHeight) {
                        shiftBottom = usableHeight - buttonHeight;
                        shiftTop = shiftBottom - rootLayout.getHeight();
                    }
                    panelLeft = 0;
                    panelTop = shiftTop;
                    panelRight = rightPoint;
                    panelBottom = shiftBottom;
                    rootLayout.layout(0, panelTop, rightPoint, shiftBottom);//移动 更新布局
                    // Resetting the start point makes each MOVE add only the distance since the
                    // previous event.
                    touchY = (int) event.getRawY();
                    // Stores the new position in the layout params so a later layout pass does not
                    // put the panel back at its first place.
                    panelParams.setMargins(panelLeft, panelTop, panelRight, panelBottom);
                    rootLayout.setLayoutParams(panelParams);
                    rootLayout.postInvalidate();
                    break;
            }
            // Returning true for every action, including DOWN, lets the listener go on getting the
            // MOVE and UP events of the same gesture.
            return true;
        }
    }
}
