/*
 * An empty interface that declares no members for its implementers.
 */
package app.input

interface ValueHolder
