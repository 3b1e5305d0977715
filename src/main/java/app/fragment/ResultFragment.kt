/*
 * Exposes an activity result as a Maybe: startForResult makes a pending subject and launches with
 * this instance's request code, and onActivityResult passes RESULT_OK data to onResultReceived,
 * then completes and clears the subject. Views looked up by id are cached until onDestroyView.
 */
package app.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import io.reactivex.Maybe
import io.reactivex.subjects.MaybeSubject
import java.util.Random

abstract class ResultFragment<T> : Fragment() {
  var pendingResult: MaybeSubject<T>? = null
  /**
   * Drawn at random below 10000 and redrawn until absent from the shared used set, so instances
   * get distinct codes.
   */
  private val requestCode by lazy {
    var code = Random().nextInt(10000)
    while (used.contains(code)) code = Random().nextInt(10000)
    used.add(code)
    code
  }
  private var viewCache: HashMap<Int, View?>? = null

  companion object {
    val used = HashSet<Int>()
  }

  /**
   * Called when the started activity returns [Activity.RESULT_OK].
   * @param data the intent returned by the started activity (can be null)
   */
  abstract fun onResultReceived(data: Intent?)

  /**
   * While a request is pending, returns an IllegalStateException error without launching.
   */
  fun startForResult(intent: Intent?): Maybe<T> = when (pendingResult) {
    null -> {
      pendingResult = MaybeSubject.create()
      @Suppress("DEPRECATION") startActivityForResult(intent, requestCode)
      pendingResult!!
    }
    else -> Maybe.error(IllegalStateException())
  }

  @Deprecated("Deprecated in Java")
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (requestCode == this.requestCode) {
      if (resultCode == Activity.RESULT_OK) {
        onResultReceived(data)
      }

      // Completion follows any result code, so a cancelled launch ends empty.
      pendingResult?.onComplete()
      pendingResult = null
    }
  }

  open fun findCachedViewById(id: Int): View? {
    if (viewCache == null) {
      viewCache = HashMap()
    }
    var cachedView = viewCache!![id]
    if (cachedView == null) {
      // Without a view, returns null and caches nothing.
      view ?: return null
      cachedView = requireView().findViewById(id)
      viewCache!![id] = cachedView
    }
    return cachedView
  }

  override fun onDestroyView() {
    super.onDestroyView()
    clearViewCache()
  }

  open fun clearViewCache() {
    if (viewCache != null) {
      viewCache!!.clear()
    }
  }
}
