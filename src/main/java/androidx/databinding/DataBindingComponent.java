package androidx.databinding;

/** The component interface a normal build generates; the app declares no binding adapters that need instances. */
public interface DataBindingComponent {
}
