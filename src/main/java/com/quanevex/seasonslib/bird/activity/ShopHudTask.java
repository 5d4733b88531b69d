/*
 * Same sequence as SettingsHudTask, but it targets coinsPanel's scene, so the HUD root and back
 * button go to the coin shop.
 */
package com.quanevex.seasonslib.bird.activity;

class ShopHudTask implements Runnable {
  final MainActivity host;

  ShopHudTask(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void run() {
    host.settingsButton.B();
    host.hudBackButton.B();
    host.hudRoot.B();
    host.hudRoot.b(host.hudBackButton);
    host.coinsPanel.getScene().b((org.andengine.entity.b_2) host.hudRoot);
    host.coinsPanel.getScene().a((org.andengine.entity.d.d) host.hudBackButton);
  }
}
