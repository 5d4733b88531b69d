package com.quanevex.seasonslib.bird.activity;

class OpenCoinShopListener implements TouchListener {
    final  CoinShopWaitTask owner;

    OpenCoinShopListener(CoinShopWaitTask task) {
        super();
        owner = task;
        return;
    }

    /**
     * Opens the coin shop when the transition is touched.
     */
    @Override
    public void onTouch(org.andengine.entity.f.h sprite) {
        owner.outer.host.showCoinShop();
    }
}
