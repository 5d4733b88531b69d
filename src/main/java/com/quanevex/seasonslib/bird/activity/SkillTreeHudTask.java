/*
 * Moves the HUD onto the skill tree panel's scene as SettingsHudTask does. It passes only hudRoot
 * to that scene, not the back button, and ends with emptyAdUpdate.
 */
package com.quanevex.seasonslib.bird.activity;

class SkillTreeHudTask implements Runnable {
  final MainActivity host;

  SkillTreeHudTask(MainActivity paramMainActivity) {
    host = paramMainActivity;
  }
  
  @Override
  public void run() {
    host.settingsButton.B();
    host.hudRoot.B();
    host.hudBackButton.B();
    host.hudRoot.b(host.hudBackButton);
    host.skillTreePanel.getScene().b((org.andengine.entity.b_2) host.hudRoot);
    host.emptyAdUpdate();
  }
}
