/*
 * Hosts a now-playing screen that shows track text, cover art, transport buttons, a seek bar and a
 * visualizer for media sessions seen through the MusicListener component. onCreate sets up the
 * system bars and insets, binds the views and loads the mono font. onResume checks
 * notification-listener access; the first time it is granted, it applies the show/hide preferences
 * and attaches the click and seek listeners. It then starts the progress loop and subscribes to
 * active-session changes. onPause undoes the subscription, the controller callback and the
 * progress loop. Without access, a non-cancelable dialog is shown instead.
 */
package com.evdevel.shadowamp

import android.content.ComponentName
import android.content.Intent
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.media.session.MediaSessionManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.support.v4.media.session.r_2
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.activity.H
import androidx.activity.I_2
import androidx.activity.n_2
import androidx.activity.o_2
import androidx.activity.p_2
import androidx.activity.q_2
import androidx.activity.s_2
import androidx.activity.t_2
import anim.PaddingInsetsListener
import anim.ProgressUpdater
import appcompat.AlertDialogCompat
import appcompat.AlertParams
import appcompat.CompatActivity
import appcompat.DelegateContextListener
import compat.FontLoader
import compat.MediaControllerHolder
import decor.DecorInsets
import dialogs.AlertDialogBuilder
import insets.InsetsCompat
import insets.WindowInsetsApi23
import insets.WindowInsetsApi26
import insets.WindowInsetsApi30
import insets.WindowInsetsApi35
import insets.WindowInsetsBase
import state.DelegateStateSaver
import app.ui.ActiveSessionsListener
import app.ui.MainActivityClickListener
import app.ui.MainActivityClickListener2
import app.ui.NowPlayingController
import app.ui.SeekBarListener
import java.util.Locale
import java.util.concurrent.TimeUnit

class MainActivity : CompatActivity() {

    init {
        // Registers the compat delegate's saved state provider and context listener.
        i.b.e("androidx:appcompat", DelegateStateSaver(this))
        h(DelegateContextListener(this))
    }

    companion object {
        /**
         * Formats a span as minutes and zero-padded seconds, with minutes not capped at 59. For
         * example, 125000 ms gives 2 and 125 - 120 = 5, so the result is "2:05", and 3725000 ms
         * gives "62:05". Taking absolute values makes -65000 ms give m = -1 and s = -65 + 60 = -5,
         * which also prints "1:05". Locale.US keeps the digits ASCII whatever the device locale.
         */
        @JvmStatic
        fun formatDuration(millis: Long): String {
            val m = TimeUnit.MILLISECONDS.toMinutes(millis)
            val s = TimeUnit.MILLISECONDS.toSeconds(millis) - TimeUnit.MINUTES.toSeconds(TimeUnit.MILLISECONDS.toMinutes(millis))
            return java.lang.String.format(
                Locale.US,
                "%d:%02d",
                *arrayOf<Any>(
                    Math.abs(m),
                    Math.abs(s)
                )
            )
        }
    }

    /**
     * Set once the first resume with access has done its one-time setup. sessionManager and
     * componentName are lateinit and only assigned in that setup, so onPause checks this flag
     * before touching sessionManager. The flag is never reset in this file, so the preferences are
     * read once per activity instance.
     */
    var listenersRegistered = false
    @JvmField
    var durationMs = 0L
    @JvmField
    var pendingPosition = 0
    @JvmField
    var permissionBlocked = false
    @JvmField
    var durationAltMode = false
    @JvmField
    var screenOn = false
    /**
     * Nullable because no controller may exist yet; onPause unregisters mediaCallback only when
     * one is present.
     */
    @JvmField
    var mediaControllerCompat: MediaControllerHolder? = null
    /**
     * Kept so onResume can tell whether the access dialog is already showing and avoid stacking a
     * second one on each resume.
     */
    var dialog: AlertDialogCompat? = null

    lateinit var titleTxt: TextView
    lateinit var artistTxt: TextView
    lateinit var artCover: ImageView
    lateinit var btnPrev: ImageButton
    lateinit var btnPlay: ImageButton
    lateinit var btnNext: ImageButton
    lateinit var btnRepeat: ImageButton
    lateinit var btnShuffle: ImageButton
    lateinit var durationTxt: TextView
    lateinit var currentTxt: TextView
    lateinit var seekBar: SeekBar
    lateinit var divider: TextView
    lateinit var settings: ImageView
    lateinit var titleArtist: View
    lateinit var musicControls: View
    lateinit var visualizerView: Visualizer

