package app.di2

import app.modules.FirstModuleDeclarations
import app.modules.SecondModuleDeclarations
import org.koin.dsl.module

object DefinitionModules {
    /**
     * Each module's numeric argument selects which declaration set it registers.
     */
    val firstModule = module(moduleDeclaration = FirstModuleDeclarations(3))

    val secondModule = module(moduleDeclaration = SecondModuleDeclarations(5))

}
