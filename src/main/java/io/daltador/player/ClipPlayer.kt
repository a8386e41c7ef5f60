/*
 * Video player view that reshapes JzvdStd's state-driven UI with its own layout. Every state hides
 * the top and bottom control bars and the retry layout. Each state then shows only some of the
 * start button, loading spinner, poster and thin bottom progress bar.
 */
package io.daltador.player

import android.content.Context
import android.util.AttributeSet
import cn.jzvd.JzvdStd
import io.daltador.R

class ClipPlayer : JzvdStd {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * The arguments go in this order: top bar, bottom bar, start button, spinner, poster, bottom
     * progress, retry. In the idle state, the start button sits over the poster.
     */
    override fun changeUiToNormal() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE
        )
        updateStartImage()
    }

    /**
     * While preparing, the spinner takes the start button's place and the poster stays visible.
     */
    override fun changeUiToPreparing() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE
        )
        updateStartImage()
    }

    /**
     * When controls are shown during playback, only the start button and the bottom progress bar
     * are visible.
     */
    override fun changeUiToPlayingShow() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE
        )
        updateStartImage()
    }

    /**
     * In the clear state, only the bottom progress bar is visible, and updateStartImage is skipped
     * because the button stays hidden.
     */
    override fun changeUiToPlayingClear() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE
        )
    }

    override fun changeUiToPauseShow() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE
        )
        updateStartImage()
    }

    override fun changeUiToPauseClear() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE
        )
    }

    /**
     * On completion, the idle look returns: the start button over the poster.
     */
    override fun changeUiToComplete() {
        setAllControlsVisiblity(
            INVISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            VISIBLE,
            INVISIBLE,
            INVISIBLE
        )
        updateStartImage()
    }

    override fun getLayoutId(): Int {
        return R.layout.jz_layout_clip
    }
}
