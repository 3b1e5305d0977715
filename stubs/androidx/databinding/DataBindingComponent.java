// Stands in for androidx.databinding.DataBindingComponent (data binding runtime, not served by
// Maven Central). The binding classes only pass it along; this app declares no instance adapters.
package androidx.databinding;

public interface DataBindingComponent {
}
