/*
 * Contained descriptor with a default simple type, a type source and an original.
 */
package app.descriptor;

public interface TypeDeclaration extends ContainedDescriptor {

    types.SimpleType getDefaultType();

    types.TypeSource getSource();

    TypeDeclaration getOriginal();


}
