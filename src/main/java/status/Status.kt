/*
 * Sealed statuses carrying a level; idle and cleared are always zero.
 */
package status

sealed class Status(val level: Int)

object IdleStatus : Status(0)

class ClearedStatus : Status(0)

class RankedStatus(level: Int) : Status(level)

class TerminalStatus(level: Int) : Status(level)
