/*
 * Touch callback that opens the skill tree via its SkillTreeWaitTask; the sprite argument is
 * ignored.
 */
package com.quanevex.seasonslib.bird.activity;

class OpenSkillTreeListener implements TouchListener {
  final SkillTreeWaitTask outer;

  OpenSkillTreeListener(SkillTreeWaitTask task) {
    outer = task;
  }
  
  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    outer.outer.host.showSkillTree();
  }
}
