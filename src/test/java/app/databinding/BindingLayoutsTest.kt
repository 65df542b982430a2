/*
 * Inflates the app's layouts under Robolectric with a plain Application and checks three things.
 * DataBindingUtil must pick the expected generated binding class per layout and screen
 * configuration. Bound variables must reach their views. Ids written in code must resolve to their
 * resource names. inflate returns plain views for view binding's bind, while bind goes through
 * DataBindingUtil. Both use the themed context.
 */
package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.test.core.app.ApplicationProvider
import app.resources.ColorIds
import com.orange.es.orangetv.presentation.view.component.toolbar.CustomToolbar
import com.orange.es.orangetv.R
import com.orange.es.orangetv.presentation.view.feature.settings.model.DeviceVO
import com.orange.es.wasabi.BR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    /**
     * The plain Application is wrapped in AppTheme so attributes the layouts read from the theme
     * resolve.
     */
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    /**
     * T is chosen by the caller, so a wrong type fails with a ClassCastException where the result
     * is used.
     */
    private fun <T : ViewDataBinding> bind(layout: Int): T = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    @Test
    fun appMapperBuildsTheBindingOfEachKindOfLayout() {
        val player = bind<PlayerFrameBinding>(R.layout.activity_player)
        assertNotNull(player.composeView)
        // The binding is registered on its root, so looking it up from the root returns the same
        // instance.
        assertSame(player, DataBindingUtil.getBinding<ViewDataBinding>(player.root))
        val noConnexion = bind<FragmentNoConnexionFragmentBinding>(R.layout.fragment_no_connexion_fragment)
        assertNotNull(noConnexion.firstButton)
        assertNotNull(noConnexion.secondButton)
        val category = bind<SubtitleTextBinding>(R.layout.item_epg_category)
        // setVariable returns true only when the layout declares the variable.
        assertTrue(category.setVariable(BR.category, "Sports"))
        // Applies the bound value now rather than on the next frame, so the text can be read at
        // once.
        category.executePendingBindings()
        assertEquals("Sports", category.labelView.text.toString())
        // Without qualifiers the phone variant of item_profile is used, and isTablet is false.
        assertTrue(bind<ViewDataBinding>(R.layout.item_profile) is ProfileCardBinding)
        assertEquals(false, context.resources.getBoolean(R.bool.isTablet))
    }

    @Test
    fun aScreenBindingLeavesTheToolbarItsOwnBinding() {
        val login = bind<LoginBindingImpl>(R.layout.activity_login)
        val toolbar = login.root.findViewById<CustomToolbar>(R.id.login_toolbar)
        // The toolbar inside the login layout keeps a binding of its own type.
        assertTrue(toolbar.binding is MainToolbarBindingImpl)
    }

    /**
     * A smallest width of 600dp selects the tablet resources, which changes both the binding
     * classes and isTablet.
     */
    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletVariantsGetTheirOwnBinding() {
        assertTrue(bind<ViewDataBinding>(R.layout.item_profile) is ProfileCardAltBinding)
        assertTrue(bind<ViewDataBinding>(R.layout.item_profile_add) is PlainContentBinding)
        assertTrue(context.resources.getBoolean(R.bool.isTablet))
    }

    @Test
    fun viewBindingFindsEveryViewOfItsLayout() {
        // View binding's bind looks its views up by id and throws if a required one is missing.
        val binding = ConfirmationDialogBinding.bind(inflate(R.layout.transparent_custom_dialog))
        assertNotNull(binding.positiveButton)
        assertNotNull(binding.footerView)
        val recording = PlayerControlsBinding.bind(inflate(R.layout.recording_dialog))
        assertNotNull(recording.dialogCloseButton)
        assertNotNull(recording.badgeImage)
    }

    @Test
    fun aDeviceRowShowsTheDeviceNameInItsNameView() {
        val row = bind<DeviceSettingsRowBinding>(R.layout.item_settings_devices)
        // A paired, online device with no icon resource. setVariable is true only if the row
        // declares device.
        assertTrue(row.setVariable(BR.device, DeviceVO(1, "Salón", "SN1", null, isOnline = true, isPaired = true, iconRes = 0)))
        row.executePendingBindings()
        assertEquals("Salón", row.nameView.text.toString())
        assertEquals(View.VISIBLE, row.detailView.visibility)
    }

    @Test
    fun numericIdsWrittenInTheCodeNameTheirResources() {
        // Ids kept in code must name the same entries in the app's resources.
        assertEquals("design_error", context.resources.getResourceEntryName(ColorIds.design_error))
        assertEquals("app_name", context.resources.getResourceEntryName(com.npaw.youbora.lib6.telvanex.R.string.app_name))
    }
}
