/*
 * Names seven seasons and holidays, each with a numeric code and an icon resource id, and works
 * out which one applies now. current compares the present time with deadlines in calendar order
 * and returns at the first one not yet reached, so the order of checks defines each window. The
 * Easter window comes from easterCalendar, which picks the Julian-based or the Gregorian
 * computation by the default locale's language. fromCode and getName turn codes back into
 * constants and into names from resource string arrays.
 */
package com.quanevex.seasonslib.wallpapers.season;

import android.content.Context;

import com.quanevex.seasonslib.DrawableIds;
import com.quanevex.seasonslib.ArrayIds;

import java.util.Calendar;
import java.util.Locale;

public enum Season {
    SPRING(1, DrawableIds.springIcon),
    SUMMER(2, DrawableIds.summerIcon),
    AUTUMN(3, DrawableIds.autumnIcon),
    HALLOWEEN(4, DrawableIds.halloweenIcon),
    WINTER(5, DrawableIds.winterIcon),
    EASTER(6, DrawableIds.easterIcon),
    CHRISTMAS(7, DrawableIds.christmasIcon);

    private int code;
    private int iconResId;
    private static Season DEFAULT = Season.CHRISTMAS;

    /**
     * Codes outside 1 to 7 return null.
     */
    public static Season fromCode(int code) {
        if(SPRING.getCode() == code)
            return SPRING;
        if(SUMMER.getCode() == code)
            return SUMMER;
        if(AUTUMN.getCode() == code)
            return AUTUMN;
        if(HALLOWEEN.getCode() == code)
            return HALLOWEEN;
        if(WINTER.getCode() == code)
            return WINTER;
        if(EASTER.getCode() == code)
            return EASTER;
        if(CHRISTMAS.getCode() == code)
            return CHRISTMAS;
        return null;
    }

    /**
     * Finds the code's text form in the seasonCodes array and returns the entry of names at the
     * same index, or the empty string if none matches; names must be at least as long as codes at
     * that index.
     */
    public static String getName(Context context, Season season) {
        int code = season.code;
        String[] codes = context.getResources().getStringArray(ArrayIds.seasonCodes);
        String[] names = context.getResources().getStringArray(ArrayIds.seasonNames);
        String name = "";
        for(int i=0;i<codes.length;i++) {
            if(String.valueOf(code).equals(codes[i])) {
               name = names[i];
               break;
           }
        }
        return name;
    }

    Season(int code, int iconResId) {
        this.code = code;
        this.iconResId = iconResId;
    }

    public int getCode() {
        return code;
    }

    public static boolean isOrthodoxLocale() {
        String lang = Locale.getDefault().getLanguage();
        if(("be".equals(lang)) || ("ru".equals(lang)) || ("uk".equals(lang)) || ("ro".equals(lang)) || ("el".equals(lang)) ||
                ("sr".equals(lang)) || ("ka".equals(lang))) {
            return true;
        }
        return false;
    }

    public int getIconResId() {
        return iconResId;
    }

