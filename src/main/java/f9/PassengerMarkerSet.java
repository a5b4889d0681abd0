/*
 * Keeps the group of map markers that shows one passenger: the passenger icon, an optional point
 * and shadow marker, a tip marker and three circle markers that share one centre. createMarkers
 * adds them and must run before updateMarkers, which uses the passenger and circle markers without
 * null checks. Each update stores the distance and derives isNear from the shared
 * CIRCLE_MIN_DISTANCE. It then either animates every marker in a straight line to a new position
 * while blending the background circle's scale, or applies the new scale at once. While near, two
 * rings pulse out from the centre in a looping animator set; the end or cancel of a move can
 * restart this pulsing, and resetAnimations and removeAllMarkers tear it down.
 */
package f9;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.graphics.PointF;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import androidx.annotation.NonNull;

import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.Marker;
import com.didi.nav.sdk.R;

import java.util.ArrayList;
import java.util.List;

import app.log.MapRouterLog;
import app.log.MarkerFactory;

public class PassengerMarkerSet {
    public static final String TAG = "PassengerMarkerSet";
    /**
     * Background-circle scale used whenever isNear is set, in place of the distance formula.
     */
    public static final float NEAR_SCALE =  0.1056f;
    /**
     * Rings rest at START_SCALE and each pulse grows them from START_SCALE to MAX_SCALE while they
     * fade out.
     */
    public static final float START_SCALE = 0.8f;
    public static final float MAX_SCALE = 2.515f;
    public static final int MS_PER_SECOND = 1000;
    public static final int BASE_OFFSET = 33;
    public static final int SCALE_DIVISOR = 250;
    /**
     * Evaluated once at class load as (250 - 33) / (1000 - 200) = 0.27125; it uses a literal 200,
     * not the current CIRCLE_MIN_DISTANCE.
     */
    public static final double SCALE_SLOPE = (SCALE_DIVISOR - BASE_OFFSET) / (MS_PER_SECOND * 1.0 - 200 * 1.0);
    /**
     * Static, so one interpolator object serves the ring animators of every instance.
     */
    public static TimeInterpolator INTERPOLATOR = new AccelerateDecelerateInterpolator();
    // 圈圈消失的动画，延迟的时间
    public static int SHINING_DELAY = 1300;
    // 圈圈消失的动画，循环的时间
    public static int ANIM_DURATION = 2800;
    // 距离小于这个值则显示
    public static int CIRCLE_MIN_DISTANCE = 200;

    /**
     * Fixed per instance by the constructor; startMoving multiplies it by MS_PER_SECOND to get the
     * move duration in milliseconds.
     */
    public final int movingDurationSeconds;
    public Marker passengerMarker;
    public Marker shadowMarker;
    public Marker pointMarker;
    public Marker delayedPosTipMarker;

    public Marker bgCircleMarker;
    public Marker animCircleMarker;
    public Marker outerShiningMarker;


    public ValueAnimator movingAnimator;
    public AnimatorSet shiningAnimatorSet;

    public LatLng latLng;
    public double distance;
    /**
     * Current background-circle scale. setScale compares against it, and the move animation
     * overwrites it on each frame, so an interrupted move resumes from the scale already on
     * screen.
     */
    public float scale = 1.0f;
    public TimeInterpolator moveInterpolator = new LinearInterpolator();
    /**
     * Wall-clock milliseconds of the last createMarkers or updateMarkers call; zero after
     * removeAllMarkers.
     */
    public long lastUpdateTime = 0;

    public String markerSetId;
    public boolean isPending;
    public int pendingCount;
    public List<Animator> animators;
    public final float startValue = 0;
    public final float endValue = 1f;
    public boolean isNear;

    public PassengerMarkerSet(String id, int movingAnimDuration, int circleMinDis) {
        this.markerSetId = id;
        // 移动动画时长（秒），比传入值短一些
        if (movingAnimDuration > 2) {
            this.movingDurationSeconds = movingAnimDuration - 1;
        } else if (movingAnimDuration > 1) {
            this.movingDurationSeconds = 1;
        } else {
            this.movingDurationSeconds = movingAnimDuration;
        }
        // CIRCLE_MIN_DISTANCE is static, so this overwrites the threshold for every existing set;
        // the most recently constructed set decides it.
        CIRCLE_MIN_DISTANCE = circleMinDis;

        MapRouterLog.i(TAG, "create PassengerMarkerSet,id:" + id + ", MOVING_ANIM_DURATION:" + this.movingDurationSeconds + ", CIRCLE_MIN_DIS:" + CIRCLE_MIN_DISTANCE);
    }

