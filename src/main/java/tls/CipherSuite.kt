/*
 * Exposes OkHttp's CipherSuite type under this package's name.
 */
package tls

typealias CipherSuite = okhttp3.CipherSuite
