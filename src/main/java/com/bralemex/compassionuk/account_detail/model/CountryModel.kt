package com.bralemex.compassionuk.account_detail.model

/**
 * A country of the address form's list: the server's country id and its name.
 */
class CountryModel(var id: String, var name: String)
