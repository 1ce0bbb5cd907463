/*
 * An Exception subclass carrying only a message, which Java callers see as checked.
 */
package control

class OperationCancelledException(message: String) : Exception(message)
