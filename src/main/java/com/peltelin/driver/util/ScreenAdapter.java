/*
 * Scales hard-coded view sizes, paddings, margins and text sizes from a 1800×1080 design canvas to
 * the current screen, and wraps common dp/px conversions and layout-param setters. A static
 * initializer computes widthScale, heightScale and textScale from the display metrics once, along
 * with density and rotation, and every scaling method reads these shared static fields instead of
 * recomputing them. The tree methods walk a ViewGroup depth-first and apply the per-view scalers.
 * Those scalers multiply the current layout params, padding, margins and text size in place, so
 * scaling the same view twice compounds. Views tagged "strict_mode" are scaled uniformly by
 * textScale instead, and resource lookups go through the application instance, which must exist
 * before this class is first loaded.
 */
package com.peltelin.driver.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import com.peltelin.driver.app.HHDriverApplication;

/**
 * 屏幕适配工具（dp 像素换算 + 设计稿缩放）。
 *
 * 方案：以设计稿（DESIGN_WIDTH × DESIGN_HEIGHT 像素）为基准，通过 widthScale/heightScale
 * 把所有写死的 dp/px 尺寸按比例缩放到当前屏幕。
 */
public final class ScreenAdapter {
	public static final String TAG = "eertheetrunhteddhroryfqptrs";
	/**
	 * isStrictModeView compares a view's tag, converted with String.valueOf, against this value,
	 * so any tag object whose string form matches counts.
	 */
	public static final String STRICT_MODE_TAG = "strict_mode";
	/** 设计稿基准分辨率 */
	public static final int DESIGN_WIDTH = 1800;
	public static final int DESIGN_HEIGHT = 1080;

	/** 宽度方向缩放比例（屏幕宽 / 设计稿宽） */
	public static float widthScale;
	/** 高度方向缩放比例 */
	public static float heightScale;
	/** 文字缩放比例（高宽比 ≥ 5:3 时取宽度比例，否则取高度比例） */
	public static float textScale;

	/**
	 * Keeps 1.0 if the display metrics are unavailable when the class loads.
	 */
	public static float density = 1.0f;

	/**
	 * Adding 0.5 before the int cast rounds positive values to nearest instead of truncating, e.g.
	 * 27.5 becomes 28.
	 */
	public static final float ROUNDING_OFFSET = 0.5f;

	static {
		// These run once, on first use of the class, so the scales reflect the screen size at that
		// moment and are not refreshed unless the init methods are called again.
		initDesignScale();
		initDensity();
		initRotation();
	}

	public static void scaleMarginsDefault(View v) {
		scaleMargins(v, widthScale, heightScale);
	}

	public static boolean scaleViewDefault(View v) {
		return scaleViewFull(v, widthScale, heightScale);
	}

	public static boolean scaleViewFull(View v, float scaleX, float scaleY) {
		if (v == null) {
			return false;
		}

		scaleLayoutParams(v, scaleX, scaleY);
		// 内边距与外边距始终按默认宽高比例缩放
		scalePaddingDefault(v);
		scaleMarginsDefault(v);
		// Text is always scaled by textScale, whatever scaleX and scaleY are passed.
		if (v instanceof TextView) {
			scaleTextSize((TextView) v);
		}

		return true;
	}

	public static boolean scaleViewWidthText(View v) {
		return scaleViewFull(v, widthScale, textScale);
	}

	public static boolean scaleViewByTextScale(View v) {
		return scaleViewTree(v, textScale, textScale);
	}

	public static boolean scaleViewByWidth(View v) {
		return scaleViewFull(v, widthScale, widthScale);
	}

	/**
	 * A strict-mode view takes its whole subtree through scaleViewAllTree with textScale on both
	 * axes and returns, so its children are never visited with scaleX/scaleY. Otherwise the view
	 * is scaled and the same scales recurse into each non-null child.
	 */
	public static boolean scaleViewTree(View v, float scaleX, float scaleY) {
		if (v == null) {
			return false;
		}
		if (isStrictModeView(v)) {
			scaleViewAllTree(v, textScale, textScale);
			return true;
		} else {
			scaleViewFull(v, scaleX, scaleY);
		}

		if (!(v instanceof ViewGroup)) {
			return true;
		}

		ViewGroup vg = (ViewGroup) v;
		int cnt = vg.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View child = vg.getChildAt(i);
			if (null != child) {
				scaleViewTree(child, scaleX, scaleY);
			}
		}

