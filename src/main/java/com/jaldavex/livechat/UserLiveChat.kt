/*
 * Carries the user details that the chat builder reads for its fields.
 */
package com.jaldavex.livechat

data class UserLiveChat(val username: String, val email: String, val userId: Long)
