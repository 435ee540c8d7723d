/*
 * Invocable descriptor reporting a value-class flag and an underlying type.
 */
package app.descriptor;

public interface ValueClassDescriptor extends InvocableDescriptor {

    boolean isValueClass();

    UnderlyingType getUnderlyingType();

}
