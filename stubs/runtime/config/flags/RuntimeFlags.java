// Stand-in for the runtime flag holder: holds one on/off flag.
package runtime.config.flags;

public final class RuntimeFlags {
    private static volatile boolean enabled;

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
