/*
 * Hosts a verification view in an activity and turns its outcome into an activity result. onCreate
 * picks one of two view implementations by VerifyConstant.getVerifyStyle(), gives it the
 * VerifyParam from the intent and the callback, then adds it to the container with an enter
 * animation. Every outcome sets RESULT_OK, with a code extra of 1 for success or 2 for failure, so
 * callers must read that extra rather than the result code. Closing waits until the exit animation
 * ends.
 */
package com.kf.universal.auth.feature.verify.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.kf.universal.auth.common.AuthConstant;
import com.kf.universal.auth.feature.verify.view.IUniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyView;
import com.kf.universal.auth.feature.verify.view.UniversalVerifyViewV1;
import com.kf.universal.auth.feature.verify.view.VerifyConstant;
import com.kf.universal.base.utils.AnimationHelper;
import com.kf.universal.open.callback.VerifyCallback;
import com.kf.universal.open.param.VerifyParam;
import com.kf.universal.pay.onecar.R;

import statusbar.StatusBarUtil;

public class UniversalVerifyActivity extends FragmentActivity {
    /**
     * Either implementation; it is added to the layout and animated only when it is also a View.
     */
    public IUniversalVerifyView verifyView;
    public VerifyParam verifyParam;

    /**
     * Both branches only set the result and never call finish, so the page stays open until it is
     * closed elsewhere.
     */
    public VerifyCallback verifyCallback = new VerifyCallback() {
        @Override
        public void onFail(int channelId, int errorCode) {
            Intent intent = new Intent();
            intent.putExtra("code", 2);
            intent.putExtra("key_error_code", errorCode);
            intent.putExtra("key_channel_id", channelId);
            setResult(RESULT_OK, intent);
        }

        @Override
        public void onSuccess(int channelId, String openKey) {
            Intent intent = new Intent();
            intent.putExtra("code", 1);
            intent.putExtra("key_auth_code", openKey);
            intent.putExtra("key_channel_id", channelId);
            setResult(RESULT_OK, intent);
        }
    };

    private void initStatusBar() {
        StatusBarUtil.setStatusBarColor(this, true, getResources().getColor(R.color.trans));
        setTheme(R.style.PayActivityTheme);
    }

    @Override
    public void finish() {
        // finish only starts the exit animation and hides the mask; the real super.finish runs
        // later from animationEndListener.
        if (verifyView instanceof View) {
            AnimationHelper.playExitAnimation((View) verifyView, animationEndListener);
        }
        AnimationHelper.hideMask(findViewById(R.id.universal_verify_mask));
    }

    public Animation.AnimationListener animationEndListener = new Animation.AnimationListener() {
        @Override
        public void onAnimationStart(Animation animation) {

        }

        @Override
        public void onAnimationEnd(Animation animation) {
            // Lets the view clean up before the activity closes. overridePendingTransition(0, 0)
            // suppresses the system close transition because the view has already animated out.
            verifyView.onExitAnimationEnd();
            findViewById(R.id.universal_verify_mask).setVisibility(View.GONE);
            // 退场动画结束后才真正关闭页面
            UniversalVerifyActivity.super.finish();
            overridePendingTransition(0, 0);
        }

        @Override
        public void onAnimationRepeat(Animation animation) {

        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.putExtra("code", 2);
        intent.putExtra("key_error_code", AuthConstant.ERROR_CODE_CANCELED);
        // Reports the channel currently checked in the view together with the cancel code -2.
        // super.onBackPressed then reaches the overridden finish, so the exit animation still
        // plays.
        intent.putExtra("key_channel_id", verifyView.getCheckedChannelId());
        setResult(RESULT_OK, intent);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initStatusBar();
        overridePendingTransition(R.anim.alpha_in, 0);
        setContentView(R.layout.universal_verify_activity);
        // Style 0 selects UniversalVerifyView; any other value selects UniversalVerifyViewV1.
        if (VerifyConstant.getVerifyStyle() == 0) {
            verifyView = new UniversalVerifyView(this);
        } else {
            verifyView = new UniversalVerifyViewV1(this);
        }
        verifyParam = (VerifyParam) getIntent().getSerializableExtra("universal_pay_params");
        // Without a VerifyParam under universal_pay_params, the user sees a toast and the view is
        // never given params, initialized or added to the container.
        if (verifyParam == null) {
            Toast.makeText(this, "参数错误(VerifyParam is null)", Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        // init() runs only after both the param and the callback have been set on the view.
        verifyView.setVerifyParam(verifyParam);
        verifyView.setVerifyCallback(verifyCallback);
        verifyView.init();

        if (verifyView instanceof View) {
            ((ViewGroup) findViewById(R.id.universal_verify_activity_container)).addView((View) verifyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            AnimationHelper.playEnterAnimation((View) verifyView);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // View cleanup runs after the activity's own onDestroy.
        verifyView.onDestroy();
    }

}
