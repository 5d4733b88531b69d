/*
 * Assembles a bird from separately built parts under one root, poses it by needs.getLevel(), and
 * keeps it active with a handler task that posts itself every 1000 ms. Each unpaused tick bumps a
 * counter and picks a flight, a turn or a head animation by which modulus the count meets first. A
 * flight picks a point away from lastPoint, plays wing frames 0,1,2, then moves the root in
 * alternating hop steps; the moving flag refuses overlapping flights until the slide listener
 * clears it. A paused scene waits for moving to be false and then reruns start() through engine.a.
 * showNeed fills the cloud with the greeting icon or one need icon.
 */
package com.quanevex.seasonslib.bird;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.os.Handler;

import com.quanevex.seasonslib.App;
import com.quanevex.seasonslib.SeasonsPreferences;
import com.quanevex.seasonslib.bird.activity.MainActivity;
import com.quanevex.seasonslib.util.AppUtils;
import com.quanevex.seasonslib.wallpapers.dimens.ScreenMetrics;
import com.quanevex.seasonslib.wallpapers.season.Season;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

import org.andengine.engine.Engine;
import org.andengine.entity.a.i;
import org.andengine.entity.a.j;
import org.andengine.entity.a.k;
import org.andengine.entity.a.n;
import org.andengine.entity.a.o;
import org.andengine.entity.a.p;
import org.andengine.entity.e.c;
import org.andengine.entity.f.h;
import org.andengine.util.modifier.IModifier;

public class BirdScene {
    /**
     * Levels 0 and 1 in start() map to these two stages; levels 2 to 4 go to applyVariant instead.
     */
    private static final int STAGE_BODY = 1;
    private static final int STAGE_BODY_AND_HEAD = 2;
    /**
     * These statics are computed once, when the class loads, from ScreenMetrics.scale at that
     * moment; a later change of scale does not reach them.
     */
    static float hopHeight = 15 * ScreenMetrics.scale;
    static float stepDuration = 0.27f;
    private static float stepLength = 30 * ScreenMetrics.scale;
    static long moveDuration = 90;
    /**
     * Set by pause() and only cleared by tickTask, which waits until no flight is running before
     * reposing the bird.
     */
    boolean paused;
    private j breathModifier;
    private j slideModifier;
    /**
     * Root position during a flight: flyPath sets both to the start point and the shift listener's
     * typed b reads them back from the root after each step.
     */
    float birdY;
    float birdX;
    @Inject
    protected BirdNeeds needs;
    @Inject
    protected SeasonsPreferences preferences;
    private h body;
    h tail;
    org.andengine.entity.f.a_2 wing;
    private h leftFoot;
    private h rightFoot;
    /**
     * Kept in the path generator's units, not root units; toLocal converts it before the root is
     * moved.
     */
    private PointF lastPoint;
    /**
     * True from fly() until the slide listener clears it or stop() runs; fly(), wander() and the
     * pause check in tickTask all read it.
     */
    boolean moving;
    h cloud;
    org.andengine.entity.f.a_2 farWing;
    private org.andengine.entity.c.a_2 root;
    /**
     * Rest scale of body, written by applyStage and applyVariant; stopBreathing and setFacing put
     * body back to this value.
     */
    private float bodyScale;
    Bird birdHead;
    h hiIcon;
    Random random = new Random();
    /**
     * setFacing compares against this and returns early when asked for the direction it already
     * holds; flip() toggles it.
     */
    private boolean facingLeft = false;
    private Season theme = Season.AUTUMN;
    /**
     * Filled in initSprites with one entry for every NeedType, so showNeed's lookup finds an icon
     * for any non-null need.
     */
    Map<NeedType, h> needIcons = new HashMap<>(
            NeedType.values().length);
    private BirdPositions pathGenerator = new BirdPositions();
    /**
     * Only the field initializer sets this to true; showNeed clears it once a need arrives or
     * greetings are off.
     */
    boolean idle = true;
    private WallpaperBirdTextures textures;
    Engine engine;
    Context context;
    Handler handler;

