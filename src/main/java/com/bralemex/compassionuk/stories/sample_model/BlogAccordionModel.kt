/*
 * Mutable row state: a title, a description and a selection flag, defaulting to empty strings and
 * false.
 */
package com.bralemex.compassionuk.stories.sample_model

class BlogAccordionModel {
    var title = ""
    var desc = ""
    var isSelected = false
}
