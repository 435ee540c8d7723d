/*
 * Descriptor that can report the source information it originally came from.
 */
package app.descriptor;

public interface SourcedDescriptor extends Descriptor {

        SourceInfo getOriginalSource();
}
