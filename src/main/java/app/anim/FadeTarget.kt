package app.anim

import android.view.View

// The view that VisualizerAnimListener kind 0 fades.
class FadeTarget(val view: View)