    /**
     * Static forwarders let the anonymous move listener call back into the enclosing instance.
     */
    public static LatLng interpolatePositionOf(PassengerMarkerSet set, LatLng start, LatLng end, float fraction) {
        return set.interpolatePosition(start, end, fraction);
    }

    public static void startShiningOf(PassengerMarkerSet set) {
        set.startShining();
    }

    public static boolean isNearOf(PassengerMarkerSet set) {
        return set.isNear;
    }

    /**
     * 开始画所有 Markers
     */
    public void createMarkers(@NonNull MarkerFactory factory, int passengerIcon, int pointMarkerBgIcon,
                       int zIndex, @NonNull LatLng latLng, double distance) {
        MapRouterLog.i(TAG, "createMarkers#id#" + markerSetId + ", latLng:" + latLng);
        this.lastUpdateTime = System.currentTimeMillis();
        this.distance = distance;
        this.latLng = latLng;
        // isNear must be set before calculateScale runs, because that method reads the field
        // rather than its distance argument.
        this.isNear = distance <= CIRCLE_MIN_DISTANCE;


        // The passenger icon sits at zIndex and every other marker one level below it; all are
        // anchored at their centre so they share one point.
        int passengerZindex = zIndex;
        passengerMarker = factory.addMarker(passengerIcon, latLng, 0f, 0.5f, 0.5f,
                passengerZindex);
        int bgZIndex = passengerZindex - 1;
        pointMarker = factory.addMarker(pointMarkerBgIcon, latLng, 0f, 0.5f, 0.5f, bgZIndex);
        bgCircleMarker = factory.addMarker(R.drawable.maprouter_passenger_bg_circle,
                latLng, 0f, 0.5f, 0.5f, bgZIndex);

        int circle = R.drawable.maprouter_passenger_anim_circle;
        animCircleMarker = factory.addMarker(circle, latLng, 0f, 0.5f, 0.5f,
                bgZIndex);
        // Both rings start at the resting ring scale, matching what resetAnimations restores.
        animCircleMarker.setScale(new PointF(START_SCALE, START_SCALE));

        outerShiningMarker = factory.addMarker(circle, latLng, 0f, 0.5f, 0.5f,
                bgZIndex);
        outerShiningMarker.setScale(new PointF(START_SCALE, START_SCALE));

        // Because scale starts at 1.0, a computed scale of exactly 1.0 leaves the background
        // circle at its default size without any call to its setScale.
        float scale = calculateScale(distance);
        setScale(scale);

        // Rings pulse only while near; a far set keeps them still until an update brings it within
        // range.
        if (isNear) {
            startShining();
        }
    }
    /**
     * Returns NEAR_SCALE when isNear, 1.0 at 1000 or more, and otherwise a linear value rounded to
     * three decimals. Example with CIRCLE_MIN_DISTANCE 200 and distance 600: 0.27125 * 400 + 33 =
     * 141.5, divided by 250 gives 0.566, times 1000 rounds to 566, so the result is 0.566.
     */
    public final float calculateScale(double distance) {
        float scale = 1.0f;
        if (isNear) {
            scale = NEAR_SCALE;
        } else if (distance < 1000.0) {
            double result = SCALE_SLOPE * (distance - CIRCLE_MIN_DISTANCE) + BASE_OFFSET;
            scale = Math.round((float) (result / SCALE_DIVISOR * 1.0) * MS_PER_SECOND) / (MS_PER_SECOND * 1.0f);
        }
        return scale;

    }
    public final void startShining() {
        // Calling this again while the rings pulse does nothing, so repeated near updates don't
        // restart them mid-cycle.
        if (shiningAnimatorSet != null && shiningAnimatorSet.isRunning()) {
            return;
        }
        // Clears any previous set and its listeners first, so two sets never drive the same rings.
        resetAnimations();
        MapRouterLog.i(TAG, "startShiningAnim");
        animators = new ArrayList<>();

        animators.add(createAlphaAnimator(0, animCircleMarker));
        animators.add(createScaleAnimator(0, animCircleMarker));

        // The outer ring starts SHINING_DELAY (1300 ms) into the 2800 ms cycle. A ValueAnimator
        // applies its start delay only before the first run, so the two rings stay that far apart
        // on every repeat.
        animators.add(createAlphaAnimator(SHINING_DELAY, outerShiningMarker));
        animators.add(createScaleAnimator(SHINING_DELAY, outerShiningMarker));
        shiningAnimatorSet = new AnimatorSet();
        // The child animators repeat without end, so the set keeps running until resetAnimations
        // cancels it.
        shiningAnimatorSet.playTogether(animators);
        shiningAnimatorSet.start();
    }

