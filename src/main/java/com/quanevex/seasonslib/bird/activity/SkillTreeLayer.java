/*
 * Builds and drives an upgrade screen with four nodes, one for each upgrade type 1 to 4 (Learn,
 * Food, Drink, Sleep). Each node shows a level image, progress against a level threshold, a title,
 * a cost on an upgrade bar, plus and minus buttons, and a lock with a requirement text. setup
 * stores the assets, wraps the caller's ValueListener, builds three frame images per type and the
 * scene, then calls refreshNodes, which drops any old nodes and calls createNode for each type.
 * Level data is read from BirdDatabaseHelper at build time and again inside every tap handler, so
 * plus and minus let the player browse levels 0 to 2 while plus only stores levels the player has
 * reached. Tapping the bar calls UpgradePanel.showUpgrade and records UPGRADE_CONFIRM in the
 * shared pendingDialogs list; a change reported back with a non-negative menu index rebuilds every
 * node.
 */
package com.quanevex.seasonslib.bird.activity;

import android.os.Handler;

import com.quanevex.seasonslib.bird.storage.BirdDatabaseHelper;

import org.andengine.util.modifier.IModifier;

import java.util.ArrayList;

public class SkillTreeLayer {
    /**
     * Cost fields for the four types. Each createNode call replaces the one for its type, and the
     * tap handlers and updateRequirement read the field rather than a captured local, so they act
     * on the node built last.
     */
    org.andengine.entity.text.b_2 drinkCost, learnCost, foodCost, sleepCost;

    /**
     * Shared with the caller through setup; the upgrade bar handler appends
     * SceneType.UPGRADE_CONFIRM right after calling showUpgrade.
     */
    ArrayList pendingDialogs;

    /**
     * Progress fields hold "sub-level/limit" for the level being browsed on each node; any limit
     * above 1000 is written as "..." instead of the number.
     */
    org.andengine.entity.text.b_2 drinkProgress, learnProgress, foodProgress, sleepProgress;

    /**
     * Title fields hold the type name and the 1-based level, so browsing index 0 of the Food node
     * shows "Food 1".
     */
    org.andengine.entity.text.b_2 drinkLabel, learnLabel, foodLabel, sleepLabel;

    /**
     * Built once in setup; every node, its info button, upgrade bar and plus and minus buttons are
     * passed to it by createNode and refreshNodes.
     */
    org.andengine.entity.d.b.a_2 scene;

    /**
     * Source of all level data: getLevel and getSubLevel give the reached level and its sub-level,
     * getSelectedLevel and getSelectedSubLevel the stored selection, getCoins the balance for the
     * dialog, and getLastHelpStep the value that gates every tap.
     */
    BirdDatabaseHelper birdProfile;

    private org.andengine.entity.f.b.c nodeVertexBuffer;

    /**
     * Its entries 0 and 1 become the two images of each node's upgrade bar.
     */
    private org.andengine.opengl.texture.b.c barTexture;

    /**
     * font is used for progress, titles and requirement texts, smallFont for costs; both are also
     * handed to showUpgrade.
     */
    org.andengine.opengl.font.a_2 font, smallFont;

    /**
     * Receives the node type and the selected flag computed at tap time, together with the wrapped
     * listener.
     */
    UpgradePanel upgradeDialog;

    /**
     * The four texture arrays are passed on unchanged to showUpgrade; setup also builds frames
     * from the first three entries of each, so every array needs at least three.
     */
    org.andengine.opengl.texture.b.b_2[] foodTextures;

    org.andengine.opengl.texture.b.b_2[] learnTextures;

    org.andengine.opengl.texture.b.b_2[] drinkTextures;

    org.andengine.opengl.texture.b.b_2[] sleepTextures;

    private org.andengine.opengl.texture.b.b_2 nodeTexture;

    private org.andengine.opengl.texture.b.b_2 lockTexture;

    private org.andengine.opengl.texture.b.b_2 buttonTexture;
    private org.andengine.opengl.texture.b.c plusTexture, minusTexture;

    /**
     * Three frame images per type, one per level index 0 to 2, created once in setup and reused
     * across rebuilds; createNode and the plus and minus handlers pass only the entry at the
     * browsed index to node.b.
     */
    private org.andengine.entity.f.h[] foodFrames = new org.andengine.entity.f.h[3];
    private org.andengine.entity.f.h[] learnFrames = new org.andengine.entity.f.h[3];
    private org.andengine.entity.f.h[] drinkFrames = new org.andengine.entity.f.h[3];
    private org.andengine.entity.f.h[] sleepFrames = new org.andengine.entity.f.h[3];

    private Handler handler = new Handler();

    /**
     * Passed to every object built in this class except each node itself, which gets
     * nodeVertexBuffer.
     */
    org.andengine.opengl.a.f vertexBufferManager;

    /**
     * Plays a click on bar, plus and minus taps and a double click on the info button.
     */
    SoundHelper sounds;

