package app.network.callback

import okio.ForwardingSource
import okio.Source

/** The source of a [ProgressResponseBody] that has no listener: reads pass straight through. */
class ResponseBodySource(delegate: Source, val body: ProgressResponseBody) : ForwardingSource(delegate)
