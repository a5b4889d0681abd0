/*
 * Loads and caches the bitmaps for route-reason bubbles. The constructor caches the left-turn and
 * close icons and records their adapted sizes. loadBitmap uses those sizes: it reads the selected
 * icon from the bubble's ReasonIconOpt, fetches that file through the cache and scales it. The
 * close icon is drawn at its own size, and every other icon at the left icon's size.
 */
package fenretra;

import android.content.Context;
import android.graphics.Bitmap;

import com.didi.hawaii.utils.BitmapUtil;
import com.didi.map.base.bubble.BaseBubbleBitmapLoader;
import com.didi.map.base.bubble.Bubble;
import com.didi.map.common.MapAssets;

public class ReasonIconBitmapLoader extends BaseBubbleBitmapLoader {
    public static final String TAG = "FenreTraIconBitmapLoader";
    /**
     * These defaults are overwritten by the measured bitmap sizes; the close size stays at 48 only
     * if its asset fails to load.
     */
    public int closeIconHeight = 48;
    public int closeIconWidth = 48;
    public int leftIconHeight = 60;
    public int leftIconWidth = 60;

    public ReasonIconBitmapLoader(Context context) {
        super(context);
        // The left icon is loaded first because its adapted size is the one every non-close icon
        // is scaled to in loadBitmap.
        Bitmap bitmap = MapAssets.bitmap(context, "map/reason_not_left_3x.png");
        if (bitmap != null) {
            bitmap = BitmapUtil.adaptFromXXhResource(bitmap);
        }
        putCacheBitmap("map/reason_not_left_3x.png", bitmap);
        this.leftIconWidth = bitmap.getWidth();
        this.leftIconHeight = bitmap.getHeight();
        loadCloseIcon();
    }

    /**
     * If the close asset is missing, nothing is cached and the 48x48 defaults remain.
     */
    public final void loadCloseIcon() {
        Bitmap bitmap = MapAssets.bitmap(this.context, "map/ic_driver_route_avoid_close.png");
        if (bitmap != null) {
            bitmap = BitmapUtil.adaptFromXXhResource(bitmap);
        }
        if (bitmap != null) {
            putCacheBitmap("map/ic_driver_route_avoid_close.png", bitmap);
            this.closeIconWidth = bitmap.getWidth();
            this.closeIconHeight = bitmap.getHeight();
        }
    }

    @Override
    public Bitmap loadBitmap(Bubble bubble, int index) {
        int width;
        int height;
        Bubble.OverlayRect overlayRect = bubble.getOverlayRect(index);
        if (overlayRect == null) {
            return null;
        }
        // The overlay's resourcePaths must be a ReasonIconOpt, or this cast throws.
        ReasonIconOpt reasonIconOpt = (ReasonIconOpt) overlayRect.resourcePaths;
        int selectedIndex = reasonIconOpt.getSelectedIndex();
        if (selectedIndex < 1) {
            return null;
        }
        String fileName = reasonIconOpt.getFileName(selectedIndex - 1);
        // The cache is keyed by file name, so the day and night close icons, which have different
        // names, are cached separately.
        Bitmap cacheBitmap = getCacheBitmap(fileName);
        if (cacheBitmap == null) {
            cacheBitmap = MapAssets.bitmap(this.context, fileName);
            if (cacheBitmap != null) {
                putCacheBitmap(fileName, cacheBitmap);
            }
        }
        if (cacheBitmap == null) {
            return null;
        }
        // Index 10 is the close icon, which has its own size.
        if (10 != selectedIndex) {
            width = this.leftIconWidth;
            height = this.leftIconHeight;
        } else {
            width = this.closeIconWidth;
            height = this.closeIconHeight;
        }
        // A new scaled copy is returned on each call, and the cached bitmap is left as it is.
        return Bitmap.createScaledBitmap(cacheBitmap, width, height, true);
    }
}
