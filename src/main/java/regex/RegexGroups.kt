package regex

import kotlin.text.MatchGroup
import kotlin.text.MatchGroupCollection
import kotlin.text.MatchNamedGroupCollection

/**
 * Gets the [MatchGroup] with the given [name] from this group collection.
 * Throws [UnsupportedOperationException] if the collection does not support named groups.
 */
@SinceKotlin("1.2")
public fun MatchGroupCollection.getGroupByName(name: String): MatchGroup? {
    // Only a MatchNamedGroupCollection can look up by name; any other collection throws instead of
    // returning null.
    val namedGroups = this as? MatchNamedGroupCollection
        ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
    // Null is a possible result, for example for a named group that took no part in the match.
    return namedGroups.get(name)
}
