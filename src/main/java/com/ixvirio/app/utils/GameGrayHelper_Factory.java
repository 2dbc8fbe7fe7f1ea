/*
 * Supplies GameGrayHelper to Dagger: create() returns one shared stateless factory, and each get()
 * call builds a new helper.
 */
package com.ixvirio.app.utils;

import dagger.internal.Factory;

public final class GameGrayHelper_Factory implements Factory<GameGrayHelper> {
        private static final GameGrayHelper_Factory INSTANCE = new GameGrayHelper_Factory();

        @Override
        public GameGrayHelper get() {
                return new GameGrayHelper();
        }

        public static Factory<GameGrayHelper> create() {
                return INSTANCE;
        }
}
