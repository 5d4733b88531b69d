/*
 * Four plain constants for day, night and two TWINIGHT phases, with no data.
 */
package com.quanevex.seasonslib.wallpapers.season;

public enum SeasonPhase {
    DAY,
    TWINIGHT_EVENING,
    TWINIGHT_MORNING,
    NIGHT
}
