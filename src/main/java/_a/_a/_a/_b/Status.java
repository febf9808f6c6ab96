/*
 * Four states of a download run, as plain enum constants.
 */
package _a._a._a._b;

/** The state of a download run. */
public enum Status {
    DOWNLOADING, COMPLETE, FAILED, ABORTED
}
