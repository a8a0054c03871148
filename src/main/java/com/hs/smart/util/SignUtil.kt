/*
 * Computes the SHA-1 fingerprint of the app's signing certificate as colon-separated uppercase
 * hex. getSignSHA1 takes the first entry of the legacy GET_SIGNATURES list, parses it as an X.509
 * certificate, hashes its DER encoding and passes the digest to byte2HexFormatted for formatting.
 */
package com.hs.smart.util

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.PackageManager.NameNotFoundException
import java.io.ByteArrayInputStream
import java.io.InputStream
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.security.cert.CertificateEncodingException
import java.security.cert.CertificateFactory
import java.security.cert.X509Certificate

class SignUtil {
    companion object {
        @JvmStatic
        fun getSignSHA1(context: Context): String {
            val manager = context.packageManager
            val packageInfo = try {
                manager.getPackageInfo(
                    context.packageName,
                    PackageManager.GET_SIGNATURES
                )
            } catch (ex: NameNotFoundException) {
                ex.printStackTrace()
                null
            }
            val signatures = packageInfo!!.signatures
            // Only the first signature is used; any further signing certificates are ignored.
            val cert = signatures!![0].toByteArray()
            val input: InputStream = ByteArrayInputStream(cert)
            var cf: CertificateFactory? = null
            try {
                cf = CertificateFactory.getInstance("X509")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            var c: X509Certificate? = null
            try {
                c = cf?.generateCertificate(input) as X509Certificate
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            var hexString: String? = null
            try {
                val md = MessageDigest.getInstance("SHA1")
                val publicKey = md.digest(c?.encoded)
                hexString = byte2HexFormatted(publicKey)
            } catch (ex: NoSuchAlgorithmException) {
                ex.printStackTrace()
            } catch (ex: CertificateEncodingException) {
                ex.printStackTrace()
            }
            // If any earlier step failed, hexString is still null and this throws
            // NullPointerException.
            return hexString!!
        }

        /**
         * 字节码转16进制格式字符串
         *
         * @param arr 16进制字节码
         */
        fun byte2HexFormatted(arr: ByteArray): String {
            val str = StringBuilder(arr.size * 2)
            for (i in arr.indices) {
                // toHexString sign-extends negative bytes, so -1 gives "ffffffff" and only its
                // last two characters are kept, while 10 gives "a" and is padded to "0a"; the
                // bytes [10, -1] become "0A:FF".
                var h = Integer.toHexString(arr[i].toInt())
                val l = h.length
                if (l == 1) h = "0$h"
                if (l > 2) h = h.substring(l - 2, l)
                str.append(h.uppercase())
                if (i < arr.size - 1) str.append(':')
            }
            return str.toString()
        }
    }
}
