/*
 * Builds Android property animators for map elements, either from plain start and end values or by
 * converting map animation models into them. Every builder goes through baseAnimator, which sets
 * the interpolator, duration and property name, and the typed creators then add the values and,
 * for point and coordinate values, an evaluator. No target object is set here, so a caller must
 * give each returned ObjectAnimator a target before starting it. createAnimator picks a converter
 * by model type and recurses through animation sets.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.PointF;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.animation.AlphaAnimation;
import com.didi.map.outer.model.animation.AnimationSet;
import com.didi.map.outer.model.animation.Animation;
import com.didi.map.outer.model.animation.RotateAnimation;
import com.didi.map.outer.model.animation.ScaleAnimation;
import com.didi.map.outer.model.animation.TranslateAnimation;

import k2.LatLngEvaluator;
import app.map.bubble.PointFEvaluator;

/**
 * 对动画类进行分装
 */
public final class AnimationFactory {

    /**
     * Fallback in milliseconds, used wherever a requested duration is zero or negative.
     */
    public static final long DEFAULT_DURATION = 1500L;
    // 默认使用匀速差值器。
    public static Interpolator DEFAULT_INTERPOLATOR = new LinearInterpolator();

    /**
     * 透明度动画
     *
     * @param from     开始透明度
     * @param to       结束透明度
     */
    public static Animator alphaAnimator(float from, float to, long duration) {
        // The property name alpha is resolved on the target as a float setter, so the target must
        // expose one for each frame.
        return createFloatAnimator("alpha", from, to, duration, DEFAULT_INTERPOLATOR);
    }

    /**
     * 透明度动画
     *
     * @param from         开始透明度
     * @param to           结束透明度
     */
    public static Animator alphaAnimatorWith(float from, float to, long duration,
                                             Interpolator interpolator) {
        return createFloatAnimator("alpha", from, to, duration, interpolator);
    }

    /**
     * 旋转动画
     *
     * @param from     开始角度
     * @param to       结束角度
     */
    public static Animator rotateAnimatorDefault(float from, float to, long duration) {
        // Animates the angle property, so the target needs an angle setter that takes a float.
        return createFloatAnimator("angle", from, to, duration, DEFAULT_INTERPOLATOR);
    }

    /**
     * 旋转动画
     *
     * @param from         开始角度
     * @param to           结束角度
     */
    public static Animator rotateAnimator(float from, float to, long duration,
                                          Interpolator interpolator) {
        return createFloatAnimator("angle", from, to, duration, interpolator);
    }

    /**
     * 位移动画
     *
     * @param from     开始位置
     * @param to       结束位置
     */
    public static Animator positionAnimatorDefault(@NonNull LatLng from, @NonNull LatLng to,
                                                   long duration) {
        // The values are LatLng objects rather than floats, so createLatLngAnimator pairs them
        // with LatLngEvaluator.
        return createLatLngAnimator("position", from, to, duration, DEFAULT_INTERPOLATOR);
    }

    /**
     * 位移动画
     *
     * @param from         开始位置
     * @param to           结束位置
     */
    public static Animator positionAnimator(@NonNull LatLng from, @NonNull LatLng to, long duration,
                                            Interpolator interpolator) {
        return createLatLngAnimator("position", from, to, duration, interpolator);
    }

    /**
     * 缩小放大动画
     */
    public static Animator scaleAnimator(float fromX, float toX, float fromY, float toY,
                                         long duration) {
        // Both axes travel as one PointF value under the single property scale, so the target
        // needs a scale setter that accepts a PointF.
        return createScaleAnimator("scale", fromX, toX, fromY, toY, duration, DEFAULT_INTERPOLATOR);
    }

    /**
     * 缩小放大动画
     *
     * @param fromX        开始 X 缩放尺寸
     * @param toX          结束 X 缩放尺寸
     * @param fromY        开始 Y 缩放尺寸
     * @param toY          结束 Y 缩放尺寸
     */
    public static Animator scaleAnimatorWith(float fromX, float toX, float fromY, float toY,
                                             long duration, Interpolator interpolator) {
        return createScaleAnimator("scale", fromX, toX, fromY, toY, duration, interpolator);
    }

    /**
     * 创建 Float
     *
     * @param property     动画属性
     * @param from         开始值
     * @param to           结束值
     */
    public static Animator createFloatAnimator(@NonNull String property, float from, float to,
                                               long duration, Interpolator interpolator) {
        ObjectAnimator animator = baseAnimator(property, duration, interpolator);
        // The two floats become the start and end keyframes of the property that baseAnimator has
        // already named.
        animator.setFloatValues(from, to);
        return animator;
    }

    /**
     * 创建缩放动画
     *
     * @param property     缩放属性
     * @param fromX        开始 X 缩放尺寸
     * @param toX          结束 X 缩放尺寸
     * @param fromY        开始 Y 缩放尺寸
     * @param toY          结束 Y 缩放尺寸
     * @param duration     时长
     * @param interpolator 差值器
     */
    public static Animator createScaleAnimator(@NonNull String property, float fromX,
                                               float toX, float fromY, float toY, long duration, Interpolator interpolator) {
        ObjectAnimator animator = baseAnimator(property, duration, interpolator);
        // X and Y are packed into PointF start and end values; because these are objects, an
        // evaluator must be supplied for the frames in between.
        animator.setObjectValues(new PointF(fromX, fromY), new PointF(toX, toY));
        animator.setEvaluator(new PointFEvaluator());
        return animator;
    }

