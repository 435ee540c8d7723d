/*
 * Declaration that also exposes the type of the value it holds.
 */
package app.descriptor;

public interface TypedDeclaration extends Declaration {

    types.Type getValueType();

    @Override
    Descriptor getContainingDeclaration();
}
