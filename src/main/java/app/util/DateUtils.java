package app.util;

/**
 * Dates as the server sends them ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd"), cut to the day.
 */
public class DateUtils {

    public static String formatDate(String dateTime) {
        if (dateTime == null) {
            return "";
        }
        return dateTime.length() > 10 ? dateTime.substring(0, 10) : dateTime;
    }
}
