package requests;

/**
 * Hands out a new request code on each call, so views that share one host activity (one per row)
 * can tell their own results apart. Codes stay within the 16 bits a FragmentActivity accepts.
 */
public class RequestCodes {

    private static int lastCode = 20000;

    public static synchronized int next() {
        lastCode = lastCode >= 0xffff ? 20001 : lastCode + 1;
        return lastCode;
    }
}
package requests;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Request codes for pickers started from views (expense rows, other brands), unique within the run.
 */
public final class RequestCodes {

    private static final AtomicInteger NEXT = new AtomicInteger(5000);

    private RequestCodes() {
    }

    public static int next() {
        return NEXT.incrementAndGet();
    }
}
