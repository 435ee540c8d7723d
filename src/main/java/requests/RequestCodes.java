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
