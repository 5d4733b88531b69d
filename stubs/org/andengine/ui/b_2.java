// Stand-in for AndEngine IGameInterface.OnCreateResourcesCallback (plain, draws nothing).
package org.andengine.ui;

public interface b_2 {
    void a();
}
