package com.bralemex.compassionuk.stories

/**
 * This is a package-level constant, so any other top-level TAG in this package would clash.
 */
const val TAG = "YoutubeBlogFragment"