    /**
     * Listeners are removed before cancel, so cancelling notifies none of them; afterwards both
     * rings return to START_SCALE.
     */
    public final void resetAnimations() {

        if (this.animators != null) {
            for (Animator animator : animators) {
                animator.removeAllListeners();
                if (animator instanceof ValueAnimator) {
                    ((ValueAnimator)animator).removeAllUpdateListeners();
                }
            }
            animators.clear();
            animators = null;
        }
        if (shiningAnimatorSet != null) {
            MapRouterLog.i(TAG, "do stopShiningAnim");
            shiningAnimatorSet.removeAllListeners();
            shiningAnimatorSet.cancel();
            shiningAnimatorSet = null;
        }
        if (animCircleMarker != null) {
            animCircleMarker.setScale(new PointF(START_SCALE , START_SCALE));
        }

        if (outerShiningMarker != null) {
            outerShiningMarker.setScale(new PointF(START_SCALE , START_SCALE));
        }
    }

    /**
     * Fades the marker from fully opaque to transparent over ANIM_DURATION and repeats without
     * end; the delay applies once, before the first run.
     */
    public final ValueAnimator createAlphaAnimator(int delay, final Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(1, 0);
        animator.setDuration(ANIM_DURATION);
        animator.setStartDelay(delay);
        animator.setInterpolator(this.INTERPOLATOR);
        animator.addUpdateListener(new MarkerUpdateListener(marker) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Reads the marker through the listener and skips the frame when it is null.
                Marker marker = getMarker();

                if (null != marker) {
                    float alpha = (float) animation.getAnimatedValue();

                    marker.setAlpha(alpha);
                }
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
    /**
     * Grows the marker evenly from START_SCALE to MAX_SCALE with the same duration, delay and
     * interpolator as the alpha animator, so fading and growth stay in step.
     */
    public final ValueAnimator createScaleAnimator(int delay, final Marker marker) {
        ValueAnimator animator = ValueAnimator.ofFloat(START_SCALE, MAX_SCALE);
        animator.setDuration(ANIM_DURATION);
        animator.setStartDelay(delay);
        animator.setInterpolator(this.INTERPOLATOR);
        animator.addUpdateListener(new MarkerUpdateListener(marker) {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Marker marker = getMarker();

                if (null != marker) {
                    float value = (float) animation.getAnimatedValue();

                    marker.setScale(new PointF(value, value));
                }
            }
        });
        animator.setRepeatCount(ValueAnimator.INFINITE);
        return animator;
    }
    public void setPointAlpha(float alpha) {
        // Negative alpha values are ignored; no upper bound is checked.
        if (pointMarker != null && alpha >= 0) {
            pointMarker.setAlpha(alpha);

        }
    }

    public void setPointMarkerVisible(boolean visible) {
        if(pointMarker != null) {
            // setVisible is called only when the visibility actually changes.
            if(visible && !pointMarker.isVisible()) {
                pointMarker.setVisible(true);
            }
            if(!visible && pointMarker.isVisible()) {
                pointMarker.setVisible(false);
            }
        }
    }
    public final void removePointMarker() {
        if (pointMarker != null) {
            pointMarker.remove();
            pointMarker = null;
        }
    }

    public void removeAllMarkers() {
        MapRouterLog.i(TAG, "removeAllMarkers-id:" + markerSetId);
        // Moves and pulses are stopped before any marker is removed, so no attached listener
        // updates a marker after its removal.
        resetLastUpdateTime();
        stopMoving();
        resetAnimations();

        if(passengerMarker != null) {
            passengerMarker.remove();
            passengerMarker = null;
        }
        if(shadowMarker != null) {
            shadowMarker.remove();
            shadowMarker = null;
        }

        removePointMarker();

        removeDelayedPosTipMarker();

        if(bgCircleMarker != null) {
            bgCircleMarker.remove();
            bgCircleMarker = null;
        }

        if (animCircleMarker != null) {
            animCircleMarker.remove();
            animCircleMarker = null;
        }

        if (outerShiningMarker != null) {
            outerShiningMarker.remove();
            outerShiningMarker = null;
        }
    }

    /**
     * 更新位置，和各个marker的可见性
     */
    public void updateMarkers(int zIndex, @NonNull LatLng latLng, double distance) {
        // createMarkers must run first, because the passenger marker and the three circle markers
        // are used without null checks; the shadow and point markers are optional.
        this.lastUpdateTime = System.currentTimeMillis();
        this.distance = distance;
        this.isNear = distance <= CIRCLE_MIN_DISTANCE;

        passengerMarker.setZIndex(zIndex);
        if (shadowMarker != null) {
            shadowMarker.setZIndex(zIndex);
        }
        if (pointMarker != null) {
            pointMarker.setZIndex(zIndex - 1);
        }
        // Shows the circles again if hideMarkers hid them.
        if (!bgCircleMarker.isVisible()) {
            bgCircleMarker.setVisible(true);
        }
        if (!animCircleMarker.isVisible()) {
            animCircleMarker.setVisible(true);
        }
        if (!outerShiningMarker.isVisible()) {
            outerShiningMarker.setVisible(true);
        }
        bgCircleMarker.setZIndex(zIndex - 1);
        animCircleMarker.setZIndex(zIndex - 1);
        outerShiningMarker.setZIndex(zIndex - 1);

        // LatLng.equals chooses the path: a new position starts an animation, and an unchanged one
        // applies scale and pulse state at once.
        if (!latLng.equals(this.latLng)) {
            MapRouterLog.i(TAG, "updateMarkers#id#" + markerSetId + ", 和之前的不一样则更新 latLng:" + latLng);
            this.latLng = latLng;
            // A far set stops pulsing before it moves. A near set keeps pulsing, and the move
            // listener starts pulsing on end or cancel while the set is still near.
            if (!isNear) {
                resetAnimations();
            }
            // Passing the current scale field lets the background circle blend from its on-screen
            // size to the new target.
            startMoving(latLng, scale, calculateScale(distance));
        } else {
            MapRouterLog.i(TAG, "updateMarkers#id#" + markerSetId + ", 和之前的一样则不更新 latLng:" + latLng);
            setScale(calculateScale(distance));
            if (isNear) {
                startShining();
            } else {
                resetAnimations();
            }
        }

    }

    public final void stopMoving() {
        if (movingAnimator != null) {
            MapRouterLog.i(TAG, "do stopMovinggAnim");
            // cancel runs while listeners are still attached, so they are still notified of the
            // cancel.
            movingAnimator.cancel();
            movingAnimator.removeAllUpdateListeners();
            movingAnimator.removeAllListeners();
            movingAnimator = null;
        }
    }

    /**
     * Skips the marker call when the value is unchanged; when the background circle is absent, the
     * field is not updated either.
     */
    public final void setScale(float value) {
        if (null != bgCircleMarker) {
            if (value != scale) {
                scale = value;
                bgCircleMarker.setScale(new PointF(scale, scale));
            }
        }
    }

    public LatLng getLatLng() {
        return latLng;
    }

    /**
     * Any running move is cancelled first, and the start point is the passenger marker's current
     * position, so a new target continues from wherever the previous move stopped.
     */
    public final void startMoving(final LatLng toLatLng, final float fromScale, final float toScale) {
        stopMoving();

        MapRouterLog.i(TAG, "startMovingAnim, to:" + toLatLng + ", fs:" + fromScale + ", ts:" +toScale);
        final LatLng fromLatLng = passengerMarker.getPosition();
        movingAnimator = ValueAnimator.ofFloat(0f, 1.0f);
        // Example: movingDurationSeconds 4 gives a 4000 ms move.
        movingAnimator.setDuration(movingDurationSeconds * MS_PER_SECOND);
        movingAnimator.setInterpolator(moveInterpolator);

        MoveAnimationListener moveListener = new MoveAnimationListener() {
            @Override
            public void onAnimationEnd() {
                if (isNearOf(PassengerMarkerSet.this)) {
                    PassengerMarkerSet.startShiningOf(PassengerMarkerSet.this);
                }
            }

            @Override
            public void onAnimationCancel() {
                if (isNearOf(PassengerMarkerSet.this)) {
                    PassengerMarkerSet.startShiningOf(PassengerMarkerSet.this);
                }
            }
            @Override
            public void onAnimationUpdate(ValueAnimator animator) {
                float fraction = (float) animator.getAnimatedValue();
                // Clamps the animated value to 0..1 before it is used for position and scale.
                if (fraction < 0) {
                    fraction = 0;
                }
                if (fraction > 1) {
                    fraction = 1;
                }
                // Skips the frame once any required marker is null, such as after
                // removeAllMarkers.
                if (null == passengerMarker || null == bgCircleMarker || null == animCircleMarker || null == outerShiningMarker) {
                    return;
                }
                LatLng latLng = interpolatePositionOf(PassengerMarkerSet.this, fromLatLng, toLatLng, fraction);
                passengerMarker.setPosition(latLng);
                if (shadowMarker != null) {
                    shadowMarker.setPosition(latLng);
                }
                if (pointMarker != null) {
                    pointMarker.setPosition(latLng);
                }
                bgCircleMarker.setPosition(latLng);
                animCircleMarker.setPosition(latLng);
                outerShiningMarker.setPosition(latLng);

                // Linear scale blend: fromScale 1.0 to toScale 0.566 at fraction 0.5 gives 0.783.
                float s = fromScale + ((toScale - fromScale) * fraction);
                scale = s;
                bgCircleMarker.setScale(new PointF(scale, scale));
            }

        };
        movingAnimator.addUpdateListener(moveListener);
        movingAnimator.addListener(moveListener);

        movingAnimator.start();
    }

    /**
     * Blends latitude and longitude separately as plain numbers; start (10, 20) to end (20, 40) at
     * fraction 0.25 gives (12.5, 25).
     */
    public final LatLng interpolatePosition(@NonNull LatLng start,
                                       @NonNull LatLng end, float fraction) {
        LatLng position = new LatLng(0, 0);
        position.latitude = start.latitude
                + ((end.latitude - start.latitude) * fraction);
        position.longitude = start.longitude
                + ((end.longitude - start.longitude) * fraction);
        return position;
    }

    /**
     * 在显示乘客当前地点延迟提示框
     */
    public void createDelayedPosTipMarker(@NonNull MarkerFactory factory, int zIndex, @NonNull LatLng latLng) {
        MapRouterLog.i(TAG, "createDelayedPosTipMarker " +
                " id:" + markerSetId + ", delayedPosTipMarker:" + (delayedPosTipMarker != null) + ", latLng:" + latLng);
        // An existing tip marker is moved and re-layered, so a second one is never added.
        if (null != delayedPosTipMarker) {
            delayedPosTipMarker.setPosition(latLng);
            delayedPosTipMarker.setZIndex(zIndex);
        } else {
            delayedPosTipMarker = factory.addMarker(R.drawable.maprouter_psger_loc_delayed, latLng, 0f,
                    0.5f, -1.1f, zIndex);
        }
    }

    public void removeDelayedPosTipMarker() {
        MapRouterLog.i(TAG, "removeDelayedPosTipMarker id:" + markerSetId);
        if (delayedPosTipMarker != null) {
            delayedPosTipMarker.remove();
            delayedPosTipMarker = null;
        }
    }

    /**
     * Hides only the three circle markers and stops their pulse; the passenger, point, shadow and
     * tip markers stay as they are, and updateMarkers shows the circles again.
     */
    public void hideMarkers() {
        resetAnimations();

        if(bgCircleMarker != null)
            bgCircleMarker.setVisible(false);
        if (animCircleMarker != null)
            animCircleMarker.setVisible(false);
        if (outerShiningMarker != null)
            outerShiningMarker.setVisible(false);
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    /**
     * Zero marks the set as not updated; removeAllMarkers calls this.
     */
    public void resetLastUpdateTime() {
        this.lastUpdateTime = 0;
    }
}
