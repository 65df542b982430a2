/*
 * Runs once login succeeds, as a function object bound to LoginActivity. It moves push topic
 * subscriptions to the current bouquet, ends any analytics session in progress and clears the
 * stored last Youbora profile. It then starts a new session from WasABI configuration plus a
 * WamUserConfig taken from the activity's Koin scope. Finally it either navigates to the profile
 * deep link or returns a logged-in result, and in both cases finishes the activity.
 */
@file:OptIn(org.koin.core.annotation.KoinInternalApi::class)

package com.orange.es.orangetv.presentation.view.feature.login.activity

import android.content.Intent
import analytics3.EventType
import com.google.firebase.messaging.FirebaseMessaging
import com.orange.es.wasabi.WasABI
import com.orange.es.wasabi.model.WamUserConfig
import app.navigation.NavigationCommand
import org.koin.android.ext.android.getKoinScope

class LoginCompleteAction(private val activity: LoginActivity) : () -> Unit {
    override fun invoke() {
        // Unsubscribe from all bouquet's topics except the current user's bouquet
        val bouquetEid: String = WasABI.wamConfig.bouquet_Eid ?: ""

        // When bouquet_Eid is null, bouquetEid is "", so every listed bouquet is unsubscribed.
        WasABI.wamConfig.pushBouquetList
            .forEach { bouquet: String ->
                if (bouquetEid != bouquet) {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(bouquet)
                        .addOnCompleteListener { }
                }
            }

        // Subscribe to the current user's bouquet topic
        FirebaseMessaging.getInstance().subscribeToTopic(
            WasABI.wamConfig.bouquet_Eid ?: ""
        )
            .addOnCompleteListener { }

        // Ends the session being logged, if exists
        with(activity.analytics) {
            plugin.infinity?.end()
        }

        //Prepare to create new session
        WasABI.wamConfig.apply {
            // Cleared before startSession so the new session does not carry the previous profile.
            lastYouboraProfileId = null
            lastYouboraProfileName = null
        }

        // Koin's get throws if no WamUserConfig can be resolved in this scope.
        val config: WamUserConfig = activity.getKoinScope().get()

        //Start session
        with(activity.analytics) {
            startSession(
                userId = WasABI.wamConfig.houseHoldId,
                orfabId = WasABI.wamConfig.bouquet_Eid,
                userState = WasABI.wamConfig.lastProfileId?.toString(),
                household = WasABI.wamConfig.lastProfileName,
                page = activity.deepLink?.vpsId,
                deviceType = WasABI.dcsInstance.modelExternalId,
                subscriptions = config.servicePlanOfferId,
                blockOffer = WasABI.wamConfig.eligibilityConfig.availableSp
            )
        }

        // On the initial screen no caller waits for a result, so it navigates onward and tracks
        // the home page; otherwise it returns result code 1 with IS_USER_LOGGED set to true.
        if (activity.isInitialScreen) {
            activity.apply {
                deepLinkNavigator.navigate(NavigationCommand.DeepLinkProfile(deepLink = deepLink), this)
            }
            activity.analytics.trackNavigation(EventType.PAGE, "Home_Inicio")
        } else {
            val intent = Intent()
            intent.putExtra("IS_USER_LOGGED", true)
            activity.setResult(1, intent)
        }
        activity.finish()
    }
}
