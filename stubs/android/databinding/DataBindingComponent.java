// Stand-in for the data-binding runtime's DataBindingComponent: not the library; written from its callers in this app.
package android.databinding;

public interface DataBindingComponent {
}
