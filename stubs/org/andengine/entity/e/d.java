// Stand-in for AndEngine IShape (plain, draws nothing): an entity that can also be a touch area.
package org.andengine.entity.e;

public interface d extends org.andengine.entity.b_2, org.andengine.entity.d.d {
}
