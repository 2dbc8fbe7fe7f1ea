package com.dorrotro.lib.eventbus;

import android.app.Activity;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Dispatches calls of {@link IEvent} interfaces to the objects registered for them.
 * <p>
 * {@code EventBus.postMain(XEvent.class).onX(...)} calls onX on every object registered that implements
 * XEvent, on the main thread; {@code post} calls them on the posting thread and {@code postAsync} on a
 * worker thread. The call goes through XEventProxy, in XEvent's package, where there is one; an event
 * without a proxy class is dispatched the same way by a dynamic proxy. {@code postSticky} also keeps the
 * last call of each method, and {@code registerSticky} hands the kept calls to the new listener.
 * {@link #withActivity(Activity)} gives a bus of its own to one activity and its fragments.
 */
public class EventBus {

    private static final Bus GLOBAL = new Bus();
    private static final Map<Activity, Scope> SCOPES = new WeakHashMap<>();
    private static final ExecutorService ASYNC = Executors.newCachedThreadPool();
    /** The kept sticky calls: event interface → method → last arguments. */
    private static final Map<Class<?>, Map<Method, Object[]>> STICKY = new HashMap<>();

    public static void register(Object receiver) {
        GLOBAL.register(receiver);
    }

    public static void unregister(Object receiver) {
        GLOBAL.unregister(receiver);
    }

    public static <T extends IEvent> T post(Class<T> eventClass) {
        return GLOBAL.proxy(eventClass, false);
    }

    public static <T extends IEvent> T postMain(Class<T> eventClass) {
        return GLOBAL.proxy(eventClass, true);
    }

    public static <T extends IEvent> T postAsync(final Class<T> eventClass) {
        return dynamic(eventClass, (proxy, method, args) -> {
            final T target = GLOBAL.proxy(eventClass, false);
            ASYNC.execute(() -> invoke(method, target, args));
            return defaultValue(method.getReturnType());
        });
    }

    public static <T extends IEvent> T postSticky(final Class<T> eventClass) {
        return dynamic(eventClass, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(eventClass, args);
            }
            synchronized (STICKY) {
                Map<Method, Object[]> calls = STICKY.get(eventClass);
                if (calls == null) {
                    STICKY.put(eventClass, calls = new LinkedHashMap<>());
                }
                calls.put(method, args);
            }
            return invoke(method, GLOBAL.proxy(eventClass, true), args);
        });
    }

    /** Registers the receiver and hands it the kept sticky calls of its event interfaces. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    public static void registerSticky(Object receiver) {
        GLOBAL.register(receiver);
        for (Class<?> eventClass : eventInterfaces(receiver.getClass())) {
            List<Map.Entry<Method, Object[]>> calls;
            synchronized (STICKY) {
                Map<Method, Object[]> kept = STICKY.get(eventClass);
                if (kept == null) {
                    continue;
                }
                calls = new ArrayList<>(kept.entrySet());
            }
            Map<Object, Register> one = Collections.singletonMap(receiver, GLOBAL.registerOf(eventClass, receiver));
            Object target = newProxy((Class) eventClass, (Map) one, true);
            for (Map.Entry<Method, Object[]> call : calls) {
                invoke(call.getKey(), target, call.getValue());
            }
        }
    }

    /** With an event interface, drops its kept sticky calls; with a receiver, unregisters it. */
    public static void unregisterSticky(Object receiverOrEventClass) {
        if (receiverOrEventClass instanceof Class) {
            synchronized (STICKY) {
                STICKY.remove(receiverOrEventClass);
            }
        } else {
            GLOBAL.unregister(receiverOrEventClass);
        }
    }

    public static Scope withActivity(Activity activity) {
        synchronized (SCOPES) {
            Scope scope = SCOPES.get(activity);
            if (scope == null) {
                SCOPES.put(activity, scope = new Scope());
            }
            return scope;
        }
    }

    /** The bus of one activity: its listeners get only what is posted through the same activity. */
    public static final class Scope {
        private final Bus bus = new Bus();

        public void register(Object receiver) {
            bus.register(receiver);
        }

        public void unregister(Object receiver) {
            bus.unregister(receiver);
        }

        public <T extends IEvent> T post(Class<T> eventClass) {
            return bus.proxy(eventClass, false);
        }

        public <T extends IEvent> T postMain(Class<T> eventClass) {
            return bus.proxy(eventClass, true);
        }
    }

    /** The listeners of each event interface, as snapshots that a post dispatches while others change them. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static final class Bus {
        private final Map<Class<?>, Map<Object, Register>> registers = new HashMap<>();

        synchronized void register(Object receiver) {
            for (Class<?> eventClass : eventInterfaces(receiver.getClass())) {
                Map<Object, Register> current = registers.get(eventClass);
                if (current != null && current.containsKey(receiver)) {
                    continue;
                }
                Map<Object, Register> next = current == null ? new IdentityHashMap<>() : new IdentityHashMap<>(current);
                next.put(receiver, new Register((IEvent) receiver));
                registers.put(eventClass, next);
            }
        }

        synchronized void unregister(Object receiver) {
            for (Class<?> eventClass : eventInterfaces(receiver.getClass())) {
                Map<Object, Register> current = registers.get(eventClass);
                if (current == null || !current.containsKey(receiver)) {
                    continue;
                }
                Map<Object, Register> next = new IdentityHashMap<>(current);
                next.remove(receiver).unregister();
                registers.put(eventClass, next);
            }
        }

        synchronized Register registerOf(Class<?> eventClass, Object receiver) {
            return registers.get(eventClass).get(receiver);
        }

        <T extends IEvent> T proxy(Class<T> eventClass, boolean mainThread) {
            Map<Object, Register> current;
            synchronized (this) {
                current = registers.get(eventClass);
            }
            return (T) newProxy(eventClass, (Map) (current == null ? Collections.emptyMap() : current), mainThread);
        }
    }

    /** Makes the proxy of the event interface over the given listeners. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private static <T extends IEvent> T newProxy(Class<T> eventClass, final Map<Object, Register<T>> registers,
                                                 final boolean mainThread) {
        try {
            Class<?> proxyClass = Class.forName(eventClass.getName() + "Proxy", true, eventClass.getClassLoader());
            if (EventProxy.class.isAssignableFrom(proxyClass) && eventClass.isAssignableFrom(proxyClass)) {
                java.lang.reflect.Constructor<?> constructor = proxyClass.getDeclaredConstructor();
                constructor.setAccessible(true);
                EventProxy<T> proxy = (EventProxy<T>) constructor.newInstance();
                proxy.init(registers, mainThread);
                return (T) proxy;
            }
        } catch (ReflectiveOperationException ignored) {
            // no proxy class: dispatched below
        }
        return dynamic(eventClass, (proxy, method, args) -> {
            if (method.getDeclaringClass() == Object.class) {
                return method.invoke(registers, args);
            }
            for (final Register<T> register : registers.values()) {
                Util.post(register.getEvent(), mainThread, () -> {
                    if (register.isRegister()) {
                        invoke(method, register.getEvent(), args);
                    }
                });
            }
            return defaultValue(method.getReturnType());
        });
    }

    @SuppressWarnings("unchecked")
    private static <T> T dynamic(Class<T> eventClass, InvocationHandler handler) {
        return (T) java.lang.reflect.Proxy.newProxyInstance(eventClass.getClassLoader(), new Class<?>[]{eventClass}, handler);
    }

    private static Object invoke(Method method, Object target, Object[] args) {
        try {
            return method.invoke(target, args);
        } catch (java.lang.reflect.InvocationTargetException e) {
            Throwable cause = e.getCause();
            if (cause instanceof RuntimeException) {
                throw (RuntimeException) cause;
            }
            if (cause instanceof Error) {
                throw (Error) cause;
            }
            throw new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    private static Object defaultValue(Class<?> type) {
        if (!type.isPrimitive() || type == void.class) {
            return null;
        }
        if (type == boolean.class) {
            return false;
        }
        if (type == char.class) {
            return (char) 0;
        }
        return java.lang.reflect.Array.get(java.lang.reflect.Array.newInstance(type, 1), 0);
    }

    /** The event interfaces (subinterfaces of IEvent) that a receiver's class implements. */
    private static List<Class<?>> eventInterfaces(Class<?> type) {
        List<Class<?>> found = new ArrayList<>();
        for (Class<?> c = type; c != null; c = c.getSuperclass()) {
            collect(c.getInterfaces(), found);
        }
        return found;
    }

    private static void collect(Class<?>[] interfaces, List<Class<?>> found) {
        for (Class<?> i : interfaces) {
            if (i != IEvent.class && IEvent.class.isAssignableFrom(i) && !found.contains(i)) {
                found.add(i);
            }
            collect(i.getInterfaces(), found);
        }
    }
}
