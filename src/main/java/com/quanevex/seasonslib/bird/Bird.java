/*
 * Builds a bird head from seven pieces made from the BirdHeadTextures, all passed to one root, and
 * changes the eye and beak textures and eye frames by mood. Mood and growth level come from the
 * injected BirdNeeds: setHappy and setMood go through applyMood, and updateStage maps the level to
 * resetPose or applyStage. In compact mode the constructor runs updateStage and then mirror, each
 * applied mood change starts a pulse on root, and updateStage ends by centring root on
 * ScreenLayout's size. startRandomAnimation passes a timer handler to head that calls playShake,
 * onAnimationEnd or playIdle. The animating flag, set and cleared by happyModifier's callbacks,
 * holds mood changes back during the happy delay.
 */
package com.quanevex.seasonslib.bird;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.bird.activity.ScreenLayout;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;

import java.util.Random;

import javax.inject.Inject;

import org.andengine.entity.a.o;
import org.andengine.entity.a.p;
import org.andengine.opengl.texture.b.c;
import org.andengine.util.modifier.IModifier;

/**
 * Bird entity assembled from sprites that use the textures of the provided {@link BirdHeadTextures}
 */
public class Bird {
    /**
     * Used only to jitter the random-animation timer's interval.
     */
    Random random = new Random();
    /**
     * Set once in the constructor; turns on stage-based root scaling, the mood pulse, centring and
     * mirroring.
     */
    private boolean compact;
    private BirdHeadTextures textures;
    /**
     * The mood and level are read from needs; BirdUtils.setNeeds can replace the injected instance.
     */
    @Inject BirdNeeds needs;
    private org.andengine.entity.f.h head, crest, crestSmall, beak, dew;
    private org.andengine.entity.f.a_2 eye, farEye;
    org.andengine.entity.c.a_2 root;
    private Mood mood;
    /**
     * Root scale for the current stage: 1 outside compact mode after resetPose, and .83, .96 or
     * 1.02 in compact mode; the pulse steps are built from it and pulseListener restores it.
     */
    float scale;
    /**
     * Multiplier for every layout constant, together with ScreenMetrics.density.
     */
    private float size;

    public Bird(BirdHeadTextures textures, org.andengine.opengl.a.f pVertexBufferObjectManager) {
        this(textures, pVertexBufferObjectManager, false, 1f);
    }

    public Bird(BirdHeadTextures textures, org.andengine.opengl.a.f pVertexBufferObjectManager, boolean compact, float birdSize) {
        // Injection must come first: in compact mode updateStage reads needs.getLevel() further
        // down.
        App.getAppComponent().inject(this);
        size = birdSize;
        this.compact = compact;
        this.textures = textures;
        // Each offset is a constant times birdSize times density; with birdSize 1 and density 2
        // the head x is round(8) = 8, and its y is always 0 because of the 0f factor.
        head = new org.andengine.entity.f.h(Math.round(4f * birdSize * ScreenMetrics.density), birdSize * 0f * ScreenMetrics.density,
                textures.getHead(), pVertexBufferObjectManager) {
            @Override
            protected void a_(org.andengine.opengl.util.b_2 pGLState, org.andengine.engine.a.a_2 pRenderState) {
                super.a_(pGLState, pRenderState);
                pGLState.d();
            }
        };
        crest = new org.andengine.entity.f.h(5.2f * birdSize * ScreenMetrics.density, -6.8f * birdSize * ScreenMetrics.density, textures.getCrest(), pVertexBufferObjectManager);
        crestSmall = new org.andengine.entity.f.h(10f * birdSize * ScreenMetrics.density, -2.7f * birdSize * ScreenMetrics.density, textures.getCrestSmall(), pVertexBufferObjectManager);
        beak = new org.andengine.entity.f.h(Math.round(0.59f * birdSize * ScreenMetrics.density), Math.round(14.363f * birdSize * ScreenMetrics.density), textures.getBeak(), pVertexBufferObjectManager);
        eye = new org.andengine.entity.f.a_2(Math.round(20f * birdSize * ScreenMetrics.density), Math.round(5f * birdSize * ScreenMetrics.density), textures.getEye(), pVertexBufferObjectManager);
        farEye = new org.andengine.entity.f.a_2(Math.round(2.4f * birdSize * ScreenMetrics.density), Math.round(5f * birdSize * ScreenMetrics.density), textures.getEyeFar(), pVertexBufferObjectManager);
        dew = new org.andengine.entity.f.h(Math.round(28f * birdSize * ScreenMetrics.density), Math.round(25f * birdSize * ScreenMetrics.density), textures.getDew(), pVertexBufferObjectManager);

        root = new org.andengine.entity.c.a_2(0f, 0f, 0f, 0f, pVertexBufferObjectManager);
        root.b(farEye);
        root.b(head);
        root.b(crest);
        root.b(crestSmall);
        root.b(beak);
        root.b(eye);
        root.b(dew);
        AppUtils.setEntityVisible(dew, false);
        AppUtils.setEntityVisible(crest, false);
        AppUtils.setEntityVisible(crestSmall, false);
        // Same values that applyStage later gives crest at stage 2.
        crestSmall.a(.17f, .4f, .86f);

        // Frame 2 is the NORMAL frame used by applyMood; mood is still null here, so a first
        // setMood(NORMAL) still passes the unchanged-mood check and sets the textures.
        eye.d(2);
        farEye.d(2);

        // updateStage must run first, because mirror reads the head's extent as updateStage left
        // it; centring happens inside updateStage, before mirroring.
        if (compact) {
            updateStage();
            mirror();
        }
    }

