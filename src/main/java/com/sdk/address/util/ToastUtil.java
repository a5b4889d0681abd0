/*
 * Shows a centered custom toast for address report results, with a message and a status icon. The
 * toast and its views live in static fields. showSuccess builds them through initToast on first
 * use and then reuses the same toast, replacing the text and icon on each call. setIconBackground
 * picks the icon drawable from the IconType and uses the info icon for null.
 */
package com.sdk.address.util;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.sdk.address.R;

public class ToastUtil {
    public static Toast toast;
    public static View toastView;
    public static TextView contentText;
    public static ImageView iconImage;
    public static Toast fallbackToast;
    public static View fallbackView;
    public static TextView subContentText;
    public static TextView fallbackTextView;
    public static TextView extraTextView;
    public static ImageView extraImage;

    /**
     * Inflates the layout with no parent and caches the icon, content and sub-content views. It
     * must run before those fields are used, and calling it again replaces the cached toast and
     * views.
     */
    public static void initToast(Context context) {
        toastView = LayoutInflater.from(context).inflate(
                R.layout.poi_one_addrss_report_common_toast, null);
        // 图片显示的地方
        iconImage = (ImageView) toastView.findViewById(R.id.imgViewIcon);
        //文字显示的地方
        contentText = (TextView) toastView.findViewById(R.id.txtViewContent);
        subContentText = (TextView) toastView.findViewById(R.id.subContent);
        toast = new Toast(context);
        toast.setView(toastView);
        //定义toast为居中显示
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public static void showSuccess(Context context, String message) {
        // The toast and its drawables are built on the application context rather than the
        // caller's, which suits views kept in static fields.
        Context applicationContext = context.getApplicationContext();
        // Only the first call builds the toast, and later calls reuse it, so a new message
        // overwrites the previous text.
        if (toast == null) {
            initToast(applicationContext);
        }
        contentText.setText(message);
        // The sub-content line is hidden because a success toast shows only the main message.
        subContentText.setVisibility(View.GONE);
        setIconBackground(applicationContext, IconType.COMPLETE, iconImage);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.show();
    }

    /**
     * 设置图标背景
     */
    public static void setIconBackground(Context context, IconType iconType, ImageView icon) {
        if (iconType == null) {
            icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
            return;
        }
        // For these constants toString and name give the same text, so each branch matches exactly
        // one constant.
        if (IconType.INFO.toString().equals(iconType.name())) {
            icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_info));
        } else if (IconType.COMPLETE.toString().equals(iconType.name())) {
            icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_complete));
        } else if (IconType.ERROR.toString().equals(iconType.name())) {
            icon.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.poi_one_address_toast_icon_error));
        }
    }

    public enum IconType {
        INFO, COMPLETE, ERROR
    }

}
