package com.quanevex.seasonslib.provider;

import android.content.Context;

import com.quanevex.seasonslib.App;

/**
 * Hands the application context to the component's providers.
 */
public final class ContextModule {

    private final App app;

    public ContextModule(App app) {
        this.app = app;
    }

    public Context provideContext() {
        return app.getApplicationContext();
    }
}
