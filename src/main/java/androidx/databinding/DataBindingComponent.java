package androidx.databinding;

/**
 * The binding component of this app, as the data binding compiler writes it: the app declares no
 * binding adapters of its own, so it has no members.
 */
public interface DataBindingComponent {
}
