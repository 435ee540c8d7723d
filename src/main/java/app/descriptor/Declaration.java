/*
 * Core declaration contract: a contained, visible, self-typed descriptor exposing return type,
 * value and type parameters, dispatch, extension and context receivers, and overridden
 * declarations.
 */
package app.descriptor;

import java.util.Collection;
import java.util.List;

public interface Declaration extends ContainedDescriptor, VisibleDescriptor, SelfTyped<Declaration> {

    /**
     * Narrows getOriginal to Declaration; subinterfaces such as CallableMemberDescriptor narrow it
     * further.
     */
    @Override
    Declaration getOriginal();

    Collection<? extends Declaration> getOverriddenDeclarations();

    types.Type getReturnType();

    List<ValueParameterDescriptor> getValueParameters();

    List<TypeParameterDescriptor> getTypeParameters();

    ReceiverParameterDescriptor getDispatchReceiverParameter();

    ReceiverParameterDescriptor getExtensionReceiverParameter();

    List<ReceiverParameterDescriptor> getContextReceiverParameters();

    boolean isExternal();

    <V> V accept(Declaration.Visitor<V> visitor);

    /**
     * Visitor passed to accept; the result type V flows back to the caller of accept.
     */
    interface Visitor<V> {

    }

}
