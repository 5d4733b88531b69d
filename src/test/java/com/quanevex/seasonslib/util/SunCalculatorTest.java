/*
 * Checks which SeasonPhase SunCalculator reports at chosen times of day, with the default zone set
 * to Denver before each test and restored after. The At subclass overrides nowIn so that
 * getCurrentDayTime reads a supplied Calendar instead of the clock, and it records the zone
 * requested. update is given a location or null, and the expected phases are placed around sunrise
 * and sunset computed by SunTimes for the same day.
 */
package com.quanevex.seasonslib.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.location.Location;

import com.b.sun.SunTimes;
import com.quanevex.seasonslib.wallpapers.season.SeasonPhase;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.Calendar;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SunCalculatorTest {

    static final double LAT = 39.7392, LON = -104.9903; // Denver, west of Greenwich
    static final TimeZone DENVER = TimeZone.getTimeZone("America/Denver");

    /** The wallpaper's calculator, asked at a chosen time of today instead of the clock's. */
    static class At extends SunCalculator {
        Calendar now;
        TimeZone zone;

        SeasonPhase phaseAt(Calendar time) {
            now = time;
            return getCurrentDayTime();
        }

        @Override
        public Calendar nowIn(TimeZone tz) {
            zone = tz;
            return now == null ? super.nowIn(tz) : now;
        }
    }

    TimeZone saved;
    Application app = RuntimeEnvironment.getApplication();

    @Before
    public void deviceInDenver() {
        // The default zone is JVM-wide state, so it is saved here and restored in restoreZone to
        // keep other tests unaffected.
        saved = TimeZone.getDefault();
        TimeZone.setDefault(DENVER);
    }

    @After
    public void restoreZone() {
        TimeZone.setDefault(saved);
    }

    /**
     * Sets the hour and minute on today's date in that zone; seconds and milliseconds stay as at
     * the current instant.
     */
    static Calendar today(TimeZone tz, int hour, int minute) {
        Calendar c = Calendar.getInstance(tz);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        return c;
    }

    static Calendar shifted(Calendar c, int minutes) {
        Calendar s = (Calendar) c.clone();
        s.add(Calendar.MINUTE, minutes);
        return s;
    }

    @Test
    public void phasesFollowTheSunWestOfGreenwich() {
        Location denver = new Location("");
        denver.setLatitude(LAT);
        denver.setLongitude(LON);
        At sun = new At();
        sun.update(denver, app);

        Calendar rise = SunTimes.getSunrise(LAT, LON, DENVER, Calendar.getInstance(DENVER), -0.8333);
        Calendar set = SunTimes.getSunset(LAT, LON, DENVER, Calendar.getInstance(DENVER), -0.8333);
        int riseHour = rise.get(Calendar.HOUR_OF_DAY), setHour = set.get(Calendar.HOUR_OF_DAY);
        // Bounds check the library's local sunrise (hour 5 to 7) and sunset (hour 16 to 20) before
        // they anchor the phase checks.
        assertTrue("sunrise " + rise.getTime(), riseHour >= 5 && riseHour < 8);
        assertTrue("sunset " + set.getTime(), setHour >= 16 && setHour < 21);

        assertEquals(SeasonPhase.NIGHT, sun.phaseAt(today(DENVER, 2, 0)));
        // Ten minutes before sunrise must be morning twilight, ten after must be day, and ten
        // after sunset must be evening twilight.
        assertEquals(SeasonPhase.TWINIGHT_MORNING, sun.phaseAt(shifted(rise, -10)));
        assertEquals(SeasonPhase.DAY, sun.phaseAt(shifted(rise, 10)));
        assertEquals(SeasonPhase.DAY, sun.phaseAt(today(DENVER, 12, 30)));
        assertEquals(SeasonPhase.TWINIGHT_EVENING, sun.phaseAt(shifted(set, 10)));
        assertEquals(SeasonPhase.NIGHT, sun.phaseAt(today(DENVER, 23, 0)));
    }

    @Test
    public void unknownPlaceFallsBackToNewYorkThenTheSavedOneIsUsed() {
        TimeZone newYork = TimeZone.getTimeZone("America/New_York");
        At sun = new At();
        // With no location and nothing saved, the calculator must fall back to New York, which the
        // zone passed to nowIn reveals.
        sun.update(null, app);
        assertEquals(SeasonPhase.NIGHT, sun.phaseAt(today(newYork, 2, 0)));
        assertEquals("America/New_York", sun.zone.getID());
        assertEquals(SeasonPhase.DAY, sun.phaseAt(today(newYork, 12, 30)));

        Location denver = new Location("");
        denver.setLatitude(LAT);
        denver.setLongitude(LON);
        // Updating one instance with Denver must be remembered, so a new instance given null uses
        // Denver's zone rather than New York's.
        new At().update(denver, app);
        At restarted = new At();
        restarted.update(null, app);
        assertEquals(SeasonPhase.NIGHT, restarted.phaseAt(today(DENVER, 2, 0)));
        assertEquals("America/Denver", restarted.zone.getID());
    }
}
