// Stand-in for AndEngine AnimatedSprite.IAnimationListener (plain, draws nothing).
package org.andengine.entity.f;

public interface b_2 {
    /** onAnimationStarted(sprite, loopCount). */
    void a(a_2 sprite, int loopCount);

    /** onAnimationFrameChanged(sprite, oldFrame, newFrame). */
    void a(a_2 sprite, int oldFrameIndex, int newFrameIndex);

    /** onAnimationLoopFinished(sprite, remaining, loopCount). */
    void b(a_2 sprite, int loop, int loopCount);

    /** onAnimationFinished. */
    void a(a_2 sprite);
}
