/*
 * Adapts the selector's result listener to a plain lambda: picked media go to onSuccess, and a
 * cancel does nothing.
 */
package app.picker

import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class FreeStyleResultCallback(private val onSuccess: (List<LocalMedia>) -> Unit) : OnResultCallbackListener<LocalMedia> {

    override fun onResult(result: List<LocalMedia>) {
        onSuccess(result)
    }

    override fun onCancel() {
    }

}
