/*
 * Reads the customer-support title and the WhatsApp wording once, when the view model is
 * constructed, with a separate body text for tablets.
 */
package com.orange.es.orangetv.presentation.view.feature.settings.viewmodel

import com.orange.es.orangetv.presentation.base.BaseViewModel
import com.orange.es.wasabi.WasABI

class SettingsCustomerSupportViewModel : BaseViewModel() {
    val supportTitle = WasABI.getWordingString("settings.customer.support.title")
    val whatsappBody = WasABI.getWordingString("settings.whatsapp.body")
    val whatsappBodyTablet = WasABI.getWordingString("settings.whatsapp.body.tablet")
    val whatsappSubtitle = WasABI.getWordingString("settings.whatsapp.subtitle")
    val whatsappPhone = WasABI.getWordingString("settings.whatsapp.phone")
    val whatsappButton = WasABI.getWordingString("settings.whatsapp.button")
}
