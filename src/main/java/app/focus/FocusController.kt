/*
 * Holds the focus state object it is constructed with, exposed as state.
 */
package app.focus

class FocusController(val state: FocusState)
