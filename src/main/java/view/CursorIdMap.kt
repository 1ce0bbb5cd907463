/*
 * HashMap from nullable string keys to ints, sized up front.
 */
package view

class CursorIdMap(capacity: Int) : HashMap<String?, Int>(capacity)
