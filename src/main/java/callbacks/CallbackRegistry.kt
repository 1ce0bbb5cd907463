/*
 * An empty class with no members, so its instances carry no state.
 */
package callbacks

class CallbackRegistry
