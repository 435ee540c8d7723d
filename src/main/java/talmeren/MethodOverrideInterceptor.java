/*
 * Decides per request whether to rewrite it with v("POST"), keeping the earlier h() value in an
 * X-HTTP-Method-Override header. needsOverride makes the decision, a() applies the rewrite, and
 * b() hands this object to the request through t().
 */
package talmeren;

import ea.c0_2;
import ea.e_2;
import ea.k_2;
import ea.o_2;
import ea.q_2;

import java.io.IOException;

public final class MethodOverrideInterceptor implements k_2, q_2 {
    private final boolean alwaysOverride;

    public MethodOverrideInterceptor() {
        this(false);
    }

    MethodOverrideInterceptor(boolean alwaysOverride) {
        this.alwaysOverride = alwaysOverride;
    }

    /**
     * POST never needs it. GET needs it when the string from n().f() exceeds 2048 characters; with
     * alwaysOverride any other value does. Otherwise the result is the negation of
     * l().e(methodName). A GET with a 3000-character URL returns true; one with 100 characters
     * falls through to the last check.
     */
    private boolean needsOverride(o_2 request) throws IOException {
        String methodName = request.h();

        if (methodName.equals("POST")) {
            return false;
        }

        if (methodName.equals("GET")) {
            String url = request.n().f();
            if (url.length() > 2048) {
                return true;
            }
        } else if (alwaysOverride) {
            return true;
        }

        return !request.l().e(methodName);
    }

    @Override
    public void a(o_2 request) throws IOException {
        if (this.needsOverride(request)) {
            String actualMethod = request.h();
            request.v("POST");
            request.e().set("X-HTTP-Method-Override", actualMethod);
            // For GET, n() is copied into a c0_2 passed to q() and then cleared; for other values,
            // an e_2 is passed to q() only when b() is null.
            if (actualMethod.equals("GET")) {
                request.q(new c0_2(request.n().clone()));
                request.n().clear();
            } else if (request.b() == null) {
                request.q(new e_2());
            }
        }
    }

    @Override
    public void b(o_2 request) {
        request.t(this);
    }
}
