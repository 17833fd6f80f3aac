package cn.melvirio.jewelrystore;

/**
 * Container for build specific constants used in the codebase.
 */
public final class BuildFlags {
    public static final boolean DEBUG = true;
}
