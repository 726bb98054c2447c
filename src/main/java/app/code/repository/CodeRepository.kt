package app.code.repository

/** The promo code repository under the name the code validator imports it by. */
typealias CodeRepository = promocode.CodeRepository
