package com.bralemex.compassionuk.home.model.hometilemodel

/**
 * The response's _Links block. Nothing reads its content.
 */
class Links
