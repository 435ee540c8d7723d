/*
 * Serves as the declaration container for local declarations. Looking up the container class,
 * constructors, functions or properties by name throws UnsupportedPropertyError with one shared
 * message. localProperty is the exception: it returns null for any index.
 */
package kotlinreflect.internal

import app.descriptor.ConstructorDescriptor
import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import names.Name

/**
 * Container standing in for declarations that reflection cannot introspect:
 * local functions, lambdas, anonymous functions, local variables and typealiases.
 */
internal object LocalDeclarationContainer : DeclarationContainer() {
    private fun throwUnsupported(): Nothing =
        throw UnsupportedPropertyError(
            "Introspecting local functions, lambdas, anonymous functions, local variables " +
            "and typealiases is not yet fully supported in Kotlin reflection"
        )

    override fun containerClass(): Class<*> =
        throwUnsupported()

    override fun constructorDescriptors(): Collection<ConstructorDescriptor> =
        throwUnsupported()

    override fun functions(name: Name): Collection<FunctionDescriptor> =
        throwUnsupported()

    override fun localProperty(index: Int): PropertyDescriptor? =
        null

    override fun properties(name: Name): Collection<PropertyDescriptor> =
        throwUnsupported()
}
