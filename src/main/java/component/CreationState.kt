/*
 * Three creation stages declared in order PENDING, CREATING, CREATED, with ordinals following that
 * order.
 */
package component

enum class CreationState { PENDING, CREATING, CREATED }
