package com.jaldavex.inappmessage

import com.jaldavex.inappmessage.dto.InAppMessageDto
import io.reactivex.Completable
import io.reactivex.Single
import app.annotations.b_2
import app.annotations.f_2
import app.annotations.s_2
import app.annotations.t_2

interface InAppMessageApi {

    @f_2("v2/me/messages")
    fun getMessages(): Single<List<InAppMessageDto>>

    /**
     * messageId fills the {id} segment, and isDefinitive is sent under the name definitive.
     */
    @b_2("v2/me/messages/{id}")
    fun deleteMessage(@s_2("id") messageId: String, @t_2("definitive") isDefinitive: Boolean): Completable
}
