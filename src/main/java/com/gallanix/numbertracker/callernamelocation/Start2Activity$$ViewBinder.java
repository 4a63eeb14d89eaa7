/*
 * Wires Start2Activity's two view fields: bind looks up recycler_apps and txt_start in the given
 * source, casts them into recyclerView_app and txt_start, and returns an unbinder that later sets
 * both fields back to null.
 */
package com.gallanix.numbertracker.callernamelocation;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public class Start2Activity$$ViewBinder<T extends com.gallanix.numbertracker.callernamelocation.Start2Activity> implements ViewBinder<T> {
	@Override
	public Unbinder bind(final Finder finder, final T target, Object source) {
		InnerUnbinder<T> unbinder = createUnbinder(target);
		// findRequiredView fails, naming the quoted field, when the id is absent from the layout.
		target.recyclerView_app = finder.castView(finder.findRequiredView(source, R.id.recycler_apps, "field 'recyclerView_app'"), R.id.recycler_apps, "field 'recyclerView_app'");
		target.txt_start = finder.castView(finder.findRequiredView(source, R.id.txt_start, "field 'txt_start'"), R.id.txt_start, "field 'txt_start'");
		return unbinder;
	}

	protected InnerUnbinder<T> createUnbinder(T target) {
		return new InnerUnbinder<>(target);
	}

	protected static class InnerUnbinder<T extends com.gallanix.numbertracker.callernamelocation.Start2Activity> implements Unbinder {
		private T target;

		protected InnerUnbinder(T target) {
			this.target = target;
		}

		@Override
		public final void unbind() {
			// An unbinder works once: after the first call target is null, so a second unbind
			// throws.
			if (target == null) throw new IllegalStateException("Bindings already cleared.");
			unbind(target);
			target = null;
		}


		protected void unbind(T target) {
			target.recyclerView_app = null;
			target.txt_start = null;
		}
	}
}
