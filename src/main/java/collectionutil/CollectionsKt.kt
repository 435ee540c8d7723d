/*
 * Merges collections into insertion-ordered sets and builds an ItemList of scopes without nulls or
 * Scope.NONE.
 */
package collectionutil

import lists.ItemList
import scope.Scope

fun <T> Collection<T>?.plus(collection: Collection<T>): Collection<T>? {
    if (collection.isEmpty()) return this
    if (this == null) return collection
    // A LinkedHashSet receiver is changed in place and returned; any other receiver is copied, so
    // [1,1] plus [2] gives {1,2}.
    return if (this is LinkedHashSet) {
        this.apply { addAll(collection) }
    } else {
        LinkedHashSet(this).apply { addAll(collection) }
    }
}
 fun filterValidScopes(scopes: Iterable<Scope?>): ItemList<Scope> {
    val filtered = ItemList<Scope>()
            for (scope in scopes) {
        if (scope != null && scope != Scope.NONE) {
            filtered.add(scope)
        }
    }
    return filtered
}
