package app.popin.state

import io.reactivex.q_2

class PopinStateHolder {

    /**
     * Built from false; nothing in this class changes it.
     */
    val state: q_2<Boolean> = q_2.just(false)
}
