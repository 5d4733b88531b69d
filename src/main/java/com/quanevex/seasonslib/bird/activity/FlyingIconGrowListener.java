/*
 * Modifier listener. Its typed b passes nextModifier to sprite.a and its typed a passes true to
 * sprite.a. Each untyped callback casts the entity to b_2 and forwards to the typed overload of
 * the other letter, so the untyped a ends in the nextModifier handoff.
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class FlyingIconGrowListener implements org.andengine.entity.a.i {
  final MainActivity host;
  final org.andengine.entity.f.h sprite;
  final org.andengine.entity.a.k nextModifier;

  FlyingIconGrowListener(MainActivity paramMainActivity, org.andengine.entity.f.h paramH, org.andengine.entity.a.k paramK) {
    host = paramMainActivity;
    sprite = paramH;
    nextModifier = paramK;
  }
  
  @Override
  public void a(IModifier paramIModifier, Object paramObject) {
    b(paramIModifier, (org.andengine.entity.b_2)paramObject);
  }
  
  public void a(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    sprite.a(true);
  }
  
  @Override
  public void b(IModifier paramIModifier, Object paramObject) {
    a(paramIModifier, (org.andengine.entity.b_2)paramObject);
  }
  
  public void b(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    sprite.a(nextModifier);
  }
}
