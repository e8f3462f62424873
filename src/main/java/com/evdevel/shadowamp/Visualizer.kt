/*
 * A custom view that holds at most one platform audio visualizer and draws whatever array is in
 * animatedBytes when a frame is drawn. setPlayer attaches a visualizer to a session and release
 * frees it. Both clear the old object first, so repeated calls never leave two native visualizers
 * alive.
 */
package com.evdevel.shadowamp

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import app.ui.VisualizerDataListener
import kotlin.math.abs

// Draws the FFT of an audio session as bars. VisualizerDataListener fills currentBytes from each
// capture and animates animatedBytes from previousBytes towards it over animationDuration.
class Visualizer(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    @JvmField
    var previousBytes = ByteArray(0)

    @JvmField
    var currentBytes = ByteArray(0)

    @JvmField
    var animatedBytes = ByteArray(0)

    // Matches the capture interval at half the maximum capture rate (10 captures a second).
    @JvmField
    var animationDuration = 100L

    private val paint = Paint()

    /**
     * The setter updates the paint and invalidates the view, so a new colour shows on the next
     * frame.
     */
    var color: Int = Color.WHITE
        set(value) {
            field = value
            paint.color = value
            invalidate()
        }

    private var visualizer: android.media.audiofx.Visualizer? = null

    init {
        // A Kotlin property initialiser does not go through the setter, so the paint takes the
        // default colour here.
        paint.color = color
    }

    // Session 0 is the output mix. Any visualizer held before is released first.
    fun setPlayer(audioSession: Int) {
        release()
        visualizer = android.media.audiofx.Visualizer(audioSession).apply {
            // The platform accepts a capture size only while the visualizer is disabled, which is
            // why this comes before enabled = true.
            captureSize = 256
            setDataCaptureListener(
                VisualizerDataListener(this@Visualizer),
                android.media.audiofx.Visualizer.getMaxCaptureRate() / 2,
                false,
                true
            )
            enabled = true
        }
    }

    fun release() {
        visualizer?.release()
        visualizer = null
    }

    // One bar a byte, from the bottom edge, as high as the byte's magnitude allows (128 is full height).
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The field is read once, so the bar width and the loop always use the same array, even if
        // the field is replaced during a draw.
        val bytes = animatedBytes
        if (bytes.isEmpty()) return
        val barWidth = width.toFloat() / bytes.size
        for (i in bytes.indices) {
            // Example: with height 200, a byte of -64 gives abs 64 and a 100-pixel bar. Converting
            // to Int first makes -128 give 128, which is full height.
            val barHeight = height * abs(bytes[i].toInt()) / 128f
            canvas.drawRect(i * barWidth, height - barHeight, (i + 1) * barWidth, height.toFloat(), paint)
        }
    }
}
