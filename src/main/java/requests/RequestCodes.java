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
