/*
 * Lets a FragmentActivity pick an image from the gallery or capture one with the camera, then
 * compresses it off the main thread and hands the result to a PicCallback. Each action registers a
 * one-shot launcher on the activity's result registry, which its result handler unregisters. The
 * raw image lands in a temp file under the app's external images folder, and compressImage queues
 * a CompressTask on a single-thread executor. PostResultTask then stores the compressed file on
 * the main thread, deletes the raw temp files and calls onPicReady. showPicture opens a preview
 * whose OK result clears temp files and calls onPicConfirmed.
 */
package hq;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.keyreport.R;
import com.didi.sdk.keyreport.supply.SupplyTextVoicePicView;
import com.didi.sdk.keyreport.supply.pic.PicDisplayActivity;
import com.didi.sdk.keyreport.tools.CommonUtil;
import com.didi.sdk.keyreport.tools.PermissionRequester;

import dq.DialogHelper;

import app.report.ReportPreferences;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import p30.AppInfoUtil;

import perftrace.PerfTrace;

/**
 * 选择本地图片、拍照获取图片及图片显示的控制器
 */
public class PicSelectController {

    public static final String TAG = "PicSelectController";

    /**
     * Stays null when the constructor gets a null owner; the picking, capture and preview entry
     * points then return early.
     */
    public FragmentActivity activity;
    /**
     * One worker thread, so queued compressions run one at a time in submit order.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler that CompressTask posts to, so results reach the callback on the UI
     * thread.
     */
    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    /**
     * Camera output file; its content URI in takeShotUri is what the camera app writes to.
     */
    public File takeShotTmpFile;
    public Uri takeShotUri;
    public File selectPhotoFile;
    public long sourceId;
    public int maxWidth;
    public int maxHeight;
    /**
     * 压缩后的文件
     */
    public File compressedFile;
    /**
     * Chooses between the two provider suffixes in buildAuthority when the package is not the
     * special-cased one.
     */
    public boolean useDefaultAuthority = true;
    public PicCallback callback;

    public PicSelectController(@NonNull FragmentActivity owner,
                               PicCallback callback) {
        // Despite the annotation, a null owner is tolerated: activity and callback both stay null.
        if (owner != null) {
            this.activity = owner;
            this.callback = callback;
        }
        log("Create  SDK_INT: " + Build.VERSION.SDK_INT + ", owner: " + owner);
    }

    // 供后台压缩任务访问控制器内部状态
    public static void logMessage(PicSelectController controller, String message) {
        controller.log(message);
    }

    public static File getSelectPhotoFile(PicSelectController controller) {
        return controller.selectPhotoFile;
    }

    public static int getMaxWidth(PicSelectController controller) {
        return controller.maxWidth;
    }

    /**
     * Each call builds a new timestamped path, so CompressTask gets a distinct destination per
     * run.
     */
    public static File getFile(PicSelectController controller, String nameSubfix) {
        return controller.newTmpFile(nameSubfix);
    }

    public static long getSourceId(PicSelectController controller) {
        return controller.sourceId;
    }

    public static Uri setSelectImageUri(PicSelectController controller, Uri uri) {
        controller.takeShotUri = uri;
        return uri;
    }

    public static File getTakePicFile(PicSelectController controller) {
        return controller.takeShotTmpFile;
    }

    public static File setCompressedFile(PicSelectController controller, File file) {
        controller.compressedFile = file;
        return file;
    }

    public static PicCallback getCallback(PicSelectController controller) {
        return controller.callback;
    }

    public static Handler getMainHandler(PicSelectController controller) {
        return controller.mainHandler;
    }

    public static int getMaxHeight(PicSelectController controller) {
        return controller.maxHeight;
    }

    public static String getAuthority(PicSelectController controller) {
        return controller.buildAuthority();
    }

