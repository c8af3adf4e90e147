// Stand-in for Cloudinary's Kotlin URL-generation SDK (com.cloudinary), which Maven Central does
// not serve. Only what the app and src/main/java/com/cloudinary need.
package com.cloudinary.transformation

/** One transformation step; toString() is its URL component, e.g. "c_fill,h_1000,w_500". */
interface Action
