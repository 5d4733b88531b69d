// Stand-in for AndEngine Scene under its real name (plain, draws nothing).
package org.andengine.entity.scene;

public class Scene extends org.andengine.entity.d.e {
}
