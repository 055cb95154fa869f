package tls

/** The outcome of a TLS handshake: version, cipher suite and both sides' certificates. */
typealias Handshake = okhttp3.Handshake
