package androidx.databinding;

/** What the data binding compiler would generate: empty, as every binding adapter of the app is static. */
public interface DataBindingComponent {
}
