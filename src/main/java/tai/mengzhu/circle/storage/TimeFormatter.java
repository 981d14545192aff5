package tai.mengzhu.circle.storage;

import java.util.Locale;

/**
 * Formats a duration in milliseconds as mm:ss, so 75000 gives 01:15.
 */
public class TimeFormatter {
    public String format(long millis) {
        // Leftover milliseconds are dropped: 3599999 gives 59:59 and one hour gives 60:00.
        long seconds = millis / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
