package shared;

/**
 * The slot that a backoff is parsed for; parseBackoff reads nothing from it.
 */
public final class ArgsSlot {
}