		return true;
	}

	public static boolean scaleViewTreeDefault(View v) {
		return scaleViewTree(v, widthScale, heightScale);
	}

	public static boolean scaleViewTreeByHeight(View v) {
		return scaleViewTree(v, heightScale, heightScale);
	}

	/**
	 * The root itself is not scaled; each direct child's subtree goes through scaleViewTree with
	 * textScale on both axes.
	 */
	public static boolean scaleViewTreeTextScale(View v) {
		if (v == null) {
			return false;
		}
		if (!(v instanceof ViewGroup)) {
			return true;
		}

		ViewGroup vg = (ViewGroup) v;
		int cnt = vg.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View child = vg.getChildAt(i);
			if (null != child) {
				scaleViewByTextScale(child);
			}
		}

		return true;
	}

	/**
	 * Unlike scaleViewFull, padding and margins here use the passed scales, which gives uniform
	 * scaling when both are equal.
	 */
	public static boolean scaleViewAll(View v, float scaleX, float scaleY) {
		if (v == null) {
			return false;
		}

		scaleLayoutParams(v, scaleX, scaleY);
		scalePadding(v, scaleX, scaleY);
		scaleMargins(v, scaleX, scaleY);
		if (v instanceof TextView) {
			scaleTextSize((TextView) v);
		}

		return true;
	}

	public static boolean scaleViewAllTree(View v, float scaleX, float scaleY) {
		if (v == null) {
			return false;
		}

		scaleViewAll(v, scaleX, scaleY);

		if (!(v instanceof ViewGroup)) {
			return true;
		}

		ViewGroup vg = (ViewGroup) v;
		int cnt = vg.getChildCount();
		for (int i = 0; i < cnt; ++i) {
			View child = vg.getChildAt(i);
			if (null != child) {
				scaleViewAllTree(child, scaleX, scaleY);
			}
		}

		return true;
	}

	/**
	 * Only explicit pixel sizes are changed. The int cast truncates, e.g. 101 px × 1.333 = 134.6
	 * becomes 134.
	 */
	public static boolean scaleLayoutParams(View v, float scaleX, float scaleY) {
		if (null == v) {
			return false;
		}
		ViewGroup.LayoutParams params = v.getLayoutParams();
		if (params != null) {
			int w = params.width;
			int h = params.height;
			// MATCH_PARENT and WRAP_CONTENT are negative sentinels, and multiplying them would
			// corrupt the layout rule.
			if (w != ViewGroup.LayoutParams.MATCH_PARENT
					&& w != ViewGroup.LayoutParams.WRAP_CONTENT) {
				int new_w = (int) (w * scaleX);
				// A result of 0 or 1 is discarded and the old size kept, e.g. 1 px × 0.9 truncates
				// to 0 and would otherwise hide the view.
				if (new_w > 1) {
					params.width = new_w;
				}
			}
			if (h != ViewGroup.LayoutParams.MATCH_PARENT
					&& h != ViewGroup.LayoutParams.WRAP_CONTENT) {
				int new_h = (int) (h * scaleY);
				if (new_h > 1) {
					params.height = new_h;
				}
			}
			// Setting the params again triggers a layout request, since the fields were changed on
			// the existing object.
			v.setLayoutParams(params);
		}
		return true;
	}

	public static boolean scalePaddingDefault(View v) {
		return scalePadding(v, widthScale, heightScale);
	}

	/**
	 * Each side is truncated separately, so horizontal sides use scaleX and vertical sides use
	 * scaleY.
	 */
	public static boolean scalePadding(View v, float scaleX, float scaleY) {
		if (null == v) {
			return false;
		}
		int p_l = (int) (v.getPaddingLeft() * scaleX);
		int p_t = (int) (v.getPaddingTop() * scaleY);
		int p_r = (int) (v.getPaddingRight() * scaleX);
		int p_b = (int) (v.getPaddingBottom() * scaleY);
		v.setPadding(p_l, p_t, p_r, p_b);

		return true;
	}

	/**
	 * v must be non-null. Params that are not MarginLayoutParams, or no params at all, leave the
	 * view unchanged.
	 */
	public static void scaleMargins(View v, float scaleX, float scaleY) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) v.getLayoutParams();
		} catch (ClassCastException e) {
			return;
		}
		if (null == margin) {
			return;
		}
		margin.setMargins((int) (margin.leftMargin * scaleX),
				(int) (margin.topMargin * scaleY),
				(int) (margin.rightMargin * scaleX),
				(int) (margin.bottomMargin * scaleY));

		v.setLayoutParams(margin);
	}

	/**
	 * 设置视图宽高（宽高均按宽度比例缩放）
	 */
	public static boolean setDesignedSize(View view, int wDimenID, int hDimenID) {
		Context ctx = HHDriverApplication.getInstance();
		float src_width = ctx.getResources().getDimension(wDimenID);
		float src_height = ctx.getResources().getDimension(hDimenID);

		// The view's own params are used. For a view without params, the parent's params are
		// changed instead, so the parent is resized while `view` gets those params set as its
		// own. A view without params or a parent throws here.
		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				// Height also uses widthScale so the designed aspect ratio survives, e.g. a 100×50
				// px dimen with widthScale 1.333 becomes 133×66.
				int newW = (int) (src_width * widthScale);
				int newH = (int) (src_height * widthScale);

				params.width = newW;
				params.height = newH;

				view.setLayoutParams(params);
				return true;
	}

	/**
	 * 设置视图宽度
	 */
	public static boolean setDesignedWidth(View view, int wDimenID) {
		Context ctx = HHDriverApplication.getInstance();
		float src_width = ctx.getResources().getDimension(wDimenID);

		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				// Dimension values are already converted to pixels by getDimension, so only the
				// design scale is applied.
				int newW = (int) (src_width * widthScale);
				params.width = newW;
				view.setLayoutParams(params);
				return true;
	}

	/**
	 * 设置视图高度
	 */
	public static boolean setDesignedHeight(View view, int hDimenID) {
		if(view == null){
			return false;
		}
		Context ctx = HHDriverApplication.getInstance();
		float src_height = ctx.getResources().getDimension(hDimenID);

		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				// Unlike the two methods above, height here is scaled by heightScale.
				int newH = (int) (src_height * heightScale);
				params.height = newH;
				view.setLayoutParams(params);
				return true;
	}

	public static boolean scaleTextSize(TextView textview) {
		if (null == textview) {
			return false;
		}
		float textsize = textview.getTextSize();
		// getTextSize returns pixels, so the unit must be COMPLEX_UNIT_PX; with the default sp
		// unit the size would be multiplied by the scaled density a second time.
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize * textScale);
		return true;
	}

	public static boolean setTextSizeFromDimen(TextView textview, int textSizeID) {
		if (null == textview) {
			return false;
		}
		float textsize = HHDriverApplication.getInstance().getResources()
				.getDimension(textSizeID);
		// Uses widthScale, not textScale, so results differ from scaleTextSize when the two scales
		// differ.
		textsize = textsize * widthScale;
		textview.setTextSize(TypedValue.COMPLEX_UNIT_PX, textsize);
		return true;
	}

	public static boolean setPadding(View view, int l, int t, int r, int b) {
		if (null == view) {
			return false;
		}
		view.setPadding(l, t, r, b);
		return true;
	}

	public static boolean setPaddingLeft(View view, int l) {
		if (null == view) {
			return false;
		}
		view.setPadding(l, view.getPaddingTop(), view.getPaddingRight(),
				view.getPaddingBottom());
		return true;
	}

	public static boolean setPaddingRight(View view, int r) {
		if (null == view) {
			return false;
		}
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), r,
				view.getPaddingBottom());
		return true;
	}

	public static boolean setPaddingTop(View view, int t) {
		if (null == view) {
			return false;
		}
		view.setPadding(view.getPaddingLeft(), t, view.getPaddingRight(),
				view.getPaddingBottom());
		return true;
	}

	public static boolean setPaddingBottom(View view, int b) {
		if (null == view) {
			return false;
		}
		view.setPadding(view.getPaddingLeft(), view.getPaddingTop(),
				view.getPaddingRight(), b);
		return true;
	}

	/**
	 * Values are raw pixels with no scaling. The method returns false when the params are missing
	 * or are not MarginLayoutParams.
	 */
	public static boolean setMargins(View view, int l, int t, int r, int b) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		} catch (ClassCastException e) {
			return false;
		}
		if (null == margin) {
			return false;
		}
		margin.leftMargin = l;
		margin.topMargin = t;
		margin.rightMargin = r;
		margin.bottomMargin = b;

		view.setLayoutParams(margin);
		return true;
	}

	public static boolean setMarginLeft(View view, int l) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		} catch (ClassCastException e) {
			return false;
		}
		if (null == margin) {
			return false;
		}
		margin.leftMargin = l;
		view.setLayoutParams(margin);
		return true;
	}

	public static boolean setMarginRight(View view, int r) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		} catch (ClassCastException e) {
			return false;
		}
		if (null == margin) {
			return false;
		}
		margin.rightMargin = r;
		view.setLayoutParams(margin);
		return true;
	}

	public static boolean setMarginTop(View view, int t) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		} catch (ClassCastException e) {
			return false;
		}
		if (null == margin) {
			return false;
		}
		margin.topMargin = t;
		view.setLayoutParams(margin);
		return true;
	}

	public static boolean setMarginBottom(View view, int b) {
		ViewGroup.MarginLayoutParams margin = null;
		try {
			margin = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
		} catch (ClassCastException e) {
			return false;
		}
		if (null == margin) {
			return false;
		}
		margin.bottomMargin = b;
		view.setLayoutParams(margin);
		return true;
	}

	/**
	 * Writes the raw width; the parent fallback below has the same effect as described in
	 * setDesignedSize.
	 */
	public static boolean setWidth(View view, int width) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				params.width = width;
				view.setLayoutParams(params);
				return true;
	}

	public static boolean setHeight(View view, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				params.height = height;
				view.setLayoutParams(params);
				return true;
	}

	public static boolean setSize(View view, int width, int height) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
				if (params == null) { // try father.
					params = ((View) view.getParent()).getLayoutParams();
				}

				if (params == null) {
					return false;
				}

				params.width = width;
				params.height = height;
				view.setLayoutParams(params);
				return true;
	}

	public static float getWidthScaledDimen(int dimen_id) {
		return getDimenScaled(dimen_id, widthScale);
	}

	public static float getHeightScaledDimen(int dimen_id) {
		return getDimenScaled(dimen_id, heightScale);
	}

	public static float getTextDimen(int dimen_id) {
		return getDimenScaled(dimen_id, textScale);
	}

	/**
	 * Gives the same result as getHeightScaledDimen.
	 */
	public static float getHeightScaledPixels(int dimen_id) {
		float pixels = HHDriverApplication.getInstance().getResources()
				.getDimension(dimen_id);
		return pixels * heightScale;
	}

	public static float getScaledWidthDimen(int dimen_id) {
		float px = HHDriverApplication.getInstance().getResources()
				.getDimension(dimen_id);
		return px * widthScale;
	}

	/**
	 * scaledDensity includes the user's font-size setting, so it can differ from density.
	 */
	public static float getScaledDensity() {
		DisplayMetrics metrics = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics();
		if (metrics == null) {
			return 1.0f;
		}
		float scaledensity = metrics.scaledDensity;
		return scaledensity;
	}

	public static float getDimenScaled(int dimen_id, float scale) {
		return getDimen(dimen_id) * scale;
	}

	public static float getDimen(int dimen_id) {
		return HHDriverApplication.getInstance().getResources()
				.getDimension(dimen_id);
	}

	public static boolean isStrictModeView(View v) {
		Object o = v.getTag();
		if (o == null) {
			return false;
		} else {
			String tag = String.valueOf(o);
			if (STRICT_MODE_TAG.equals(tag)) {
				return true;
			} else {
				return false;
			}
		}
	}

	/**
	 * getHitRect is in the parent's coordinates, so the event coordinates must be in that same
	 * space, for example an event received by the parent.
	 */
	public static boolean isTouchInView(View view, MotionEvent event) {
		if (view == null) {
			return false;
		}
		Rect rect = new Rect();
		view.getHitRect(rect);

		Rect r = new Rect();

		r.left = r.right = (int) event.getX();
		r.top = r.bottom = (int) event.getY();

		// The point becomes a zero-size rect, and Rect.intersects uses strict comparisons, so a
		// touch exactly on the left or top edge does not count.
		return rect.intersects(r.left, r.top, r.right, r.bottom);
	}

	public static int px2dp(float pixels) {
		final float scale = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics().density;
		// Truncates without rounding, e.g. 28 px at density 2.75 gives 10.18 and then 10.
		return (int) (pixels / scale);
	}

	public static int dp2px(float dp) {
		final float scale = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics().density;
		return (int) (dp * scale + ROUNDING_OFFSET);
	}

	public static int sp2px(float sp) {
		final float scale = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics().scaledDensity;
		return (int) (sp * scale + ROUNDING_OFFSET);
	}

	public static int scaleTextPixels(int orginalPixels) {
		return (int) (textScale * orginalPixels);
	}

	/**
	 * Zero means the value has not been looked up yet, so when the system resource is absent the
	 * lookup repeats on every call.
	 */
	public static int getStatusBarHeight() {
		if (statusBarHeight != 0) {
			return statusBarHeight;
		}
		int result = 0;
		int resourceId = HHDriverApplication.getInstance().getResources()
				.getIdentifier("status_bar_height", "dimen", "android");
		if (resourceId > 0) {
			result = HHDriverApplication.getInstance().getResources()
					.getDimensionPixelSize(resourceId);
		}
		statusBarHeight = result;
		return result;
	}

	/**
	 * Returns the layout-param width, which may be MATCH_PARENT or WRAP_CONTENT, not the measured
	 * width.
	 */
	public static int getViewWidth(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			return 0;
		}
		return params.width;
	}

	public static int getViewHeight(View view) {
		ViewGroup.LayoutParams params = view.getLayoutParams();
		if (params == null) {
			return 0;
		}
		return params.height;
	}

	public static int getScreenWidth() {
		DisplayMetrics metric = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics();
		if (metric == null) {
			return 0;
		} else {
			int width = metric.widthPixels;

			return width;
		}
	}

	public static int getScreenHeight() {
		DisplayMetrics metric = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics();
		if (metric == null) {
			return 0;
		}
		int height = metric.heightPixels;

		return height;
	}

	/**
	 * Formats the size as "width*height", e.g. "2400*1440".
	 */
	public static String getScreenSizeString() {
		int width = getScreenWidth();
		int height = getScreenHeight();

		return width + "*" + height;
	}

	// 取当前屏幕\状态栏高度

	public static int getVisibleFrameTop(final Activity activity) {
		// The visible frame is in screen coordinates. Before the window is laid out the rect can
		// still be empty, giving 0.
		Rect rect = new Rect();
		activity.getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
		return rect.top;
	}

	public static float getTextScale() {
		return textScale;
	}

	/**
	 * 参照宽高比设置字体基准
	 */
	public static void initDesignScale() {
		int screen_w = getScreenWidth();
		int screen_h = getScreenHeight();
		// If either size is 0 the scales keep their default of 0, so every scaled size and text
		// size collapses to 0.
		if (screen_w == 0 || screen_h == 0) {
			return;
		}

		// The longer screen side is matched to 1800, e.g. a 1080×1920 portrait screen uses 1080
		// wide by 1800 high.
		int designW = (screen_w > screen_h) ? DESIGN_WIDTH : DESIGN_HEIGHT;
		int designH = (screen_w <= screen_h) ? DESIGN_WIDTH : DESIGN_HEIGHT;
		widthScale = 1.0F * screen_w / designW;
		heightScale = 1.0F * screen_h / designH;
		// This ratio is height over width: 1440/2400 = 0.6 for a 2400×1440 landscape screen, and
		// 1920/1080 ≈ 1.78 for a 1080×1920 portrait screen.
		float wh_ratio = 1.0F * screen_h / screen_w;
		// The ratio is 5:3. The portrait example picks widthScale = 1.0, while the landscape
		// example picks heightScale = 1.333.
		if (wh_ratio >= 1.6666666F) { // 高宽比比较大，按宽缩放
			textScale = widthScale;
		} else { // 否则按高缩放
			textScale = heightScale;
		}
	}

	public static void initDensity() {
		DisplayMetrics metric = HHDriverApplication.getInstance().getResources()
				.getDisplayMetrics();

		if (metric == null) {
			return;
		}

		density = metric.density;
	}

	/**
	 * Holds one of the Surface.ROTATION_* values as read at class load. It does not follow later
	 * rotations, unlike isLandscape, which reads the current configuration.
	 */
	public static int rotation;
	public static int statusBarHeight;

	/**
	 * A null WindowManager here would throw during static initialization, so the class would fail
	 * to load.
	 */
	public static void initRotation() {
		WindowManager manager = (WindowManager) HHDriverApplication.getInstance()
				.getSystemService(Context.WINDOW_SERVICE);
		Display display = manager.getDefaultDisplay();
		rotation = display.getRotation();
	}

	public static int getRotation() {
		return rotation;
	}

	public static boolean isLandscape() {
		Configuration config = HHDriverApplication.getInstance().getResources()
				.getConfiguration();
		return config.orientation == Configuration.ORIENTATION_LANDSCAPE;
	}

}
