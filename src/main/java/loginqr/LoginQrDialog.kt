/*
 * Full-screen dialog that asks the user to let another device in, with a JWT passed as the
 * "JWT_VALUE" argument. setupViews reads that argument, onViewsReady sets the localized texts and
 * wires the two buttons, and observeData hooks the view model's live data to
 * onSimpleChannelResult. The OK button sends the JWT and a stored password through
 * viewModel.accessCode and then hides the dialog; Deny only hides it. requestCameraPermission and
 * permissionLauncher work as a pair, and the launcher calls back into that method when the
 * permission is granted.
 */
package loginqr

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.provider.MediaStore
import android.provider.Settings
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import app.channels.highlightWords
import app.databinding.FragmentLoginQrDialogBinding
import app.navigation.ViewUtils
import app.snap.CustomDialog
import app.startup2.SendInfoChannelQrViewModel
import app.ui.base.BaseDialogFragment
import com.orange.es.wasabi.persistence.Persistence

@StabilityInferred(parameters = 0)
class LoginQrDialog : BaseDialogFragment<FragmentLoginQrDialogBinding, SendInfoChannelQrViewModel>(SendInfoChannelQrViewModel::class) {

    /**
     * Stays null until setupViews runs, and stays null if the arguments or the "JWT_VALUE" key are
     * missing.
     */
    var jwtValue: String? = null

    /**
     * Registered as a field initializer because registerForActivityResult has to be called before
     * the fragment is started. On a grant it runs requestCameraPermission again, which now passes
     * the permission check and opens the camera; a denial does nothing.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        if (granted) {
            requestCameraPermission()
        }
    }

    /**
     * Picks one of three paths. If the permission is held it opens the camera, if a rationale
     * should be shown it explains and offers the settings page, and otherwise it asks for the
     * permission.
     */
    fun requestCameraPermission() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.CAMERA
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
            // If no app can handle the capture intent, nothing happens and no message is shown.
            if (intent.resolveActivity(requireContext().packageManager) != null) {
                startActivity(intent)
            }
        } else if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), android.Manifest.permission.CAMERA)) {
            // Shown instead of asking again once the user has already refused. The OK button sends
            // the user to system settings, where the permission can still be granted by hand.
            CustomDialog(requireContext()).apply {
                setTitleText(ViewUtils.getLocalizedText("login.qr.accept.permission"))
                setDescription(ViewUtils.getLocalizedText("login.qr.request.permission"), null)

                setOkButton(ViewUtils.getLocalizedText("login.qr.go.settings")) {
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // The "package" URI scheme with this app's own package name opens this app's
                    // details page rather than a general settings screen.
                    intent.data = Uri.fromParts("package", requireContext().packageName, null)
                    startActivity(intent)
                    dismiss()
                }

                setKoButton( ViewUtils.getLocalizedText("common.close")){
                    dismiss()
                }
            }.show()
        } else {
            // Android shows no rationale both on the first request and after a permanent refusal.
            // In the second case the system returns a refusal right away and shows no prompt.
            permissionLauncher.launch(android.Manifest.permission.CAMERA)
        }
    }

    override fun onStart() {
        super.onStart()
        // Asegúrate de que el diálogo ocupe toda la pantalla
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            // The opaque black background fills the full-screen window set just above.
            setBackgroundDrawable(ColorDrawable(Color.BLACK))
        }
    }


    override fun setupViews() {
        jwtValue = arguments?.getString("JWT_VALUE") // Recuperar el argumento pasado
    }

    override fun inflateBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentLoginQrDialogBinding = app.databinding.FragmentLoginQrDialogBinding.inflate(
        inflater, container, false
    )

    override fun onViewsReady() {
        (binding as FragmentLoginQrDialogBinding?)?.let { binding ->
            ViewUtils.setVisible(binding.loginQrDialogWarningIcon, true)

            // The words "otro" and "dispositivo" in the localized title are drawn in the app's
            // primary colour.
            binding.loginQrDialogTitle.text = ViewUtils.getLocalizedText("login.qr.allow.access").highlightWords(
                ContextCompat.getColor(requireContext(),com.orange.es.wasabi.R.color.colorPrimary),
                listOf("otro", "dispositivo")
            )

            binding.loginQrDialogSubTitle.text = ViewUtils.getLocalizedText("login.qr.submit.access")
            binding.loginQrDialogButtonOk.text = ViewUtils.getLocalizedText("login.qr.button.ok")
            binding.loginQrDialogButtonDeny.text = ViewUtils.getLocalizedText("login.qr.button.deny")

            binding.loginQrDialogButtonOk.setOnClickListener {
                // The other device gets this user's own password, the one kept (encrypted under
                // the user name) by a remembered login; with none kept an empty one is sent, which
                // the server refuses. A null JWT is sent as an empty string, not skipped; the model
                // is a fixed value that the view model does not send.
                val password = Persistence.getString("galifrey", "colorConfig", null)
                    ?.let { Persistence.getEncryptedString(it, "galifrey", "parentalConfig", null) }.orEmpty()
                val modelo = "ORANGE Rock 2.0"
                viewModel.accessCode(jwtValue ?: "", password, modelo)
                // hide() only makes the window invisible. Unlike dismiss(), it leaves the dialog
                // fragment in place.
                dialog?.hide()
            }

            binding.loginQrDialogButtonDeny.setOnClickListener {
                dialog?.hide()
            }
        }
    }

    override fun observeData() {
        // Bound to viewLifecycleOwner, so updates stop when the view is destroyed. Each result
        // goes to onSimpleChannelResult, which has an empty body.
        viewModel.liveData.observe(viewLifecycleOwner, ::onSimpleChannelResult)
    }

    private fun onSimpleChannelResult(result: String) {
    }

    companion object
}
