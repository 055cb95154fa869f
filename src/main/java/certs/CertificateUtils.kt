/*
 * Wraps the certificates in a read-only list, where mutation calls throw
 * UnsupportedOperationException.
 */
package certs

import java.security.cert.Certificate
import java.util.Collections

object CertificateUtils {
    @JvmStatic
    fun immutableListOf(vararg certificates: Certificate): List<Certificate> =
        Collections.unmodifiableList(certificates.toList())
}
