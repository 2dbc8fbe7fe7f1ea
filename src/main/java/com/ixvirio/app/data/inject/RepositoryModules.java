/*
 * Empty abstract Dagger module; it adds no bindings to a component that includes it.
 */
package com.ixvirio.app.data.inject;

import dagger.Module;

@Module
public abstract class RepositoryModules {
}
