/*
 * Extension functions that convert between WAMAppInfo and DBAppModel, copying packageName and
 * position.
 */
package com.orange.es.wasabi.mapper

import com.orange.es.wasabi.apps.model.DBAppModel
import com.orange.es.wasabi.model.WAMAppInfo

/**
 * Arguments are positional, so DBAppModel's first two parameters must stay in packageName,
 * position order.
 */
fun WAMAppInfo.toAppEntity(): DBAppModel =
        DBAppModel(this.packageName, this.position)

fun DBAppModel.toWamAppInfo(): WAMAppInfo =
        WAMAppInfo(packageName = this.packageName, position = this.position)