    /**
     * Built with the constructor's values and attached to tail on a flight's first step; later
     * steps pass ±3 values to the same object.
     */
    n tailSwing = new n(stepDuration, 0, 15);
    /**
     * The bird is built from several sprites.
     **/
    public BirdScene(WallpaperBirdTextures textures, Context context, Engine engine,
                     Handler handler,
                     org.andengine.opengl.a.f vertexBufferManager) {
        // Injection has to come first: start(), reached through initSprites(), reads
        // needs.getLevel().
        App.getAppComponent().inject(this);

        this.textures = textures;
        this.engine = engine;
        this.context = context.getApplicationContext();
        this.handler = handler;
        // vertexBufferManager must be set before initSprites(), because every sprite is built with
        // it.
        this.vertexBufferManager = vertexBufferManager;

        initSprites();
        startTicking();
        // initSprites() already ran start(). startBreathing removes that pulse before adding a
        // new one, so the two don't stack.
        startBreathing();
    }

    /**
     * The point is chosen for the current theme and converted with toLocal before the root is
     * placed there; lastPoint keeps the unconverted point so the next fly() starts from it.
     */
    public void resetPosition() {
        this.lastPoint = pathGenerator.pickPoint(theme);
        PointF point =
                toLocal(lastPoint);
        this.getRoot().a_(point.x, point.y);
    }

    // how the bird looks
    private void applyStage(int stage) {
        //update bird face
        birdHead.getRoot().a_(4 * ScreenMetrics.scale, -1 * ScreenMetrics.scale);
        float scale = 0.8f;
        if (stage == STAGE_BODY_AND_HEAD) {
            scale = 0.96f;
            birdHead.getRoot().a_(4 * ScreenMetrics.scale, -1 * ScreenMetrics.scale);
        }
        // bodyScale becomes 1, but body itself is not rescaled here; stopBreathing and setFacing
        // apply the new value later.
        getRoot().h(scale);
        bodyScale = 1f;
        birdHead.resetPose(stage);
        // 0.8 gives 0.3 and 0.96 gives about 0.14. The result is added to the cloud's own scale of
        // 1 and scales its starting y, so a repeated call gives the same cloud.
        scale = 1.1f - scale;
        float cloudScale = 1f + scale;
        cloud.h(cloudScale);
        cloud.a_(cloud.u(), Math.round(-34 * ScreenMetrics.scale) * cloudScale);

    }

    // how the bird looks
    private void applyVariant(int variant) {
        for (int i = 0; i < getRoot().A(); i++) {
            getRoot().c(i).d(0, 0);
        }
        birdHead.applyStage(variant);
        bodyScale = 1.27f;
        float scale = 1f;
        // Variant 1 shrinks every offset by 0.85, and bodyScale goes from 1.27 to about 1.08.
        // Variants 2 and 3 only differ in birdHead.applyStage(variant).
        if (variant == 1) {
            scale = 0.85f;
            bodyScale *= scale;
        }
        // body takes bodyScale directly, so stopBreathing later restores this same value.
        body.h(bodyScale);
        body.a_(3.7f * ScreenMetrics.scale, 34.5f * ScreenMetrics.scale);
        //left foot
        leftFoot.h(0.836f);
        // Example at scale 1, variant 1: the left foot goes to (44 × 0.85, 88 × 0.85) = (37.4,
        // 74.8).
        leftFoot.a_(44 * ScreenMetrics.scale * scale, 88 * ScreenMetrics.scale * scale);
        //right foot
        rightFoot.h(0.836f);
        rightFoot.a_(33 * ScreenMetrics.scale * scale, 88 * ScreenMetrics.scale * scale);

        //tail
        tail.h(scale * 1.452f);
        tail.a_(62.5f * ScreenMetrics.scale * scale, 71 * ScreenMetrics.scale * scale);
        //wing
        wing.h(scale * 1.5f);
        wing.a_(34 * ScreenMetrics.scale * scale, -38 * ScreenMetrics.scale * scale);
        farWing.h(scale * 1.5f);
        //far wing
        farWing.a_((34 * ScreenMetrics.scale - wing.i()) * scale,
                -38 * ScreenMetrics.scale * scale);
        // Variants other than 1 move both feet from 88 to 81 and use 1.1 instead of 1 for root.
        if (variant == 1) {
            root.h(1f);
        } else {
            leftFoot.a_(44 * ScreenMetrics.scale * scale, 81 * ScreenMetrics.scale * scale);
            rightFoot.a_(33 * ScreenMetrics.scale * scale, 81 * ScreenMetrics.scale * scale);
            root.h(1.1f);
        }
        // applyVariant is reached only from start(), which already called setFacing(false), so
        // this call returns at once.
        setFacing(false);
        birdHead.getRoot().a_(0, 3 * ScreenMetrics.scale * scale);
    }


