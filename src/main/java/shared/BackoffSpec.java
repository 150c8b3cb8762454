/*
 * Immutable pair of a backoff policy number and its delay; parseBackoff returns null instead of
 * one when no policy is given.
 */
package shared;

/**
 * A work request's backoff: policy 1 is exponential and 2 linear, with its delay in ms.
 */
public final class BackoffSpec {
    public final int policy;
    public final long delayMillis;

    public BackoffSpec(int policy, long delayMillis) {
        this.policy = policy;
        this.delayMillis = delayMillis;
    }
}
