// Stand-in for the Didomi consent SDK's event listener and the events the app handles (see
// io/didomi/sdk/Didomi.kt): each handler does nothing unless overridden.
package io.didomi.sdk.events

class NoticeClickAgreeEvent
class NoticeClickDisagreeEvent
class NoticeClickMoreInfoEvent
class NoticeClickViewVendorsEvent
class ShowNoticeEvent
class PreferencesClickAgreeToAllEvent
class PreferencesClickDisagreeToAllEvent
class PreferencesClickSaveChoicesEvent
class PreferencesClickVendorSaveChoicesEvent
class PreferencesClickViewVendorsEvent
class ShowPreferencesEvent

open class EventListener {
    open fun noticeClickAgree(event: NoticeClickAgreeEvent) {}
    open fun noticeClickDisagree(event: NoticeClickDisagreeEvent) {}
    open fun noticeClickMoreInfo(event: NoticeClickMoreInfoEvent) {}
    open fun noticeClickViewVendors(event: NoticeClickViewVendorsEvent) {}
    open fun showNotice(event: ShowNoticeEvent) {}
    open fun preferencesClickAgreeToAll(event: PreferencesClickAgreeToAllEvent) {}
    open fun preferencesClickDisagreeToAll(event: PreferencesClickDisagreeToAllEvent) {}
    open fun preferencesClickSaveChoices(event: PreferencesClickSaveChoicesEvent) {}
    open fun preferencesClickVendorSaveChoices(event: PreferencesClickVendorSaveChoicesEvent) {}
    open fun preferencesClickViewVendors(event: PreferencesClickViewVendorsEvent) {}
    open fun showPreferences(event: ShowPreferencesEvent) {}
}
