/*
 * Exposes one action that passes intro dismissal on to the repository.
 */
package error

class StreamingIntroInteractor(
    private val streamingIntroRepository: StreamingIntroRepository
) {

    fun dismissIntro() = streamingIntroRepository.dismiss()

}