    /**
     * Passing animated = true is what starts or restarts the happy delay; setMood(HAPPY) changes
     * the look without it.
     */
    public void setHappy() {
        applyMood(Mood.HAPPY, true);
    }

    public void setMood(Mood newMood) {
        applyMood(newMood, false);
    }

    /**
     * True between happyModifier's start and end callbacks; while set, applyMood ignores every new
     * mood.
     */
    boolean animating;
    /**
     * The start callback (b) sets animating. The end callback (a) clears it and re-applies needs'
     * current mood, so the mood at the end of the delay is the one that takes effect.
     */
    private org.andengine.entity.a.b_2 happyModifier = new org.andengine.entity.a.b_2(3f, new org.andengine.entity.a.i() {
        @Override
        public void b(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
            animating = true;
        }

        @Override
        public void a(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
            animating = false;
            // If needs still reports HAPPY and mood is already HAPPY, the equality check returns
            // early and no new delay starts, because setMood passes animated = false.
            setMood(needs.getMood());
        }
    });

    /**
     * Applies the given mood to the bird's eyes and beak. If animated is true, further mood changes are held back
     * while the happy delay runs.
     * @param animated whether to start the happy delay
     */
    private void applyMood(Mood newMood, boolean animated) {
        // apply mood only if not animating and if it changed
        if (animating) {
            // A setHappy call during the delay runs the same root.b, c, root.a sequence as the
            // HAPPY case, so the 3f delay counts again from its start.
            if (animated) {
                // restart the happy delay
                root.b(happyModifier);
                happyModifier.c();
                root.a(happyModifier);
            }
            return;
        }

        // For example, setHappy while already HAPPY and not animating returns here and starts no
        // delay.
        if (mood == newMood)
            return;
        mood = newMood;
        // Hidden on every applied change; only the SORROW case shows it again.
        AppUtils.setEntityVisible(dew, false);

        c eyeTexture = null, eyeFarTexture = null;
        org.andengine.opengl.texture.b.b_2 beakTexture = null;
        // Frames set per mood: NORMAL 2 and 2, HAPPY 4 and 4, SORROW 4 for eye and 2 for farEye.
        switch (newMood) {
            case NORMAL: {
                eyeTexture = textures.getEye();
                eyeFarTexture = textures.getEyeFar();
                beakTexture = textures.getBeak();
                eye.d(2);
                farEye.d(2);
                break;
            }
            case HAPPY: {
                eyeTexture = textures.getEyeFun();
                eyeFarTexture = textures.getEyeFarFun();
                beakTexture = textures.getBeakFun();
                eye.d(4);
                farEye.d(4);
                if (animated) {
                    root.b(happyModifier);
                    happyModifier.c();
                    root.a(happyModifier);
                }
                break;
            }
            case SORROW: {
                eyeTexture = textures.getEyeSorrow();
                eyeFarTexture = textures.getEyeFarSorrow();
                beakTexture = textures.getBeakSorrow();
                eye.d(4);
                farEye.d(2);
                AppUtils.setEntityVisible(dew, true);
                break;
            }
        }

        eye.b(eyeTexture);
        farEye.b(eyeFarTexture);
        beak.b(beakTexture);

        // In compact mode the pulse runs after every applied mood change, its steps built from
        // the scale of the current stage.
        if (compact) {
            root.b(pulseModifier);
            // A new pulse is built on each change from the current scale; with scale 1.02 the
            // three o steps get (.1, 1.02, 0), (.2, 0, 1.32) and (.1, 1.32, 1).
            pulseModifier = new p(pulseListener, new o(.1f, scale, 0), new o(.2f, 0f, scale + .3f), new o(.1f, scale + .3f, 1f));
            root.a(pulseModifier);
        }
    }

