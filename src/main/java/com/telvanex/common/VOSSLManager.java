/*
 * Controls the lowest SSL/TLS protocol that HttpsURLConnection uses across the process by swapping
 * its default socket factory. At class load the platform factory is saved. setMinSSLVersion then
 * either restores that saved factory for DEFAULT or installs a VersionRestrictedSocketFactory.
 * That factory builds sockets from an SSLContext for the chosen protocol and enables that version
 * plus every newer one on each SSL socket. The two conversion methods map enum constants to JSSE
 * protocol names and back.
 */
package com.telvanex.common;

import com.telvanex.exceptions.VOException;
import com.telvanex.exceptions.VOStatusCode;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;

public final class VOSSLManager {

    /**
     * Each constant maps to one JSSE protocol name. DEFAULT maps to "DEFAULT", and in
     * setMinSSLVersion it means restoring the platform factory.
     */
    public static enum VOSSLVersion {
        VO_SSL_VERSION_DEFAULT,
        VO_SSL_VERSION_SSLv2,
        VO_SSL_VERSION_SSLv3,
        VO_SSL_VERSION_TLSv1_0,
        VO_SSL_VERSION_TLSv1_1,
        VO_SSL_VERSION_TLSv1_2,
        VO_SSL_VERSION_TLSv1_3,
    };

    /**
     * Captured once in the static block; applySSLVersion reinstalls it for DEFAULT.
     */
    private static SSLSocketFactory defaultSocketFactory;
    /**
     * Updated only after an apply succeeds, so it reflects the last version applied without error.
     */
    private static VOSSLVersion minVersion;

    static {
        // Keep the platform default factory so that it can be restored later
        synchronized (VOSSLManager.class) {
            try {
                // If this throws, both fields stay null: getMinSSLVersion returns null, and
                // restoring DEFAULT ends in a VOException.
                defaultSocketFactory = HttpsURLConnection.getDefaultSSLSocketFactory();
                minVersion = VOSSLVersion.VO_SSL_VERSION_DEFAULT;
            } catch (Exception ignore) { }
        }
    }

    public static String getSSLProtocolFromVersion(VOSSLVersion version) {

        String protocol;

        // A null version throws NullPointerException from the switch.
        switch (version) {
            case VO_SSL_VERSION_SSLv2:
                protocol = "SSLv2";
                break;
            case VO_SSL_VERSION_SSLv3:
                protocol = "SSLv3";
                break;
            case VO_SSL_VERSION_TLSv1_0:
                protocol = "TLSv1";
                break;
            case VO_SSL_VERSION_TLSv1_1:
                protocol = "TLSv1.1";
                break;
            case VO_SSL_VERSION_TLSv1_2:
                protocol = "TLSv1.2";
                break;
            case VO_SSL_VERSION_TLSv1_3:
                protocol = "TLSv1.3";
                break;
            case VO_SSL_VERSION_DEFAULT:
            default:
                protocol = "DEFAULT";
                break;
        }

        return protocol;
    }

    public static VOSSLVersion getSSLVersionFromString(String strProtocol) {

        VOSSLVersion version = VOSSLVersion.VO_SSL_VERSION_DEFAULT;

        // Matching is exact and case-sensitive. Any other string falls back to DEFAULT, and a null
        // string throws NullPointerException from the switch.
        switch (strProtocol) {
            case "SSLv2":
                version = VOSSLVersion.VO_SSL_VERSION_SSLv2;
                break;
            case "SSLv3":
                version = VOSSLVersion.VO_SSL_VERSION_SSLv3;
                break;
            case "TLSv1":
                version = VOSSLVersion.VO_SSL_VERSION_TLSv1_0;
                break;
            case "TLSv1.1":
                version = VOSSLVersion.VO_SSL_VERSION_TLSv1_1;
                break;
            case "TLSv1.2":
                version = VOSSLVersion.VO_SSL_VERSION_TLSv1_2;
                break;
            case "TLSv1.3":
                version = VOSSLVersion.VO_SSL_VERSION_TLSv1_3;
                break;
            case "DEFAULT":
                version = VOSSLVersion.VO_SSL_VERSION_DEFAULT;
        }

        return version;
    }

