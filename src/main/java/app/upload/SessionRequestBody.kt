package app.upload

import kotlinx.coroutines.CompletableJob

/**
 * An upload's body; [tracker] completes when the server has answered it.
 */
class SessionRequestBody(val tracker: CompletableJob)
