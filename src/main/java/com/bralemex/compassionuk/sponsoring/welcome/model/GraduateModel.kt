/*
 * Plain holder for an Int image, a title and a description.
 */
package com.bralemex.compassionuk.sponsoring.welcome.model

class GraduateModel(var image: Int, var title: String, var desc: String)
