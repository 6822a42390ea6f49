package android.databinding;

/**
 * The app-side component interface that the data-binding compiler would generate; the hand-kept
 * bindings use no binding adapters of their own, so it has no members.
 */
public interface DataBindingComponent {
}
