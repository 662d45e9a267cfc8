/*
 * Converts a Julian day number to a Persian calendar date packed into one long. persianToJulian
 * finds the start of a year and month, and the floored mod helper keeps negative offsets in range.
 */
package com.telvovio.benefits.Utils;

class PersianCalendarUtils {
    
    private static final long PERSIAN_EPOCH = 1948321;

    private static long persianToJulian(long year, final int month) {
        long newyear = 474 + mod(year - 474, 2820);
        // Months are 0-based: the first six have 31 days and the rest 30, so month 7 starts 30*7+6
        // = 216 = 6*31+30 days into the year.
        return PERSIAN_EPOCH - 1 + (1029983 * (long) (Math.floor((year - 474) / 2820.0))) + 365 * (newyear - 1) +
                (long) (Math.floor((682 * newyear - 110) / 2816.0)) + (month < 7 ? 31 * month : (30 * month + 6)) + 1;
    }

    public static long julianToPersian(final long julian) {
        long persianEpochInJulian = julian - persianToJulian(475, 0);
        long cycle = mod(persianEpochInJulian, 1029983);
        long cyear;
        if (cycle != 1029982) {
            cyear = (long) Math.floor((2816.0 * cycle + 1031337) / 1028522.0);
        } else {
            cyear = 2820;
        }
        long year = 474 + 2820 * (long) (Math.floor(persianEpochInJulian / 1029983.0)) + cyear;
        long aux = julian + 1 - persianToJulian(year, 0);
        // Past day 186 (six 31-day months) the 30-day formula applies, so aux 190 gives
        // ceil(184/30)-1 = 6; below that, aux 32 gives ceil(32/31)-1 = 1.
        int month = (int) (aux > 186 ? Math.ceil((aux - 6) / 30.0) - 1 : Math.ceil(aux / 31.0) - 1);
        int day = (int) (julian - (persianToJulian(year, month) - 1));
        // packed as year (bits 16+), month (bits 8-15), day (bits 0-7)
        return (year << 16) | (month << 8) | day;
    }

    /**
     * Floored remainder, in [0, b) for positive b. Example: mod(-3, 10) = -3 - 10*floor(-0.3) =
     * 7.
     */
    private static long mod(double a, double b) {
        return (long) (a - b * Math.floor(a / b));
    }
}
