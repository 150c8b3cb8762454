package shared;

/**
 * Marker read where a work-request option falls back to its default.
 */
public final class WorkState {
    public static int flag;
}