    /**
     * Must run before refreshNodes or getScene: it stores every asset the node builders read,
     * wraps the listener, builds the frames and scene, and only then builds the first nodes. The
     * foods, learns, drinks and sleeps arrays must each have at least three entries or the frame
     * loop throws.
     */
    protected void setup(org.andengine.engine.a.a_2 eng, org.andengine.opengl.a.f vbo,
                         org.andengine.opengl.texture.b.b_2[] foods, org.andengine.opengl.texture.b.b_2[] learns,
                         org.andengine.opengl.texture.b.b_2[] drinks, org.andengine.opengl.texture.b.b_2[] sleeps,
                         org.andengine.entity.f.d backdr, final ValueListener list, final BirdDatabaseHelper bd,
                         org.andengine.opengl.font.a_2 small, org.andengine.opengl.font.a_2 f, int resId,
                         UpgradePanel upgradeDlg, org.andengine.opengl.texture.b.c minus, org.andengine.opengl.texture.b.c plus,
                         org.andengine.entity.f.b.c nodeVertexBuffer, org.andengine.opengl.texture.b.c barRegion,
                         org.andengine.opengl.texture.b.b_2 nodeTexture, org.andengine.opengl.texture.b.b_2 lock,
                         org.andengine.opengl.texture.b.b_2 texButton, SoundHelper sounds, ArrayList pendingDialogs) {
        this.pendingDialogs = pendingDialogs;
        this.sounds = sounds;

        this.nodeVertexBuffer = nodeVertexBuffer;
        this.barTexture = barRegion;
        this.nodeTexture = nodeTexture;
        this.lockTexture = lock;
        this.buttonTexture = texButton;
        upgradeDialog = upgradeDlg;

        minusTexture = minus;
        plusTexture = plus;

        font = f;

        foodTextures = foods;
        learnTextures = learns;
        drinkTextures = drinks;
        sleepTextures = sleeps;

        // Wraps the caller's listener: onChange is forwarded first and then, for a menuIndex of 0
        // or more, every node is rebuilt so costs, progress and locks match the updated profile; a
        // negative index is only forwarded, and onReset is only forwarded.
        listener = new ValueListener() {
            @Override
            public void onChange(int menuIndex, int currentMax) {
                list.onChange(menuIndex, currentMax);

                if (menuIndex >= 0) {
                    refreshNodes();
                }
            }

            @Override
            public void onReset(int coins, int bugs) {
                list.onReset(coins, bugs);
            }
        };

        smallFont = small;
        vertexBufferManager = vbo;

        birdProfile = bd;

        // All frames share the levelImageX and levelImageY position; the plus and minus handlers
        // swap which one is passed to node.b.
        for (int i = 0; i < 3; i++) {
            foodFrames[i] = new org.andengine.entity.f.h(ScreenLayout.levelImageX, ScreenLayout.levelImageY,
                    foods[i], vertexBufferManager);
            learnFrames[i] = new org.andengine.entity.f.h(ScreenLayout.levelImageX,
                    ScreenLayout.levelImageY, learns[i], vertexBufferManager);
            sleepFrames[i] = new org.andengine.entity.f.h(ScreenLayout.levelImageX,
                    ScreenLayout.levelImageY, sleeps[i], vertexBufferManager);
            drinkFrames[i] = new org.andengine.entity.f.h(ScreenLayout.levelImageX,
                    ScreenLayout.levelImageY, drinks[i], vertexBufferManager);
        }

        // The scene has to exist before refreshNodes, which passes every node and button to it.
        scene = new org.andengine.entity.d.b.a_2(eng);
        scene.e(true);
        scene.a((org.andengine.entity.d.d) backdr);
        scene.a(new org.andengine.entity.d.a.a_2(0.92f, 0.92f, 0.92f));
        refreshNodes();
    }

    /**
     * Rebuilds all four nodes from the current profile. The old nodes' children (bar, info, plus
     * and minus) leave the touch areas first. createNode reassigns the cost, progress and label
     * fields, so after this call they belong to the new nodes. On the first call from setup all
     * node fields are null, and only creation runs.
     */
    public void refreshNodes() {
        if (learnNode != null) {
            for (int i = 0; i < learnNode.A(); i++) {
                scene.b((org.andengine.entity.d.d) learnNode.c(i));
            }
            learnNode.C();
            learnNode.B();
        }

        if (foodNode != null) {
            for (int i = 0; i < foodNode.A(); i++) {
                scene.b((org.andengine.entity.d.d) foodNode.c(i));
            }
            foodNode.C();
            foodNode.B();
        }

        if (drinkNode != null) {
            for (int i = 0; i < drinkNode.A(); i++) {
                scene.b((org.andengine.entity.d.d) drinkNode.c(i));
            }
            drinkNode.C();
            drinkNode.B();
        }

        if (sleepNode != null) {
            for (int i = 0; i < sleepNode.A(); i++) {
                scene.b((org.andengine.entity.d.d) sleepNode.c(i));
            }
            sleepNode.C();
            sleepNode.B();
        }

        // Types are numbered 1 Learn, 2 Food, 3 Drink, 4 Sleep. Each node gets a new
        // DefaultOptionSet, so after every rebuild the browsed index starts again from the stored
        // selected level.
        learnNode = createNode(1, ScreenLayout.learnNodeX, ScreenLayout.learnNodeY,
                new DefaultOptionSet(), learnFrames);
        scene.b((org.andengine.entity.b_2) learnNode);
        foodNode = createNode(2, ScreenLayout.foodNodeX, ScreenLayout.foodNodeY,
                new DefaultOptionSet(), foodFrames);
        scene.b((org.andengine.entity.b_2) foodNode);
        drinkNode = createNode(3, ScreenLayout.drinkNodeX, ScreenLayout.drinkNodeY,
                new DefaultOptionSet(), drinkFrames);
        scene.b((org.andengine.entity.b_2) drinkNode);
        sleepNode = createNode(4, ScreenLayout.sleepNodeX, ScreenLayout.sleepNodeY,
                new DefaultOptionSet(), sleepFrames);
        scene.b((org.andengine.entity.b_2) sleepNode);
    }

    /**
     * Null until the first refreshNodes call; each rebuild replaces all four.
     */
    private org.andengine.entity.f.h learnNode, foodNode, drinkNode, sleepNode;

