package android.databinding;

/**
 * The unboxing helper that the data-binding compiler would generate for the bindings.
 */
public class DynamicUtil {

    public static boolean safeUnbox(Boolean boxed) {
        // A null Boolean unboxes to false instead of throwing.
        return boxed == null ? false : boxed;
    }
}
