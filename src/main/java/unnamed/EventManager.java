package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The cheat client's event bus: a posted event reaches the @EventTarget methods of the registered objects that take its type. */
public class EventManager {
    /**
     * Copy-on-write lets post iterate while a handler registers or unregisters, without
     * ConcurrentModificationException.
     */
    private static final List<Object> registered = new CopyOnWriteArrayList<Object>();

    public static void register(Object object) {
        if (!registered.contains(object)) {
            registered.add(object);
        }
    }

    public static void unregister(Object object) {
        registered.remove(object);
    }

    public static void post(Event event) {
        for (Object object : registered) {
            // Only methods declared on the object's own class are found; inherited handlers are
            // not called.
            for (Method method : object.getClass().getDeclaredMethods()) {
                Class<?>[] parameters = method.getParameterTypes();
                // isInstance lets a handler that takes a supertype receive its subtypes.
                if (method.isAnnotationPresent(EventTarget.class) && parameters.length == 1 && parameters[0].isInstance(event)) {
                    try {
                        method.setAccessible(true);
                        method.invoke(object, event);
                    } catch (IllegalAccessException e) {
                        e.printStackTrace();
                    } catch (InvocationTargetException e) {
                        // The handler's own exception is printed, and post goes on to the next
                        // handler.
                        e.getCause().printStackTrace();
                    }
                }
            }
        }
    }
}
