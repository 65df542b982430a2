package app.di2

import org.koin.dsl.module

/**
 * The module's declarations: the service definition sets of this package (the f7_2 body).
 */
val module = module {
    includes(
        sessionServiceDefinitions,
        apiServiceDefinitions,
        rowServiceDefinitions,
        contentServiceDefinitions,
        mixedServiceDefinitions,
        profileServiceDefinitions,
        controllerServiceDefinitions,
        channelServiceDefinitions,
        listServiceDefinitions
    )
}
