package com.bralemex.compassionuk.utils

import android.util.Base64
import com.bralemex.compassionuk.R
import javax.crypto.Cipher
import javax.crypto.spec.IvParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * Encrypts the gift JSON sent in the payment links (when use_gift_encryption is on) and decrypts
 * it again: AES/CBC/PKCS5Padding with the key and IV of the gift_encryption_* strings (16 bytes
 * each), as Base64 text.
 */
object CryptoHelper {
    private const val TRANSFORMATION = "AES/CBC/PKCS5Padding"

    fun encrypt(plainText: String): String {
        val cipher = cipher(Cipher.ENCRYPT_MODE)
        return Base64.encodeToString(cipher.doFinal(plainText.toByteArray(Charsets.UTF_8)), Base64.NO_WRAP)
    }

    fun decrypt(cipherText: String): String {
        val cipher = cipher(Cipher.DECRYPT_MODE)
        return String(cipher.doFinal(Base64.decode(cipherText, Base64.NO_WRAP)), Charsets.UTF_8)
    }

    private fun cipher(mode: Int): Cipher {
        val context = App.appContext!!
        val key = SecretKeySpec(context.getString(R.string.gift_encryption_key).toByteArray(Charsets.UTF_8), "AES")
        val iv = IvParameterSpec(context.getString(R.string.gift_encryption_iv).toByteArray(Charsets.UTF_8))
        return Cipher.getInstance(TRANSFORMATION).apply { init(mode, key, iv) }
    }
}
