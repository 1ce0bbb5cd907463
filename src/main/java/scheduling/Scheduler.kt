/*
 * An empty class, separate from lifetime.Scheduler despite the shared name.
 */
package scheduling

class Scheduler
