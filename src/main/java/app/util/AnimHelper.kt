/*
 * A single factory for colour filters, which builds a new filter object on every call.
 */
package app.util

import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter

object AnimHelper {
    // Tints whatever it is applied to in the colour, keeping the drawable's alpha.
    fun createColorFilter(color: Int): ColorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
}