    public void showPicture(Uri selectPicUri) {
        if (activity == null) {
            return;
        }
        if (selectPicUri == null) {
            return;
        }
        // The one-element array lets the lambda reach the launcher it is being registered with, so
        // the result handler can unregister it.
        final ActivityResultLauncher[] questionPicLauncher = new ActivityResultLauncher[1];
        // This register overload takes no LifecycleOwner, so the launcher is not tied to the
        // activity lifecycle and must be unregistered by hand, which onDisplayPicResult does.
        questionPicLauncher[0] = activity.getActivityResultRegistry().register(
                "PicSelectControllerDisplayPic",
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onDisplayPicResult(questionPicLauncher, result);
                }
        );
        Intent toNewIntent = new Intent(activity, PicDisplayActivity.class);
        // The URI goes in as a parcelable extra under the key the preview activity reads.
        toNewIntent.putExtra("key_image_url", selectPicUri);
        questionPicLauncher[0].launch(toNewIntent);
    }

    public void selectPhoto() {
        if (activity == null) {
            return;
        }
        final ActivityResultLauncher[] selectPhotoLauncher = new ActivityResultLauncher[1];
        selectPhotoLauncher[0] = activity.getActivityResultRegistry().register(
                "PicSelectControllerSelectPhoto",
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    onSelectPhotoResult(selectPhotoLauncher, result);
                }
        );
        Intent selectPhotoIntent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        selectPhotoLauncher[0].launch(selectPhotoIntent);
    }

    public void takeShot(boolean checkPermission) {
        if (activity == null) {
            return;
        }
        // Passing false skips the check; onCameraPermissionResult does so after a grant, to avoid
        // asking again.
        if (checkPermission && !checkCameraPermission()) {
            log("handleTakeShot  handle permission");
            return;
        }
        final ActivityResultLauncher[] takeShotLauncher = new ActivityResultLauncher[1];
        takeShotLauncher[0] = activity.getActivityResultRegistry().register(
                "PicSelectControllerTakeShot",
                new ActivityResultContracts.TakePicture(),
                result -> {
                    onTakeShotResult(takeShotLauncher, result);
                }
        );
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Launches only if some camera app can handle ACTION_IMAGE_CAPTURE; otherwise it just
        // logs.
        if (cameraIntent.resolveActivity(activity.getPackageManager()) != null) {
            try {
                takeShotTmpFile = newTmpFile("shot");
                // The timestamped name is normally new, so the usual path creates an empty file
                // for the provider URI to point at.
                if (takeShotTmpFile.exists()) {
                    takeShotTmpFile.delete();
                } else {
                    takeShotTmpFile.createNewFile();
                }
                String authority = buildAuthority();
                // The authority must match a FileProvider declared by the app, or getUriForFile
                // throws and the catch below aborts the launch.
                takeShotUri = FileProvider.getUriForFile(activity.getApplicationContext(),
                        authority, takeShotTmpFile);
            } catch (Exception e) {
                e.printStackTrace();
                log("handleTakeShot  err: "
                        + e + ", mTakeShotTmpFile: " + takeShotTmpFile.getAbsolutePath());
                return;
            }
            log("handleTakeShot  to launch uri: "
                    + takeShotUri + ", mTakeShotTmpFile: " + takeShotTmpFile.getAbsolutePath());
            // TakePicture writes the full image into the given URI and reports only a Boolean
            // success to onTakeShotResult.
            takeShotLauncher[0].launch(takeShotUri);
        } else {
            log("handleTakeShot  Err, resolve intent(ACTION_IMAGE_CAPTURE) as null");
        }
    }

    /**
     * Returns true only when CAMERA is already granted. Otherwise it starts a request and returns
     * false, so takeShot stops. If the rationale applies or on the first request (stored count 0),
     * it shows the explanation dialog with the system prompt, which resumes via
     * onCameraPermissionResult. Later requests (count 1 or more) go to PermissionRequester with a
     * null third argument.
     */
    public final boolean checkCameraPermission() {
        DialogHelper.instance.dismissDialog();
        if (CommonUtil.hasPermission(activity, Manifest.permission.CAMERA)) {
            log("checkCameraPermission  is granted");
            return true;
        }
        boolean shouldShowRequestPermissionRationale =
                ActivityCompat.shouldShowRequestPermissionRationale(activity,
                        Manifest.permission.CAMERA);
        if (shouldShowRequestPermissionRationale) {
            log("checkCameraPermission  should showCameraPermissionRationale");
            showCameraPermissionDialog();
        } else {
            long requestCount = ReportPreferences.getFirstTimeRequestCamPer(activity);
            log("checkCameraPermission  requestCount: " + requestCount);
            if (requestCount == 0) {
                showCameraPermissionDialog();
                // Stores 1 after the first dialog, so later requests without a rationale take the
                // PermissionRequester branch.
                ReportPreferences.setFirstTimeRequestCamPer(activity, requestCount + 1);
            } else {
                PermissionRequester.requestPermissions(activity,
                        new String[]{Manifest.permission.CAMERA}, null);
            }
        }
        return false;
    }

    public final void showCameraPermissionDialog() {
        // The explanation dialog stays up while the system prompt runs; onCameraPermissionResult
        // dismisses it.
        DialogHelper.instance.showDialog(activity,
                activity.getString(R.string.map_permission_camera_title),
                activity.getString(R.string.report_supply_request_camera_desc));
        final ActivityResultLauncher[] camPermissionLauncher =
                new ActivityResultLauncher[1];
        camPermissionLauncher[0] = activity.getActivityResultRegistry().register(
                "PicSelectControllerCamPermission",
                new ActivityResultContracts.RequestPermission(),
                result -> {
                    onCameraPermissionResult(camPermissionLauncher, result);
                }
        );
        camPermissionLauncher[0].launch(Manifest.permission.CAMERA);
    }

    /**
     * CompressTask reads these through getters when it runs, so values set before a queued task
     * starts are the ones it uses; unset values are 0.
     */
    public void setParams(long id, int maxWidth, int maxHeight) {
        this.sourceId = id;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    /**
     * With callback null, later compression results and preview confirmations are still processed
     * but nobody is notified.
     */
    public void detach() {
        callback = null;
        clearTempFiles();
    }

    public final void onSelectPhotoResult(ActivityResultLauncher[] launchers,
                                          ActivityResult result) {
        // Unregistering first makes each launcher serve exactly one result.
        if (launchers[0] != null) {
            launchers[0].unregister();
        }
        log("handleSelectPhoto  result: " + result);
        // A cancel or an empty result leaves all state unchanged and starts no compression.
        if (result != null && result.getResultCode() == Activity.RESULT_OK
                && result.getData() != null) {
            Uri selectUri = result.getData().getData();
            try {
                // The temp file is handed to getPathFromUri with the picked URI; the returned
                // path, not the URI, is what gets compressed.
                selectPhotoFile = newTmpFile("select");
                log("handleSelectPhoto  selected photo uri: "
                        + selectUri + ", mSelectPhotoTmpFile: " + selectPhotoFile.getAbsolutePath());
            } catch (Exception e) {
                e.printStackTrace();
                log("handleSelectPhoto   newTmpFile, err: " + e);
            }
            String path = CommonUtil.getPathFromUri(activity, selectUri, selectPhotoFile);
            // A null path makes compressImage do nothing.
            compressImage(activity, path);
        }
    }

    public final void onTakeShotResult(ActivityResultLauncher[] launchers,
                                       Boolean result) {
        if (launchers[0] != null) {
            launchers[0].unregister();
        }
        log("handleTakeShot  result: "
                + result + ", origin picture uri: " + takeShotUri);
        // On success the camera's temp file is compressed; on failure only the URI is reset, and
        // the empty temp file remains until clearTempFiles or the next PostResultTask deletes it.
        if (result) {
            compressImage(activity, takeShotTmpFile != null ? takeShotTmpFile.getAbsolutePath()
                    : null);
        } else {
            takeShotUri = null;
        }
    }

    public final void onCameraPermissionResult(ActivityResultLauncher[] launchers, Boolean isGranted) {
        log("showCameraPermissionRationale  isGranted: " + isGranted);
        DialogHelper.instance.dismissDialog();
        // A grant retries the capture with the check skipped; a denial just closes the dialog.
        if (isGranted) {
            takeShot(false);
        }
        if (launchers[0] != null) {
            launchers[0].unregister();
        }
    }

    public final void onDisplayPicResult(ActivityResultLauncher[] launchers,
                                         ActivityResult result) {
        if (launchers[0] != null) {
            launchers[0].unregister();
        }
        log("displayPic  result: " + result);
        // Only RESULT_OK confirms; any other result leaves files and callback untouched.
        if (result != null && result.getResultCode() == Activity.RESULT_OK) {
            clearTempFiles();
            if (callback != null) {
                callback.onPicConfirmed();
            }
        }
    }

    /**
     * Deletes only the raw inputs; compressedFile is neither deleted nor reset, so
     * getCompressedPath still returns it afterwards.
     */
    public final void clearTempFiles() {
        takeShotUri = null;
        if (takeShotTmpFile != null && takeShotTmpFile.exists()) {
            takeShotTmpFile.delete();
        }
        if (selectPhotoFile != null && selectPhotoFile.exists()) {
            selectPhotoFile.delete();
        }
    }

    public static final String REPORT_DIR = "didi_report/";
    public static final String TEMP_PREFIX = "supply_tmp_";

    /**
     * Only computes a path and creates its parent folders; the file itself is not created. The
     * name is TEMP_PREFIX, a millisecond timestamp, "_", the suffix and ".jpg", inside REPORT_DIR
     * under the external "images" folder, so a "shot" call ends in "_shot.jpg".
     */
    public final File newTmpFile(String nameSubfix) {
        File folder = activity.getExternalFilesDir("images");
        String dateStr = new SimpleDateFormat("yyyyMMddhhmmssSSS",
                Locale.getDefault()).format(new Date());
        String fileName = TEMP_PREFIX + dateStr + "_" + nameSubfix + ".jpg";
        File dest = new File(folder, REPORT_DIR + fileName);
        if (dest.getParentFile() != null) {
            dest.getParentFile().mkdirs();
        }
        return dest;
    }

    public final void compressImage(Context context, String originFilePath) {
        // A null context or path drops the request silently, with no callback.
        if (context != null && originFilePath != null) {
            executor.submit(new CompressTask(this, originFilePath, context));
        }
    }

    public final void log(String message) {
        PerfTrace.log(TAG, message);
        if (SupplyTextVoicePicView.DEBUG) {
            new StringBuilder().append(TAG + "  ").append(message);
        }
    }

    /**
     * A fixed package name gets its own provider suffix built from activity.getPackageName().
     * Other apps use AppInfoUtil's package name plus ".fileprovider" by default, or the longer
     * suffix when setUseDefaultAuthority(false) was called. For a package "a.b" with the default,
     * the result is "a.b.fileprovider".
     */
    public final String buildAuthority() {
        String authority;
        if ("com.didi.sdk.onekey_report"
                .equalsIgnoreCase(AppInfoUtil.getPackageName(activity))) {
            authority = activity.getPackageName() + ".com.didi.sdk.fileprovider";
        } else if (useDefaultAuthority) {
            authority = AppInfoUtil.getPackageName(activity) + ".fileprovider";
        } else if (!useDefaultAuthority) {
            authority = AppInfoUtil.getPackageName(activity) + ".com.didi.sdk.fileprovider";
        } else {
            authority = "";
        }
        return authority;
    }

    public void setUseDefaultAuthority(boolean useDefaultAuthority) {
        this.useDefaultAuthority = useDefaultAuthority;
    }

    /**
     * Null until a compression has been published by PostResultTask.
     */
    public String getCompressedPath() {
        return compressedFile != null ? compressedFile.getAbsolutePath() : null;
    }

    /**
     * onPicReady runs on the main thread after compression with the compressed file and its
     * content URI; onPicConfirmed runs after the preview returns OK.
     */
    public interface PicCallback {

        /**
         * 生成选择图片
         */
        void onPicReady(@Nullable File img, @Nullable Uri imgUri);

        /**
         * 图片选择已确认
         */
        void onPicConfirmed();
    }
}
