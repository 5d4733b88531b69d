/*
 * Listener on the first modifier of the need-icon pulse, holding the next one. The interface's a()
 * goes to the typed b(), which starts nextModifier on the same button; the interface's b() reaches
 * the empty typed a().
 */
package com.quanevex.seasonslib.bird.activity;

import org.andengine.util.modifier.IModifier;

class NeedPulseFirstGrowListener implements org.andengine.entity.a.i {
  final NeedIconListener outer;
  final ButtonSprite button;
  final org.andengine.entity.a.o nextModifier;

  NeedPulseFirstGrowListener(NeedIconListener listener, ButtonSprite paramButton, org.andengine.entity.a.o paramO) {
    outer = listener;
    button = paramButton;
    nextModifier = paramO;
  }

  @Override
  public void a(IModifier paramIModifier, Object paramObject) {
    b(paramIModifier, (org.andengine.entity.b_2) paramObject);
  }

  public void a(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
  }

  @Override
  public void b(IModifier paramIModifier, Object paramObject) {
    a(paramIModifier, (org.andengine.entity.b_2) paramObject);
  }

  public void b(IModifier<org.andengine.entity.b_2> paramIModifier, org.andengine.entity.b_2 paramB) {
    // Here nextModifier is localO3 from NeedIconListener, whose NeedPulseShrinkListener carries
    // the pulse on.
    button.a(nextModifier);
  }
}
