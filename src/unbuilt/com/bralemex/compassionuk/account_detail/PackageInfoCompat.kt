/*
 * Gets a package's PackageInfo with the overload that suits the running SDK, and exposes it from
 * the JVM facade class AddressFormFragmentKt.
 */
@file:JvmName("AddressFormFragmentKt")

package com.bralemex.compassionuk.account_detail

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build

// Compat extension: API-aware PackageInfo retrieval.
@Throws(PackageManager.NameNotFoundException::class)
fun PackageManager.getPackageInfoCompat(packageName: String, flags: Int = 0): PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    // On Tiramisu and later, the int flags are widened to long and wrapped in PackageInfoFlags.
    getPackageInfo(packageName, PackageManager.PackageInfoFlags.of(flags.toLong()))
} else {
    getPackageInfo(packageName, flags)
}
