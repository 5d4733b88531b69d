// Stand-in for AndEngine Entity (plain, draws nothing): keeps the scene graph and runs handlers, modifiers and children each update.
package org.andengine.entity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.andengine.engine.b.d;

public class Entity implements b_2 {
    protected float x, y, width, height;
    protected float scaleX = 1, scaleY = 1, rotation, alpha = 1, red = 1, green = 1, blue = 1;
    protected float scaleCenterX, scaleCenterY, rotationCenterX, rotationCenterY;
    protected boolean visible = true, cullingEnabled, flippedHorizontal, flippedVertical;
    protected int zIndex;
    protected Object userData;
    protected b_2 parent;
    protected final List<b_2> children = new CopyOnWriteArrayList<b_2>();
    protected final List<org.andengine.entity.a.c> modifiers = new CopyOnWriteArrayList<org.andengine.entity.a.c>();
    protected final List<d> handlers = new CopyOnWriteArrayList<d>();

    public Entity() {
    }

    public Entity(float x, float y) {
        this.x = x;
        this.y = y;
    }

    // ---- position, size, look ----
    public void a_(float x, float y) { this.x = x; this.y = y; }
    public float u() { return x; }
    public float v() { return y; }
    public void e(float x) { this.x = x; }
    public void f(float y) { this.y = y; }
    public float i() { return width; }
    public float k() { return height; }
    public float j() { return width * scaleX; }
    public float h() { return height * scaleY; }
    public void d(float width) { this.width = width; }
    public void a(boolean visible) { this.visible = visible; }
    public boolean q() { return visible; }
    /** setCullingEnabled: it only matters for drawing, so it is kept and nothing more (AppUtils sets it with !visible,
     *  AssetLoader with visible; as a pause of updates it would stop the bird on a shown layer). */
    public void c(boolean cullingEnabled) { this.cullingEnabled = cullingEnabled; }
    public void h(float scale) { scaleX = scale; scaleY = scale; }
    public float x() { return scaleX; }
    public void c(float scaleX, float scaleY) { this.scaleX = scaleX; this.scaleY = scaleY; }
    public void g(float rotation) { this.rotation = rotation; }
    public void i(float alpha) { this.alpha = alpha; }
    public void a(float r, float g, float b) { red = r; green = g; blue = b; }
    public void a(float r, float g, float b, float a) { a(r, g, b); alpha = a; }
    public void c(org.andengine.util.c.a_2 color) { a(color.red, color.green, color.blue, color.alpha); }
    public void d(float cx, float cy) { scaleCenterX = cx; scaleCenterY = cy; }
    public void b(float cx, float cy) { rotationCenterX = cx; rotationCenterY = cy; }
    public void b(int zIndex) { this.zIndex = zIndex; }
    public Object N() { return userData; }

    // ---- children ----
    public void b(b_2 child) {
        if (child instanceof Entity) {
            Entity e = (Entity) child;
            if (e.parent != null) throw new IllegalStateException("pEntity already has a parent: '" + e.parent + "'. New parent: '" + this + "'!");
            e.parent = this;
        }
        children.add(child);
    }

    public boolean c(b_2 child) {
        boolean removed = children.remove(child);
        if (removed && child instanceof Entity) ((Entity) child).parent = null;
        return removed;
    }

    public void B() { if (parent != null) parent.c(this); }
    public void C() { for (b_2 c : children) c(c); }
    public int A() { return children.size(); }
    public b_2 c(int index) { return children.get(index); }
    public b_2 l() { return parent; }

    // ---- modifiers and update handlers ----
    public void a(org.andengine.entity.a.c modifier) { modifiers.add(modifier); }
    public void b(org.andengine.entity.a.c modifier) { modifiers.remove(modifier); }
    public void a(d handler) { handlers.add(handler); }
    public void b(d handler) { handlers.remove(handler); }
    /** clearUpdateHandlers. */
    public void D() { handlers.clear(); }
    /** clearEntityModifiers (Bird.resetPose clears a running pulse with it before setting the scale). */
    public void F() { modifiers.clear(); }
    /** getEntityModifierCount. */
    public int E() { return modifiers.size(); }
    /** reset. */
    public void h_() {
        visible = true;
        scaleX = scaleY = 1;
        rotation = 0;
        alpha = red = green = blue = 1;
        for (org.andengine.entity.a.c m : modifiers) m.c();
        for (d h : handlers) h.h_();
    }

    /** onUpdate: handlers, modifiers, then children, each over a copy. */
    public void a(float secondsElapsed) {
        onManagedUpdate(secondsElapsed);
    }

    protected void onManagedUpdate(float dt) {
        for (d h : handlers) h.a(dt);
        for (org.andengine.entity.a.c m : modifiers) {
            m.update(dt, this);
            if (m.d() && m.isAutoUnregister()) modifiers.remove(m);
        }
        for (b_2 c : children) c.a(dt);
    }

    // ---- draw hooks (no draw pass; kept so overrides compile) ----
    protected void a_(org.andengine.opengl.util.b_2 glState, org.andengine.engine.a.a_2 camera) { }
    protected void a_(org.andengine.opengl.util.GLState glState, org.andengine.engine.a.a_2 camera) { }
    protected void b(org.andengine.opengl.util.b_2 glState, org.andengine.engine.a.a_2 camera) { }

    // ---- for harnesses: reading the scene graph ----
    public List<b_2> getChildren() { return new ArrayList<b_2>(children); }

    /** Scene coordinates of this entity's origin (parents' positions added). */
    public float[] toSceneCoordinates() {
        float sx = x, sy = y;
        for (b_2 p = parent; p != null; p = p.l()) { sx += p.u(); sy += p.v(); }
        return new float[] {sx, sy};
    }

    /** True when this entity and all its parents are visible. */
    public boolean isShown() {
        if (!visible) return false;
        return !(parent instanceof Entity) || ((Entity) parent).isShown();
    }

    /** The engine type's real name, for reading the tree. */
    protected String kind() { return "Entity"; }

    /** One line about this entity; subclasses add their texture source, text or tile. */
    protected String describeSelf() {
        String name = getClass().getName();
        name = name.substring(name.lastIndexOf('.') + 1);
        return (getClass().getName().startsWith("org.andengine.") ? kind() : name + " (" + kind() + ")") + " at (" + x + ", " + y + ") size " + width + "x" + height
                + (visible ? "" : " hidden") + (alpha != 1 ? " alpha " + alpha : "") + (scaleX != 1 ? " scale " + scaleX : "")
                + (rotation != 0 ? " rotation " + rotation : "");
    }

    /** The entity tree below this one, one line an entity, indented by depth. */
    public String describe() {
        StringBuilder sb = new StringBuilder();
        describe(sb, "");
        return sb.toString();
    }

    protected void describe(StringBuilder sb, String indent) {
        sb.append(indent).append(describeSelf()).append('\n');
        for (b_2 c : children) {
            if (c instanceof Entity) ((Entity) c).describe(sb, indent + "  ");
            else sb.append(indent).append("  ").append(c).append('\n');
        }
    }

    @Override
    public String toString() {
        return describeSelf();
    }
}
