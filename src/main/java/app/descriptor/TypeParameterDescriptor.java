/*
 * Type parameter contract giving an index, a type constructor, upper bounds, variance, and reified
 * or captured flags.
 */
package app.descriptor;

import java.util.List;

import types.TypeConstructor;

public interface TypeParameterDescriptor extends TypeDeclaration, typemodel.TypeParameterModel {

    int getIndex();

    TypeConstructor getTypeConstructor();

    List<types.Type> getUpperBounds();

    boolean isReified();


    @Override
    types.TypeSource getSource();

    /**
     * Narrows getOriginal to TypeParameterDescriptor, overriding the TypeDeclaration version.
     */
    TypeParameterDescriptor getOriginal();

    variance.Variance getVariance();

    boolean isCapturedFromOuterDeclaration();


}
