/*
 * A RecyclerView that divides every fling velocity by three before handing it to RecyclerView's
 * normal fling.
 */
package fm.qingting.islands.view

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView

/**
 * 可以控制fling初速度的recyclerview
 */
class FlingVelocityRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        var velocityX = velocityX
        var velocityY = velocityY
        // Integer division truncates toward zero: 4500 becomes 1500, -7 becomes -2, and values
        // from -2 to 2 become 0.
        velocityX /= 3 // 将velocityX和velocityY分别除以3，即降低了初速度
        velocityY /= 3
        return super.fling(velocityX, velocityY)
    }
}
