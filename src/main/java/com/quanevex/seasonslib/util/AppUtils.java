package com.quanevex.seasonslib.util;

import java.util.Arrays;
import java.util.Calendar;

import org.andengine.engine.Engine;
import org.andengine.entity.d.e;

public class AppUtils
{
  /**
   * @param pDrawable - The {@link org.andengine.entity.e.d} to be shown or hidden.
   */
  public static void setEntityVisible(final org.andengine.entity.e.d pDrawable, final boolean pVisible)
  {
    pDrawable.a(pVisible);
    pDrawable.c(!pVisible);
  }

  public static void registerUpdate(final Engine pEngine, final e pEntity)
  {
    // Attaches a new OneShotUpdateHandler on every call.
    pEntity.a(new OneShotUpdateHandler(pEngine, pEntity));
  }

  /**
   * Calls {@link #setEntityVisible(org.andengine.entity.e.d, boolean)} with true.
   */
  public static void show(final org.andengine.entity.e.d pDrawable)
  {
    setEntityVisible(pDrawable, true);
  }

  /**
   * Calls {@link #setEntityVisible(org.andengine.entity.e.d, boolean)} with false.
   */
  public static void hide(final org.andengine.entity.e.d pDrawable)
  {
    setEntityVisible(pDrawable, false);
  }

  private static int daysBetween(Calendar startDate, Calendar endDate) {

    long end = endDate.getTime().getTime();
    long start = startDate.getTime().getTime();
    // Truncates toward zero, so part days are dropped: 1.4 days gives 1, and -0.6 gives 0.
    return (int) ((end-start)/(1000 * 60 * 60 * 24));
  }

  /**
   * Counts days to the next occurrence, returning 0 on the holiday itself. Example: code 0 at
   * October 29, 15:00 is 1.375 days away, truncated to 1, plus 1 gives 2. October 30 at 10:00
   * gives 1.
   */
  public static int daysUntilHoliday(int holiday) {
    Calendar today = Calendar.getInstance();
    Calendar holidayDate = Calendar.getInstance();

    switch (holiday) {
      case 0: //Halloween (October 31)
        holidayDate.set(today.get(Calendar.YEAR), Calendar.OCTOBER, 31, 0, 0, 0);
        break;
      case 1: //Valentines Day (February 14)
        holidayDate.set(today.get(Calendar.YEAR), Calendar.FEBRUARY, 14, 0, 0, 0);
        break;
      case 2: //Saint Patricks Day (March 17)
        holidayDate.set(today.get(Calendar.YEAR), Calendar.MARCH, 17, 0, 0, 0);
        break;
      case 3: //Christmas (December 25)
        holidayDate.set(today.get(Calendar.YEAR), Calendar.DECEMBER, 25, 0, 0, 0);
        break;
      case 4: //January 7
        holidayDate.set(today.get(Calendar.YEAR), Calendar.JANUARY, 7, 0, 0, 0);
        break;
      case 5: //New Year (January 1)
        holidayDate.set(today.get(Calendar.YEAR), Calendar.JANUARY, 1, 0, 0, 0);
        break;
    }

    int daysLeft = 0;
    int firstTry = daysBetween(today, holidayDate); //try current year's holiday
    // Past this year's date: measure to next year's and add 1, as in the future case.
    if (firstTry < 0) { //if currently past holiday, check next year
      holidayDate.set(Calendar.YEAR, holidayDate.get(Calendar.YEAR) + 1);
      daysLeft = daysBetween(today, holidayDate) + 1;
    } else if (firstTry == 0) { //if today is the holiday unless it's already passed, then it's now
      if (today.after(holidayDate))
        daysLeft = 0;
      else daysLeft = 1;
    } else {
      daysLeft = firstTry + 1;
    }

    return daysLeft;
  }

  public static <T> T[] concat(T[] first, T[] second) {
    // The result keeps first's runtime component type, and its length is the sum of both lengths.
    T[] result = Arrays.copyOf(first, first.length + second.length);
    System.arraycopy(second, 0, result, first.length, second.length);
    return result;
  }

  /**
   * Returns the smallest power of two strictly greater than number, from 2 to 2048: 5 gives 8, and
   * 8 gives 16. Any number of 2048 or more gives 0.
   */
  public static int nextPowerOfTwo(int number) {
    final int limit = 10;
    int powerOfTwo = 2;
    for (int i = 0; i < limit; i++) {
      if (number < powerOfTwo) {
        return powerOfTwo;
      }
      powerOfTwo *= 2;
    }
    return number < powerOfTwo ? powerOfTwo : 0;
  }
}
