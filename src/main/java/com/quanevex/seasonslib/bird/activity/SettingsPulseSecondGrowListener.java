/*
 * Chains the next settings-button modifier. The untyped a callback reaches the typed b overload,
 * which applies nextModifier to the settings button. The untyped b callback reaches the typed a,
 * which is empty.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class SettingsPulseSecondGrowListener implements org.andengine.entity.a.i {
  final LevelStarListener outer;
  final org.andengine.entity.a.o nextModifier;

  SettingsPulseSecondGrowListener(LevelStarListener listener, org.andengine.entity.a.o paramO) {
    outer = listener;
    nextModifier = paramO;
  }

  @Override
  public void a(IModifier paramIModifier, Object paramObject) {
    // Casting to b_2 makes Java pick the typed overload with the other letter, not this method, so
    // there is no recursion.
    b(paramIModifier, (org.andengine.entity.b_2) paramObject);
  }

  /**
   * Empty, so the b callback does nothing.
   */
  public void a(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
  }

  @Override
  public void b(IModifier paramIModifier, Object paramObject) {
    a(paramIModifier, (org.andengine.entity.b_2) paramObject);
  }

  public void b(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    outer.activity.settingsButton.a(nextModifier);
  }
}