    @JvmField
    var metadata: Array<String> = arrayOf("", "")
    @JvmField
    var upNext: String = "none"
    @JvmField
    var backgroundColor: Int = -14537938
    @JvmField
    var textColor: Int = -6172970

    @JvmField
    val mainHandler: Handler = Handler(Looper.getMainLooper())
    @JvmField
    val progressUpdater: ProgressUpdater = ProgressUpdater(1, this)
    @JvmField
    val mediaCallback: NowPlayingController = NowPlayingController(this)
    val sessionsListener: ActiveSessionsListener = ActiveSessionsListener(this)
    lateinit var sessionManager: MediaSessionManager
    // Activity.getComponentName() already has this getter's JVM name.
    @get:JvmName("getListenerComponentName")
    lateinit var componentName: ComponentName

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val darkDetector = H.a
        val lightSystemBarStyle = I_2(
            0,
            0,
            darkDetector,
        )

        val systemBarStyle = I_2(
            n_2.a,
            n_2.b,
            darkDetector,
        )
        val decorView: View = window.decorView

        val darkModeForStatusBar = darkDetector(decorView.resources)
        val darkModeForNavigationBar = darkDetector(decorView.resources)
        // A controller cached in n_2.c is reused. Otherwise one is picked by API level, newest
        // first, and only the fallback below API 23 is stored back into the cache.
        val controller: r_2 = n_2.c ?: if (Build.VERSION.SDK_INT >= 30) {
            t_2()
        } else if (Build.VERSION.SDK_INT >= 29) {
            s_2()
        } else if (Build.VERSION.SDK_INT >= 28) {
            androidx.activity.r_2()
        } else if (Build.VERSION.SDK_INT >= 26) {
            q_2()
        } else if (Build.VERSION.SDK_INT >= 23) {
            p_2()
        } else {
            o_2().also { n_2.c = it }
        }
        controller.e0(
            lightSystemBarStyle,
            systemBarStyle,
            window,
            decorView,
            darkModeForStatusBar,
            darkModeForNavigationBar,
        )
        controller.a(window)
        val insetsWindow: Window = window
        val decorInsets = DecorInsets(window.decorView)
        // A second r_2 implementation is chosen by API level over the window and its decor view.
        // The two false calls are applied to whichever version was picked.
        val windowInsetsController: r_2 = if (Build.VERSION.SDK_INT >= 35) {
            WindowInsetsApi35(insetsWindow, decorInsets)
        } else if (Build.VERSION.SDK_INT >= 30) {
            WindowInsetsApi30(insetsWindow, decorInsets)
        } else if (Build.VERSION.SDK_INT >= 26) {
            WindowInsetsApi26(insetsWindow, decorInsets)
        } else if (Build.VERSION.SDK_INT >= 23) {
            WindowInsetsApi23(insetsWindow, decorInsets)
        } else {
            WindowInsetsBase(insetsWindow, decorInsets)
        }
        windowInsetsController.a0(false)
        windowInsetsController.b0(false)

