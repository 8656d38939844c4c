/*
 * Maps the primary error code of an SslError to a fixed English sentence; any code outside the six
 * handled ones yields "Unknown SSL error".
 */
package demo.pixlpark.ru.ui.custom

import android.net.http.SslError

/**
 * Turns the primary error of an SslError into a short readable reason.
 */
class SslErrorParser {

    companion object {

        fun parseError(error: SslError): String {
            // primaryError is the most severe error the SslError carries, so other errors it also
            // holds are not described.
            return when (error.primaryError) {
                SslError.SSL_NOTYETVALID -> "The certificate is not yet valid"
                SslError.SSL_EXPIRED -> "The certificate has expired"
                SslError.SSL_IDMISMATCH -> "The certificate hostname does not match"
                SslError.SSL_UNTRUSTED -> "The certificate authority is not trusted"
                SslError.SSL_DATE_INVALID -> "The certificate date is invalid"
                SslError.SSL_INVALID -> "The certificate is invalid"
                else -> "Unknown SSL error"
            }
        }
    }
}
