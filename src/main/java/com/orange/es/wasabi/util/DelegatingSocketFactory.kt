package com.orange.es.wasabi.util

import java.io.IOException
import java.net.InetAddress
import java.net.Socket
import javax.net.SocketFactory

/**
 * This is a `SocketFactory` that delegates all operations to another SocketFactory. When sockets are created the resulting sockets can be configured in a custom way before being passed on to
 * the caller.
 */
open class DelegatingSocketFactory(
    /**
     * Return unconfigured sockets from this method.
     */
    private val delegate: SocketFactory
) : SocketFactory() {

    /**
     * Override this method to configure newly created sockets.
     */
    @Throws(IOException::class)
    open fun configureSocket(socket: Socket): Socket {
        // The default returns the socket unchanged, so the subclass decides all configuration.
        return socket
    }

    /**
     * Every overload creates through the delegate first and then configures, so no socket escapes
     * unconfigured.
     */
    @Throws(IOException::class)
    override fun createSocket(): Socket {
        val socket = delegate.createSocket()
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: String, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localAddress, localPort)
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int): Socket {
        val socket = delegate.createSocket(host, port)
        return configureSocket(socket)
    }

    @Throws(IOException::class)
    override fun createSocket(host: InetAddress, port: Int, localAddress: InetAddress, localPort: Int): Socket {
        val socket = delegate.createSocket(host, port, localAddress, localPort)
        return configureSocket(socket)
    }
}