    public static VOSSLVersion getMinSSLVersion() {
        return minVersion;
    }

    public static void setMinSSLVersion(VOSSLVersion version) throws VOException {
        // Applied first, so a failure throws before minVersion changes and the previous setting
        // stays recorded.
        applySSLVersion(version);
        minVersion = version;
    }

    private static void applySSLVersion(VOSSLVersion version) throws VOException {
        try {
            SSLSocketFactory factory;
            if (version == VOSSLVersion.VO_SSL_VERSION_DEFAULT) {
                // Apply default socket factory
                factory = defaultSocketFactory;
            } else {
                // Create new SSL factory
                factory = new VersionRestrictedSocketFactory(version);
            }
            // Process-wide: this affects HttpsURLConnection instances created afterwards, not ones
            // that already exist.
            HttpsURLConnection.setDefaultSSLSocketFactory(factory);
        } catch (NoSuchAlgorithmException e) {
            throw new VOException(VOStatusCode.ERROR_NOT_SUPPORTED, "NoSuchAlgorithmException caught");
        } catch (Exception e) {
            throw new VOException(VOStatusCode.ERROR_GENERAL_FAILURE, "Exception caught");
        }
    }

    /*** Class to wrap any SSLSocketFactory and constrain versions ***/
    public static final class VersionRestrictedSocketFactory extends SSLSocketFactory {

        // Restriction data
        private SSLSocketFactory delegate;
        private String[] enabledProtocols;

        public VersionRestrictedSocketFactory(VOSSLVersion version) throws KeyManagementException, NoSuchAlgorithmException {
            // Context
            String protocol = getSSLProtocolFromVersion(version);
            // Passing nulls to init uses the platform's default key managers, trust managers and
            // random source.
            SSLContext ctx = SSLContext.getInstance(protocol);
            ctx.init(null, null, null);

            // Delegate
            delegate = ctx.getSocketFactory();

            // Enabled: the minimal version and every newer one
            List<String> protos = new ArrayList<>();
            // Cases fall through on purpose: each version adds itself and every newer one.
            // Example: TLSv1_1 gives TLSv1.1, TLSv1.2, TLSv1.3; SSLv2 and SSLv3 add "SSLv3" and
            // everything from TLSv1 up.
            switch (version) {
                case VO_SSL_VERSION_SSLv2:
                case VO_SSL_VERSION_SSLv3:
                    protos.add("SSLv3");
                case VO_SSL_VERSION_TLSv1_0:
                case VO_SSL_VERSION_DEFAULT:
                    protos.add("TLSv1");
                case VO_SSL_VERSION_TLSv1_1:
                    protos.add("TLSv1.1");
                case VO_SSL_VERSION_TLSv1_2:
                    protos.add("TLSv1.2");
                case VO_SSL_VERSION_TLSv1_3:
                    protos.add("TLSv1.3");
                    break;
                default:
                    break;
            }

            // Array initialization
            enabledProtocols = new String[protos.size()];
            // The array is filled in place and shared by every socket this factory restricts.
            protos.toArray(enabledProtocols);
        }

        private Socket restrictProtocols(Socket socket) {
            // Null and non-SSL sockets pass through unchanged. setEnabledProtocols throws
            // IllegalArgumentException if the socket does not support one of the names, and that
            // exception escapes from createSocket.
            if (socket != null && socket instanceof SSLSocket) {
                ((SSLSocket)socket).setEnabledProtocols(enabledProtocols);
            }
            return socket;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            // Cipher suites come straight from the delegate; only protocol versions are
            // restricted.
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
            return restrictProtocols(delegate.createSocket(s, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return restrictProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return restrictProtocols(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return restrictProtocols(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return restrictProtocols(delegate.createSocket(address, port, localAddress, localPort));
        }

        @Override
        public Socket createSocket() throws IOException {
            // Unconnected sockets are restricted too, before they connect.
            return restrictProtocols(delegate.createSocket());
        }
    }
}
