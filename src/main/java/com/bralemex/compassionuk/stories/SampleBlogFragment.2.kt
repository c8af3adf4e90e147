package com.bralemex.compassionuk.stories

/**
 * Top-level constant holding the SampleBlogFragment name, usable without any fragment instance.
 */
const val TAGSample = "SampleBlogFragment"
