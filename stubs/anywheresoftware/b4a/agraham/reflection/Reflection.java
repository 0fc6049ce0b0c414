// Stand-in for B4A's Reflection library: reads fields and calls methods of Target, public or not.
package anywheresoftware.b4a.agraham.reflection;

import android.app.Activity;

import anywheresoftware.b4a.BA;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class Reflection {
	public Object Target;

	/** A field declared by Target's class or a superclass. */
	public Object GetField(String name) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass())
			for (Field f : c.getDeclaredFields())
				if (f.getName().equals(name)) {
					f.setAccessible(true);
					return f.get(Target);
				}
		throw new NoSuchFieldException(name);
	}

	public Activity GetActivity(BA ba) {
		return ba.getActivity();
	}

	public Object RunMethod(String name) throws Exception {
		return run(name, new Class<?>[0]);
	}

	/** type is "java.lang.boolean", "java.lang.int" or the class of the text itself. */
	public Object RunMethod2(String name, String arg, String type) throws Exception {
		if (type.equals("java.lang.boolean"))
			return run(name, new Class<?>[] {boolean.class}, Boolean.parseBoolean(arg));
		if (type.equals("java.lang.int"))
			return run(name, new Class<?>[] {int.class}, Integer.parseInt(arg));
		// Other primitive names, such as "java.lang.long", reach Class.forName here and throw,
		// unlike the library, which maps them to primitives.
		return run(name, new Class<?>[] {Class.forName(type)}, arg);
	}

	/** The method declared by Target's class or a superclass. */
	Object run(String name, Class<?>[] types, Object... args) throws Exception {
		for (Class<?> c = Target.getClass(); c != null; c = c.getSuperclass())
			try {
				Method m = c.getDeclaredMethod(name, types);
				m.setAccessible(true);
				return m.invoke(Target, args);
			} catch (NoSuchMethodException e) {
				// look in the superclass
			}
		throw new NoSuchMethodException(name);
	}
}
