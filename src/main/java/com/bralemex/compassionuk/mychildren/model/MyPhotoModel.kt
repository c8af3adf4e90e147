/*
 * Holds a mutable name paired with a flag marking whether it is selected.
 */
package com.bralemex.compassionuk.mychildren.model

class MyPhotoModel(var name: String, var selected: Boolean)
