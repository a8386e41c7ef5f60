/*
 * An AnimView that forwards size changes to the player only when both dimensions are positive and
 * the device is in portrait. Zero or negative sizes are logged and dropped. Positive sizes in
 * landscape are dropped without any log.
 */
package io.daltador.app.gift.effect

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.util.Log
import com.tencent.qgame.animplayer.AnimView

class GiftEffectView : AnimView {

    constructor(ctx: Context) : super(ctx)

    constructor(ctx: Context, attrs: AttributeSet) : super(ctx, attrs)

    constructor(ctx: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(ctx, attrs, defStyleAttr)

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w > 0 && h > 0) {
            val resource = resources;
            if(resource!=null){
                val config = resource.configuration;
                // A null resources or configuration also skips the super call.
                if(config!=null && config.orientation == (Configuration.ORIENTATION_PORTRAIT)){
                    super.onSizeChanged(w, h, oldw, oldh)
                }
            }
        } else {
            Log.d("GiftEffectView","ignore onSizeChanged(width,height)=(${w},${h}) (old w,old h)=(${oldw},${oldh})")
        }
    }
}
