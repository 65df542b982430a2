package coremodules

/**
 * The core service definitions MobileApplication loads: app.di2's module.
 */
object AppModule {
    val module = app.di2.module
}
