/*
 * Dagger members injector that sets VoicePanelFragment's userConfigRepository field, asking its
 * provider for a value on each injectMembers call.
 */
package com.ixvirio.app.classes.chat;

import com.ixvirio.app.data.repository.UserConfigRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class VoicePanelFragment_MembersInjector implements MembersInjector<VoicePanelFragment> {

	private final Provider<UserConfigRepository> userConfigRepositoryProvider;

	public VoicePanelFragment_MembersInjector(
			Provider<UserConfigRepository> userConfigRepositoryProvider) {
		this.userConfigRepositoryProvider = userConfigRepositoryProvider;
	}

	/**
	 * Factory used by generated components; it only wraps the given provider.
	 */
	public static MembersInjector<VoicePanelFragment> create(
			Provider<UserConfigRepository> userConfigRepositoryProvider) {
		return new VoicePanelFragment_MembersInjector(
				userConfigRepositoryProvider);
	}

	@Override
	public void injectMembers(VoicePanelFragment instance) {
		injectUserConfigRepository(instance, userConfigRepositoryProvider.get());
	}

	/**
	 * Assigns the field directly, so the field has to stay visible from this package and cannot be
	 * private.
	 */
	public static void injectUserConfigRepository(
			VoicePanelFragment instance,
			UserConfigRepository userConfigRepository) {
		instance.userConfigRepository = userConfigRepository;
	}
}
