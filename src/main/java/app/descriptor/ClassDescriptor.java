/*
 * Class-level descriptor contract combining class-like and property-like views, exposing
 * constructors, several member scopes, companion data, sealed subclasses, context receivers, type
 * parameters and modality.
 */
package app.descriptor;

import java.util.Collection;
import java.util.List;

public interface ClassDescriptor extends ClassLikeDescriptor, PropertyLikeDescriptor {

    @Override
    Descriptor getContainingDeclaration();

    ClassConstructor getKind();

    boolean isFun();

    Collection<ClassConstructor> getConstructors();

    scope.Scope getStaticScope();

    scope.Scope getUnsubstitutedMemberScope();

    scope.Scope getUnsubstitutedInnerClassesScope();

    /**
     * Narrows the return type of getOriginal to ClassDescriptor so callers need no cast.
     */
    @Override
    ClassDescriptor getOriginal();

    ClassDescriptor getSubstitutedOriginal();

    boolean isCompanion();

    ReceiverParameterDescriptor getCompanionObjectDescriptor();

    DefaultTypeScope getDefaultTypeScope();

    ValueHolder<types.SimpleType> getTypeConstructor();

    types.SimpleType getDefaultType();

    Visibility getVisibility();

    /**
     * Unlike the unsubstituted scope getters, this one takes a type refiner argument to produce
     * the scope.
     */
    scope.Scope getMemberScope(types.TypeRefiner kotlinTypeRefiner);

    Collection<ClassDescriptor> getSealedSubclasses();

    List<ReceiverParameterDescriptor> getContextReceivers();

    Modality getModality();

    boolean isVirtualClass();

    List<TypeParameterDescriptor> getTypeParameters();

    boolean isExpect();

    boolean inlineClass2();

}
