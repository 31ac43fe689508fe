package androidx.databinding;

/**
 * What the data-binding compiler generates for each app: the component that hands binding adapters
 * to the generated bindings. This app declares no binding adapters, so it has no members.
 */
public interface DataBindingComponent {
}
