/*
 * Combines type, visibility and member contracts, adding type parameters and an abstract flag.
 */
package app.descriptor;

import java.util.List;

public interface PropertyLikeDescriptor extends TypeDeclaration, VisibleDescriptor, MemberDescriptor, SelfTyped<PropertyLikeDescriptor>
{
    List<TypeParameterDescriptor> getTypeParameters();

    boolean isAbstract();

}
