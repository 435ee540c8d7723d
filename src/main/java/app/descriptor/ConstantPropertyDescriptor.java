/*
 * Typed declaration carrying modifier flags and a compile-time constant value of any type.
 */
package app.descriptor;

public interface ConstantPropertyDescriptor extends TypedDeclaration {

    boolean isOpen();

    boolean isLateInit();

    boolean isTailrec();

    constants.ConstantValue<?> getConstant();
}
