// Stand-in for AndEngine BaseLiveWallpaperService's GL wallpaper engine (plain, draws nothing): forwards surface, visibility, offsets and touches.
package org.andengine.extension.ui.livewallpaper;

import android.os.Bundle;
import android.service.wallpaper.WallpaperService;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

/** See {@link BaseLiveWallpaperService} for the order. isPreview() is a settable flag (the framework one needs a system connection). */
public class a_2 extends WallpaperService.Engine {
    private final BaseLiveWallpaperService service;
    private boolean preview;

    public a_2(BaseLiveWallpaperService service, Object listener) {
        service.super();
        this.service = service;
    }

    public void setPreview(boolean preview) { this.preview = preview; }

    @Override
    public boolean isPreview() { return preview; }

    /** For a harness: onCreate, onSurfaceCreated and onVisibilityChanged(true), as Android does when the wallpaper is shown. */
    public void startSurface() {
        onCreate(null);
        onSurfaceCreated(null);
        onVisibilityChanged(true);
    }

    @Override
    public void onSurfaceCreated(SurfaceHolder holder) {
        service.onCreateGame();
    }

    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) service.d();
        else service.c();
    }

    @Override
    public void onOffsetsChanged(float xOffset, float yOffset, float xOffsetStep, float yOffsetStep, int xPixelOffset, int yPixelOffset) {
        service.a(xOffset, yOffset, xOffsetStep, yOffsetStep, xPixelOffset, yPixelOffset);
    }

    @Override
    public Bundle onCommand(String action, int x, int y, int z, Bundle extras, boolean resultRequested) {
        if ("android.wallpaper.tap".equals(action)) service.k().onTouch(MotionEvent.ACTION_DOWN, x, y);
        return null;
    }

    @Override
    public void onTouchEvent(MotionEvent event) {
        service.k().onTouch(event);
    }
}
