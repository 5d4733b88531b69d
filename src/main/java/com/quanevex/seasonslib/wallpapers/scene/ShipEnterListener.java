/*
 * On its b(...) event, puts the summer day ship into the state that ShipExitListener reverses:
 * f(true), h(1.0F), a_ with the ship's own current u() and SceneDimens.bannerGap, and b(2); its
 * a(...) event does nothing. SummerScene attaches it to the path leg built from 1160 to -150 times
 * ScreenMetrics.scale.
 */
package com.quanevex.seasonslib.wallpapers.scene;

import com.quanevex.seasonslib.wallpapers.dimens.SceneDimens;

import org.andengine.entity.a.i;
import org.andengine.entity.b_2;
import org.andengine.util.modifier.IModifier;

class ShipEnterListener implements i {
  final SummerScene scene;

  ShipEnterListener(SummerScene paramSummerScene) {
    this.scene = paramSummerScene;
  }

  @Override
  public void a(IModifier<b_2> pModifier, b_2 pItem) {}

  @Override
  public void b(IModifier<b_2> pModifier, b_2 pItem) {
    this.scene.resources.getDayShip().f(true);
    this.scene.resources.getDayShip().h(1.0F);
    this.scene.resources.getDayShip()
            .a_(this.scene.resources.getDayShip()
                        .u(),
                    SceneDimens.bannerGap);
    this.scene.resources.getDayShip().b(2);
  }
}
