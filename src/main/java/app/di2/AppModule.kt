package app.di2

import androidx.compose.material3.f7_2
import org.koin.dsl.module

/**
 * The module's declarations come from f7_2, selected by the argument 3.
 */
val module = module(moduleDeclaration = f7_2(3))
