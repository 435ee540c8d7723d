/*
 * Declares one plain call and one suspending call, each taking a nullable owner.
 */
package cj

interface a_2 {
    fun a(owner: Any?)
    suspend fun b(owner: Any?)
}
