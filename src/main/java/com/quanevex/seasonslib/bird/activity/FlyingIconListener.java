/*
 * Modifier listener for a sprite tied to one stat. The untyped b reaches the typed a, which passes
 * true and then nextModifier to sprite.a. The untyped a reaches the typed b. That plays the
 * correct sound, calls updateStats for statIndex and passes false to a on label and sprite. It
 * then passes 1 to i, x to e and y to f, and queues FlyingIconDetachTask through host.a.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class FlyingIconListener implements org.andengine.entity.a.i {
  final MainActivity host;
  final org.andengine.entity.f.h sprite;
  final org.andengine.entity.a.o nextModifier;
  final int statIndex;
  final org.andengine.entity.text.b_2 label;
  final float x;
  final float y;

  FlyingIconListener(MainActivity paramMainActivity, org.andengine.entity.f.h paramH, org.andengine.entity.a.o paramO, int paramInt,
      org.andengine.entity.text.b_2 paramB, float paramFloat1, float paramFloat2) {
    host = paramMainActivity;
    sprite = paramH;
    nextModifier = paramO;
    statIndex = paramInt;
    label = paramB;
    x = paramFloat1;
    y = paramFloat2;
  }
  
  @Override
  public void a(IModifier paramIModifier, Object paramObject) {
    b(paramIModifier, (org.andengine.entity.b_2)paramObject);
  }
  
  public void a(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    sprite.a(true);
    sprite.a(nextModifier);
  }
  
  @Override
  public void b(IModifier paramIModifier, Object paramObject) {
    a(paramIModifier, (org.andengine.entity.b_2)paramObject);
  }
  
  public void b(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    host.soundController.playCorrect(true);
    host.updateStats(statIndex, true);
    label.a(false);
    sprite.a(false);
    sprite.i(1.0F);
    sprite.e(x);
    sprite.f(y);
    host.a(new FlyingIconDetachTask(this));
  }
}
