// Stand-in for AndEngine IGameInterface.OnCreateSceneCallback (plain, draws nothing).
package org.andengine.ui;

public interface c {
    void a(org.andengine.entity.d.e scene);
}
