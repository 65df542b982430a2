package app.di2

import androidx.compose.animation.core.v0_2
import org.koin.dsl.module

object ViewModelModule {

    /**
     * The argument 5 selects which declaration set this module registers.
     */
    val module = module(moduleDeclaration = v0_2(5))

}
