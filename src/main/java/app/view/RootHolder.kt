package app.view

import android.view.View

// Holds the root view whose parent VisualizerAnimListener kind 2 redraws.
class RootHolder(val root: View)
