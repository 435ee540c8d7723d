/*
 * Invocable descriptor for a constructor, linking it to its class, its underlying class and its
 * type parameters.
 */
package app.descriptor;

import java.util.List;

public interface ConstructorDescriptor extends InvocableDescriptor {

    PropertyLikeDescriptor getConstructorClass();

    ClassDescriptor getUnderlyingClass();

    boolean isPrimaryConstructor();

    types.Type getReturnType();

    List<TypeParameterDescriptor> getTypeParameters();

    /**
     * Returns a ConstructorDescriptor, so a substituted result keeps the constructor-specific
     * getters.
     */
    ConstructorDescriptor substitute(types.TypeSubstitutor substitutor);

}
