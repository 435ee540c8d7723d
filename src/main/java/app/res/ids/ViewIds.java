/*
 * Exposes one fixed integer constant, resId, for other code to reference.
 */
package app.res.ids;

public final class ViewIds {
    public static final int resId = 2131165209;
}
