/*
 * Binds the notification data source interface to a fresh NotificationsDataSource per Koin
 * request, resolving its DAO through get().
 */
package com.orange.es.wasabi.refactor.notification.di

import com.orange.es.wasabi.refactor.notification.local.ILocalNotificationsDataSource
import com.orange.es.wasabi.refactor.notification.local.NotificationsDataSource

import org.koin.dsl.module

val notificationModule = module {
    factory<ILocalNotificationsDataSource> { NotificationsDataSource(get()) }
}
