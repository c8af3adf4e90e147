package com.bralemex.compassionuk.account_detail.model

/**
 * A title of the change-name form: the server's title id and the title shown.
 */
class TitleModel(var id: String, var name: String)