    /**
     * The windows in order are: CHRISTMAS before the January deadline, WINTER before February 20,
     * SPRING until 17 days before Easter, EASTER until a day after it, SPRING again until May 20,
     * then SUMMER, AUTUMN and HALLOWEEN, and CHRISTMAS after November 2.
     */
    public static Season current() {
        Calendar currentDate = Calendar.getInstance();
        int currentYear = currentDate.get(Calendar.YEAR);
        Calendar deadline = Calendar.getInstance();
        if(isOrthodoxLocale()) {
            deadline.set(currentYear, Calendar.JANUARY, 8); //Orthodox Christmas
        } else {
            deadline.set(currentYear, Calendar.JANUARY, 2);
        }
        // Sets 03:00 here; the later set(year, month, day) calls and the Easter-based times keep
        // that hour and minute, so every deadline falls at 03:00.
        atThreeAm(deadline);//Christmas
        if(currentDate.before(deadline)) return CHRISTMAS;
        deadline.set(currentYear, Calendar.FEBRUARY, 20); // Winter ends
        if(currentDate.before(deadline)) return WINTER;
        long base = easterCalendar().getTimeInMillis();
        deadline.setTimeInMillis(base - daysToMillis(17)); // Easter period starts
        if(currentDate.before(deadline)) return SPRING;
        deadline.setTimeInMillis(base + daysToMillis(1)); // Easter period ends
        if(currentDate.before(deadline)) return EASTER;
        deadline.set(currentYear, Calendar.MAY, 20);
        if(currentDate.before(deadline)) return SPRING;
        deadline.set(currentYear, Calendar.AUGUST, 20); // Summer ends
        if(currentDate.before(deadline)) return SUMMER;
        deadline.set(currentYear, Calendar.SEPTEMBER, 20);
        if(currentDate.before(deadline)) return AUTUMN;
        deadline.set(currentYear, Calendar.NOVEMBER, 2);
        if(currentDate.before(deadline)) return HALLOWEEN;
        return CHRISTMAS;
    }

    /**
     * Computes Julian Easter from remainders of the year, then adds 10 plus (year / 100 - 15) * 3
     * / 4 days to move it to the Gregorian calendar; month is 1-based here.
     */
    private static Calendar orthodoxEasterDate() {
        Calendar today = Calendar.getInstance();
        Calendar result = Calendar.getInstance();

        int year = today.get(Calendar.YEAR);
        int a = year % 4;
        int b = year % 7;
        int c = year % 19;
        int d = (19 * c + 15) % 30;
        // The + 34 keeps the dividend positive, since d is at most 29, so e stays in 0 to 6.
        int e = (2 * a + 4 * b - d + 34) % 7;
        int month = (d + e + 114) / 31;
        int day = ((d + e + 114) % 31) + 1;

        int offset = 10;
        // Century 20 gives (20 - 15) * 3 / 4 = 3 by integer division, 13 days in all.
        int impliedOffset = (year / 100 - 15) * 3 / 4;

        day += offset + impliedOffset;

        // Rolls over one month: month 4 day 22 plus 13 is day 35, above 30, so it becomes month 5
        // day 5.
        if (month == 3 && day > 31) {
            month++;
            day -= 31;
        } else if (month == 4 && day > 30) {
            month++;
            day -= 30;
        }

        result.set(year, month - 1, day);
        return result;
    }

    private static Calendar easterCalendar() {
        return atThreeAm(isOrthodoxLocale() ? orthodoxEasterDate() : easterDate());
    }

    private static Calendar atThreeAm(Calendar calendar) {
        calendar.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH), 3, 0);
        return calendar;
    }

    public static Calendar easterDate() {
        int a, b, c, d, e;
        int H, I, J, K, M, N;
        int L, month, day;
        Calendar today = Calendar.getInstance();
        Calendar result = Calendar.getInstance();
        int year = today.get(Calendar.YEAR);
        a = year % 19;
        b = year / 100;
        c = year % 100;
        d = b / 4;
        e = b % 4;
        H = (19 * a + b - d - ((b - ((b + 8) / 25) + 1) / 3) + 15) % 30;
        I = (32 + 2 * e + 2 * (c / 4) - H - (c % 4)) % 7;
        J = H + I;
        K = a + (11 * H) + (22 * I);
        M = K / 451;
        N = J-(7 * M);
        L = N + 114;
        // The month comes out zero-based as Calendar expects: L = 136 gives 136 / 31 - 1 = 3,
        // which is Calendar.APRIL, and the day is 136 % 31 + 1 = 13.
        month = (L/31) -1;
        day = ((L % 31) + 1);
        result.set(year, month, day);
        return result;
    }

    private static long daysToMillis(int pDays) {
        // Multiplies in int before widening to long, so results stay exact only up to 24 days; 25
        // would exceed Integer.MAX_VALUE.
        return pDays * 24 *60 * 60 * 1000;
    }}
