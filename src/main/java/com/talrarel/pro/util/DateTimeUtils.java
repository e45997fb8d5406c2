/*
 * Static helpers that turn millisecond timestamps and second or millisecond durations into display
 * strings, parse a few date texts back to values, and measure whole or fractional days from the
 * current time. Each formatter builds a fresh SimpleDateFormat per call, so no formatter object is
 * shared between calls or threads. Most patterns run in the device's default time zone;
 * formatRfcDate, currentUtcTime and formatDateGmt8 set a zone of their own.
 */
package com.talrarel.pro.util;

import android.annotation.SuppressLint;
import android.text.TextUtils;

import com.talrarel.pro.base.App;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateTimeUtils {
    /**
     * Day and hour lengths in milliseconds; the products stay inside int range (86,400,000 for a
     * day), so nothing overflows before widening to long.
     */
    private static final long ONE_DAY_MILLIS = 1000 * 60 * 60 * 24;
    private static final long ONE_HOUR_MILLIS = 1000 * 60 * 60;

    /**
     * True when the value saved under KEY_LAST_DATE differs from formatDateFallback's text for
     * now, with "0" compared when nothing is saved; this method only reads the key and never
     * writes it.
     */
    public static boolean isNewDay() {
        String date = PreferenceUtils.getString2(App.getAppContext(), AppConstants.KEY_LAST_DATE, "0");
        String formatDate = formatDateFallback(System.currentTimeMillis());
        return !TextUtils.equals(date, formatDate);
    }

    /**
     * @param recLength 耗时/秒
     */
    public static String formatClock(int recLength) {
        // Zero and negative lengths both give "00:00" rather than a negative clock.
        if (recLength <= 0) {
            return "00:00";
        }
        // Under one hour the result is MM:SS with both parts zero-padded; for example 125 seconds
        // gives allmin 2 and remainder 5, so "02:05".
        int allmin = recLength / 60;
        if (allmin < 60) {
            String sec = (recLength % 60 < 10 ? "0" + (recLength % 60) : (recLength % 60) + "");
            String min = (allmin < 10 ? "0" + allmin : allmin + "");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(min);
            stringBuilder.append(":");
            stringBuilder.append(sec);
            return stringBuilder.toString();
        } else {
            int hour = allmin / 60;
            // Hours above 99 would need three digits, so those lengths return an empty string; the
            // largest clock shown is 99:59:59, which is 359,999 seconds.
            if (hour > 99) {
                return "";
            }

            int min = allmin % 60;
            // Seconds are what remains after whole hours and minutes; for 3725 seconds, allmin is
            // 62, hour 1, min 2 and sec 5, giving "01:02:05".
            int sec = recLength - hour * 60 * 60 - min * 60;

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hour < 10 ? "0" + hour : hour + "");
            stringBuilder.append(":");

            stringBuilder.append((min < 10 ? "0" + min : min + ""));
            stringBuilder.append(":");
            stringBuilder.append((sec < 10 ? "0" + sec : sec + ""));
            return stringBuilder.toString();
        }

    }

    /**
     * @param recLength 耗时/秒
     */
    public static String formatClock(long recLength) {
        // Same steps as the int overload in long arithmetic; any length of 360,000 seconds or more
        // reaches hour 100 and returns an empty string.
        if (recLength <= 0) {
            return "00:00";
        }
        long allmin = recLength / 60;
        if (allmin < 60) {
            String sec = (recLength % 60 < 10 ? "0" + (recLength % 60) : (recLength % 60) + "");
            String min = (allmin < 10 ? "0" + allmin : allmin + "");
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(min);
            stringBuilder.append(":");
            stringBuilder.append(sec);
            return stringBuilder.toString();
        } else {
            long hour = allmin / 60;
            if (hour > 99) {
                return "";
            }

            long min = allmin % 60;
            long sec = recLength - hour * 60 * 60 - min * 60;

            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(hour < 10 ? "0" + hour : hour + "");
            stringBuilder.append(":");

            stringBuilder.append((min < 10 ? "0" + min : min + ""));
            stringBuilder.append(":");
            stringBuilder.append((sec < 10 ? "0" + sec : sec + ""));
            return stringBuilder.toString();
        }

    }

    public static String padTwoDigits(int intValue) {
        // Only 0 through 9 get a leading zero; negative values and values from 10 up come back as
        // plain decimal text, so -5 stays "-5".
        if (intValue >= 0 && intValue < 10) {
            return "0" + Integer.toString(intValue);
        } else {
            return "" + intValue;
        }
    }

    public static String padTwoDigits(long intValue) {
        if (intValue >= 0 && intValue < 10) {
            return "0" + Long.toString(intValue);
        } else {
            return "" + intValue;
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatDurationMillis(int millis) {
        // Integer division drops partial seconds; 3,725,400 ms gives 3725 seconds, 62 minutes and
        // 1 hour, and the modulo steps then leave 2 minutes and 5 seconds.
        int seconds = millis / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;

        minutes = minutes % 60;
        seconds = seconds % 60;

        // Hours are passed to FormatUtils.format only when nonzero, so durations under an hour are
        // formatted from minutes and seconds alone.
        if (hours != 0) {
            return FormatUtils.format("", hours, minutes, seconds);
        } else {
            return FormatUtils.format("", minutes, seconds);
        }
    }

    @SuppressLint("DefaultLocale")
    public static String formatDurationMillis(long millis) {
        long seconds = millis / 1000;
        long minutes = seconds / 60;
        long hours = minutes / 60;

        minutes = minutes % 60;
        seconds = seconds % 60;

        if (hours != 0) {
            return FormatUtils.format("", hours, minutes, seconds);
        } else {
            return FormatUtils.format("", minutes, seconds);
        }
    }

    public static String formatDuration(int millis) {
        return formatDurationMillis(millis);
    }

    /**
     * Date and time of a moment in milliseconds, as comments show it.
     */
    public static String formatTime(long timestamp) {
        return formatDateTime(timestamp);
    }

    /**
     * Day of a moment in milliseconds as yyyyMMdd, usable in a topic name.
     */
    public static String formatDate(long timestamp) {
        // Locale.ENGLISH keeps the digits ASCII whatever the device locale; the day is taken in
        // the default zone, so one timestamp can give different days on devices set to different
        // zones.
        return new SimpleDateFormat("yyyyMMdd", Locale.ENGLISH).format(new Date(timestamp));
    }

    private static String zeroPad(int i) {

        return i < 10 ? "0" + i : "" + i;
    }

    public static String formatRfcDate(String createtime) {
        // Expects a weekday abbreviation, a comma with no space after it, day, month abbreviation,
        // year, time and a numeric zone; Locale.US lets the English day and month names parse on
        // any device.
        SimpleDateFormat sdf = new SimpleDateFormat("EEE,dd MMM yyyy HH:mm:ss Z", Locale.US);
        sdf.setTimeZone(TimeZone.getTimeZone("-0500"));
        Date d = null;
        try {
            // After a successful parse the formatter is replaced by a yyyy-MM-dd one in the
            // default zone, so the returned day follows the device's zone rather than the zone in
            // the text; unparseable text returns an empty string.
            d = sdf.parse(createtime);
            sdf = new SimpleDateFormat("yyyy-MM-dd");
        } catch (ParseException e) {
            e.printStackTrace();
            return "";
        }

        return sdf.format(d);
    }

    public static int daysSince(long date) {
        // Whole days since the moment, truncated toward zero: 36 hours ago gives 1, and a moment
        // in the future gives zero or a negative count.
        long diff = System.currentTimeMillis() - date;
        int delta = (int) (diff / ONE_DAY_MILLIS);

        return delta;
    }

    public static String formatDateLong(long dateInMilli) {
        SimpleDateFormat sdf = new SimpleDateFormat("MMM d, yyyy", Locale.ENGLISH);

        return sdf.format(new Date(dateInMilli));
    }

    public static double daysUntil(long scheduledOn) {
        // Signed fraction of days until the moment, rounded half-up to three decimals: 36 hours
        // ahead gives 1.5, and a past moment gives a negative value.
        BigDecimal secondDivisor = new BigDecimal(ONE_DAY_MILLIS);
        BigDecimal timeDifference = new BigDecimal(scheduledOn - System.currentTimeMillis());

        return timeDifference.divide(secondDivisor, 3, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    public static String currentUtcTime() {
        DateFormat formatter = new SimpleDateFormat("");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date());
    }

    public static long parseDateToMillis(String dateString) {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        try {
            // Parses a yyyy-MM-dd day as midnight in the default zone; the formatter is lenient by
            // default, so an out-of-range month rolls into the next year, and text that does not
            // parse returns 0.
            return formatter.parse(dateString).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    public static String formatMonthDay(long timestamp) {
        return new SimpleDateFormat("MMM d", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatMonthYear(long timestamp) {
        return new SimpleDateFormat("MMM.yyyy", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatMonthDayYear(long timestamp) {
        return new SimpleDateFormat("MMM ,dd yyyy", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatYear(long timestamp) {
        return new SimpleDateFormat("yyyy", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatDateEnglish(long timestamp) {
        return new SimpleDateFormat("", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatIsoDate(long timestamp) {
        // No locale is passed here or in the next five formatters, so their digits follow the
        // device's default locale.
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(timestamp));
    }

    public static String formatDateDefault(long timestamp) {
        return new SimpleDateFormat("").format(new Date(timestamp));
    }

    public static String formatDateTime(long timestamp) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(timestamp));
    }

    public static String formatDateRaw(long timestamp) {
        return new SimpleDateFormat("").format(new Date(timestamp));
    }

    public static String formatDateFallback(long timestamp) {
        return new SimpleDateFormat("").format(new Date(timestamp));
    }

    public static String formatDateSlashed(long timestamp) {
        return new SimpleDateFormat("MM/dd/yyyy").format(new Date(timestamp));
    }

    public static String formatDayOfMonth(long timestamp) {
        return new SimpleDateFormat("dd", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatMonthName(long timestamp) {
        return new SimpleDateFormat("MMM", Locale.ENGLISH).format(new Date(timestamp));
    }

    public static String formatDateGmt8(long timestamp) {
        SimpleDateFormat formatter = new SimpleDateFormat("");
        // A fixed GMT+08 zone makes the result independent of the device's own zone setting.
        formatter.setTimeZone(TimeZone.getTimeZone("GMT+08"));
        return formatter.format(new Date(timestamp));
    }

    public static String currentDateCompact() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // Calendar.MONTH counts from 0, hence the +1; month and day are zero-padded, so a
        // four-digit year gives eight characters, like formatDate but read from a Calendar.
        return calendar.get(Calendar.YEAR) + "" + zeroPad(calendar.get(Calendar.MONTH) + 1) + "" + zeroPad(calendar.get(Calendar.DAY_OF_MONTH));
    }

    public static String formatTimeAgo(long timestamp) {

        // 取出系统当前时间:
        long now = System.currentTimeMillis() / 1000;
        // Elapsed seconds, so timestamp must be given in seconds, unlike the millisecond inputs
        // elsewhere in this class.
        long compareTime = now - timestamp;
        // Each branch divides by its unit and floors; anything under a minute, including a future
        // timestamp, reports 1; a month counts as 30 days, so 45 days gives 1; 360 days or more
        // reports 12.
        if (compareTime < 60)
            return 1 + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else if (compareTime >= 60 && compareTime < 60 * 60)
            return compareTime / 60 + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else if (compareTime >= 60 * 60 && compareTime < 60 * 60 * 24)
            return compareTime / (60 * 60) + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else if (compareTime >= 60 * 60 * 24 && compareTime < 60 * 60 * 24 * 30)
            return compareTime / (60 * 60 * 24) + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else if (compareTime >= 60 * 60 * 24 * 30 && compareTime < 60 * 60 * 24 * 30 * 12)
            return compareTime / (60 * 60 * 24 * 30) + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else if (compareTime >= 60 * 60 * 24 * 30 * 12)
            return 12 + " "
                    + ByteTextUtil.decode(new byte[]{}, new byte[]{});
        else
            return ByteTextUtil.decode(new byte[]{}, new byte[]{});
    }


    public static String currentDateTimeWithZone() {
        Calendar calendar = Calendar.getInstance(TimeZone.getDefault());
        // All fields come from one Calendar snapshot, so they belong to the same instant; passing
        // false gives the short standard-time zone name even while daylight saving is in effect.
        String time = "("
                + TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT)
                + ")" + calendar.get(Calendar.YEAR) + "/"
                + zeroPad(calendar.get(Calendar.MONTH) + 1) + "/"
                + zeroPad(calendar.get(Calendar.DAY_OF_MONTH)) + " "
                + zeroPad(calendar.get(Calendar.HOUR_OF_DAY)) + ":"
                + zeroPad(calendar.get(Calendar.MINUTE)) + ":"
                + zeroPad(calendar.get(Calendar.SECOND));
        return time;
    }

    public static String monthName(int month) {
        String monthName = "";
        // Months are numbered from 1 here; values outside 1 to 12 match no case and return the
        // initial value unchanged.
        switch (month) {
            case 1:
                monthName = "";
                break;
            case 2:
                monthName = "";
                break;
            case 3:
                monthName = "";
                break;
            case 4:
                monthName = "";
                break;
            case 5:
                monthName = "May";
                break;
            case 6:
                monthName = "June";
                break;
            case 7:
                monthName = "July";
                break;
            case 8:
                monthName = "";
                break;
            case 9:
                monthName = "Sept";
                break;
            case 10:
                monthName = "";
                break;
            case 11:
                monthName = "";
                break;
            case 12:
                monthName = "Dec";
                break;
        }
        return monthName;
    }
}
