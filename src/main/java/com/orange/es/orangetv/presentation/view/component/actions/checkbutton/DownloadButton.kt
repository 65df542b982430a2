/*
 * Drives a download control built from an inflated overlay that holds an icon button, a progress
 * indicator and a title text. setDownloadState records the state in downloadState and sets the
 * icon, content description, progress visibility and text for that state, and onAttachedToWindow
 * applies the recorded state again. Clicks on the icon button reach the caller through
 * DownloadClickListener, which is given both the callback and this view. Visible wording comes
 * from WasABI keys, or from fixed literals when the view is drawn in the layout editor.
 */
package com.orange.es.orangetv.presentation.view.component.actions.checkbutton

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.orange.es.orangetv.R
import com.orange.es.wasabi.WasABI
import app.databinding.LoadingOverlayBinding
import app.download.DownloadState
import app.ui.listeners.DownloadClickListener

class DownloadButton
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {
    // The layout is inflated with attachToRoot false and then added by hand, so the binding wraps
    // the inflated root and that root is added to this view exactly once.
    val viewBinding = LoadingOverlayBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.button_download, this, false)
            .also {
                this.addView(it)
            }
    )

    // Exposed as a plain field to Java callers; it holds the last state passed to setDownloadState
    // and is applied again when the view is attached.
    @JvmField
    var downloadState: DownloadState? = null
    private val downloadIconId: Int = R.drawable.ic_download
    private val pauseIconId: Int = R.drawable.ic_pause
    private val errorIconId: Int = R.drawable.ic_alert_no_connection
    private val deleteIconId: Int = R.drawable.ic_delete_v2

    // Applying the state again on attach refreshes what is shown, so a DOWNLOADING view rebuilds
    // its percentage text from the indicator's current progress.
    override fun onAttachedToWindow() {
        setDownloadState(downloadState)
        super.onAttachedToWindow()
    }

    // The icon button is the only click target; the lambda is wrapped in DownloadClickListener
    // together with this button rather than being set directly.
    fun setDownloadClick(onClickListener: (downloadState: DownloadState?) -> Unit) =
        viewBinding.closeButton.setOnClickListener(DownloadClickListener(onClickListener, this))


    // Each branch only touches some views; anything a branch leaves alone keeps the value set by
    // an earlier state. For example, COMPLETE only zeroes progress, so the icon, text and
    // visibility stay as they were. A null state shows the start icon and the "download again"
    // text.
    fun setDownloadState(state: DownloadState?) {
        downloadState = state
        // When the view is rendered in the layout editor, literal strings are used in place of
        // WasABI wording lookups.
        val isInEditMode = this.isInEditMode
        when (state) {
            null, DownloadState.TO_DOWNLOAD -> {
                viewBinding.closeButton.apply {
                    setImageResource(downloadIconId)
                    contentDescription = "downloadStart"
                }
                setText(
                    if (isInEditMode) {
                        "Download again"
                    } else {
                        WasABI.getWordingString("download.again")
                    }
                )
            }

            DownloadState.DOWNLOADING -> {
                viewBinding.progressIndicator.visibility = View.VISIBLE
                viewBinding.closeButton.apply {
                    setImageResource(pauseIconId)
                    contentDescription = "downloadPause"
                }
                // The text only reads the indicator, so progress must be set before this call; a
                // progress of 42 gives "42%".
                setText("${viewBinding.progressIndicator.progress}%")
            }

            DownloadState.PAUSED -> {
                viewBinding.progressIndicator.visibility = View.VISIBLE
                viewBinding.closeButton.apply {
                    setImageResource(downloadIconId)
                    contentDescription = "downloadStart"
                }
                setText(if (isInEditMode) {
                    "Restart"
                } else {
                    WasABI.getWordingString("download.restart")
                })
            }

            // A download waiting to start or resume keeps the pause icon and leaves the text unchanged.
            DownloadState.PREPARING -> {
                viewBinding.closeButton.apply {
                    setImageResource(pauseIconId)
                    contentDescription = "downloadStop"
                }
            }

            DownloadState.COMPLETE -> {
                viewBinding.progressIndicator.progress = 0
            }

            DownloadState.ERROR -> {
                // INVISIBLE hides the indicator while keeping its layout space, so the other views
                // do not move.
                viewBinding.progressIndicator.visibility = View.INVISIBLE
                viewBinding.closeButton.apply {
                    setImageResource(errorIconId)
                    contentDescription = "downloadError"
                }
            }

            DownloadState.UNAVAILABLE -> {
                // The delete icon is shown here, yet the content description stays
                // "downloadStart", the same one used by the start states.
                viewBinding.closeButton.setImageResource(deleteIconId)
                viewBinding.progressIndicator.visibility = View.INVISIBLE
                viewBinding.closeButton.apply {
                    contentDescription = "downloadStart"
                }
                setText(
                    if (isInEditMode) {
                        "Eliminar"
                    } else {
                        WasABI.getWordingString("device.delete")
                    }
                )
            }
        }
    }

    // The title is made visible on every call, and nothing in this class hides it again.
    fun setText(text: String) {
        viewBinding.titleText.visibility = View.VISIBLE
        viewBinding.titleText.text = text
    }
}
