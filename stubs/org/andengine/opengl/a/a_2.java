// Stand-in for AndEngine DrawType (plain, draws nothing).
package org.andengine.opengl.a;

public enum a_2 {
    STATIC, DYNAMIC, STREAM
}
