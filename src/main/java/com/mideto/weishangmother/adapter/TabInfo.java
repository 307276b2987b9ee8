/*
 * Immutable description of one tab: its title, tag, the fragment class to show and optional
 * arguments, which the three-argument constructor leaves null.
 */
package com.mideto.weishangmother.adapter;

import android.os.Bundle;

public final class TabInfo {
	public final String title;
	public final String tag;
	public final Class<?> fragmentClass;
	public final Bundle args;

	public TabInfo(final String title, final String tag,
			final Class<?> fragmentClass) {
		this.title = title;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.args = null;
	}

	public TabInfo(final String title, final String tag,
			final Class<?> fragmentClass, final Bundle args) {
		this.title = title;
		this.tag = tag;
		this.fragmentClass = fragmentClass;
		this.args = args;
	}
}
