// Stand-in for the interface the data-binding compiler generates per app; this app declares no
// binding adapters, so it has no members.
package androidx.databinding;

public interface DataBindingComponent {
}
