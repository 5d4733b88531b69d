/*
 * Listener for IModifier events on b_2 items: it forwards its a(...) event to the scene's h_() and
 * ignores b(...), holding only the scene it was built with.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import org.andengine.entity.b_2;
import org.andengine.util.modifier.IModifier;
import org.andengine.util.modifier.e;

class RestartOnFinishListener implements e<b_2> {
  final SummerScene scene;

  RestartOnFinishListener(SummerScene paramSummerScene) {
    this.scene = paramSummerScene;
  }

  @Override
  public void a(IModifier<b_2> pModifier, b_2 pItem) {
    this.scene.h_();
  }

  @Override
  public void b(IModifier<b_2> pModifier, b_2 pItem) {}
}
