package androidx.databinding;

/**
 * The app's binding component, as the data binding compiler writes it. Every binding adapter of
 * the app is static, so there are no instance adapters to hand out.
 */
public interface DataBindingComponent {
}
