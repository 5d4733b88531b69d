/*
 * Moves the HUD onto the settings panel's scene. It calls B() on the settings button, back button
 * and hudRoot, adds the back button to hudRoot, then passes hudRoot and the back button to that
 * scene.
 */
package com.quanevex.seasonslib.bird.activity;

class SettingsHudTask implements Runnable {
  final MainActivity host;

  SettingsHudTask(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void run() {
    host.settingsButton.B();
    host.hudBackButton.B();
    host.hudRoot.B();
    host.hudRoot.b(host.hudBackButton);
    host.settingsPanel.getScene().b((org.andengine.entity.b_2) host.hudRoot);
    host.settingsPanel.getScene().a((org.andengine.entity.d.d) host.hudBackButton);
  }
}
