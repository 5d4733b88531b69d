// Stand-in for AndEngine IEntity (plain, draws nothing): the members the project calls through an entity reference.
package org.andengine.entity;

/**
 * Declares only a subset of AndEngine's IEntity methods.
 */
public interface b_2 {
    void a_(float x, float y);
    float u();
    float v();
    void e(float x);
    void f(float y);
    float i();
    float k();
    float j();
    float h();
    void a(boolean visible);
    boolean q();
    void c(boolean cullingEnabled);
    void h(float scale);
    float x();
    void c(float scaleX, float scaleY);
    void g(float rotation);
    void i(float alpha);
    void a(float r, float g, float b);
    void a(float r, float g, float b, float a);
    void d(float scaleCenterX, float scaleCenterY);
    void b(float rotationCenterX, float rotationCenterY);
    void b(b_2 child);
    boolean c(b_2 child);
    void B();
    void C();
    int A();
    b_2 c(int index);
    b_2 l();
    void a(org.andengine.entity.a.c modifier);
    void b(org.andengine.entity.a.c modifier);
    void a(org.andengine.engine.b.d handler);
    void b(org.andengine.engine.b.d handler);
    void a(float secondsElapsed);
    Object N();
    void b(int zIndex);
}
