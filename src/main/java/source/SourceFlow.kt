/*
 * Flow that hands every collection straight to the wrapped upstream flow.
 */
package source

import kotlinx.coroutines.flow.Flow

class SourceFlow(upstream: Flow<Any?>) : Flow<Any?> by upstream
