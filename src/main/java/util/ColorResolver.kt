package util

import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

/**
 * A colour resource as a colour value, for code that has no Context at hand. The three names are
 * the ones the callers use.
 */
object ColorResolver {

    fun getColor(@ColorRes id: Int): Int = ContextCompat.getColor(Utils.getApp(), id)

    fun resolve(@ColorRes id: Int): Int = getColor(id)

    fun resolveColor(@ColorRes id: Int): Int = getColor(id)
}
