/*
 * Contract for any element that exposes its annotations through one getter.
 */
package app.descriptor;

public interface Annotated {

    annotation.Annotations getAnnotations();

}
