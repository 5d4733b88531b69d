/*
 * Mirror of ShipEnterListener for the day ship's second leg: its b(...) event sets f(false),
 * h(0.5F) and b(-1), and calls a_ with the ship's own current u() and SceneDimens.footerOffset, so
 * only the second value changes; a(...) does nothing. b(-1) is also the value populate sets before
 * the path starts.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import com.quanevex.seasonslib.wallpapers.dimens.SceneDimens;

import org.andengine.entity.a.i;
import org.andengine.entity.b_2;
import org.andengine.util.modifier.IModifier;

class ShipExitListener implements i {
  final SummerScene scene;

  ShipExitListener(SummerScene paramSummerScene) {
    this.scene = paramSummerScene;
  }

  @Override
  public void a(IModifier<b_2> pModifier, b_2 pItem) {}

  @Override
  public void b(IModifier<b_2> pModifier, b_2 pItem) {
    this.scene.resources.getDayShip().f(false);
    this.scene.resources.getDayShip().h(0.5F);
    this.scene.resources.getDayShip()
            .a_(this.scene.resources.getDayShip()
                        .u(),
                    SceneDimens.footerOffset);
    this.scene.resources.getDayShip()
            .b(-1);
  }
}
