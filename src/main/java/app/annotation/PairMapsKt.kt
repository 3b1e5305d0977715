/*
 * Builds maps from pairs. Two to five pairs, or a vararg, go into an ArrayMap sized to the pair
 * count. Zero pairs or one pair use the standard empty and singleton maps.
 */
package app.annotation

import androidx.collection.ArrayMap
import java.util.Collections

fun <K, V> createMap(
    size: Int = 10,
    initialize: (builder: MapBuilder<K, V>) -> Unit
): ArrayMap<K, V> {

    // Negative sizes are clamped to zero, so -3 gives capacity 0 while 10 stays 10.
    val capacity = 0.coerceAtLeast(size)

    val map = ArrayMap<K, V>(capacity)

    // The builder writes straight into the map that is returned, so entries added in initialize
    // appear in the result.
    initialize(MapBuilder(map))

    return map

}

fun <K, V> emptyMap(): Map<K, V> {
    return kotlin.collections.emptyMap()
}

fun <K, V> mapOfPair(pair: Pair<K, V>): Map<K, V> {
    // The singleton map cannot be modified, unlike the ArrayMap results of the other builders.
    return Collections.singletonMap(pair.first, pair.second)
}

fun <K, V> mapOfPairs2(pair1: Pair<K, V>, pair2: Pair<K, V>): Map<K, V> {
    val map = ArrayMap<K, V>(2)
    // Pairs are inserted in order, so a repeated key keeps the later value. For example, (a,1)
    // then (a,2) gives one entry, a=2.
    map[pair1.first] = pair1.second
    map[pair2.first] = pair2.second
    return map
}

fun <K, V> mapOfPairs3(
    pair1: Pair<K, V>,
    pair2: Pair<K, V>,
    pair3: Pair<K, V>
): Map<K, V> {
    val map = ArrayMap<K, V>(3)
    map[pair1.first] = pair1.second
    map[pair2.first] = pair2.second
    map[pair3.first] = pair3.second
    return map
}

fun <K, V> mapOfPairs4(
    pair1: Pair<K, V>,
    pair2: Pair<K, V>,
    pair3: Pair<K, V>,
    pair4: Pair<K, V>
): Map<K, V> {
    val map = ArrayMap<K, V>(4)
    map[pair1.first] = pair1.second
    map[pair2.first] = pair2.second
    map[pair3.first] = pair3.second
    map[pair4.first] = pair4.second
    return map
}

fun <K, V> mapOfPairs5(
    pair1: Pair<K, V>,
    pair2: Pair<K, V>,
    pair3: Pair<K, V>,
    pair4: Pair<K, V>,
    pair5: Pair<K, V>
): Map<K, V> {
    val map = ArrayMap<K, V>(5)
    map[pair1.first] = pair1.second
    map[pair2.first] = pair2.second
    map[pair3.first] = pair3.second
    map[pair4.first] = pair4.second
    map[pair5.first] = pair5.second
    return map
}

fun <K, V> mapOfPairsVararg(vararg pairs: Pair<K, V>): Map<K, V> {
    // Capacity equals the pair count. Duplicate keys just leave it partly unused.
    val map = ArrayMap<K, V>(pairs.size)
    pairs.forEach { pair ->
        map[pair.first] = pair.second
    }
    return map
}
