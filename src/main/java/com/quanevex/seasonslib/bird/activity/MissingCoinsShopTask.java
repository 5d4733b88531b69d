/*
 * Opens the coin shop for a shortfall. It always calls B() on hudRoot and hands it to
 * gameScene.b(), but the shop opens only if birdSprite exists: showShop then gets shortfall and
 * price, INAPPS is pushed onto screenStack and the coins panel's scene goes to scene.a().
 */
package com.quanevex.seasonslib.bird.activity;

class MissingCoinsShopTask implements java.lang.Runnable {
    final   SkillTreeListener owner;
    final int shortfall;
    final int price;

    MissingCoinsShopTask(SkillTreeListener listener, int i, int j) {
        super();
        owner = listener;
        shortfall = i;
        price = j;
        return;
    }

    @Override
    public void run() {

        owner.activity.hudRoot.B();
        owner.activity.gameScene.b((org.andengine.entity.b_2) owner.activity.hudRoot);
        if (owner.activity.birdSprite != null) {
            owner.activity.birdSprite.b();

            owner.activity.coinsPanel.showShop(owner.activity.vertexBufferObjectManager, shortfall, price);
            owner.activity.screenStack.add(SceneType.INAPPS);
            owner.activity.scene.a(owner.activity.coinsPanel.getScene(), false, true, true);
        }
    }
}
