// Stand-in for AndEngine IGameInterface.OnPopulateSceneCallback (plain, draws nothing).
package org.andengine.ui;

public interface d {
    void a();
}
