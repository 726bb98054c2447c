package commonui

import resources.R

/**
 * The common message texts of the match header: technical error, retry and dismiss.
 */
object StringResources {
    val commun_message_transactional_error_technic = R.string.commun_message_transactional_error_technic
    val commun_global_holding_retry = R.string.retry
    val commun_global_under_btn_dismiss = R.string.core_close_title
}
