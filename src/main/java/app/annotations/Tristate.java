/*
 * Four possible results of an Evaluator, from ALWAYS through UNKNOWN and MAYBE to NEVER.
 */
package app.annotations;

public enum Tristate {
    ALWAYS,
    UNKNOWN,

    MAYBE,
    NEVER
}
