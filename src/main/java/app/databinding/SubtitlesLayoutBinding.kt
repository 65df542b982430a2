package app.databinding

/**
 * The name an app build gives the binding of this layout, as the screens import it; the binding
 * class is SubtitlesAudioLayoutBinding.
 */
typealias SubtitlesLayoutBinding = SubtitlesAudioLayoutBinding
