/*
 * One-method contract that takes a client and a source, either of which may be null.
 */
package remote

interface RemoteCall {
    fun accept(client: Any?, source: Any?)
}