    /**
     * 创建经纬度动画
     *
     * @param property     动画属性
     * @param from         开始坐标
     * @param to           结束坐标
     * @param duration     时长
     * @param interpolator 差值器
     */
    public static Animator createLatLngAnimator(@NonNull String property, @NonNull LatLng from,
                                                @NonNull LatLng to, long duration, Interpolator interpolator) {
        ObjectAnimator animator = baseAnimator(property, duration, interpolator);
        animator.setObjectValues(from, to);
        animator.setEvaluator(new LatLngEvaluator());
        return animator;
    }

    /**
     * 动画基础属性
     *
     * @param property     动画属性
     * @param duration     时长
     * @param interpolator 差值器
     */
    @NonNull
    public static ObjectAnimator baseAnimator(@NonNull String property, long duration,
                                              Interpolator interpolator) {
        ObjectAnimator animator = new ObjectAnimator();
        // A null interpolator is accepted here, and ValueAnimator then runs linearly.
        animator.setInterpolator(interpolator);
        // A duration of zero or below falls back to DEFAULT_DURATION, so 0 or -5 gives 1500 ms
        // while 300 stays 300 ms.
        animator.setDuration(duration <= 0 ? DEFAULT_DURATION : duration);
        animator.setPropertyName(property);
        return animator;
    }

    /**
     * 将动画类型转为属性动画
     */
    public static Animator createAnimator(Animation animation) {
        // Dispatches on the concrete model type to the matching converter, which casts and reads
        // that type's own fields.
        if (animation instanceof AlphaAnimation) {
            return alphaFromModel(animation);
        } else if (animation instanceof RotateAnimation) {
            return rotateFromModel(animation);
        } else if (animation instanceof ScaleAnimation) {
            return scaleFromModel(animation);
        } else if (animation instanceof TranslateAnimation) {
            return translateFromModel(animation);
        } else if (animation instanceof AnimationSet) {
            return animationSetFromModel(animation);
        }
        // Unknown model types and null input both end here, so callers must handle a null result,
        // as animationSetFromModel does.
        return null;
    }

    @NonNull
    public static Animator scaleFromModel(Animation animation) {
        // The cast relies on the caller having checked the type first; passing any other model
        // throws ClassCastException.
        ScaleAnimation scaleAnimation = (ScaleAnimation) animation;
        // Duration and interpolator come from the base model, so a model duration of 0 still
        // becomes 1500 ms in baseAnimator.
        return scaleAnimatorWith(scaleAnimation.getFromX(), scaleAnimation.getToX(),
                scaleAnimation.getFromY(), scaleAnimation.getToY(), animation.getDuration(),
                animation.getInterpolator());
    }

    @NonNull
    public static Animator translateFromModel(Animation animation) {
        TranslateAnimation tran = (TranslateAnimation) animation;
        return positionAnimator(tran.getLatLngFrom(), tran.getLatLngTo(),
                animation.getDuration(), animation.getInterpolator());
    }

    @NonNull
    public static Animator rotateFromModel(Animation animation) {
        RotateAnimation rotation = (RotateAnimation) animation;
        return rotateAnimator(rotation.getFromAngle(), rotation.getToAngle(),
                animation.getDuration(), animation.getInterpolator());
    }

    @NonNull
    public static Animator alphaFromModel(Animation animation) {
        AlphaAnimation alphaAnimation = (AlphaAnimation) animation;
        return alphaAnimatorWith(alphaAnimation.getFromAlpha(), alphaAnimation.getToAlpha(),
                animation.getDuration(), animation.getInterpolator());
    }

    @NonNull
    public static Animator animationSetFromModel(Animation animation) {
        AnimationSet set = (AnimationSet) animation;
        long duration = set.getDuration(); // 原set 动画时长
        boolean isShare = set.isShareInterpolator(); // 原 setShare
        Interpolator interpolator = set.getInterpolator(); // 原 set 差值器

        // Android pushes an AnimatorSet's own duration down to every child, so each child's model
        // duration is overridden by the set's duration.
        AnimatorSet set1 = new AnimatorSet();
        // 没有时长的情况下，使用默认 DEFAULT_DURATION
        set1.setDuration(duration <= 0 ? DEFAULT_DURATION : duration);
        if (isShare) {
            // When the set shares its interpolator, a missing one falls back to linear, and the
            // AnimatorSet applies it to all children.
            set1.setInterpolator(interpolator == null ? DEFAULT_INTERPOLATOR : interpolator);
        }
        for (Animation animation1 : set.getAnimations()) {
            // 获取每一个属性动画
            Animator animator1 = createAnimator(animation1);
            // Nested sets recurse through createAnimator; unsupported children come back null and
            // are skipped, so they do not fail the whole set.
            if (animator1 == null) {
                continue;
            }
            if (isShare) {
                // The child's own interpolator is cleared because the shared interpolator of the
                // set governs it.
                animator1.setInterpolator(null);
            }
            // Each child is played without any before or after relation, so all children start
            // together when the set starts.
            set1.play(animator1);
        }
        return set1;
    }

}
