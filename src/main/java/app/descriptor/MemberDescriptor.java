/*
 * Member contract adding suspend, infix and inline flags plus visibility and modality.
 */
package app.descriptor;

public interface MemberDescriptor extends ContainedDescriptor, VisibleDescriptor {

    boolean isSuspend();

    boolean isInfix();

    boolean isInline();

    Visibility getVisibility();

    Modality getModality();

}
