/*
 * Turns declaration descriptors into callable reflection objects bound to one container.
 * visitFunction always yields FunctionImpl. visitProperty picks the mutable or read-only
 * implementation by isVar, then picks the arity by receiver count.
 */
package kotlinreflect.internal

import descriptors.FunctionDescriptor
import descriptors.PropertyDescriptor
import visitors.DeclarationVisitor

open class PropertyAccessorFactory(private val container: DeclarationContainer) : DeclarationVisitor<CallableImpl<*>, Unit>() {

    override fun visitProperty(descriptor: PropertyDescriptor, data: Unit): CallableImpl<*> {
        // Number of receivers the property takes
        val parameterCount =
            (if (descriptor.dispatchReceiver() == null) 0 else 1) + (if (descriptor.extensionReceiver() == null) 0 else 1)
        if (descriptor.isVar()) {
            when (parameterCount) {
                0 -> return MutablePropertyImpl0(container, descriptor)
                1 -> return MutablePropertyImpl1(container, descriptor)
                2 -> return MutablePropertyImpl2(container, descriptor)
            }
        } else {
            when (parameterCount) {
                0 -> return PropertyImpl0(container, descriptor)
                1 -> return PropertyImpl1(container, descriptor)
                2 -> return PropertyImpl2(container, descriptor)
            }
        }

        throw UnsupportedPropertyError("Unsupported property: $descriptor")
    }

    override fun visitFunction(descriptor: FunctionDescriptor, data: Unit): CallableImpl<*> {
        return FunctionImpl(container, descriptor)
    }
}
