package comparisons;

import com.belrarix.mrep.util.DateUtils;

/**
 * Orders date strings by the dates they name (DateUtils.parseDate reads them); an empty or
 * missing date sorts first.
 */
public final class DateCompare {
    private DateCompare() {
    }

    public static int compare(String first, String second) {
        boolean noFirst = first == null || first.isEmpty();
        boolean noSecond = second == null || second.isEmpty();
        if (noFirst || noSecond) {
            return Boolean.compare(!noFirst, !noSecond);
        }
        return DateUtils.parseDate(first).compareTo(DateUtils.parseDate(second));
    }
}
