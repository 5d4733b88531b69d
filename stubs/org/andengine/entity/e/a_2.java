// Stand-in for AndEngine IAreaShape (plain, draws nothing).
package org.andengine.entity.e;

public interface a_2 extends d {
}
