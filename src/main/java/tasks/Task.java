/*
 * One unit of work; execute returns an untyped result.
 */
package tasks;

public interface Task {
    Object execute();
}
