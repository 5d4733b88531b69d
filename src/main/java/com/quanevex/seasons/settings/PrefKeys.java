package com.quanevex.seasons.settings;

/**
 * Keys of the old ad dialog in the shared store.
 */
public final class PrefKeys {
    public static final String AD_DIALOG_COUNT = "ad_dialog_count";
}
