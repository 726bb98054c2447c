/*
 * Declares a GET of v4/me/wallets, delivering every wallet as one Single list.
 */
package com.jaldavex.user.balance

import app.annotations.HttpGet
import com.jaldavex.user.api.BalanceDto
import io.reactivex.Single

interface BalanceApi2 {

    @HttpGet("v4/me/wallets")
    fun getBalances(): Single<List<BalanceDto>>
}
