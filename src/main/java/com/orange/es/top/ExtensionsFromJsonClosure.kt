/*
 * Subclasses Gson's TypeToken to capture the generic type Any at runtime.
 */
package com.orange.es.top

import com.google.gson.reflect.TypeToken

class ExtensionsFromJsonClosure : TypeToken<Any>()