    public void pause() {
        paused = true;
    }

    public void start() {
        // The old pulse is stopped first and bodyScale is reapplied. The new pulse then starts from
        // the pose set here. Levels outside 0..4 leave the pose as it was.
        stopBreathing();
        setFacing(false);
        switch (needs.getLevel()) {
            case 0:
                applyStage(STAGE_BODY);
                break;
            case 1:
                applyStage(STAGE_BODY_AND_HEAD);
                break;
            case 2:
                applyVariant(1);
                break;
            case 3:
                applyVariant(2);
                break;
            case 4:
                applyVariant(3);
                break;
        }
        startBreathing();
    }

    private void initSprites() {
        birdHead = new Bird(
                textures.getHeadTextures(), vertexBufferManager);

        // Offsets are rounded after scaling, e.g. at scale 1.5 the body starts at (18, 45).
        body = new h(
                Math.round(12 * ScreenMetrics.scale), Math.round(30 * ScreenMetrics.scale),
                textures.getBody(), vertexBufferManager);
        wing = new org.andengine.entity.f.a_2(
                Math.round(32 * ScreenMetrics.scale), Math.round(-16 * ScreenMetrics.scale),
                textures.getWing(), vertexBufferManager);
        farWing = new org.andengine.entity.f.a_2(Math.round(32 * ScreenMetrics.scale) - textures.getWing().b(),
                Math.round(-16 * ScreenMetrics.scale), textures.getWing().k(),
                vertexBufferManager);

        tail = new h(
                Math.round(46 * ScreenMetrics.scale), Math.round(55 * ScreenMetrics.scale),
                textures.getTail(), vertexBufferManager);
        leftFoot = new h(
                Math.round(37 * ScreenMetrics.scale), Math.round(68 * ScreenMetrics.scale),
                textures.getFeet(), vertexBufferManager);
        rightFoot = new h(
                Math.round(29 * ScreenMetrics.scale), Math.round(67 * ScreenMetrics.scale),
                textures.getFeet().i(), vertexBufferManager);

        hiIcon = new h(
                Math.round(8 * ScreenMetrics.scale), Math.round(2 * ScreenMetrics.scale),
                textures.getHiIcon(), vertexBufferManager);
        // Touching the cloud opens MainActivity. Touching root (below) calls fly().
        cloud = new h(
                Math.round(37 * ScreenMetrics.scale), Math.round(-34 * ScreenMetrics.scale),
                textures.getCloud(),
                vertexBufferManager) {
            @Override
            public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent, float pTouchAreaLocalX,
                             float pTouchAreaLocalY) {
                Intent intent =
                        MainActivity.createIntent(App.getAppContext(), true,
                                true);
                context.startActivity(intent);
                return true;
            }
        };

        // All need icons share the offset (12, 3) times scale; only the one showNeed adds to the
        // cloud is attached at a time.
        for (NeedType need : NeedType.values()) {
            org.andengine.opengl.texture.b.b_2 texture = textures.getNeedIcons().get(need);
            h frame = new h(
                    Math.round(12 * ScreenMetrics.scale), Math.round(3 * ScreenMetrics.scale),
                    texture, vertexBufferManager);
            needIcons.put(need, frame);
        }

