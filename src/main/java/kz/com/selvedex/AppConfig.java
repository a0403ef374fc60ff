/*
 * Holds constant build flags that other code reads; being compile-time constants, they are inlined
 * where used.
 */
package kz.com.selvedex;

/**
 * Build flags.
 */
public class AppConfig {
    public static final boolean DEBUG = false;
    public static final boolean RELEASE = true;
    public static final boolean DISABLE_ANALYTICS = false;
}