    public void updateStage() {
        // Levels 0 and 1 give resetPose(1) and resetPose(2); levels 2 to 4 give applyStage(1) to
        // applyStage(3). Any other level leaves the pose as it is, but compact mode still centres.
        switch (needs.getLevel()) {
            case 0: {
                resetPose(1);
                break;
            }
            case 1: {
                resetPose(2);
                break;
            }
            case 2: {
                applyStage(1);
                break;
            }
            case 3: {
                applyStage(2);
                break;
            }
            case 4: {
                applyStage(3);
                break;
            }
            default:
                break;
        }

        if (compact)
            centerOnScreen();
    }

    /**
     * Center the bird on the screen
     */
    private void centerOnScreen() {
        float screenHeight = ScreenLayout.height;
        float screenWidth = ScreenLayout.width;
        // get the width/height of the displayed bird
        float width = getHeadWidth() * root.x();
        float height = (getHeadHeight()) * root.x();
        root.a_((screenWidth - width) / 2, (screenHeight - height) / 2);
    }

    /**
     * Mirror the complete organism by changing each piece's position
     */
    private void mirror() {
        float width = getHeadWidth();
        // Only children of type h are changed: each gets f(!d()), and its first coordinate becomes
        // the head's extent minus its own u() and i(). With an extent of 60, u() of 10 and i() of
        // 20, that is 30.
        for (int i = 0; i < root.A(); i++) {
            org.andengine.entity.b_2 entity = root.c(i);
            if (entity instanceof org.andengine.entity.f.h) {
                org.andengine.entity.f.h sprite = (org.andengine.entity.f.h) entity;
                sprite.f(!sprite.d());
                sprite.a_(width - sprite.u() - sprite.i(), sprite.v());
            }
        }
    }

    public org.andengine.entity.f.h getBeak() {
        return beak;
    }

    public org.andengine.entity.f.a_2 getEye() {
        return eye;
    }

    public org.andengine.entity.e.c getRoot() {
        return root;
    }

    /**
     * Reset the bird's pieces to their initial layout for the given stage
     */
    public void resetPose(int stage) {
        // Non-compact always keeps 1; compact uses .83 for stage 1 and .96 for stage 2.
        float newScale = 1f;
        if (compact) {
            newScale = .83f;
            if (stage == 2)
                newScale = .96f;
        }

        // Each child gets d(0f, 0f) before root.F() and the new scale, in the same order as
        // applyStage.
        for (int i = 0; i < root.A(); i++) {
            root.c(i).d(0f, 0f);
        }

        root.F();
        scale = newScale;
        root.h(scale);
        AppUtils.setEntityVisible(crest, false);
    }

    /**
     * Moves beak, eyes and head to their stage offsets with the scales .95, .91 and 1.05. Outside
     * compact mode, scale keeps its earlier value.
     */
    public void applyStage(int stage) {
        root.F();
        for (int i = 0; i < root.A(); i++) {
            root.c(i).d(0f, 0f);
        }

        // Beak
        beak.h(.95f);
        beak.a_(size * .99f * ScreenMetrics.density, size * 14.68f * ScreenMetrics.density);

        // Eye
        eye.h(.91f);
        eye.a_(size * 20.7f * ScreenMetrics.density, size * 5.9f * ScreenMetrics.density);

        // Far Eye
        farEye.h(.91f);
        farEye.a_(size * 2.06f * ScreenMetrics.density, size * 6.15f * ScreenMetrics.density);

        // Head
        head.h(1.05f);
        head.a_(size * 2f * ScreenMetrics.density, size * 1f * ScreenMetrics.density);

        // crest
        if (stage > 1) {
            AppUtils.setEntityVisible(crest, true);
            AppUtils.setEntityVisible(crestSmall, false);
            if (stage == 2) {
                crest.a(.17f, .4f, .86f);
            } else if (stage == 3) {
                crest.a(.71f, .29f, .72f);
            }
        } else {
            AppUtils.setEntityVisible(crestSmall, true);
            AppUtils.setEntityVisible(crest, false);
        }

        if (compact) {
            scale = 1.02f;
            root.h(scale);
        }
    }

