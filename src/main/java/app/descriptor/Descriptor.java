/*
 * Root descriptor contract: annotations, a containing declaration, an original, and visitor
 * dispatch carrying extra data.
 */
package app.descriptor;

public interface Descriptor extends Annotated, marker.DescriptorMarker {

    Descriptor getContainingDeclaration();

    Descriptor getOriginal();

    <R, D> R accept(DescriptorVisitor<R, D> visitor, D data);
}
