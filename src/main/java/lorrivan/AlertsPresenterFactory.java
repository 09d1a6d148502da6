/*
 * Builds the alerts presenter on demand: each get() calls provide(), which asks presenterProvider
 * for an AlertsPresenterImpl and passes it through UiModule.providePresenter to obtain its
 * AlertsPresenterContract form. UiComponentImpl creates this factory through create() and hands it
 * to the alerts activity injector.
 */
package lorrivan;

public final class AlertsPresenterFactory implements Factory<com.core.imosys.ui.aleart.AlertsPresenterContract<com.core.imosys.ui.aleart.AlertsView>> {
	 public AlertsPresenterFactory(
		      UiModule module,
		      InstanceProvider<com.core.imosys.ui.aleart.AlertsPresenterImpl<com.core.imosys.ui.aleart.AlertsView>> presenterProvider) {
		    // These asserts run only when assertions are enabled; with them off a null argument is
		    // stored, and provide() then throws NullPointerException when it calls through it.
		    assert module != null;
		    this.module = module;
		    assert presenterProvider != null;
		    this.presenterProvider = presenterProvider;
		  }
	
	 public static Factory<com.core.imosys.ui.aleart.AlertsPresenterContract<com.core.imosys.ui.aleart.AlertsView>> create(
	      UiModule module,
	      InstanceProvider<com.core.imosys.ui.aleart.AlertsPresenterImpl<com.core.imosys.ui.aleart.AlertsView>> presenterProvider) {
	    return new AlertsPresenterFactory(module, presenterProvider);
	 }
	
	 public com.core.imosys.ui.aleart.AlertsPresenterContract<com.core.imosys.ui.aleart.AlertsView> provide() {
	  return Preconditions.checkNotNull(
	      module.providePresenter(presenterProvider.get()),
	      "Cannot return null from a non-@Nullable @Provides method");
	 }
	
	 @Override
	 public com.core.imosys.ui.aleart.AlertsPresenterContract<com.core.imosys.ui.aleart.AlertsView> get()
	 {
	  return provide();
	 }
	
	 private final UiModule module;
	
	 private final InstanceProvider<com.core.imosys.ui.aleart.AlertsPresenterImpl<com.core.imosys.ui.aleart.AlertsView>> presenterProvider;
}
