package fm.qingting.base.view

import android.content.Context
import android.util.AttributeSet

import com.scwang.smart.refresh.layout.SmartRefreshLayout

/**
 * JvmOverloads adds the Context and the Context-plus-AttributeSet constructors that layout
 * inflation looks for.
 */
class MySmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : SmartRefreshLayout(context, attrs) {


    /**
     * Returns mEnableRefresh as it stands, with no extra state of its own.
     */
    fun isRefreshEnabled(): Boolean {
        return mEnableRefresh
    }

}
