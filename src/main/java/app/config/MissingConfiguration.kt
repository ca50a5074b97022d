@file:JvmName("MissingConfiguration")

package app.config

/** A screen opened without its configuration: the application has to provide it. */
fun handleMissingConfiguration(provider: Class<*>): Nothing =
    throw IllegalStateException("Application must implement ${provider.name} or pass a configuration")
