/*
 * Holds a Koin module whose definition block registers no definitions.
 */
package di

import org.koin.core.module.Module
import org.koin.dsl.module

object ModuleHolderOne {
    val module: Module = module() {

    }
}
