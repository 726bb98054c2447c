package repository

/**
 * Holds the update download state for the whole process, so a recreated update screen resumes
 * from it. Nothing is downloaded until the state leaves Idle.
 */
class EasyUpdateRepository {
    var state: DownloadState = DownloadState.Idle
}
