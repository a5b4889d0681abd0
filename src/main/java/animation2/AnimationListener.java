/*
 * Callback pair announcing when an animation begins and when it finishes.
 */
package animation2;

public interface AnimationListener {

    void onAnimationStart();

    void onAnimationEnd();

}
