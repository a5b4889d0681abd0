/*
 * Supplies a DetectView whose every callback does nothing and whose every getter returns 0, false
 * or null, so a subclass overrides only the view methods it needs. Its only state is the activity
 * and presenter pair stored by attach. findView resolves ids through that activity, so attach must
 * run before any findView call.
 */
package detect;

import android.animation.Animator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.opengl.GLSurfaceView;
import android.view.View;

import androidx.annotation.IdRes;
import androidx.fragment.app.FragmentActivity;

public abstract class BaseActivityView implements DetectView {

    /**
     * Set only by attach; the base class itself never reads it.
     */
    public ActivityPresenter presenter;

    /**
     * Null until attach runs; findView dereferences it, so calling findView first throws a
     * NullPointerException.
     */
    public FragmentActivity activity;

    public BaseActivityView() {
    }

    /**
     * T is inferred at the call site, so a mismatched view type surfaces as a ClassCastException
     * in the caller rather than here.
     */
    public <T extends View> T findView(@IdRes int id) {
        return activity.findViewById(id);
    }

    /**
     * Overwrites both references on every call, so attaching again rebinds this view to the new
     * activity and presenter.
     */
    public void attach(FragmentActivity activity, ActivityPresenter presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {

    }

    @Override
    public void setFrameSize(int[] size) {

    }

    @Override
    public void setGuideImage(Uri uri) {

    }

    @Override
    public void resetViews() {

    }

    @Override
    public void showTakePhotoButton(boolean show) {

    }

    @Override
    public void playAnimation(int resId, Animator.AnimatorListener listener) {

    }

    /**
     * Returns 0 until overridden; getMaskTop, getMaskBottom, getLayoutId and getCameraFacing share
     * the same default.
     */
    @Override
    public int getScreenRotation() {
        return 0;
    }

    /**
     * Null by default, like getTitle and getSurfaceView, so the base class exposes no content
     * view.
     */
    @Override
    public View getContentView() {
        return null;
    }

    /**
     * False by default, as are isLandscape and isCameraReady; a subclass that keeps the
     * isCameraReady default always reports the camera as not ready.
     */
    @Override
    public boolean isMirror() {
        return false;
    }

    @Override
    public int getMaskTop() {
        return 0;
    }

    @Override
    public boolean isLandscape() {
        return false;
    }

    @Override
    public void setGuideVisible(boolean visible) {

    }

    @Override
    public void setFrameVisible(boolean visible) {

    }

    @Override
    public String getTitle() {
        return null;
    }

    @Override
    public void setStatusText(String str) {

    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void showMessage(String str) {

    }

    @Override
    public void setCardTip(String str) {

    }

    @Override
    public void setTitleText(String str) {

    }

    @Override
    public void showFrame(Bitmap bitmapFrame) {

    }

    @Override
    public void setGuideVideo(Uri uri) {

    }

    @Override
    public void showDialog(String title, String msg) {

    }

    @Override
    public void setTipDisappear(boolean disappear) {

    }

    @Override
    public void setSubtitle(String str) {

    }

    @Override
    public void playVoice(Uri uri) {

    }

    @Override
    public void setWarningText(String str) {

    }

    @Override
    public void setCardName(String str) {

    }

    @Override
    public void setTipText(String str) {

    }

    @Override
    public void setDetailText(String str) {

    }

    @Override
    public void setHint(String str) {

    }

    @Override
    public GLSurfaceView getSurfaceView() {
        return null;
    }

    @Override
    public void showPreviewImage(Bitmap bitmap) {

    }

    @Override
    public void showProgress(boolean show) {

    }

    @Override
    public void showSuccess(boolean show) {

    }

    @Override
    public void setButtonText(String str) {

    }

    @Override
    public void setBackgroundImage(Uri uri) {

    }

    @Override
    public void setPreviewSize(int[] previewSize) {

    }

    @Override
    public void showMask(boolean show) {

    }

    @Override
    public int getMaskBottom() {
        return 0;
    }

    @Override
    public void showFlashButton(boolean show) {

    }

    @Override
    public void showCloseButton(boolean show) {

    }

    @Override
    public void dismissDialog() {

    }

    @Override
    public void showAlbumButton(boolean show) {

    }

    @Override
    public void showRetryButton(boolean show) {

    }

    @Override
    public boolean isCameraReady() {
        return false;
    }

    @Override
    public void showLoading(boolean show) {

    }

    @Override
    public void setFlashMode(int flashMode) {

    }

    @Override
    public int getCameraFacing() {
        return 0;
    }
}
