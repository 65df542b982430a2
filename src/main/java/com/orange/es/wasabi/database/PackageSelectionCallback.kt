/*
 * Two callbacks share one Function1 chosen by branch. Branch 0 asks the program DAO to fill a
 * relationship map over the given connection. Any other branch checks whether every required
 * package id already appears in the supplied list. If all do, it sets allServicesSubscribed.
 * Otherwise it fetches subscribed services asynchronously and lets SubscribedServicesCheck
 * continue with the ids and the count already matched.
 */
package com.orange.es.wasabi.database

import androidx.collection.ArrayMap
import androidx.sqlite.SQLiteConnection
import app.async.AsyncRunner
import app.subscriptions.ui2.SubscribedServicesCheck
import app.subscriptions.ui2.SubscriptionsViewModel

/**
 * Shared callback whose behaviour is selected by [branch].
 */
class PackageSelectionCallback(
    @JvmField val branch: Int,
    @JvmField val receiver: Any?,
    @JvmField val argument: Any?
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (branch) {
            0 -> ProgramDao_Impl.fetchRelationship(
                receiver as ProgramDao_Impl,
                argument as SQLiteConnection,
                p1 as ArrayMap<*, *>
            )
            else -> {
                val packagesList = p1 as List<*>
                val packageIds = receiver as ArrayList<String>?
                val subscriptionsViewModel = argument as SubscriptionsViewModel
                if (packagesList.isNotEmpty()) {
                    // number of required packages already present in the list
                    val counter = packageIds!!.count { packagesList.contains(it) }
                    // An empty id list gives counter 0, which equals size 0, so it counts as fully
                    // subscribed.
                    if (packageIds.size == counter) {
                        subscriptionsViewModel.allServicesSubscribed.value = true
                    } else {
                        AsyncRunner.launchAsyncWithResult(
                            app = subscriptionsViewModel.getSubscribedServices,
                            onResult = SubscribedServicesCheck(subscriptionsViewModel, packageIds, counter)
                        )
                    }
                } else {
                    // An empty package list skips counting and starts the check from zero.
                    AsyncRunner.launchAsyncWithResult(
                        app = subscriptionsViewModel.getSubscribedServices,
                        onResult = SubscribedServicesCheck(subscriptionsViewModel, packageIds, 0)
                    )
                }
                Unit
            }
        }
    }
}
