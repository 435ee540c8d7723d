/*
 * Sourced descriptor that re-declares getContainingDeclaration, keeping its Descriptor return
 * type.
 */
package app.descriptor;

public interface ContainedDescriptor extends SourcedDescriptor {

    @Override
    Descriptor getContainingDeclaration();

}