    /**
     * Builds one node for a type of 1 to 4 at (x, y) and wires its handlers. levels tracks the
     * browsed level index, starting from the stored selected level, and images must hold one frame
     * per index. The handlers capture the locals node, bar, lock, requirement, levels and images
     * plus the build-time cost values fvalue and fmax, while their text updates go through the
     * type's fields.
     */
    private org.andengine.entity.f.h createNode(final int type, float x, float y,
                         final OptionSet levels, final org.andengine.entity.f.h[] images) {
        final org.andengine.entity.f.h node = new org.andengine.entity.f.h(x, y,
                nodeTexture, nodeVertexBuffer);
        final ButtonSprite bar = new ButtonSprite(ScreenLayout.upgradeBarX, ScreenLayout.upgradeBarY,
                barTexture.a(0), barTexture.a(1),
                vertexBufferManager);
        final org.andengine.entity.f.h lock = new org.andengine.entity.f.h(ScreenLayout.lockX, ScreenLayout.lockY,
                lockTexture, vertexBufferManager);
        final org.andengine.entity.text.b_2 requirement = new org.andengine.entity.text.b_2(ScreenLayout.requirementX,
                ScreenLayout.requirementY, font, "locked", 40,
                vertexBufferManager);
        requirement.h(1f);
        lock.a(false);
        requirement.a(false);

        node.b(bar);
        org.andengine.entity.f.d btn = new org.andengine.entity.f.d(ScreenLayout.infoButtonX,
                ScreenLayout.infoButtonY, buttonTexture,
                vertexBufferManager);
        node.b(btn);
        // Taps do nothing unless the last help step is OFF or FINISH; the bar, plus and minus
        // handlers start with the same check.
        btn.a(new org.andengine.entity.f.e() {

            @Override
            public void a(org.andengine.entity.f.d button, float x, float y) {

                if (birdProfile.getLastHelpStep() != BirdState.OFF && birdProfile.getLastHelpStep() != BirdState.FINISH) {
                    return;
                }

                // Pulse the upgrade bar: each scale step starts the next one
                final org.andengine.entity.a.o sc = new org.andengine.entity.a.o(0.1f, 1.1f, 1f);

                // The chain is built back to front because each listener names the next modifier
                // as a final local: sc has no listener and ends the chain, scc2 starts sc, sca
                // starts scc2, and scc, started below, starts sca. Their last two arguments run 1f
                // to 1.1f, 1.1f to 1f, 1f to 1.1f, then 1.1f to 1f, so the bar finishes on 1f.
                final org.andengine.entity.a.o scc2 = new org.andengine.entity.a.o(0.1f, 1f, 1.1f,
                        new org.andengine.entity.a.i() {

                            // The untyped a callback forwards to the typed b overload and the
                            // untyped b to the typed a, so the next modifier is started from a;
                            // the typed a is empty.
                            @Override
                            public void a(IModifier modifier, Object item) {

                                b((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            @Override
                            public void b(IModifier modifier, Object item) {

                                a((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            public void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {

                            }

                            public void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {
                                bar.a(sc);
                            }

                        });

                final org.andengine.entity.a.o sca = new org.andengine.entity.a.o(0.1f, 1.1f, 1f,
                        new org.andengine.entity.a.i() {

                            // Same crossed forwarding as in scc2's listener: the untyped a ends up
                            // calling bar.a(scc2).
                            @Override
                            public void a(IModifier modifier, Object item) {

                                b((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            @Override
                            public void b(IModifier modifier, Object item) {

                                a((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            public void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {

                            }

                            public void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {
                                bar.a(scc2);
                            }

                        });

                final org.andengine.entity.a.o scc = new org.andengine.entity.a.o(0.1f, 1f, 1.1f,
                        new org.andengine.entity.a.i() {

                            // Same crossed forwarding again; this first step in run order hands
                            // over to sca.
                            @Override
                            public void a(IModifier modifier, Object item) {

                                b((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            @Override
                            public void b(IModifier modifier, Object item) {

                                a((IModifier<org.andengine.entity.b_2>) modifier,
                                        (org.andengine.entity.b_2) item);
                            }

                            public void a(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {

                            }

                            public void b(IModifier<org.andengine.entity.b_2> modifier, org.andengine.entity.b_2 item) {
                                bar.a(sca);
                            }

                        });

                // Starts the chain; the double-click sound plays at once, not when the chain ends.
                bar.a(scc);
                sounds.playDoubleClick(true);
            }

        });
        scene.a((org.andengine.entity.d.d) btn);

        // The defaults of 10 apply only to a type outside 1 to 4, which refreshNodes never passes.
        int max = 10;

        int value = 10;

        // currentValue first holds the stored selected level, used as the threshold index, and is
        // later overwritten with the cost the bar shows.
        int currentValue = birdProfile.getSelectedLevel(type);
        // value is half the per-type max times the steps left at the selected level, counting the
        // current one: threshold minus (selected sub-level - 1). With a threshold of 5 and a
        // selected sub-level of 2, Drink gets (int)(0.5 * 65 * 4) = 130; the cast truncates, so
        // with 3 steps left Drink gets 97 from 97.5.
        if (type == 3) {
            max = 65;
            value = (int) (0.5f * 65f * (BirdConfig.levelThresholds[currentValue] - (birdProfile
                    .getSelectedSubLevel(3) - 1)));
        }
        if (type == 1) {
            max = 160;
            value = (int) (0.5f * 160f * (BirdConfig.levelThresholds[currentValue] - (birdProfile
                    .getSelectedSubLevel(1) - 1)));
        }
        if (type == 2) {
            value = (int) (0.5f * 60f * (BirdConfig.levelThresholds[currentValue] - (birdProfile
                    .getSelectedSubLevel(2) - 1)));
            max = 60;
        }
        if (type == 4) {
            value = (int) (0.5f * 40f * (BirdConfig.levelThresholds[currentValue] - (birdProfile
                    .getSelectedSubLevel(4) - 1)));
            max = 40;
        }

        int iLevel = birdProfile.getSelectedLevel(type);

        // Threshold of the stored selected level, shown as the denominator of the progress text.
        int limit = BirdConfig.levelThresholds[birdProfile
                .getSelectedLevel(type)];
        String limitText = "" + limit;
        if (limit > 1000) {
            limitText = "...";
        }

        int subLevel = birdProfile.getSelectedSubLevel(type);
        // done means the selected level is 3 and its selected sub-level has reached that level's
        // threshold.
        boolean done = iLevel == 3
                && subLevel == BirdConfig.levelThresholds[iLevel];

        // Only computed when not done: true when the browsed index is above the reached level, or
        // equals it while the reached sub-level is at its threshold. levels is a fresh
        // DefaultOptionSet and setSelected runs only further down, so getSelected reads its
        // initial value here.
        boolean selected = false;
        if (!done) {
            selected = (levels.getSelected() > birdProfile.getLevel(type)) || (levels
                    .getSelected() == birdProfile.getLevel(type) && birdProfile
                    .getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                    .getLevel(type)]);
        }

        // The bar shows the partial value when selected is true or the selected sub-level is at
        // its threshold, otherwise the full max; with the Drink example above that is 130 or 65.
        if (selected || (birdProfile.getSelectedSubLevel(type) == BirdConfig.levelThresholds[iLevel])) {
            currentValue = value;
        } else {
            currentValue = max;
        }

        // Only the block for the node's type runs; each builds that type's progress, title and
        // cost fields, passing progress and title to node.b and the cost to bar.b.
        if (type == 3) {

            drinkProgress = new org.andengine.entity.text.b_2(
                    ScreenLayout.progressX, ScreenLayout.progressY, font, subLevel + "/" + limitText,
                    5, vertexBufferManager);
            node.b(drinkProgress);
            drinkProgress.h(0.5f);

            // Progress x is progressX less half of j(), title x is titleX less five twelfths of
            // j(), and cost x is costX less half of j(); every later text change recomputes the
            // same offset.
            drinkProgress.a_(
                    ScreenLayout.progressX - drinkProgress.j() / 2f,
                    ScreenLayout.progressY);
            drinkLabel = new org.andengine.entity.text.b_2(
                    ScreenLayout.titleX, ScreenLayout.titleY, font, "Drink "
                    + (1 + birdProfile.getSelectedLevel(type)), 15,
                    vertexBufferManager);
            node.b(drinkLabel);
            drinkLabel.h(1.1f);

            drinkLabel.a_(
                    ScreenLayout.titleX - drinkLabel.j() * 5f / 12f,
                    ScreenLayout.titleY);
            drinkCost = new org.andengine.entity.text.b_2(
                    ScreenLayout.costX, ScreenLayout.costY, smallFont, ""
                    + currentValue, 5, vertexBufferManager);
            drinkCost.a_(
                    ScreenLayout.costX - drinkCost.j() / 2f,
                    ScreenLayout.costY);
            drinkCost.a(5);
            bar.b(drinkCost);
        }

        if (type == 1) {

            learnProgress = new org.andengine.entity.text.b_2(
                    ScreenLayout.progressX, ScreenLayout.progressY, font, subLevel + "/" + limitText,
                    5, vertexBufferManager);
            node.b(learnProgress);
            learnProgress.h(0.5f);

            learnProgress.a_(
                    ScreenLayout.progressX - learnProgress.j() / 2f,
                    ScreenLayout.progressY);
            learnLabel = new org.andengine.entity.text.b_2(
                    ScreenLayout.titleX, ScreenLayout.titleY, font, "Learn "
                    + (1 + birdProfile.getSelectedLevel(type)), 15,
                    vertexBufferManager);
            node.b(learnLabel);
            learnLabel.h(1.1f);

            learnLabel.a_(
                    ScreenLayout.titleX - learnLabel.j() * 5f / 12f,
                    ScreenLayout.titleY);
            learnCost = new org.andengine.entity.text.b_2(
                    ScreenLayout.costX, ScreenLayout.costY, smallFont, ""
                    + currentValue, 5, vertexBufferManager);
            learnCost.a_(
                    ScreenLayout.costX - learnCost.j() / 2f,
                    ScreenLayout.costY);
            learnCost.a(5);
            bar.b(learnCost);
        }

        if (type == 2) {

            foodProgress = new org.andengine.entity.text.b_2(
                    ScreenLayout.progressX, ScreenLayout.progressY, font, subLevel + "/" + limitText,
                    5, vertexBufferManager);
            node.b(foodProgress);
            foodProgress.h(0.5f);

            foodProgress.a_(
                    ScreenLayout.progressX - foodProgress.j() / 2f,
                    ScreenLayout.progressY);
            foodLabel = new org.andengine.entity.text.b_2(
                    ScreenLayout.titleX, ScreenLayout.titleY, font, "Food "
                    + (1 + birdProfile.getSelectedLevel(type)), 15,
                    vertexBufferManager);
            node.b(foodLabel);
            foodLabel.h(1.1f);

            foodLabel.a_(
                    ScreenLayout.titleX - foodLabel.j() * 5f / 12f,
                    ScreenLayout.titleY);
            foodCost = new org.andengine.entity.text.b_2(
                    ScreenLayout.costX, ScreenLayout.costY, smallFont, ""
                    + currentValue, 5, vertexBufferManager);
            foodCost.a_(
                    ScreenLayout.costX - foodCost.j() / 2f,
                    ScreenLayout.costY);
            foodCost.a(5);
            bar.b(foodCost);
        }

        if (type == 4) {

            sleepProgress = new org.andengine.entity.text.b_2(
                    ScreenLayout.progressX, ScreenLayout.progressY, font, subLevel + "/" + limitText,
                    5, vertexBufferManager);
            node.b(sleepProgress);
            sleepProgress.h(0.5f);

            sleepProgress.a_(
                    ScreenLayout.progressX - sleepProgress.j() / 2f,
                    ScreenLayout.progressY);
            sleepLabel = new org.andengine.entity.text.b_2(
                    ScreenLayout.titleX, ScreenLayout.titleY, font, "Sleep "
                    + (1 + birdProfile.getSelectedLevel(type)), 15,
                    vertexBufferManager);
            sleepLabel.h(1.1f);
            node.b(sleepLabel);

            sleepLabel.a_(
                    ScreenLayout.titleX - sleepLabel.j() * 5f / 12f,
                    ScreenLayout.titleY);
            sleepCost = new org.andengine.entity.text.b_2(
                    ScreenLayout.costX, ScreenLayout.costY, smallFont, ""
                    + currentValue, 5, vertexBufferManager);
            sleepCost.a_(
                    ScreenLayout.costX - sleepCost.j() / 2f,
                    ScreenLayout.costY);
            sleepCost.a(5);
            bar.b(sleepCost);
        }
        // From here on levels.getSelected() is the browsed index, starting at the stored selected
        // level; only the plus and minus handlers move it.
        levels.setSelected(birdProfile.getSelectedLevel(type));

        // These calls match the else branch below; the check that follows replaces them only when
        // the maximum condition holds.
        lock.a(false);
        requirement.a(false);
        bar.a(true);

        if (type == 3) {
            drinkCost.a(true);
        }

        if (type == 1) {
            learnCost.a(true);
        }

        if (type == 2) {
            foodCost.a(true);
        }

        if (type == 4) {
            sleepCost.a(true);
        }

        // MAXIMUM applies when the reached level is at least the selected level and the selected
        // sub-level equals the selected level's threshold; the bar and the type's cost then get
        // the opposite calls to the else branch.
        if (birdProfile.getLevel(type) >= birdProfile.getSelectedLevel(type)
                && birdProfile.getSelectedSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                .getSelectedLevel(type)]) {
            bar.e(false);
            requirement.a("MAXIMUM");
            requirement.a_(
                    ScreenLayout.requirementX - requirement.j() / 2f,
                    ScreenLayout.requirementY);
            requirement.a(true);

            bar.a(false);

            if (type == 3) {
                drinkCost.a(false);
            }

            if (type == 1) {
                learnCost.a(false);
            }

            if (type == 2) {
                foodCost.a(false);
            }

            if (type == 4) {
                sleepCost.a(false);
            }
        } else {

            bar.e(true);
            requirement.a(false);
            bar.a(true);

            if (type == 3) {
                drinkCost.a(true);
            }

            if (type == 1) {
                learnCost.a(true);
            }

            if (type == 2) {
                foodCost.a(true);
            }

            if (type == 4) {
                sleepCost.a(true);
            }
        }

        // Re-reads level data at tap time, because plus, minus and upgrades change the profile
        // after the node was built.
        bar.a(new org.andengine.entity.f.e() {

            @Override
            public void a(org.andengine.entity.f.d button, float x, float y) {

                if (birdProfile.getLastHelpStep() != BirdState.OFF && birdProfile.getLastHelpStep() != BirdState.FINISH) {
                    return;
                }

                sounds.playClick(true);

                int iLevel = birdProfile.getSelectedLevel(type);
                int subLevel = birdProfile.getSelectedSubLevel(type);
                boolean done = iLevel == 3
                        && subLevel == BirdConfig.levelThresholds[iLevel];

                // selected starts true, but done returns before it is used, so the flag passed on
                // always comes from the comparison; unlike the build-time version, this comparison
                // checks getSelectedSubLevel.
                boolean selected = true;
                if (!done) {
                    selected = (levels.getSelected() > birdProfile
                            .getLevel(type)) || (levels.getSelected() == birdProfile
                            .getLevel(type) && birdProfile
                            .getSelectedSubLevel(type) == BirdConfig.levelThresholds[iLevel]);
                }

                if (done) {
                    return;
                }

                // The wrapped listener goes to the dialog, so a change it reports with a
                // non-negative index rebuilds every node, this one included.
                upgradeDialog.showUpgrade(type, selected, vertexBufferManager, birdProfile,
                        smallFont, font, foodTextures, learnTextures, drinkTextures, sleepTextures,
                        listener, birdProfile.getCoins());
                // UPGRADE_CONFIRM goes into pendingDialogs before scene.a receives the dialog's
                // scene.
                pendingDialogs.add(SceneType.UPGRADE_CONFIRM);
                scene.a(upgradeDialog.getScene(), false, true, true);
            }

        });

        org.andengine.entity.f.d plus = new org.andengine.entity.f.d(ScreenLayout.plusButtonX,
                ScreenLayout.plusButtonY, plusTexture,
                vertexBufferManager);
        org.andengine.entity.f.d minus = new org.andengine.entity.f.d(ScreenLayout.minusButtonX,
                ScreenLayout.minusButtonY, minusTexture,
                vertexBufferManager);

        // fvalue and fmax freeze the build-time cost values; plus and minus switch between them
        // without recomputing the formula for the newly browsed level.
        final int fvalue = value;
        final int fmax = max;

        // Moves the browsed index up by one, at most to images.length - 1, which is 2 with three
        // frames.
        plus.a(new org.andengine.entity.f.e() {

            public void a(org.andengine.entity.f.d button, float x, float y) {

                if (birdProfile.getLastHelpStep() != BirdState.OFF && birdProfile.getLastHelpStep() != BirdState.FINISH) {
                    return;
                }

                sounds.playClick(true);

                int index = levels.getSelected();

                if (index + 1 < images.length) {
                    // The stored selected level only advances onto a level the player has reached;
                    // a locked level is browsed through levels alone.
                    if (index + 1 <= birdProfile.getLevel(type)) {
                        birdProfile.setSelectedLevel(type, index + 1);
                    }

                    // Swaps the frame: the old index's image goes to node.c, the new one to B and
                    // then node.b. lock and requirement are passed to c and b again so their b
                    // calls follow the new image's.
                    node.c(images[index]);
                    images[index + 1].B();
                    node.b(images[index + 1]);

                    node.c(lock);
                    node.b(lock);

                    node.c(requirement);
                    node.b(requirement);

                    levels.setSelected(index + 1);

                    // Levels up to the reached one are unlocked
                    if ((index + 1 <= birdProfile.getLevel(type))
                            || ((index + 1 == birdProfile.getLevel(type)) && birdProfile
                            .getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                            .getLevel(type)])) {
                        images[index + 1].i(1f);

                        // The cost is fvalue only when the new index is the reached level and the
                        // reached sub-level equals its threshold, otherwise fmax; with fvalue 130
                        // and fmax 65, moving onto a reached Drink 2 that is below its threshold
                        // shows 65.
                        if (type == 3) {
                            if ((index + 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                drinkCost.a("" + fvalue);
                            } else {
                                drinkCost.a("" + fmax);
                            }
                            drinkCost.a_(
                                    ScreenLayout.costX
                                            - drinkCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 1) {
                            if ((index + 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                learnCost.a("" + fvalue);
                            } else {
                                learnCost.a("" + fmax);
                            }
                            learnCost.a_(
                                    ScreenLayout.costX
                                            - learnCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 2) {
                            if ((index + 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                foodCost.a("" + fvalue);
                            } else {
                                foodCost.a("" + fmax);
                            }
                            foodCost.a_(
                                    ScreenLayout.costX
                                            - foodCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 4) {
                            if ((index + 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                sleepCost.a("" + fvalue);
                            } else {
                                sleepCost.a("" + fmax);
                            }
                            sleepCost.a_(
                                    ScreenLayout.costX
                                            - sleepCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                    } else {
                        // Locked level: updateRequirement picks the requirement text and the lock,
                        // bar and cost calls, and the cost text is set to fvalue in every case.
                        updateRequirement(requirement, index + 1,
                                type, bar, lock);

                        if (type == 3) {
                            drinkCost.a("" + fvalue);
                            drinkCost.a_(
                                    ScreenLayout.costX
                                            - drinkCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 1) {
                            learnCost.a("" + fvalue);
                            learnCost.a_(
                                    ScreenLayout.costX
                                            - learnCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 2) {
                            foodCost.a("" + fvalue);
                            foodCost.a_(
                                    ScreenLayout.costX
                                            - foodCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 4) {
                            sleepCost.a("" + fvalue);
                            sleepCost.a_(
                                    ScreenLayout.costX
                                            - sleepCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        images[index + 1].i(0.33f);
                    }
                    // Reaching index 2, the last of three, gives plus e(false); minus gets e(true)
                    // after every move up.
                    if (index + 2 >= images.length) {
                        plus.e(false);
                    }
                    minus.e(true);
                    // index now names the new level for the progress and title updates below; when
                    // no move happened it still names the old one, so those updates only rewrite
                    // the same values.
                    index++;
                }

                // Progress for the browsed level is the stored sub-level at that index, or 0 for
                // any level beyond the reached one; with level 1 reached, browsing index 2 shows 0
                // over that level's threshold.
                int is = birdProfile.getSubLevelAt(type, index);
                if (index > birdProfile.getLevel(type)
                        && (index != birdProfile.getLevel(type) || birdProfile
                        .getSubLevel(type) != BirdConfig.levelThresholds[birdProfile
                        .getLevel(type)])) {
                    is = 0;
                }

                // limit follows the browsed index, unlike the build-time limit, which follows the
                // stored selected level.
                int limit = BirdConfig.levelThresholds[index];
                String limitText = "" + limit;
                if (limit > 1000) {
                    limitText = "...";
                }

                // Titles are 1-based, so browsing index 2 writes "Drink 3".
                if (type == 3) {

                    drinkProgress.a(is + "/"
                            + limitText);
                    drinkProgress.h(0.5f);

                    drinkProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - drinkProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    drinkLabel.a("Drink " + (1 + index));
                }

                if (type == 1) {

                    learnProgress.a(is + "/"
                            + limitText);
                    learnProgress.h(0.5f);

                    learnProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - learnProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    learnLabel.a("Learn " + (1 + index));
                }

                if (type == 2) {

                    foodProgress.a(is + "/"
                            + limitText);
                    foodProgress.h(0.5f);

                    foodProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - foodProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    foodLabel.a("Food " + (1 + index));
                }

                if (type == 4) {

                    sleepProgress.a(is + "/"
                            + limitText);
                    sleepProgress.h(0.5f);

                    sleepProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - sleepProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    sleepLabel.a("Sleep " + (1 + index));
                }

                // Skipped when lock.q() returns true; otherwise the MAXIMUM test compares the
                // browsed index with the reached level and its threshold with the stored selected
                // sub-level.
                if (!lock.q()) {
                    if (birdProfile.getLevel(type) >= index
                            && birdProfile.getSelectedSubLevel(type) == BirdConfig.levelThresholds[index]) {
                        bar.e(false);
                        requirement.a("MAXIMUM");
                        requirement
                                .a_(
                                        ScreenLayout.requirementX
                                                - requirement.j() / 2f,
                                        ScreenLayout.requirementY);
                        requirement.a(true);

                        bar.a(false);

                        if (type == 3) {
                            drinkCost.a(false);
                        }

                        if (type == 1) {
                            learnCost.a(false);
                        }

                        if (type == 2) {
                            foodCost.a(false);
                        }

                        if (type == 4) {
                            sleepCost.a(false);
                        }

                    } else {

                        bar.e(true);
                        requirement.a(false);
                        bar.a(true);

                        if (type == 3) {
                            drinkCost.a(true);
                        }

                        if (type == 1) {
                            learnCost.a(true);
                        }

                        if (type == 2) {
                            foodCost.a(true);
                        }

                        if (type == 4) {
                            sleepCost.a(true);
                        }
                    }
                }
            }

        });

        // Mirror of plus: moves the browsed index down by one, never below 0.
        minus.a(new org.andengine.entity.f.e() {

            public void a(org.andengine.entity.f.d button, float x, float y) {

                if (birdProfile.getLastHelpStep() != BirdState.OFF && birdProfile.getLastHelpStep() != BirdState.FINISH) {
                    return;
                }

                sounds.playClick(true);

                int index = levels.getSelected();

                if (index > 0) {

                    // Lowers the stored selected level whenever the browsed index drops below it,
                    // so after a move down the stored level is at most the browsed index.
                    if (birdProfile.getSelectedLevel(type) > index - 1) {
                        birdProfile.setSelectedLevel(type, index - 1);
                    }

                    node.c(images[index]);
                    images[index - 1].B();
                    node.b(images[index - 1]);

                    node.c(lock);
                    node.b(lock);

                    node.c(requirement);
                    node.b(requirement);

                    levels.setSelected(index - 1);

                    // Locked when the new index is above the reached level; then updateRequirement
                    // runs and the cost shows fvalue.
                    if ((index - 1) > birdProfile.getLevel(type)
                            && ((index - 1 != birdProfile.getLevel(type)) || birdProfile
                            .getSubLevel(type) != BirdConfig.levelThresholds[birdProfile
                            .getLevel(type)])) {
                        updateRequirement(requirement, index - 1,
                                type, bar, lock);

                        if (type == 3) {
                            drinkCost.a("" + fvalue);
                            drinkCost.a_(
                                    ScreenLayout.costX
                                            - drinkCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 1) {
                            learnCost.a("" + fvalue);
                            learnCost.a_(
                                    ScreenLayout.costX
                                            - learnCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 2) {
                            foodCost.a("" + fvalue);
                            foodCost.a_(
                                    ScreenLayout.costX
                                            - foodCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 4) {
                            sleepCost.a("" + fvalue);
                            sleepCost.a_(
                                    ScreenLayout.costX
                                            - sleepCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                    } else {

                        // Unlocked level: the same calls as the unlocked defaults in createNode,
                        // then the same choice between fvalue and fmax that plus makes.
                        lock.a(false);
                        requirement.a(false);
                        bar.a(true);

                        if (type == 3) {
                            drinkCost.a(true);
                        }

                        if (type == 1) {
                            learnCost.a(true);
                        }

                        if (type == 2) {
                            foodCost.a(true);
                        }

                        if (type == 4) {
                            sleepCost.a(true);
                        }

                        images[index - 1].i(1f);

                        if (type == 3) {
                            if ((index - 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                drinkCost.a("" + fvalue);
                            } else {
                                drinkCost.a("" + fmax);
                            }
                            drinkCost.a_(
                                    ScreenLayout.costX
                                            - drinkCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 1) {
                            if ((index - 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                learnCost.a("" + fvalue);
                            } else {
                                learnCost.a("" + fmax);
                            }
                            learnCost.a_(
                                    ScreenLayout.costX
                                            - learnCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 2) {
                            if ((index - 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                foodCost.a("" + fvalue);
                            } else {
                                foodCost.a("" + fmax);
                            }
                            foodCost.a_(
                                    ScreenLayout.costX
                                            - foodCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                        if (type == 4) {
                            if ((index - 1 == birdProfile.getLevel(type))
                                    && birdProfile.getSubLevel(type) == BirdConfig.levelThresholds[birdProfile
                                    .getLevel(type)]) {
                                sleepCost.a("" + fvalue);
                            } else {
                                sleepCost.a("" + fmax);
                            }
                            sleepCost.a_(
                                    ScreenLayout.costX
                                            - sleepCost.j() / 2f,
                                    ScreenLayout.costY);
                        }

                    }

                    // Reaching index 0 gives minus e(false); plus gets e(true) after every move
                    // down.
                    if (index - 1 <= 0) {
                        minus.e(false);
                    }
                    plus.e(true);
                    index--;
                }

                // From here the handler repeats plus's progress, title and MAXIMUM updates for the
                // new index, with 0 progress for any level beyond the reached one.
                int is = birdProfile.getSubLevelAt(type, index);
                if (index > birdProfile.getLevel(type)
                        && (index != birdProfile.getLevel(type) || birdProfile
                        .getSubLevel(type) != BirdConfig.levelThresholds[birdProfile
                        .getLevel(type)])) {
                    is = 0;
                }

                int limit = BirdConfig.levelThresholds[index];
                String limitText = "" + limit;
                if (limit > 1000) {
                    limitText = "...";
                }

                if (type == 3) {

                    drinkProgress.a(is + "/"
                            + limitText);
                    drinkProgress.h(0.5f);

                    drinkProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - drinkProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    drinkLabel.a("Drink " + (1 + index));
                }

                if (type == 1) {

                    learnProgress.a(is + "/"
                            + limitText);
                    learnProgress.h(0.5f);

                    learnProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - learnProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    learnLabel.a("Learn " + (1 + index));
                }

                if (type == 2) {

                    foodProgress.a(is + "/"
                            + limitText);
                    foodProgress.h(0.5f);

                    foodProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - foodProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    foodLabel.a("Food " + (1 + index));
                }

                if (type == 4) {

                    sleepProgress.a(is + "/"
                            + limitText);
                    sleepProgress.h(0.5f);

                    sleepProgress
                            .a_(
                                    ScreenLayout.progressX
                                            - sleepProgress.j() / 2f,
                                    ScreenLayout.progressY);
                    sleepLabel.a("Sleep " + (1 + index));
                }

                // Same MAXIMUM test as in plus, run with the lowered index.
                if (!lock.q()) {
                    if (birdProfile.getLevel(type) >= index
                            && birdProfile.getSelectedSubLevel(type) == BirdConfig.levelThresholds[index]) {
                        bar.e(false);
                        requirement.a("MAXIMUM");
                        requirement
                                .a_(
                                        ScreenLayout.requirementX
                                                - requirement.j() / 2f,
                                        ScreenLayout.requirementY);
                        requirement.a(true);

                        bar.a(false);

                        if (type == 3) {
                            drinkCost.a(false);
                        }

                        if (type == 1) {
                            learnCost.a(false);
                        }

                        if (type == 2) {
                            foodCost.a(false);
                        }

                        if (type == 4) {
                            sleepCost.a(false);
                        }

                    } else {

                        bar.e(true);
                        requirement.a(false);
                        bar.a(true);

                        if (type == 3) {
                            drinkCost.a(true);
                        }

                        if (type == 1) {
                            learnCost.a(true);
                        }

                        if (type == 2) {
                            foodCost.a(true);
                        }

                        if (type == 4) {
                            sleepCost.a(true);
                        }
                    }
                }
            }

        });

        // The first frame passed to node is the one at the stored selected level, and it gets
        // i(1f) like an unlocked level in the handlers.
        node.b(images[levels.getSelected()]);

        images[levels.getSelected()].i(1f);

        node.b(minus);
        node.b(plus);

        // Initial button states: minus gets e(false) at level 0 and plus at level 2; level 1 keeps
        // both as built.
        if (birdProfile.getSelectedLevel(type) == 0) {
            minus.e(false);
        } else if (birdProfile.getSelectedLevel(type) == 2) {
            plus.e(false);
        }

        // lock and requirement are passed after the frame and the buttons, the same order the
        // handlers restore after each swap.
        node.b(lock);
        node.b(requirement);

        scene.a((org.andengine.entity.d.d) bar);
        scene.a((org.andengine.entity.d.d) minus);
        scene.a((org.andengine.entity.d.d) plus);

        return node;
    }

    // Shows what a locked level needs and hides the upgrade bar, or unlocks it
    private void updateRequirement(org.andengine.entity.text.b_2 text, int index, int type,
                                   ButtonSprite btn, org.andengine.entity.f.h lock) {

        // Index 1 needs foodSteps[type] and index 2 needs playSteps[type]; index 0 keeps 0, so it
        // takes the unlock branch unless getLevel(0) is negative.
        int requirement = 0;
        if (index == 1) {
            requirement = BirdConfig.foodSteps[type];
        } else if (index == 2) {
            requirement = BirdConfig.playSteps[type];
        }

        // sublevel is set only for index 2 while the reached level is 0 or lower, that is, while
        // level index 1 has not been reached.
        boolean sublevel = false;
        if (index == 2 && index - 1 > birdProfile.getLevel(type)
                && ((index - 1 != birdProfile.getLevel(type)) || birdProfile
                .getSubLevel(type) != BirdConfig.levelThresholds[birdProfile
                .getLevel(type)]))
            sublevel = true;

        // The level requirement is checked against the profile's level for type 0, not the node's
        // type; sublevel is tested first, so a missing level 2 of the same type wins over a level
        // requirement.
        if (sublevel || requirement > birdProfile.getLevel(0)) {
            lock.a(true);
            if (sublevel) {
                if (type == 3) {
                    text.a("Required Drink 2");
                }
                if (type == 1) {
                    text.a("Required Learn 2");
                }
                if (type == 2) {
                    text.a("Required Food 2");
                }
                if (type == 4) {
                    text.a("Required Sleep 2");
                }
            } else {
                // For example, a requirement of 5 gives "Required 5th level".
                text.a("Required " + requirement + "th level");
            }
            text.a_(
                    ScreenLayout.requirementX - text.j() / 2f,
                    ScreenLayout.requirementY);
            text.a(true);

            // The locked branch passes false to the bar and the type's cost, the unlocked branch
            // passes true.
            btn.a(false);

            if (type == 3) {
                drinkCost.a(false);
            }

            if (type == 1) {
                learnCost.a(false);
            }

            if (type == 2) {
                foodCost.a(false);
            }

            if (type == 4) {
                sleepCost.a(false);
            }

        } else {
            lock.a(false);
            text.a(false);
            btn.a(true);

            if (type == 3) {
                drinkCost.a(true);
            }

            if (type == 1) {
                learnCost.a(true);
            }

            if (type == 2) {
                foodCost.a(true);
            }

            if (type == 4) {
                sleepCost.a(true);
            }
        }
    }

    /**
     * Returns the scene built in setup; it is null until setup has run.
     */
    public org.andengine.entity.d.e getScene() {
        return scene;
    }

    /**
     * Wrapper built in setup around the caller's listener and handed to each upgrade dialog; null
     * until setup runs.
     */
    ValueListener listener;

}
