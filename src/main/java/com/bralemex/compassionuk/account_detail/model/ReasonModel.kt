package com.bralemex.compassionuk.account_detail.model

/**
 * A reason for a name change: the id sent to the server and the label shown.
 */
class ReasonModel(var id: String, var name: String)
