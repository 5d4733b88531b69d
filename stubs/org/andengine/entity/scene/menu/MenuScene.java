// Stand-in for AndEngine MenuScene under its real name (plain, draws nothing).
package org.andengine.entity.scene.menu;

public class MenuScene extends org.andengine.entity.d.b.a_2 {
    public MenuScene(org.andengine.engine.a.a_2 camera) {
        super(camera);
    }
}
