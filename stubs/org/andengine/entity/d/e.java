// Stand-in for AndEngine Scene (plain, draws nothing): background, touch areas with binding, and a child scene with modal update/touch.
package org.andengine.entity.d;

import java.util.ArrayList;
import java.util.List;
import org.andengine.entity.Entity;
import org.andengine.input.a.a_2;

public class e extends Entity {
    protected final List<d> touchAreas = new java.util.concurrent.CopyOnWriteArrayList<d>();
    protected org.andengine.entity.d.a.a_2 background;
    protected boolean backgroundEnabled = true, bindingOnDown;
    protected e childScene, parentScene;
    protected boolean childModalDraw, childModalUpdate, childModalTouch;
    private d boundArea;

    public e() {
        background = new org.andengine.entity.d.a.a_2(0, 0, 0);
    }

    /** registerTouchArea. */
    public void a(d area) { touchAreas.add(area); }
    /** unregisterTouchArea. */
    public void b(d area) { touchAreas.remove(area); if (boundArea == area) boundArea = null; }
    /** attachChild for a shape (a shape is also a touch area; an uncast call attaches). */
    public void b(org.andengine.entity.e.d shape) { b((org.andengine.entity.b_2) shape); }
    /** clearTouchAreas. */
    public void T() { touchAreas.clear(); boundArea = null; }
    public List<d> getTouchAreas() { return new ArrayList<d>(touchAreas); }

    /** setBackground. */
    public void a(org.andengine.entity.d.a.a_2 background) { this.background = background; }
    /** setBackgroundEnabled. */
    public void d(boolean enabled) { backgroundEnabled = enabled; }
    /** setTouchAreaBindingOnActionDownEnabled. */
    public void e(boolean enabled) { bindingOnDown = enabled; }

    /** setChildScene(child, modalDraw, modalUpdate, modalTouch). */
    public void a(e child, boolean modalDraw, boolean modalUpdate, boolean modalTouch) {
        child.parentScene = this;
        childScene = child;
        childModalDraw = modalDraw;
        childModalUpdate = modalUpdate;
        childModalTouch = modalTouch;
    }

    /** clearChildScene. */
    public void R() { childScene = null; }
    public e getChildScene() { return childScene; }

    /** back: closes this scene's child scene and this scene where it is its parent's child. */
    public void U() {
        R();
        if (parentScene != null) {
            parentScene.R();
            parentScene = null;
        }
    }

    @Override
    protected void onManagedUpdate(float dt) {
        e child = childScene;
        if (child == null || !childModalUpdate) {
            if (background != null && backgroundEnabled) background.a(dt);
            super.onManagedUpdate(dt);
        }
        if (child != null) child.a(dt);
    }

    /** onSceneTouchEvent: the child scene first (it alone when modal), then the bound area, then the areas, last registered first. */
    public boolean onSceneTouchEvent(a_2 event) {
        e child = childScene;
        if (child != null) {
            boolean handled = child.onSceneTouchEvent(event);
            if (handled || childModalTouch) return handled;
        }
        float sx = event.getX(), sy = event.getY();
        if (bindingOnDown && boundArea != null && !event.f()) {
            d area = boundArea;
            if (event.g() || event.i()) boundArea = null;
            return deliver(area, event, sx, sy);
        }
        List<d> areas = new ArrayList<d>(touchAreas);
        for (int n = areas.size() - 1; n >= 0; n--) {
            d area = areas.get(n);
            // Skipping hidden areas differs from AndEngine, whose Scene still offers touches to
            // invisible areas.
            if (area instanceof Entity && !((Entity) area).isShown()) continue;
            if (!area.contains(sx, sy)) continue;
            if (deliver(area, event, sx, sy)) {
                if (bindingOnDown && event.f()) boundArea = area;
                return true;
            }
        }
        // AndEngine's Scene would next offer the event to its OnSceneTouchListener; here it is
        // simply unhandled.
        return false;
    }

    private static boolean deliver(d area, a_2 event, float sx, float sy) {
        // Local coordinates here only subtract the area's scene position; AndEngine's
        // convertSceneToLocalCoordinates also undoes rotation and scale.
        float lx = sx, ly = sy;
        if (area instanceof Entity) {
            float[] p = ((Entity) area).toSceneCoordinates();
            lx -= p[0];
            ly -= p[1];
        }
        return area.a(event, lx, ly);
    }

    @Override
    protected void describe(StringBuilder sb, String indent) {
        super.describe(sb, indent);
        if (background != null) sb.append(indent).append("  background ").append(background).append('\n');
        if (childScene != null) {
            sb.append(indent).append("  child scene:\n");
            childScene.describe(sb, indent + "    ");
        }
    }

    @Override
    protected String kind() { return "Scene"; }
}
