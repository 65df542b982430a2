package app.di2

import androidx.compose.material3.b8_2
import org.koin.dsl.module

object UiModule {

    /**
     * The argument 3 selects the declaration set for this module.
     */
    val module = module(moduleDeclaration = b8_2(3))

}
