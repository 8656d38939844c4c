/*
 * Turns API timestamps into display text using the configured date pattern, falling back to
 * yyyy-MM-dd HH:mm when the configuration has none.
 */
package demo.pixlpark.ru.utils;

import android.text.TextUtils;

import demo.pixlpark.mylibrary.Settings;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

public class DateFormat {

    public static String LOG_TAG = DateFormat.class.getSimpleName();

    private static String defaultFormatDate = "yyyy-MM-dd HH:mm";

    private static String getFormatDate() {
        String format = Settings.getInstance().getConfiguration().getDateFormat();
        if (TextUtils.isEmpty(format)) {
            format = defaultFormatDate;
        }
        return format;
    }

    public static String formatDate(String dataUtc) {
        if (TextUtils.isEmpty(dataUtc)) return "";

        // Input is read as UTC at minute precision. The T separator becomes a space, and parse
        // stops after the minutes, so trailing seconds or zone text are ignored. Unparsable input
        // gives an empty string.
        SimpleDateFormat sdfApi = new SimpleDateFormat(defaultFormatDate);
        sdfApi.setTimeZone(TimeZone.getTimeZone("UTC"));
        dataUtc = dataUtc.replace("T", " ");
        Date date;
        try {
            date = sdfApi.parse(dataUtc);
        } catch (ParseException e) {
            return "";
        }
        String formattedDate;
        try {
            // The printer keeps the default time zone, so the UTC time is shown in device time. If
            // the configured pattern is invalid, the API format is used instead, which prints in
            // UTC.
            SimpleDateFormat sdfPrint = new SimpleDateFormat(getFormatDate());
            formattedDate = sdfPrint.format(date);
        } catch (Exception e) {
            formattedDate = sdfApi.format(date);
        }
        return formattedDate;
    }

    public static String formatCurrentDate() {
        Date currentDate = new Date();
        SimpleDateFormat sdf = new SimpleDateFormat(getFormatDate());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(currentDate);
    }

}
