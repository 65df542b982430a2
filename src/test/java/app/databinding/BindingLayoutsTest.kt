package app.databinding

import android.app.Application
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import app.resources.ColorIds
import com.orange.es.orangetv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BindingLayoutsTest {
    private val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext<Application>(), R.style.AppTheme)

    private fun inflate(layout: Int): View = LayoutInflater.from(context).inflate(layout, null, false)

    @Test
    fun phoneLayoutsCarryTheTagTheMapperDispatchesOn() {
        assertEquals("layout/item_profile_0", inflate(R.layout.item_profile).tag)
        assertEquals(false, context.resources.getBoolean(R.bool.isTablet))
    }

    @Test
    @Config(qualifiers = "sw600dp")
    fun tabletVariantsCarryTheirOwnTag() {
        assertEquals("layout-sw600dp/item_profile_0", inflate(R.layout.item_profile).tag)
        assertEquals("layout-sw600dp/item_profile_add_0", inflate(R.layout.item_profile_add).tag)
        assertTrue(context.resources.getBoolean(R.bool.isTablet))
    }

    @Test
    fun viewBindingFindsEveryViewOfItsLayout() {
        val binding = ConfirmationDialogBinding.bind(inflate(R.layout.transparent_custom_dialog))
        assertNotNull(binding.positiveButton)
        assertNotNull(binding.footerView)
        val recording = PlayerControlsBinding.bind(inflate(R.layout.recording_dialog))
        assertNotNull(recording.dialogCloseButton)
        assertNotNull(recording.badgeImage)
    }

    @Test
    fun numericIdsWrittenInTheCodeNameTheirResources() {
        assertEquals("design_error", context.resources.getResourceEntryName(ColorIds.design_error))
        assertEquals("app_name", context.resources.getResourceEntryName(com.npaw.youbora.lib6.telvanex.R.string.app_name))
    }
}
