/*
 * Picks the incentive program icon and text drawables, switching both to their Christmas variants
 * whenever CampaignUtil reports the Christmas event.
 */
package io.daltador.app.utils

import androidx.annotation.DrawableRes
import io.daltador.R
import io.daltador.util.CampaignUtil

/**
 * event utils to get event resources, e.g. for the Christmas event.
 *
 */
class EventUtils {
    companion object {
        @JvmStatic
        @DrawableRes
        fun getIncentiveProgramIconDrawableRes(): Int {
            // The event check runs on every call, so the returned drawable follows the campaign
            // state at call time and is never cached.
            return if (CampaignUtil.isChristmasEvent()) {
                R.drawable.ic_incentive_programe_christmas
            } else {
                R.drawable.ic_incentive_program
            }
        }

        @JvmStatic
        @DrawableRes
        fun getIncentiveProgramTextDrawableRes(): Int {
            return if (CampaignUtil.isChristmasEvent()) {
                R.drawable.ic_incentive_programe_christmas_text
            } else {
                R.drawable.ic_incentive_program_text
            }
        }

    }
}
