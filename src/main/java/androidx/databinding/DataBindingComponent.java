package androidx.databinding;

/**
 * The component interface an app build generates for data binding. The app's binding adapters
 * (app.navigation.BindingAdapters) are all static, so it declares no getters.
 */
public interface DataBindingComponent {
}
