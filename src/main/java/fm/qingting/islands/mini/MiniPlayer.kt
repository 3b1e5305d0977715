/*
 * Shows a collapsible bar for the current program. show and hide animate widgetHeight, and its
 * setter resizes the layout and switches visibility. The companion registers an observer once,
 * when it is initialized, and that observer posts ProgramChangeEvent when the playing program
 * changes. Each attached instance reacts to that event, and to player-screen and add-to-list
 * events, through EventBus handlers registered on attach and removed on detach. playStateObser
 * fills the binding from the current-program LiveData between onAttachedToWindow and
 * onDetachedFromWindow.
 */
package fm.qingting.islands.mini

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.Lifecycle

import fm.qingting.base.bus.EventBus
import fm.qingting.base.bus.PlayActDismissEvent
import fm.qingting.base.bus.PlayActVisibleEvent
import fm.qingting.islands.R
import fm.qingting.islands.play.PlayActivity
import fm.qingting.islands.player.PlayerProgramData

import app.base.BaseActivity
import app.databinding.MiniPlayerBinding
import app.player.PlayerManager
import app.playlist.PlayListDialog
import app.trace.view.TraceViewHelper
import app.util.setUrlImage

class MiniPlayer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A marker event with no payload: receivers only react to its arrival.
     */
    class ProgramChangeEvent

    data class AddToPlayListEvent(val coverUrl: Any?)

    /**
     * Loaded on the first add-to-list event and then reused; its listener is replaced on every
     * event.
     */
    private val animCover: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_add_to_play_list_cover)
    }

    private val animIcon: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.anim_add_to_play_list_icon)
    }

    /**
     * Created once per view and reused for every tap on the list button.
     */
    private val playListDialog: PlayListDialog by lazy {
        PlayListDialog()
    }

    /**
     * Collapses to 0 px, and does nothing if the height is already 0. A running height animation
     * is cancelled first so two animators never write widgetHeight at once. The new one starts
     * from the current height, so one cancelled at 70 px animates 70→0 over 200 ms.
     */
    fun hide(animate: Boolean = true) {
        val targetHeight = 0
        if (targetHeight != widgetHeight) {
            heightAnim?.apply {
                if (isRunning) {
                    cancel()
                }
            }

            if (animate) {
                heightAnim = ValueAnimator.ofInt(widgetHeight, targetHeight).apply {
                    addUpdateListener { valueAnimator ->
                        widgetHeight = valueAnimator.animatedValue as Int
                    }
                    duration = 200
                    interpolator = DecelerateInterpolator()
                    start()
                }
            } else {
                widgetHeight = targetHeight
            }
        }
    }

    /**
     * Mirrors hide but targets defaultHeight. Interrupting a collapse at 30 px animates
     * 30→defaultHeight in the same 200 ms, so the speed depends on the distance left.
     */
    fun show(animate: Boolean = true) {
        val targetHeight = defaultHeight
        if (targetHeight != widgetHeight) {
            heightAnim?.apply {
                if (isRunning) {
                    cancel()
                }
            }

            if (animate) {
                heightAnim = ValueAnimator.ofInt(widgetHeight, targetHeight).apply {
                    addUpdateListener { valueAnimator ->
                        widgetHeight = valueAnimator.animatedValue as Int
                    }
                    duration = 200
                    interpolator = DecelerateInterpolator()
                    start()
                }
            } else {
                widgetHeight = targetHeight
            }
        }
    }


    companion object {
        /**
         * This observer is never removed. It posts ProgramChangeEvent only when a non-null program
         * with a different programId arrives while playing. currentProgram is updated in every
         * case, including null, so the first program after a null is compared against null.
         */
        init {
            // Posts a ProgramChangeEvent when a different program becomes current while playing
            PlayerManager.currentProgramLd.observeForever { data ->
                if (data != null) {
                    if (currentProgram?.programId != data.programId) {
                        if (PlayerManager.playing) {
                            EventBus.post(ProgramChangeEvent())
                        }
                    }
                }
                currentProgram = data
            }
        }

        /**
         * The last value seen by the observer above, shared by all instances.
         */
        var currentProgram: PlayerProgramData? = null
    }


    /**
     * The full height that show restores, read from resources when the view is built.
     */
    private val defaultHeight = resources.getDimensionPixelSize(R.dimen.mini_player_height)

    /**
     * The backing field starts at defaultHeight without running the setter, so layoutParams are
     * not touched during construction. Any later assignment needs non-null layoutParams.
     */
    var widgetHeight: Int = defaultHeight
        set(value) {
            // Skipping equal values avoids a layout request on animator frames that repeat a
            // height.
            if (field == value) {
                return
            }
            layoutParams.height = value
            requestLayout()

            // At 0 the view is GONE, so it takes no space and gets no touches; any positive height
            // makes it visible again.
            visibility = if (value == 0) {
                GONE
            } else {
                VISIBLE
            }

            field = value
        }

    /**
     * Scales the cover 1→1.7→1 over 600 ms. binding is read only inside the update listener, which
     * runs after start(), and by then init has assigned binding.
     */
    private val pulseAnimator: ValueAnimator = run {

        val animator = ValueAnimator.ofFloat(1f, 1.7f, 1f)

        animator.duration = 600 // duration in milliseconds
        animator.interpolator = AccelerateDecelerateInterpolator() // interpolator to create smooth effect

        animator.addUpdateListener {
            val value = it.animatedValue as Float
            binding.ivCover.scaleX = value
            binding.ivCover.scaleY = value
        }

        animator
    }


    /**
     * Kept so that show and hide can cancel an animation that is still running.
     */
    var heightAnim: ValueAnimator? = null

    val binding: MiniPlayerBinding

    /**
     * Passed to PlayActivity.start on tap; it stays null unless a caller sets it.
     */
    var source: String? = null

    init {
        // Lets children draw past the bar's bounds, so the scaled cover and the animated cover
        // image are not cut off.
        clipChildren = false
        clipToPadding = false

        // Inflates the layout with attachToParent set to true, so its views become children of
        // this FrameLayout.
        binding = MiniPlayerBinding.inflate(LayoutInflater.from(context), this, true)

        binding.ivMiniPlayerList.setOnClickListener {
            TraceViewHelper.clearTrace(it)

            // The host context must be a BaseActivity, or this cast fails on tap.
            playListDialog.show(
                (context as BaseActivity).supportFragmentManager,
                "play_list"
            )
        }

        setOnClickListener {
            TraceViewHelper.clearTrace(it)
            // Opening the player needs a current program; with none, taps do nothing.
            if (PlayerManager.currentProgramLd.value != null) {
                PlayActivity.start(context, source)
            }
        }

        // Handlers live only while the view is attached, so a detached bar ignores events.
        addOnAttachStateChangeListener(object : OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View?) {

                EventBus.register(
                    programChangeTag,
                    type = ProgramChangeEvent::class.java
                ) {
                    pulseAnimator.start()
                }

                EventBus.register(
                    playActDismissTag,
                    type = PlayActDismissEvent::class.java
                ) {
                    // The player screen closed, so the bar expands with animation.
                    show()
                }

                EventBus.register(
                    playActVisibleTag,
                    type = PlayActVisibleEvent::class.java
                ) {
                    // The player screen is showing, so the bar collapses at once with no
                    // animation.
                    hide(animate = false)
                }

                EventBus.register(
                    addToPlayListTag,
                    type = AddToPlayListEvent::class.java
                ) {
                    // Animates only when the hosting lifecycle is at least STARTED. With no
                    // lifecycle owner the comparison is false and nothing runs.
                    if (this@MiniPlayer.findViewTreeLifecycleOwner()?.lifecycle?.currentState
                            ?.isAtLeast(Lifecycle.State.STARTED) == true
                    ) {

                        binding.ivAnimCover.startAnimation(animCover)
                        binding.ivMiniPlayerList.startAnimation(animIcon)


                        // startAnimation only schedules the animation, and the start callback
                        // comes on its first frame. So this listener, set afterwards, still loads
                        // this event's cover and clears it when the animation ends.
                        animCover.setAnimationListener(object : Animation.AnimationListener {
                            override fun onAnimationStart(animation: Animation?) {
                                binding.ivAnimCover.setUrlImage(it.coverUrl, imgIsCircleCrop = true)
                            }

                            override fun onAnimationEnd(animation: Animation?) {
                                binding.ivAnimCover.setImageDrawable(null)
                            }

                            override fun onAnimationRepeat(animation: Animation?) {

                            }
                        })

                    }
                }
            }

            override fun onViewDetachedFromWindow(v: View?) {

                // Tags are per instance, so only this view's handlers are removed.
                EventBus.unregister(programChangeTag)
                EventBus.unregister(playActDismissTag)
                EventBus.unregister(playActVisibleTag)
                EventBus.unregister(addToPlayListTag)
            }

            // hashCode() here belongs to the listener object, so each MiniPlayer gets its own
            // tags. These tags are fixed when the listener is created and reused on every attach.
            val programChangeTag = "节目替换事件," + hashCode()

            val playActDismissTag = "播放器收起," + hashCode()

            val playActVisibleTag = "播放器可见," + hashCode()

            val addToPlayListTag = "添加到播放列表," + hashCode()

        })
    }

    /**
     * For null it binds placeholder data with the default avatar, swaps the play button for
     * ivPlayUnable and makes the list button unclickable. Otherwise it binds the program itself.
     */
    val playStateObser: (playData: PlayerProgramData?) -> Unit = { data ->

        if (data == null) {
            binding.btnPlay.visibility = GONE
            binding.ivPlayUnable.visibility = VISIBLE
            binding.ivMiniPlayerList.isClickable = false
            binding.playerData =
                PlayerProgramData("", "", "和库拉一起听", R.mipmap.img_default_avatar, 0, "", "00:00/00:00", 0)
        } else {
            binding.btnPlay.visibility = VISIBLE
            binding.ivPlayUnable.visibility = GONE
            binding.ivMiniPlayerList.isClickable = true
            binding.playerData = data
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // observeForever delivers the current value at once if one is set, so the bar is filled on
        // attach. It is removed on detach so the LiveData stops holding this view.
        PlayerManager.currentProgramLd.observeForever(playStateObser)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        PlayerManager.currentProgramLd.removeObserver(playStateObser)
    }
}