        // Two of root's arguments come from tail's u(), j(), v() and h(), so tail must be built
        // before this line.
        root =
                new org.andengine.entity.c.a_2(0, 0,
                        tail.u() + 0 + tail.j(),
                        tail.v() + 0 + tail.h(),
                        vertexBufferManager) {

                    @Override
                    public boolean a(org.andengine.input.a.a_2 pSceneTouchEvent,
                                     float pTouchAreaLocalX, float pTouchAreaLocalY) {
                        //fly!!!
                        fly();
                        return true;
                    }
                };
        // Keep farWing as the first child. flyPath reads child 0 as an h to decide the swing
        // signs, and applyVariant loops over all children.
        root.b(farWing);
        root.b(tail);
        root.b(rightFoot);
        root.b(body);
        root.b(wing);

        root.b(birdHead.getRoot());

        root.b(leftFoot);
        root.b(cloud);
        // hiIcon hangs under cloud, not root; showNeed clears the cloud and adds hiIcon or a need
        // icon back each time.
        cloud.b(hiIcon);

        root.i(0);

        // Same call setFacing makes for the non-left direction, matching facingLeft's starting
        // value of false.
        tail.b(0, 0);

        farWing.f(true);
        AppUtils.hide(farWing);
        // start() uses birdHead, cloud, feet, body, tail and wings, so it must run after they are all
        // attached.
        start();
    }

    private void startBreathing() {
        // remove any previous breathing animation first
        j oldBreath = breathModifier;
        if (oldBreath != null) {
            body.b(oldBreath);
        }

        // One cycle: x() rises by 0.04 over 1, holds 0.5, falls back over 1.25, holds 0.25, for
        // 3.0 in all. The values are taken from body.x() at the moment of the call.
        o grow = new o(1,
                body.x(),
                body.x() + 0.04f);
        org.andengine.entity.a.b_2 holdHigh = new org.andengine.entity.a.b_2(0.5f);
        o shrink = new o(1.25f,
                body.x() + 0.04f, body.x());

        org.andengine.entity.a.b_2 holdLow = new org.andengine.entity.a.b_2(0.25f);
        p seq = new p(grow, holdHigh, shrink, holdLow);

        // Kept in a field so stopBreathing and the next startBreathing can detach this exact
        // object from body.
        breathModifier = new j(seq);

        body.a(breathModifier);
    }

    /**
     * breathModifier is not reset to null, so each later call detaches the same object again and
     * reapplies bodyScale.
     */
    final void stopBreathing() {
        j oldBreath = breathModifier;
        if (oldBreath != null) {
            body.b(oldBreath);
            body.h(bodyScale);
        }
    }

    public void onPause() {
        stopTicking();
    }

    /**
     * startTicking removes any pending tick before posting, so onResume after the constructor's
     * start leaves one chain running.
     */
    public void onResume() {
        startTicking();
    }

    public void onDestroy() {
        stopTicking();
    }

    /**
     * The flight is cut off by detaching slideModifier from root; moving is set false directly so
     * fly() will take a new request.
     */
    public void stop() {
        stopTicking();
        root.b(slideModifier);
        wing.d(0);
        AppUtils.hide(farWing);

        tail.g(0);
        moving = false;
    }

    /**
     * Turning is skipped during a flight, where flyPath has already chosen the facing from the
     * direction of travel.
     */
    final void wander() {
        if (!moving) {
            flip();
        }
    }

    private void startTicking() {
        if (handler != null) {
            handler.removeCallbacks(tickTask);
            handler.post(tickTask);
        }
    }

    private void stopTicking() {
        handler.removeCallbacks(tickTask);
    }

    final private Runnable tickTask = new Runnable() {
        long delayMillis = 1000;

        private int tickCount;

        public void run() {
            if (handler == null) {
                return;
            }
            // Reposting first keeps the 1000 ms chain alive through the paused return below; only
            // a null handler or stopTicking ends it.
            handler.postDelayed(this, delayMillis);
            if (paused) {
                // A pause taken mid-flight waits here, tick by tick, until moving is false, so
                // start() never reposes a flying bird.
                if (!moving) {
                    paused = false;
                    stopBreathing();
                    engine.a(new Runnable() {
                        @Override
                        public void run() {
                            start();
                        }
                    });
                }
                return;
            }
            tickCount++;
            // One tick in twelve on average adds a second increment, so the count can jump over a
            // multiple and skip that action.
            if (random.nextInt(12) == 0) {
                tickCount++;
            }
            int tt = tickCount;
            // The first modulus that divides the count wins: 62 flies, 34 wanders, 60 (a multiple
            // of 12, 10 and 3) only plays idle, 30 calls onAnimationEnd, 9 shakes.
            if (tt % 31 == 0) {
                fly();
            } else if (tt % 17 == 0) {
                wander();
            } else if (tt % 12 == 0) {
                birdHead.playIdle();
            } else if (tt % 10 == 0) {
                birdHead.onAnimationEnd();
            } else if (tt % 3 == 0) {
                birdHead.playShake();
            }
        }
    };

    public void fly() {
        // A flight already under way is left alone; moving goes true before takeOff so taps on
        // root and ticks cannot start a second one.
        if (moving) {
            return;
        }
        moving = true;

        // lastPoint advances to the target at once, before the bird gets there, so the next flight
        // starts from this target.
        PointF nextPoint = pathGenerator.pickPointAway(theme, lastPoint);
        takeOff(lastPoint, nextPoint);
        lastPoint = nextPoint;

    }


    private PointF toLocal(PointF point) {
        // Example: point.x 100, scale 2, leftFoot.u() 40, leftFoot.i() 20 gives 200 - 40 - 10 =
        // 150.
        PointF out = new PointF(
                point.x * ScreenMetrics.scale - leftFoot.u() - leftFoot.i() / 2,
                point.y * ScreenMetrics.scale - leftFoot.v() - leftFoot.k() / 2);
        return out;
    }

    private void takeOff(final PointF start, final PointF end) {
        // Only wing gets the listener; its single-sprite a(...) callback shows farWing and starts
        // flyPath, while farWing plays the same frames without one.
        wing.a(new long[]{moveDuration, moveDuration, moveDuration}, new int[]{0, 1, 2}, 0, new org.andengine.entity.f.b_2() {

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite) {
                // The path starts only once the opening wing frames 0,1,2 finish.
                AppUtils.show(farWing);
                flyPath(start, end);
            }

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite, int pInitialLoopCount) {
            }

            @Override
            public void a(org.andengine.entity.f.a_2 pAnimatedSprite,
                          int pOldFrameIndex, int pNewFrameIndex) {
            }

            @Override
            public void b(org.andengine.entity.f.a_2 pAnimatedSprite, int pOldFrameIndex, int pNewFrameIndex) {
            }
        });
        farWing.a(new long[]{moveDuration, moveDuration, moveDuration}, new int[]{0, 1, 2}, 0);
    }

    final void flyPath(final PointF start, final PointF end) {
        final PointF lastPoint =
                toLocal(start);
        final PointF newPoint =
                toLocal(end);

        tailSwing.a(false);

        // distance below is |difX| + |difY|, not the straight line. Example at scale 1: difX 90,
        // difY -30 gives 120, 4 steps of 30, stepX 22.5 and stepY -7.5, which add back to 90 and
        // -30.
        final float difX = newPoint.x - lastPoint.x;
        final float difY = newPoint.y - lastPoint.y;

        final float distance = Math.abs(difX) + Math.abs(difY);
        final int steps = Math.round(distance / stepLength);
        final float stepDistance = distance / steps;
        final float stepX = difX / distance * stepDistance;
        final float stepY = difY / distance * stepDistance;

        if (difX < 0) {
            setFacing(false);
        } else {
            setFacing(true);
        }

        // The root is set on the start point first, so every step is measured from lastPoint
        // rather than wherever the root was left.
        birdX = lastPoint.x;
        birdY = lastPoint.y;
        getRoot().a_(birdX, birdY);

        // Created with zeros; the listener's typed a passes stepDuration and the step's from and
        // to coordinates into it before each step.
        k shiftModifier =
                new k(0, 0, 0, 0, 0, new i() {
                    private boolean flipped;
                    private int stepIndex;

                    // The untyped a forwards to the typed b, which counts the step and reads the
                    // root back; the untyped b forwards to the typed a, which plans the next step.
                    @Override
                    public void a(IModifier iModifier, Object o) {
                        b(iModifier, (org.andengine.entity.b_2) o);
                    }

                    @Override
                    public void b(IModifier iModifier, Object o) {
                        a(iModifier, (org.andengine.entity.b_2) o);
                    }

                    public void a(IModifier<org.andengine.entity.b_2> modifier,
                                  org.andengine.entity.b_2 item) {
                        float targetX, targetY;
                        float swingTo, swingFrom;
                        int[] frames;
                        final float y;
                        // flipped starts false, so step 0 drops by hopHeight with frames 3,4,5.
                        // Steps then alternate with rises using 6,7,8.
                        if (flipped) {
                            //1 high jump
                            swingFrom = -3;
                            swingTo = 3;


                            y = birdY - hopHeight;
                            frames = new int[]{6, 7, 8};
                        } else {
                            //2 go back down
                            swingFrom = 3;
                            swingTo = -3;

                            y = birdY + hopHeight;
                            //stretch and open wide
                            wing.a(new long[]{moveDuration, moveDuration, moveDuration}, new int[]{3, 4, 5}, 0);
                            farWing.a(new long[]{moveDuration, moveDuration, moveDuration}, new int[]{3, 4, 5}, 0);
                            frames = new int[]{3, 4, 5};
                        }

                        boolean farWingFlipped =
                                ((h) (getRoot().c(0))).d();

                        // When child 0's d() is false, both swing signs are inverted.
                        if (!farWingFlipped) {
                            swingFrom = -swingFrom;
                            swingTo = -swingTo;
                        }

                        // tailSwing is attached to tail on the first step only. Later steps
                        // reconfigure the same object.
                        if (stepIndex == 0) {
                            // On step 0 the swingFrom and swingTo worked out above are not used;
                            // tailSwing keeps its constructor values.
                            tail.a(tailSwing);
                        } else {
                            tailSwing.a(stepDuration, swingFrom, swingTo);
                        }
                        // The last step aims straight at newPoint, so the ±hopHeight zigzag does
                        // not leave the bird off target.
                        if (stepIndex == steps - 1) {
                            targetX = newPoint.x;
                            targetY = newPoint.y;
                        } else {
                            targetX = birdX + stepX;
                            // Example with birdY 100, hopHeight 15, stepY -7.5: step 0 aims at
                            // 107.5; if it ends there, step 1 aims at 107.5 - 15 - 7.5 = 85.
                            targetY = y + stepY;
                        }

                        ((k) (modifier)).a(stepDuration,
                                birdX, targetX,
                                birdY, targetY);

                        wing.a(new long[]{moveDuration, moveDuration, moveDuration}, frames, 0);
                        farWing.a(new long[]{moveDuration, moveDuration, moveDuration}, frames, 0);
                        flipped = !flipped;
                    }

                    public void b(IModifier<org.andengine.entity.b_2> modifier,
                                  org.andengine.entity.b_2 item) {
                        // Reading the root back makes the next step start where this one really
                        // ended, not where it was aimed.
                        stepIndex++;
                        birdX = getRoot().u();
                        birdY = getRoot().v();
                    }
                });
        // shiftModifier repeats steps times. Its end listener settles the wing and clears moving.
        slideModifier = new j(shiftModifier, steps,
                new i() {
                    @Override
                    public void a(IModifier iModifier, Object o) {
                        b(iModifier, (org.andengine.entity.b_2) o);
                    }

                    @Override
                    public void b(IModifier iModifier, Object o) {
                        a(iModifier, (org.andengine.entity.b_2) o);
                    }

                    public void b(IModifier<org.andengine.entity.b_2> modifier,
                                  org.andengine.entity.b_2 item) {
                        // Only wing plays the closing frames 2,1,0; farWing is hidden right after.
                        wing.a(new long[]{moveDuration, moveDuration, moveDuration}, new int[]{2, 1, 0}, 0);//now settle wing

                        moving = false;//movement is over
                        AppUtils.hide(farWing);
                    }

                    public void a(IModifier<org.andengine.entity.b_2> iModifier, org.andengine.entity.b_2 item) {
                    }
                });
        // stop() detaches this same reference to cut a flight short.
        getRoot().a(slideModifier);
    }

    public void flip() {
        setFacing(!facingLeft);
    }

    public c getRoot() {
        return root;
    }

    /**
     * Assigned in the constructor before initSprites, which hands it to every part it builds.
     */
    private org.andengine.opengl.a.f vertexBufferManager;

    /**
     * theme feeds the next pickPoint and pickPointAway calls; the background list is not read
     * here.
     */
    public void setTheme(Season season, ArrayList<org.andengine.entity.b.d> background) {
        theme = season;
    }

    public void showNeed(final NeedType need) {
        engine.a(new Runnable() {
            // Three stages built from hiIcon.x(): e.g. from 1 they run 1 to 1.3, 1.3 to 0.85, 0.85
            // back to 1, over 0.25, 0.25 and 0.1.
            private void wobble(h hiIcon) {
                float x = hiIcon.x();
                float up = x + 0.3f;
                float down = x - 0.15f;
                hiIcon.a(new p(
                        new o(0.25f, x, up),
                        new o(0.25f, up, down),
                        new o(0.1f, down, x)));
            }


            @Override
            public void run() {
                // cloud is cleared first, so only the hi icon or a single need icon is shown at a
                // time.
                cloud.C();
                if (need == null) {
                    // Nothing in this class sets idle back to true, so after the first need or a
                    // disabled greeting the hi icon is not offered again.
                    if (idle && preferences.isGreetingsEnabled()) {
                        AppUtils.show(cloud);
                        wobble(hiIcon);
                        cloud.b(hiIcon);
                    } else {//bird is non-idle
                        AppUtils.hide(hiIcon);
                        AppUtils.hide(cloud);
                        idle = false;
                    }
                } else {
                    if (idle) { //bird was idle
                        idle = false;
                        preferences.setGreetingsEnabled(false);
                    }
                    AppUtils.show(cloud);
                    h frame = needIcons.get(need);
                    cloud.b(frame);
                }
            }
        });
    }

    public void attachTouchAreas(org.andengine.entity.d.e scene) {
        // root and cloud are registered so their overridden a(...) handlers run: root calls fly()
        // and cloud opens MainActivity. Both casts need the objects to be
        // org.andengine.entity.d.d.
        scene.a((org.andengine.entity.d.d) root);
        scene.a((org.andengine.entity.d.d) cloud);
    }

    public void setMood(Mood mood) {
        birdHead.setMood(mood);
    }


    /**
     * The pivot xMax is the beak's u() + i() when facingLeft is true and the tail's u() + i()
     * otherwise; every child of root is then shifted about it.
     */
    public void setFacing(boolean left) {
        if (facingLeft == left) {
            return;//nothing to change
        }
        float xMax = 0;
        if (facingLeft) {
            xMax = birdHead.getBeak().u() + birdHead.getBeak().i();

        } else {
            xMax = tail.u() + tail.i();
        }
        body.h(bodyScale);

        shiftChildren(getRoot(), xMax);
        if (left) {
            tail.b(tail.i(), 0);
        } else {
            tail.b(0, 0);
        }
        facingLeft = left;
    }

    /**
     * For an h child the new x is offsite - u() - i(): offsite 100, u() 20, i() 30 gives 50. Other
     * c children have x negated, 4 becoming -4, and their own children are shifted with the same
     * offsite. The h test comes first, so a child that is both takes the first branch.
     */
    public void shiftChildren(c parentItem, float offsite) {
        for (int index = 0; index < parentItem.A(); index++) {
            org.andengine.entity.b_2 child = parentItem.c(index);
            if (child instanceof h) {
                h sprite = (h) (child);
                sprite.f(!sprite.d());
                child.a_(offsite - child.u() - ((c) child).i(), child.v());
            } else if (child instanceof c) {
                child.a_((float) -child.u(),
                        child.v());
                shiftChildren((c) child, offsite);
            }
        }
    }
}
