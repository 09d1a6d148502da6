/*
 * Creates a RealmWeatherStore from the context provider on every get(), through provide(). Nothing
 * is cached here, so two get() calls yield two stores.
 */
package lorrivan;

import android.content.Context;

public final class ContextBoundFactory implements Factory<RealmWeatherStore> {
	 public ContextBoundFactory(InstanceProvider<Context> contextProvider) {
		 assert contextProvider != null;
		 this.contextProvider = contextProvider;
	 }
	
	 public static Factory<RealmWeatherStore> create(InstanceProvider<Context> contextProvider) {
		 return new ContextBoundFactory(contextProvider);
	 }
	
	 public RealmWeatherStore provide() {
		  return new RealmWeatherStore(contextProvider.get() /* context */);
	 }
	
	 @Override
	 public RealmWeatherStore get()
	 {
	  return provide();
	 }
	
	 private final InstanceProvider<Context> contextProvider;
}
