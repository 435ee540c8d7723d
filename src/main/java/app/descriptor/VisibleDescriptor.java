/*
 * Descriptor that reports its visibility.
 */
package app.descriptor;

public interface VisibleDescriptor extends Descriptor {
    Visibility getVisibility();
}
