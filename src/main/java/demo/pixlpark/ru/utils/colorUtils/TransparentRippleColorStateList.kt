/*
 * Builds a one-entry ColorStateList for the enabled state, using the given color with its alpha
 * replaced by alphaLevel.
 */
package demo.pixlpark.ru.utils.colorUtils

import android.content.res.ColorStateList
import androidx.core.graphics.ColorUtils

class TransparentRippleColorStateList{
    companion object {
        /**
         * On the 0–255 alpha scale, 15 gives about 6% opacity.
         */
        const val RIPPLE_ALPHA = 15

        fun setAlphaColorStateList(color: Int, alphaLevel: Int): ColorStateList {
            val transparentColor = ColorUtils.setAlphaComponent(color, alphaLevel)
            val states = arrayOf(intArrayOf(android.R.attr.state_enabled))
            val colors = intArrayOf(transparentColor)
            return ColorStateList(states, colors)
        }
    }
}
