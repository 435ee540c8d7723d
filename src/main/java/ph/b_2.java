/*
 * Defines twelve static values. Each is built by i_2.o or i_2.n from a default instance of one
 * containing type, a number from 150 to 153, a z_2.b_2 kind and a value class. The method a hands
 * every one of them to the given registry. Fields with List value types come from n, the rest from
 * o.
 */
package ph;

import java.util.List;

import oh.d_2;
import oh.g_2;
import oh.l_2;
import oh.n_2;
import oh.q_2;
import oh.s_2;
import oh.u_2;

import vh.i_2;
import vh.z_2;

public final class b_2 {

    /**
     * Static fields are initialized when the class is initialized, before this method can run, so
     * all twelve are already set when passed to the registry.
     */
    public static void a(vh.g_2 registry) {
        registry.a(a);
        registry.a(b);
        registry.a(c);
        registry.a(d);
        registry.a(e);
        registry.a(f);
        registry.a(g);
        registry.a(h);
        registry.a(i);
        registry.a(j);
        registry.a(k);
        registry.a(l);
    }

    /**
     * The only field here with the INT32 kind and an Integer value; its number 151 is also used by
     * h, but on the n_2 container type.
     */
    public static final i_2.f_2
            <l_2, Integer> a =
            i_2.o(
                    l_2.N(), 0, null, null, 151,
                    z_2.b_2.INT32, Integer.class);

    public static final i_2.f_2
            <oh.c_2, List<oh.b_2>> b =
            i_2.n(oh.c_2.C0(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <d_2, List<oh.b_2>> c =
            i_2.n(d_2.I(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <oh.i_2, List<oh.b_2>> d =
            i_2.n(oh.i_2.e0(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    /**
     * e, f, g and h all attach to n_2 and use the distinct numbers 150, 152, 153 and 151, while
     * the other list fields reuse 150 on different container types.
     */
    public static final i_2.f_2
            <n_2, List<oh.b_2>> e =
            i_2.n(n_2.b0(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <n_2, List<oh.b_2>> f =
            i_2.n(n_2.b0(),
                    oh.b_2.A(), null, 152, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <n_2, List<oh.b_2>> g =
            i_2.n(n_2.b0(),
                    oh.b_2.A(), null, 153, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <n_2, oh.b_2.b_3.c_2> h =
            i_2.o(n_2.b0(),
                    oh.b_2.b_3.c_2.O(),
                    oh.b_2.b_3.c_2.O(), null, 151, z_2.b_2.MESSAGE,
                    oh.b_2.b_3.c_2.class);

    public static final i_2.f_2
            <g_2, List<oh.b_2>> i =
            i_2.n(g_2.E(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <u_2, List<oh.b_2>> j =
            i_2.n(u_2.L(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <q_2, List<oh.b_2>> k =
            i_2.n(q_2.a0(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

    public static final i_2.f_2
            <s_2, List<oh.b_2>> l =
            i_2.n(s_2.N(),
                    oh.b_2.A(), null, 150, z_2.b_2.MESSAGE,
                    false, oh.b_2.class);

}
