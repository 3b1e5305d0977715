/*
 * Hands out one shared zipper object per arity, cast to the caller's type parameters; generic
 * erasure lets the cast succeed without checking element types.
 */
package app.rx.hooks

import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3

/** Zipper functions that combine two or three values into a [Pair] or a [Triple]. */
object TupleFunctions {
  /**
   * For example, pairFunction<Int, String>() applied to 1 and "a" yields Pair(1, "a").
   */
  fun <T1, T2> pairFunction(): BiFunction<T1, T2, Pair<T1, T2>> = PairCreator as BiFunction<T1, T2, Pair<T1, T2>>

  fun <T1, T2, T3> tripleFunction(): Function3<T1, T2, T3, Triple<T1, T2, T3>> = TripleCreator as Function3<T1, T2, T3, Triple<T1, T2, T3>>

  private object PairCreator: BiFunction<Any, Any, Pair<Any, Any>> {
    override fun apply(o1: Any, o2: Any) = Pair(o1, o2)
  }
  private object TripleCreator: io.reactivex.functions.Function3<Any, Any, Any, Triple<Any, Any, Any>> {
    override fun apply(o1: Any, o2: Any, o3: Any) = Triple(o1, o2, o3)
  }
}
