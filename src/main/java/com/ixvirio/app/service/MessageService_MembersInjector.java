/*
 * Gives a MessageService its SyncLoveTrackUseCase by taking one from the held Provider when
 * injection runs and writing it straight into the service's field.
 */
package com.ixvirio.app.service;

import com.ixvirio.app.domain.interactor.loveTrack.SyncLoveTrackUseCase;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessageService_MembersInjector implements MembersInjector<MessageService>{
	private final Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider;
	
	public MessageService_MembersInjector(Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider) {
		this.syncLoveTrackUseCaseProvider = syncLoveTrackUseCaseProvider;
	}
	
	public static MembersInjector<MessageService> create(Provider<SyncLoveTrackUseCase> syncLoveTrackUseCaseProvider){
		return new MessageService_MembersInjector(syncLoveTrackUseCaseProvider);
	}
	
	@Override
	public void injectMembers(MessageService instance) {
		// get() is called again on each injection, so each instance receives whatever the provider
		// yields at that moment.
		injectSyncLoveTrackUseCase(instance, syncLoveTrackUseCaseProvider.get());
	}
	
	public static void injectSyncLoveTrackUseCase(MessageService instance, SyncLoveTrackUseCase syncLoveTrackUseCase){
		// Direct field write, so the field on MessageService cannot be private.
		instance.syncLoveTrackUseCase = syncLoveTrackUseCase;
	}
}
