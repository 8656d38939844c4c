package androidx.databinding;

/**
 * Written by hand in place of the class the data binding compiler generates per app. The project
 * has no instance binding adapters, so the component declares no getters.
 */
public interface DataBindingComponent {
}
