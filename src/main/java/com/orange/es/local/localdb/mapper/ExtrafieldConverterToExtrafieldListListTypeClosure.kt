/*
 * Names a reusable Gson type token for a nullable list of nullable Extrafield items.
 */
package com.orange.es.local.localdb.mapper

import com.google.gson.reflect.TypeToken
import com.orange.es.wasabi.rtv.model.Extrafield

class ExtrafieldConverterToExtrafieldListListTypeClosure : TypeToken<List<Extrafield?>?>()
