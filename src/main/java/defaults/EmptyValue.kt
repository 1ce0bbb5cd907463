/*
 * A Kotlin singleton with no members, so every reference is the same instance.
 */
package defaults

object EmptyValue
