// Stand-in for B4A's JavaObject library: creates objects, reads fields, calls methods and implements interfaces by reflection.
package anywheresoftware.b4j.object;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

import java.lang.invoke.MethodType;
import java.lang.reflect.Executable;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class JavaObject extends AbsObjectWrapper<Object> {
	public void InitializeContext(BA ba) {
		setObject(ba.activity != null ? ba.activity : BA.applicationContext);
	}

	/** The class, whose static methods RunMethod then calls. */
	public void InitializeStatic(String className) throws ClassNotFoundException {
		setObject(Class.forName(className));
	}

	public void InitializeNewInstance(String className, Object[] args) throws Exception {
		setObject(find(Class.forName(className).getDeclaredConstructors(), null, args).newInstance(args));
	}

	public Object GetField(String name) throws Exception {
		// Only public fields of the wrapped object's own class are read. After InitializeStatic
		// the wrapped object is a Class, so this searches java.lang.Class rather than the named
		// class. JavaObject's GetField, by contrast, reads that class's static fields.
		return getObject().getClass().getField(name).get(getObject());
	}

	public Object RunMethod(String name, Object[] args) throws Exception {
		Object o = getObject();
		boolean isStatic = o instanceof Class;
		try {
			return find((isStatic ? (Class<?>) o : o.getClass()).getMethods(), name, args).invoke(isStatic ? null : o, args);
		} catch (InvocationTargetException e) {
			throw e.getCause() instanceof Exception ? (Exception) e.getCause() : e;
		}
	}

	/** The first of the candidates (of that name, unless constructors) whose parameters accept the arguments. */
	static <T extends Executable> T find(T[] candidates, String name, Object[] args) {
		int n = args == null ? 0 : args.length;
		next: for (T e : candidates) {
			if (name != null && !e.getName().equals(name) || e.getParameterCount() != n)
				continue;
			Class<?>[] types = e.getParameterTypes();
			for (int i = 0; i < n; i++)
				if (args[i] == null ? types[i].isPrimitive() : !MethodType.methodType(types[i]).wrap().returnType().isInstance(args[i]))
					continue next;
			e.setAccessible(true);
			return e;
		}
		throw new RuntimeException((name == null ? "Constructor" : "Method " + name) + " not found for these arguments.");
	}

	/** An implementation of the interface (nested ones may be named with dots) that raises <event>_event(method, args) on the main thread. */
	public Object CreateEventFromUI(final BA ba, String interfaceName, final String eventName, final Object defaultReturn) throws ClassNotFoundException {
		Class<?> c = null;
		while (c == null)
			try {
				c = Class.forName(interfaceName);
			} catch (ClassNotFoundException e) {
				int dot = interfaceName.lastIndexOf('.');
				if (dot < 0)
					throw e;
				interfaceName = interfaceName.substring(0, dot) + "$" + interfaceName.substring(dot + 1);
			}
		return Proxy.newProxyInstance(c.getClassLoader(), new Class<?>[] {c}, new InvocationHandler() {
			public Object invoke(Object proxy, Method m, Object[] args) {
				if (m.getDeclaringClass() == Object.class) {
					if (m.getName().equals("equals"))
						return proxy == args[0];
					return m.getName().equals("hashCode") ? (Object) System.identityHashCode(proxy) : eventName + " listener";
				}
				ba.raiseEventFromUI(proxy, eventName + "_event", m.getName(), args);
				return defaultReturn;
			}
		});
	}
}
