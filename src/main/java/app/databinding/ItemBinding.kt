package app.databinding

// Holds the binding that VisualizerAnimListener kind 2 reads.
class ItemBinding(val binding: Any)