    /**
     * Get the current head width
     */
    private float getHeadWidth() {
        // The head's u() plus i(), used by mirror and centerOnScreen as the bird's horizontal
        // extent.
        return head.u() + head.i();
    }

    private float getHeadHeight() {
        return head.k();
    }

    protected void playShake() {
        // Returns while eye.b() is true, so a second shake or idle never starts on top of one that
        // is running.
        if (eye.b())
            return;
        if (mood == Mood.SORROW) {
            // Each sequence ends through createFrameListener on a set frame: SORROW leaves farEye
            // on 2 and eye on 3, HAPPY leaves both on 4, and the other case leaves both on 2.
            farEye.a(new long[] { 70, 70, 70, 70, 10 }, new int[] { 2, 1, 0, 1, 2 }, 0, createFrameListener(2));
            eye.a(new long[] { 70, 70, 70, 70, 10 }, new int[] { 3, 2, 1, 2, 3 }, 0, createFrameListener(3));
        } else if (mood == Mood.HAPPY) {
            eye.a(new long[] { 70, 70, 70, 70, 70 }, new int[] { 3, 2, 1, 2, 3 }, 0, createFrameListener(4));
            farEye.a(new long[] { 70, 70, 70, 70, 70 }, new int[] { 3, 2, 1, 2, 3 }, 0, createFrameListener(4));
        } else {
            eye.a(new long[] { 90, 90, 90, 10 }, new int[] { 1, 0, 1, 2 }, 0, createFrameListener(2));
            farEye.a(new long[] { 90, 90, 90, 10 }, new int[] { 1, 0, 1, 2 }, 0, createFrameListener(2));
        }
    }

    protected void playIdle() {
        // Plays only in the NORMAL mood: frame 4 for 900, then 2 for 10, ending on frame 2.
        if (eye.b() || mood != Mood.NORMAL)
            return;
        eye.a(new long[] { 900, 10 }, new int[] { 4, 2 }, 0, createFrameListener(2));
    }

    /**
     * Only the one-argument a callback acts, setting the given frame; the other three callbacks
     * are empty.
     */
    private org.andengine.entity.f.b_2 createFrameListener(final int frame) {
        return new org.andengine.entity.f.b_2() {

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite) {
                pAnimatedSprite.d(frame);
            }

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite, int pRemainingLoopCount) {

            }

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite, int pInitialLoopCount, int pLoop) {

            }

            @Override
            public void b(org.andengine.entity.f.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }
        };
    }

    public void startRandomAnimation() {
        org.andengine.engine.b.c.b_2 timer = new org.andengine.engine.b.c.b_2(1f, new org.andengine.engine.b.c.a_2() {
            int ticks = 0;

            @Override
            public void a(org.andengine.engine.b.c.b_2 pTimerHandler) {
                ticks++;
                // The next interval is (100 + nextInt(40) - 20) / 100, which ranges from 0.8 to
                // 1.19; the first interval is 1f.
                pTimerHandler.b((100 + (random.nextInt(40)) - 20) * 1f / 100f);
                pTimerHandler.h_();
                // The checks run in order, so multiples of 3 always shake (12 never reaches the 4
                // check), other multiples of 4 call onAnimationEnd (4, 8, 16, 28), and only the
                // remaining multiples of 7 play idle (7, 14, 35).
                if ((ticks) % 3 == 0) {
                    playShake();
                } else if ((ticks) % 4 == 0) {
                    onAnimationEnd();
                } else if (ticks % 7 == 0) {
                    playIdle();
                }
            }
        });
        head.a(timer);
    }

    /**
     * Protected and empty here; it runs on ticks that are multiples of 4 but not of 3.
     */
    protected void onAnimationEnd() {

    }

    // ======================================
    // ======================================
    // ======================================
    // ======================================
    // ======================================
    // Pulsing
    // ======================================
    // ======================================
    // ======================================

    private p pulseModifier;
    /**
     * Callback a sets root back to the stage scale with root.h(scale); callback b does nothing.
     */
    private org.andengine.entity.a.i pulseListener = new org.andengine.entity.a.i() {
        @Override
        public void a(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
            root.h(scale);
        }

        @Override
        public void b(IModifier<org.andengine.entity.b_2> pModifier, org.andengine.entity.b_2 pItem) {
        }
    };
}