        setContentView(R.layout.activity_main)
        // The root view's padding is adjusted through PaddingInsetsListener whenever window insets
        // are applied.
        InsetsCompat.setOnApplyWindowInsetsListener(
            findViewById<View>(R.id.main),
            PaddingInsetsListener(1)
        )
        titleTxt = findViewById(R.id.titleTxt)
        artistTxt = findViewById(R.id.artistTxt)
        artCover = findViewById(R.id.artCover)
        btnPrev = findViewById(R.id.btnPrev)
        btnPlay = findViewById(R.id.btnPlay)
        btnNext = findViewById(R.id.btnNext)
        durationTxt = findViewById(R.id.durationTxt)
        currentTxt = findViewById(R.id.currentTxt)
        seekBar = findViewById(R.id.seekBar)
        divider = findViewById(R.id.divider)
        settings = findViewById(R.id.settings)
        titleArtist = findViewById(R.id.titleArtist)
        btnRepeat = findViewById(R.id.btnRepeat)
        btnShuffle = findViewById(R.id.btnShuffle)
        visualizerView = findViewById(R.id.visualizerView)
        musicControls = findViewById(R.id.musicControls)
        // A restricted context skips font loading and leaves a null typeface. Both time labels get
        // the same monospaced font, presumably so their digits keep a fixed width.
        val typeface: Typeface? = if (isRestricted) null else FontLoader.loadFont(
            this,
            R.font.mono,
            TypedValue(),
            0,
            null,
            false,
            false
        )
        durationTxt.typeface = typeface
        currentTxt.typeface = typeface
        // A TextView only scrolls a marquee while it is selected, so long titles and artists can
        // scroll if the layout asks for marquee.
        titleTxt.isSelected = true
        artistTxt.isSelected = true
    }

    override fun onDestroy() {
        super.onDestroy()
        visualizerView.release()
    }

    override fun onPause() {
        super.onPause()
        if (listenersRegistered) {
            sessionManager.removeOnActiveSessionsChangedListener(sessionsListener)
        }
        val controllerCompat = mediaControllerCompat
        if (controllerCompat != null) {
            // The callback is dropped from the holder's set first. The platform-level unregister
            // through impl only runs if it was actually in the set, and the handler is cleared
            // even if that unregister throws.
            if (!(controllerCompat.callbacks as MutableSet<Any?>).remove(mediaCallback)) {
                Log.w("MediaControllerCompat", "the callback has never been registered")
            } else {
                try {
                    (controllerCompat.impl as android.support.v4.media.session.h).b(mediaCallback)
                } finally {
                    mediaCallback.setHandler(null)
                }
            }
        }
        // Stops the repeating progress updates started by the post in onResume.
        mainHandler.removeCallbacks(progressUpdater)
        visualizerView.release()
    }

    override fun onResume() {
        super.onResume()
        val enabledListeners =
            Settings.Secure.getString(contentResolver, "enabled_notification_listeners")
        val isPermissionGranted = enabledListeners?.contains(packageName) == true
        if (isPermissionGranted) {
            if (!listenersRegistered) {
                durationAltMode = getPreferences(0).getBoolean("durationAltMode", false)
                screenOn = getPreferences(0).getBoolean("screenOn", false)
                // Window flag 128 is added or cleared according to the screenOn preference.
                if (screenOn) {
                    window.addFlags(128)
                } else {
                    window.clearFlags(128)
                }
                // Each element gets visibility 0 when its preference is true (default true) and 8
                // otherwise.
                musicControls.visibility = if (getPreferences(0)
                        .getBoolean("showControls", true)
                ) 0 else 8
                titleTxt.visibility = if (getPreferences(0).getBoolean("showTitle", true)) 0 else 8
                artistTxt.visibility =
                    if (getPreferences(0).getBoolean("showArtist", true)) 0 else 8
                artCover.visibility = if (getPreferences(0).getBoolean("showArt", true)) 0 else 8
                durationTxt.visibility =
                    if (getPreferences(0).getBoolean("showDuration", true)) 0 else 8
                currentTxt.visibility =
                    if (getPreferences(0).getBoolean("showCurrent", true)) 0 else 8
                seekBar.visibility = if (getPreferences(0).getBoolean("showSeekbar", true)) 0 else 8
                // The divider shows only when both time labels are shown, while the title/artist
                // block shows if either text is shown.
                divider.visibility =
                    if ((durationTxt.visibility == 0) and (currentTxt.visibility == 0)) 0 else 8
                titleArtist.visibility =
                    if ((titleTxt.visibility == 0) or (artistTxt.visibility == 0)) 0 else 8
                sessionManager = getSystemService("media_session") as MediaSessionManager
                componentName = ComponentName(this, MusicListener::class.java)
                btnPrev.setOnClickListener(MainActivityClickListener(this, 6))
                btnPlay.setOnClickListener(MainActivityClickListener(this, 7))
                btnNext.setOnClickListener(MainActivityClickListener(this, 8))
                btnRepeat.setOnClickListener(MainActivityClickListener(this, 9))
                btnShuffle.setOnClickListener(MainActivityClickListener(this, 10))
                durationTxt.setOnClickListener(MainActivityClickListener(this, 0))
                seekBar.setOnSeekBarChangeListener(SeekBarListener(this))
                settings.setOnClickListener(MainActivityClickListener(this, 1))
                // Set last, so the setup above runs only on the first granted resume.
                listenersRegistered = true
            }
            mainHandler.post(progressUpdater)
            // The current sessions are pushed through the listener once before subscribing, so the
            // screen reflects what is already playing instead of waiting for the next change
            // event.
            val activeSessions = sessionManager.getActiveSessions(componentName)
            sessionsListener.onActiveSessionsChanged(activeSessions)
            sessionManager.addOnActiveSessionsChangedListener(
                sessionsListener,
                componentName
            )
        } else {
            val currentDialog = dialog
            // A new dialog is built only when none exists or the previous one is no longer
            // showing. It cannot be cancelled, so the only way out is its positive button.
            if (currentDialog == null || !currentDialog.isShowing) {
                val createDialogBuilder = AlertDialogBuilder(this)
                val string = getString(R.string.app_name)
                val params = createDialogBuilder.params as AlertParams
                params.title = string
                params.message = getString(R.string.notification_access)
                val string2 = getString(android.R.string.ok)
                val positiveListener = MainActivityClickListener2(this, 4)
                params.positiveButtonText = string2
                params.positiveButtonListener = positiveListener
                dialog = createDialogBuilder.create()
                dialog!!.setCancelable(false)
                dialog!!.show()
            }
        }
        // The visualizer is shown only when its preference is on (default off) and either the API
        // level is below 23 or r_2.e(this) returns 0. The early return keeps every other path
        // falling through to hide it.
        if (getPreferences(0).getBoolean("showVisualizer", false)) {
            if (Build.VERSION.SDK_INT < 23 || r_2.e(this) == 0) {
                visualizerView.setPlayer(0)
                visualizerView.alpha = 0.5f
                visualizerView.visibility = 0
                return
            }
        }
        visualizerView.visibility = 8
    }

    fun openUrl(url: String) {
        // Any failure, such as no app handling the VIEW intent, is reported as a toast with the
        // exception text instead of crashing.
        try {
            val intent = Intent("android.intent.action.VIEW")
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: Exception) {
            Toast.makeText(this, e.toString(), 0).show()
        }
    }

    /**
     * Gives the dialog a rounded background in backgroundColor, shows it and tints its buttons
     * with textColor. When framed, the background is slightly translucent (alpha 230 of 255), gets
     * a 20 dp stroke, and the decor view gets 10 dp padding.
     */
    fun applyDialogStyle(alertDialog: AlertDialogCompat, framed: Boolean) {
        val mutableDrawable = GradientDrawable()
        mutableDrawable.setShape(0)
        mutableDrawable.setColor(backgroundColor)
        if (framed) {
            mutableDrawable.setAlpha(230)
        }
        if (framed) {
            mutableDrawable.setStroke(
                (20 * resources.displayMetrics.density).toInt(),
                0
            )
        }
        // The dp radius is truncated to whole pixels; for example, density 2.75 gives 68.75,
        // stored as 68.
        mutableDrawable.setCornerRadius(
            (25 * resources.displayMetrics.density).toInt().toFloat()
        )

        val dialogWindow: Window? = alertDialog.getWindow()
        dialogWindow?.setBackgroundDrawable(mutableDrawable)

        if (framed) {
            val framedWindow: Window? = alertDialog.getWindow()
            val decorView: View? = framedWindow?.getDecorView()
            if (decorView != null) {
                val padding = (10 * resources.displayMetrics.density).toInt()
                decorView.setPadding(padding, padding, padding, padding)
            }
        }
        // The buttons are looked up only after show(), since the platform AlertDialog creates its
        // buttons when it is first shown.
        alertDialog.show()
        alertDialog.getButton(
            -1
        ).setTextColor(
            textColor
        )
        // Buttons -2 and -3 are tinted only when getButton returns one, so a dialog without them
        // is left as is.
        val buttonOrNull = alertDialog.getButton(-2)
        if (buttonOrNull != null) {
            buttonOrNull.setTextColor(
                textColor
            )
        }
        val button = alertDialog.getButton(-3)
        if (button != null) {
            button.setTextColor(
                textColor
            )
        }
    }
}
