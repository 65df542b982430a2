/*
 * Forwards the consent SDK's preference-screen callbacks to the app's analytics. Each overridden
 * click handler first runs the base EventListener implementation and then records a click through
 * SettingsFragment.trackClick. showPreferences instead sends a PAGE event named PREFERENCES. Only
 * the vendor save click passes vendors = true, so it alone is tagged with the VENDORS page, and
 * every other click is tagged PREFERENCES.
 */
package app.settings.detail

import analytics3.EventType
import com.orange.es.wasabi.WasABI
import io.didomi.sdk.events.EventListener
import io.didomi.sdk.events.PreferencesClickAgreeToAllEvent
import io.didomi.sdk.events.PreferencesClickDisagreeToAllEvent
import io.didomi.sdk.events.PreferencesClickSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickVendorSaveChoicesEvent
import io.didomi.sdk.events.PreferencesClickViewVendorsEvent
import io.didomi.sdk.events.ShowPreferencesEvent

class PreferencesEventListener(private val fragment: SettingsFragment) : EventListener() {
    override fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {
        super.preferencesClickAgreeToAll(event)
        SettingsFragment.trackClick("PREFERENCES_Aceptartodo", "Aceptar todo", false)
    }

    override fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {
        super.preferencesClickDisagreeToAll(event)
        SettingsFragment.trackClick("PREFERENCES_Rechazartodo", "Rechazar todo", false)
    }

    override fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {
        super.preferencesClickSaveChoices(event)
        SettingsFragment.trackClick("PREFERENCES_Guardar", "Guardar", false)
    }

    override fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {
        super.preferencesClickVendorSaveChoices(event)
        // This click shares the name Guardar with the preferences save, so analytics can tell the
        // two apart only by the VENDORS_ action key and the VENDORS page tag.
        SettingsFragment.trackClick("VENDORS_Guardar", "Guardar", true)
    }

    override fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {
        super.preferencesClickViewVendors(event)
        SettingsFragment.trackClick("PREFERENCES_Vernuestrossocios", "Ver nuestros socios", false)
    }

    override fun showPreferences(event: ShowPreferencesEvent) {
        super.showPreferences(event)
        WasABI.getEventsHandler().sendEvent(EventType.PAGE, "PREFERENCES")
    }
}
