/*
 * Describes a callable member that tracks the declarations it overrides, can be copied under a new
 * owner with a new modality, visibility and kind, and records through Kind how it came to exist.
 */
package app.descriptor;

import java.util.Collection;

public interface CallableMemberDescriptor extends Declaration, MemberDescriptor {

    Collection<? extends CallableMemberDescriptor> getOverriddenDeclarations();

    void setOverriddenDescriptors(
            Collection<? extends CallableMemberDescriptor> overriddenDescriptors
    );

    CallableMemberDescriptor getOriginal();

    CallableMemberDescriptor copy(
            Descriptor newOwner,
            Modality modality,
            Visibility visibility,
            Kind kind,
            boolean copyOverrides
    );

    Kind getKind();

    public enum Kind {
        DECLARATION,

        FAKE_OVERRIDE,

        DELEGATION,

        SYNTHESIZED;

        /**
         * Every kind except FAKE_OVERRIDE counts as real, so DECLARATION, DELEGATION and
         * SYNTHESIZED all return true.
         */
        public boolean isReal() {
            return this != FAKE_OVERRIDE;
        }
    }
}
