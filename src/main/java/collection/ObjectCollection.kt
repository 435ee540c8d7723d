/*
 * Declares an abstract mutable collection of Any, leaving every member to subclasses.
 */
package collection

abstract class ObjectCollection : MutableCollection<Any>
