package com.quanevex.seasonslib.bird.activity;

class OpenSkillTreeListener implements TouchListener {
  final SkillTreeWaitTask outer;

  OpenSkillTreeListener(SkillTreeWaitTask param1) {
    outer = param1;
  }
  
  /**
   * Transition callback for the shop button; the touched entity is ignored.
   */
  @Override
  public void onTouch(org.andengine.entity.f.h paramG) {
    outer.outer.host.showSkillTree();
  }
}
